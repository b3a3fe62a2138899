// Stands in for Citizens' NPC click event.
package net.citizensnpcs.api.event;

import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;
import org.bukkit.event.player.PlayerEvent;

public class NPCClickEvent extends PlayerEvent implements Cancellable {

    /**
     * Citizens' constructor also takes the clicked NPC.
     */
    public NPCClickEvent(Player player) {
        super(player);
    }

    public Player getClicker() {
        return getPlayer();
    }

}
