// Stands in for the protector's password success event.
package ru.ixvemex.protect.bukkit.api.events;

import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerEvent;

public class ServerProtectorPasswordSuccessEvent extends PlayerEvent {

    public ServerProtectorPasswordSuccessEvent(Player player) {
        super(player);
    }

}
