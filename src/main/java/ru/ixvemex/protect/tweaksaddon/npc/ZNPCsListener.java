/*
 * Passes each ZNPCsPlus NPC interaction to the protector API's handleInteraction with the player
 * and the event. Main registers it when NPC blocking is on and either ServerNPC or ZNPCsPlus is
 * enabled, and both are served through this one ZNPCsPlus event class.
 */
package ru.ixvemex.protect.tweaksaddon.npc;

import lol.pyr.znpcsplus.api.event.NpcInteractEvent;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

import ru.ixvemex.protect.bukkit.ServerProtectorManager;
import ru.ixvemex.protect.bukkit.api.ServerProtectorAPI;
import ru.ixvemex.protect.tweaksaddon.Main;

public class ZNPCsListener implements Listener {

    private final ServerProtectorManager serverProtectorManager;
    private final ServerProtectorAPI api;

    public ZNPCsListener(Main plugin) {
        serverProtectorManager = plugin.getServerProtectorManager();
        api = serverProtectorManager.getPluginAPI();
    }

    @EventHandler
    public void onZNPCsNpcInteract(NpcInteractEvent e) {
        api.handleInteraction(e.getPlayer(), e);
    }

}
