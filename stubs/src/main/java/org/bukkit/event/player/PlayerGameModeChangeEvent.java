// Stands in for Bukkit's game-mode change event.
package org.bukkit.event.player;

import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;

public class PlayerGameModeChangeEvent extends PlayerEvent implements Cancellable {

    public PlayerGameModeChangeEvent(Player player) {
        super(player);
    }

}
