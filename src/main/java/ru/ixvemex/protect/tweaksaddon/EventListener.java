/*
 * Restricts captured players. After capture it can move a player to a configured location and
 * switch their game mode, saving the previous values by player name so the password success event
 * can restore them. Teleports not caused by a plugin, game mode changes to anything but the
 * default, and mobs picking a player as closest or random target are handed to the API's
 * handleInteraction. Settings load on an async task started in the constructor, so the fields keep
 * their Java defaults until it finishes.
 */
package ru.ixvemex.protect.tweaksaddon;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityTargetEvent;
import org.bukkit.event.player.PlayerGameModeChangeEvent;
import org.bukkit.event.player.PlayerTeleportEvent;

import ru.ixvemex.protect.bukkit.ServerProtectorManager;
import ru.ixvemex.protect.bukkit.api.ServerProtectorAPI;
import ru.ixvemex.protect.bukkit.api.events.ServerProtectorCaptureEvent;
import ru.ixvemex.protect.bukkit.api.events.ServerProtectorPasswordSuccessEvent;
import ru.ixvemex.protect.bukkit.task.Runner;

public class EventListener implements Listener {

    private Location teleportLocation;
    private boolean block_teleport;
    private boolean block_gamemode_change;
    private boolean block_mobs_targeting;
    private GameMode defaultGamemode;

    /**
     * An entry lives only between capture and password success, and putIfAbsent keeps the first
     * saved value if capture fires again.
     */
    private final Map<String, Location> perPlayerLoc = new HashMap<>();
    private final Map<String, GameMode> perPlayerGamemode = new HashMap<>();

    private final ServerProtectorManager serverProtectorManager;
    private final ServerProtectorAPI api;
    private final Runner runner;

    public EventListener(Main plugin) {
        ConfigurationSection settings = plugin.getConfig().getConfigurationSection("settings");
        serverProtectorManager = plugin.getServerProtectorManager();
        api = serverProtectorManager.getPluginAPI();
        runner = serverProtectorManager.getRunner();
        runner.runAsync(() -> {
            setupSettings(settings);
        });
    }

    private void setupSettings(ConfigurationSection settings) {
        // A blank value leaves this null, which turns off both the capture teleport and saving the
        // old position.
        this.teleportLocation = !settings.getString("teleport-location").isBlank() ? parseLocation(settings.getString("teleport-location")) : null;
        this.block_teleport = settings.getBoolean("block-teleport", true);
        this.block_gamemode_change = settings.getBoolean("block-gamemode-change", true);
        // The name is upper-cased first, so "survival" gives SURVIVAL, and valueOf throws for an
        // unknown name. A blank value leaves this null, turning off the game mode switch.
        this.defaultGamemode = !settings.getString("default-gamemode").isBlank() ? GameMode.valueOf(settings.getString("default-gamemode").toUpperCase()) : null;
        this.block_mobs_targeting = settings.getBoolean("block-mobs-targeting", true);
    }

    /**
     * Parses world;x;y;z;yaw;pitch, and any omitted trailing part becomes 0: "world;10;64;-5"
     * gives x 10, y 64, z -5, yaw 0 and pitch 0. More than six parts logs a message and returns
     * null, and an unknown world name falls back to the first loaded world.
     */
    private Location parseLocation(String args) {
        String[] arg = args.split(";");
        if (arg.length > 6) {
            Bukkit.getConsoleSender().sendMessage("Unable to pasre location. " + args);
            return null;
        }
        World world = Bukkit.getWorld(arg[0]) != null ? Bukkit.getWorld(arg[0]) : Bukkit.getWorld(Bukkit.getWorlds().get(0).getName());
        double x = arg.length >= 2 ? Double.valueOf(arg[1]) : 0.0;
        double y = arg.length >= 3 ? Double.valueOf(arg[2]) : 0.0;
        double z = arg.length >= 4 ? Double.valueOf(arg[3]) : 0.0;
        float yaw = arg.length >= 5 ? Float.valueOf(arg[4]) : 0.0F;
        float pitch = arg.length >= 6 ? Float.valueOf(arg[5]) : 0.0F;
        return new Location(world, x, y, z, yaw, pitch);
    }

    @EventHandler
    public void onCapture(ServerProtectorCaptureEvent e) {
        Player p = e.getPlayer();
        runner.runDelayed(() -> {
            if (teleportLocation != null) {
                perPlayerLoc.putIfAbsent(p.getName(), p.getLocation());
                // Bukkit's teleport without a cause uses PLUGIN, so onTeleport does not report
                // this move.
                p.teleport(teleportLocation);
            }
            if (defaultGamemode != null) {
                perPlayerGamemode.putIfAbsent(p.getName(), p.getGameMode());
                // The resulting game mode change event carries the default mode, which
                // onGamemodeChange lets through.
                p.setGameMode(defaultGamemode);
            }
        }, 10L);
    }

    @EventHandler
    public void onSuccessPassword(ServerProtectorPasswordSuccessEvent e) {
        Player p = e.getPlayer();
        // Restores only what onCapture saved, and removing the entries makes a repeated success
        // event do nothing.
        if (perPlayerLoc.containsKey(p.getName())) {
            p.teleport(perPlayerLoc.get(p.getName()));
            perPlayerLoc.remove(p.getName());
        }
        if (perPlayerGamemode.containsKey(p.getName())) {
            p.setGameMode(perPlayerGamemode.get(p.getName()));
            perPlayerGamemode.remove(p.getName());
        }
    }

    @EventHandler
    public void onTeleport(PlayerTeleportEvent e) {
        if (block_teleport) {
            // Causes such as COMMAND or ENDER_PEARL are reported; plugin-driven moves, including
            // the capture and restore teleports, are not.
            if (e.getCause() != PlayerTeleportEvent.TeleportCause.PLUGIN) {
                api.handleInteraction(e.getPlayer(), e);
            }
        }
    }

    @EventHandler
    public void onGamemodeChange(PlayerGameModeChangeEvent e) {
        // If no default mode is set, defaultGamemode is null and every change is reported.
        if (block_gamemode_change && e.getNewGameMode() != defaultGamemode) {
            api.handleInteraction(e.getPlayer(), e);
        }
    }

    @EventHandler
    public void onTarget(EntityTargetEvent e) {
        if (!(e.getTarget() instanceof Player)) {
            return;
        }
        Player p = (Player)e.getTarget();
        if (block_mobs_targeting) {
            // Targeting for other reasons, such as retaliation after the player hits a mob, is not
            // reported.
            if (e.getReason() == EntityTargetEvent.TargetReason.CLOSEST_PLAYER || e.getReason() == EntityTargetEvent.TargetReason.RANDOM_TARGET) {
                api.handleInteraction(p, e);
            }
        }
    }

}
