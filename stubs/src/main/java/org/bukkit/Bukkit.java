// Stands in for Bukkit's static access to the server.
package org.bukkit;

import java.util.List;

import org.bukkit.command.ConsoleCommandSender;

public final class Bukkit {

    private static Server server;

    public static Server getServer() {
        return server;
    }

    public static void setServer(Server server) {
        Bukkit.server = server;
    }

    public static World getWorld(String name) {
        return server.worlds().stream().filter(w -> w.getName().equals(name)).findFirst().orElse(null);
    }

    public static List<World> getWorlds() {
        return server.worlds();
    }

    /**
     * Unlike Bukkit's single console sender, each call here makes a new one.
     */
    public static ConsoleCommandSender getConsoleSender() {
        return new ConsoleCommandSender();
    }

}
