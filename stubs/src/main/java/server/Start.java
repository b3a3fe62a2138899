// Stands in for the server's part: serves the addon's jar and plays one captured player.
package server;

import java.io.File;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.player.PlayerTeleportEvent;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.yaml.snakeyaml.Yaml;

import net.citizensnpcs.api.event.NPCClickEvent;
import ru.ixvemex.protect.bukkit.ServerProtectorManager;

public class Start {

    public static void main(String[] args) throws Exception {
        URLClassLoader jar = new URLClassLoader(new URL[] {new File(args[0]).toURI().toURL()}, Start.class.getClassLoader());
        String main = new Yaml().<Map<?, ?>>load(jar.findResource("plugin.yml").openStream()).get("main").toString();
        ServerProtectorManager protector = serve("1.20.4-R0.1-SNAPSHOT", List.of("Citizens"),
                () -> (Plugin) jar.loadClass(main).getDeclaredConstructor().newInstance());
        Player player = new Player("Admin", new Location(Bukkit.getWorlds().get(0), 10, 64, -5, 90, 0), GameMode.SURVIVAL);
        protector.getPluginAPI().capture(player);
        player.updateCommands();
        protector.getRunner().runDelayed(() -> { }, 10).get();
        show("captured", player);
        for (Event event : List.of(new PlayerTeleportEvent(player, PlayerTeleportEvent.TeleportCause.COMMAND), new NPCClickEvent(player))) {
            Bukkit.getServer().getPluginManager().callEvent(event);
            show(event.getClass().getSimpleName() + " cancelled " + event.isCancelled(), player);
        }
        protector.getPluginAPI().passwordSuccess(player);
        show("password given", player);
    }

    // Returns once the addon has read its settings on the protector's runner.
    public static ServerProtectorManager serve(String version, List<String> plugins, Callable<Plugin> addon) throws Exception {
        PluginManager pm = new PluginManager();
        Bukkit.setServer(new Server(version, List.of(new World("world"), new World("world_nether")), List.of("help", "login", "tp"), pm));
        ServerProtectorManager protector = new ServerProtectorManager("login");
        pm.enablePlugin(protector);
        plugins.forEach(name -> pm.enablePlugin(() -> name));
        pm.enablePlugin(addon.call());
        protector.getRunner().runAsync(() -> { }).get();
        return protector;
    }

    private static void show(String step, Player player) {
        System.out.println(step + ": " + player.getLocation() + ", " + player.getGameMode() + ", " + player.getCommands());
    }

}
