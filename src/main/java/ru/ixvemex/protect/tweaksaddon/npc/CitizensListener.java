/*
 * Passes each Citizens NPC click to the protector API's handleInteraction, together with the
 * clicking player and the event. Main registers it only when NPC blocking is on and Citizens is
 * enabled.
 */
package ru.ixvemex.protect.tweaksaddon.npc;

import net.citizensnpcs.api.event.NPCClickEvent;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

import ru.ixvemex.protect.bukkit.ServerProtectorManager;
import ru.ixvemex.protect.bukkit.api.ServerProtectorAPI;
import ru.ixvemex.protect.tweaksaddon.Main;

public class CitizensListener implements Listener {

    private final ServerProtectorManager serverProtectorManager;
    private final ServerProtectorAPI api;

    public CitizensListener(Main plugin) {
        serverProtectorManager = plugin.getServerProtectorManager();
        api = serverProtectorManager.getPluginAPI();
    }

    @EventHandler
    public void onCitizensNpcInteract(NPCClickEvent e) {
        // The Citizens click event exposes the player as getClicker rather than getPlayer.
        api.handleInteraction(e.getClicker(), e);
    }

}
