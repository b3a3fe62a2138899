// Stands in for the protector's API.
package ru.ixvemex.protect.bukkit.api;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;

import ru.ixvemex.protect.bukkit.api.events.ServerProtectorCaptureEvent;
import ru.ixvemex.protect.bukkit.api.events.ServerProtectorPasswordSuccessEvent;

public class ServerProtectorAPI {

    private final Set<Player> captured = ConcurrentHashMap.newKeySet();

    public boolean isCaptured(Player player) {
        return captured.contains(player);
    }

    public void handleInteraction(Player player, Cancellable event) {
        if (isCaptured(player)) {
            event.setCancelled(true);
        }
    }

    public void capture(Player player) {
        captured.add(player);
        Bukkit.getServer().getPluginManager().callEvent(new ServerProtectorCaptureEvent(player));
    }

    // Released first, so the addon's restoring is not blocked.
    public void passwordSuccess(Player player) {
        captured.remove(player);
        Bukkit.getServer().getPluginManager().callEvent(new ServerProtectorPasswordSuccessEvent(player));
    }

}
