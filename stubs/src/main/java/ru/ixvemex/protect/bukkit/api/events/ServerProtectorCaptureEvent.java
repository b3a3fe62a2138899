// Stands in for the protector's capture event.
package ru.ixvemex.protect.bukkit.api.events;

import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerEvent;

public class ServerProtectorCaptureEvent extends PlayerEvent {

    public ServerProtectorCaptureEvent(Player player) {
        super(player);
    }

}
