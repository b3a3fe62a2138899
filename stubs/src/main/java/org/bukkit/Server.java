// Stands in for a Bukkit server.
package org.bukkit;

import java.util.List;

import org.bukkit.plugin.PluginManager;

public record Server(String bukkitVersion, List<World> worlds, List<String> commands, PluginManager pluginManager) {

    public String getBukkitVersion() {
        return bukkitVersion;
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }

}
