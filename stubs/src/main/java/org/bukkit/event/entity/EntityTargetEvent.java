// Stands in for Bukkit's mob target event.
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;

public class EntityTargetEvent extends Event implements Cancellable {

    public enum TargetReason {
        CLOSEST_PLAYER, RANDOM_TARGET, TARGET_ATTACKED_ENTITY
    }

    private final Entity target;
    private final TargetReason reason;

    /**
     * Bukkit's also takes the targeting entity.
     */
    public EntityTargetEvent(Entity target, TargetReason reason) {
        this.target = target;
        this.reason = reason;
    }

    public Entity getTarget() {
        return target;
    }

    public TargetReason getReason() {
        return reason;
    }

}
