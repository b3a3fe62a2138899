/*
 * Forwards every DecentHolograms hologram click to the protector API's handleInteraction, passing
 * the clicking player and the event itself. Main registers it only when the hologram setting is on
 * and DecentHolograms is enabled.
 */
package ru.ixvemex.protect.tweaksaddon.holograms;

import eu.decentsoftware.holograms.event.HologramClickEvent;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

import ru.ixvemex.protect.bukkit.ServerProtectorManager;
import ru.ixvemex.protect.bukkit.api.ServerProtectorAPI;
import ru.ixvemex.protect.tweaksaddon.Main;

public class DecentHologramsListener implements Listener {

    private final ServerProtectorManager serverProtectorManager;
    private final ServerProtectorAPI api;

    public DecentHologramsListener(Main plugin) {
        serverProtectorManager = plugin.getServerProtectorManager();
        api = serverProtectorManager.getPluginAPI();
    }

    @EventHandler
    public void onHologramClick(HologramClickEvent e) {
        api.handleInteraction(e.getPlayer(), e);
    }

}
