// Stands in for a Bukkit player.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.event.Event;
import org.bukkit.event.player.PlayerCommandSendEvent;
import org.bukkit.event.player.PlayerGameModeChangeEvent;
import org.bukkit.event.player.PlayerTeleportEvent;

public class Player extends Entity {

    private final String name;
    private Location location;
    private GameMode gameMode;
    private Collection<String> commands = List.of();

    public Player(String name, Location location, GameMode gameMode) {
        this.name = name;
        this.location = location;
        this.gameMode = gameMode;
    }

    public String getName() {
        return name;
    }

    public Location getLocation() {
        return location;
    }

    public GameMode getGameMode() {
        return gameMode;
    }

    public Collection<String> getCommands() {
        return commands;
    }

    /**
     * Bukkit's teleport returns whether it happened, and its event carries from and to; here it
     * returns nothing and the event holds only the cause.
     */
    public void teleport(Location to) {
        if (call(new PlayerTeleportEvent(this, PlayerTeleportEvent.TeleportCause.PLUGIN))) {
            location = to;
        }
    }

    public void setGameMode(GameMode mode) {
        if (call(new PlayerGameModeChangeEvent(this, mode))) {
            gameMode = mode;
        }
    }

    public void updateCommands() {
        PlayerCommandSendEvent event = new PlayerCommandSendEvent(this, new ArrayList<>(Bukkit.getServer().commands()));
        call(event);
        commands = event.getCommands();
    }

    private boolean call(Event event) {
        Bukkit.getServer().getPluginManager().callEvent(event);
        return !event.isCancelled();
    }

}
