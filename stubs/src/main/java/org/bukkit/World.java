// Stands in for a Bukkit world.
package org.bukkit;

public record World(String name) {

    public String getName() {
        return name;
    }

}
