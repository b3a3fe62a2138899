/*
 * Enables the addon. It looks up the UltimateServerProtector plugin by name, registers the general
 * EventListener, then registers the NPC, hologram and command-list listeners only when their
 * config flag is on and the matching plugin is enabled. Every listener takes the protector manager
 * from getServerProtectorManager, so the lookup must come before any listener is built.
 */
package ru.ixvemex.protect.tweaksaddon;

import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

import ru.ixvemex.protect.bukkit.ServerProtectorManager;
import ru.ixvemex.protect.tweaksaddon.holograms.DecentHologramsListener;
import ru.ixvemex.protect.tweaksaddon.npc.CitizensListener;
import ru.ixvemex.protect.tweaksaddon.npc.FancyNpcsListener;
import ru.ixvemex.protect.tweaksaddon.npc.ZNPCsListener;

public class Main extends JavaPlugin {

    private ServerProtectorManager serverProtectorManager;

    /**
     * Takes the minor number from the Bukkit version, so "1.20.4-R0.1-SNAPSHOT" becomes "1.20.4"
     * and then 20. It is computed at construction, before onEnable.
     */
    private final int SUB_VERSION = Integer.parseInt(getServer().getBukkitVersion().split("-")[0].split("\\.")[1]);

    @Override
    public void onEnable() {
        // Writes the bundled config.yml only if none exists yet.
        saveDefaultConfig();

        PluginManager pm = getServer().getPluginManager();
        this.serverProtectorManager =  (ServerProtectorManager) pm.getPlugin("UltimateServerProtector");

        pm.registerEvents(new EventListener(this), this);

        ConfigurationSection settings = getConfig().getConfigurationSection("settings");

        if (settings.getBoolean("block-npcs-actions", true)) {

            if (pm.isPluginEnabled("Citizens")) {
                pm.registerEvents(new CitizensListener(this), this);
            }

            if (pm.isPluginEnabled("ServerNPC") || pm.isPluginEnabled("ZNPCsPlus")) {
                pm.registerEvents(new ZNPCsListener(this), this);
            }

            if (pm.isPluginEnabled("FancyNpcs")) {
                pm.registerEvents(new FancyNpcsListener(this), this);
            }

        }

        if (settings.getBoolean("block-holograms-actions", true)) {

            if (pm.isPluginEnabled("DecentHolograms")) {
                pm.registerEvents(new DecentHologramsListener(this), this);
            }

        }

        // PlayerCommandSendEvent exists from 1.13, so this listener needs minor version 13 or
        // later, and its flag defaults to off.
        if (SUB_VERSION >= 13) {
            if (settings.getBoolean("block-command-send", false)) {
                pm.registerEvents(new CommandSendListener(this), this);
            }
        }

    }

    public ServerProtectorManager getServerProtectorManager() {
        return serverProtectorManager;
    }

}
