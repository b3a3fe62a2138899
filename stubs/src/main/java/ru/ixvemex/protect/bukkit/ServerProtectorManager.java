// Stands in for the protector plug-in.
package ru.ixvemex.protect.bukkit;

import org.bukkit.plugin.java.JavaPlugin;

import ru.ixvemex.protect.bukkit.api.ServerProtectorAPI;
import ru.ixvemex.protect.bukkit.task.Runner;

public class ServerProtectorManager extends JavaPlugin {

    public record MainSettings(String pasCommand) {
    }

    public record PluginConfig(MainSettings getMainSettings) {
    }

    private final PluginConfig pluginConfig;
    private final ServerProtectorAPI pluginAPI = new ServerProtectorAPI();
    private final Runner runner = new Runner();

    public ServerProtectorManager(String pasCommand) {
        pluginConfig = new PluginConfig(new MainSettings(pasCommand));
    }

    @Override
    public String getName() {
        return "UltimateServerProtector";
    }

    public PluginConfig getPluginConfig() {
        return pluginConfig;
    }

    public ServerProtectorAPI getPluginAPI() {
        return pluginAPI;
    }

    public Runner getRunner() {
        return runner;
    }

}
