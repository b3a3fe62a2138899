// Stands in for FancyNpcs' NPC interaction event.
package de.oliver.fancynpcs.api.events;

import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;
import org.bukkit.event.player.PlayerEvent;

public class NpcInteractEvent extends PlayerEvent implements Cancellable {

    public NpcInteractEvent(Player player) {
        super(player);
    }

}
