// Stands in for Bukkit's player teleport event.
package org.bukkit.event.player;

import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;

public class PlayerTeleportEvent extends PlayerEvent implements Cancellable {

    public enum TeleportCause {
        PLUGIN, COMMAND
    }

    private final TeleportCause cause;

    /**
     * No from or to location, unlike Bukkit's.
     */
    public PlayerTeleportEvent(Player player, TeleportCause cause) {
        super(player);
        this.cause = cause;
    }

    public TeleportCause getCause() {
        return cause;
    }

}
