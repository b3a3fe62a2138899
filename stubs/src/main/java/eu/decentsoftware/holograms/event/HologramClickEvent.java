// Stands in for DecentHolograms' hologram click event.
package eu.decentsoftware.holograms.event;

import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;
import org.bukkit.event.player.PlayerEvent;

public class HologramClickEvent extends PlayerEvent implements Cancellable {

    public HologramClickEvent(Player player) {
        super(player);
    }

}
