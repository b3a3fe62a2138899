// Stands in for ZNPCsPlus' NPC interaction event.
package lol.pyr.znpcsplus.api.event;

import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;
import org.bukkit.event.player.PlayerEvent;

public class NpcInteractEvent extends PlayerEvent implements Cancellable {

    public NpcInteractEvent(Player player) {
        super(player);
    }

}
