/*
 * Passes each FancyNpcs interaction to the protector API's handleInteraction, together with the
 * acting player and the event. Main registers it only when NPC blocking is on and FancyNpcs is
 * enabled.
 */
package ru.ixvemex.protect.tweaksaddon.npc;

import de.oliver.fancynpcs.api.events.NpcInteractEvent;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

import ru.ixvemex.protect.bukkit.ServerProtectorManager;
import ru.ixvemex.protect.bukkit.api.ServerProtectorAPI;
import ru.ixvemex.protect.tweaksaddon.Main;

public class FancyNpcsListener implements Listener {

    private final ServerProtectorManager serverProtectorManager;
    private final ServerProtectorAPI api;

    public FancyNpcsListener(Main plugin) {
        serverProtectorManager = plugin.getServerProtectorManager();
        api = serverProtectorManager.getPluginAPI();
    }

    @EventHandler
    public void onFancyNpcsNpcInteract(NpcInteractEvent e) {
        api.handleInteraction(e.getPlayer(), e);
    }

}
