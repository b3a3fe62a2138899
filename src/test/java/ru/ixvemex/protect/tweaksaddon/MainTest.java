/*
 * Runs the addon on the stub server and checks which actions of a captured player it cancels, and
 * how it moves and then restores that player. Each test calls start, which writes the config,
 * serves a new server with the addon enabled and captures the one player; a later start in the
 * same test replaces that server. Events go through cancelled, which fires them in order and reads
 * back their cancel flags. waitForMove must run before a moved location or game mode is read.
 */
package ru.ixvemex.protect.tweaksaddon;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collections;
import java.util.List;
import java.util.stream.Stream;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.entity.EntityTargetEvent;
import org.bukkit.event.entity.EntityTargetEvent.TargetReason;
import org.bukkit.event.player.PlayerGameModeChangeEvent;
import org.bukkit.event.player.PlayerTeleportEvent;
import org.bukkit.event.player.PlayerTeleportEvent.TeleportCause;
import org.junit.jupiter.api.Test;

import eu.decentsoftware.holograms.event.HologramClickEvent;
import net.citizensnpcs.api.event.NPCClickEvent;
import ru.ixvemex.protect.bukkit.ServerProtectorManager;
import ru.ixvemex.protect.bukkit.api.ServerProtectorAPI;
import server.Start;

class MainTest {

    /**
     * Start.serve gives the server these commands; 'login' is also the protector's password
     * command, the one left when the list is cut.
     */
    private static final List<String> COMMANDS = List.of("help", "login", "tp");
    private static final Path CONFIG = Path.of("plugins/TweaksAddon/config.yml");
    private static final Path DEFAULT_CONFIG = Path.of("classes/config.yml");

    private final Location spawn = new Location(new World("world"), 10, 64, -5, 90, 0);
    private final Player player = new Player("Admin", spawn, GameMode.SURVIVAL);
    private ServerProtectorManager protector;
    private ServerProtectorAPI api;

    // Serves the addon with these settings in its config, or with the default.
    private void start(String version, List<String> plugins, String... settings) throws Exception {
        // With no settings no file remains, so the addon saves its own default, which the first
        // test compares.
        Files.deleteIfExists(CONFIG);
        if (settings.length > 0) {
            String config = Files.readString(DEFAULT_CONFIG);
            for (String setting : settings) {
                // Replaces the key's first occurrence, up to the line end, with the whole setting:
                // 'default-gamemode: adventure' builds the regex 'default-gamemode:.*'. A key
                // absent from the text changes nothing.
                config = config.replaceFirst(setting.split(":")[0] + ":.*", setting);
            }
            Files.createDirectories(CONFIG.getParent());
            Files.writeString(CONFIG, config);
        }
        // Makes a new server and plugin manager, so listeners from an earlier start in the same
        // test get no more events.
        protector = Start.serve(version, plugins, Main::new);
        api = protector.getPluginAPI();
        api.capture(player);
    }

    private void start(String... settings) throws Exception {
        start("1.20.4-R0.1-SNAPSHOT", List.of("Citizens", "ZNPCsPlus", "FancyNpcs", "DecentHolograms"), settings);
    }

    // The addon moves a player 10 ticks after the capture.
    private void waitForMove() throws Exception {
        // The runner has one thread and runs tasks by trigger time, so this empty task, delayed
        // the same 10 ticks, completes only after any task scheduled before it with that delay.
        protector.getRunner().runDelayed(() -> { }, 10).get();
    }

    private List<Boolean> cancelled(Event... events) {
        return Stream.of(events).map(event -> {
            Bukkit.getServer().getPluginManager().callEvent(event);
            return event.isCancelled();
        }).toList();
    }

    // Each action that the addon may block.
    private List<Boolean> actionsCancelled() {
        // The expected lists follow this order: command teleport, game-mode change, two targeting
        // reasons, then the Citizens, ZNPCsPlus, FancyNpcs and DecentHolograms events.
        return cancelled(new PlayerTeleportEvent(player, TeleportCause.COMMAND), new PlayerGameModeChangeEvent(player, GameMode.CREATIVE),
                new EntityTargetEvent(player, TargetReason.CLOSEST_PLAYER), new EntityTargetEvent(player, TargetReason.RANDOM_TARGET),
                new NPCClickEvent(player), new lol.pyr.znpcsplus.api.event.NpcInteractEvent(player),
                new de.oliver.fancynpcs.api.events.NpcInteractEvent(player), new HologramClickEvent(player));
    }

    @Test
    void startSavesDefaultConfigThatBlocksCapturedPlayersActions() throws Exception {
        start();
        assertEquals(Files.readString(DEFAULT_CONFIG), Files.readString(CONFIG));
        // The PLUGIN teleport checked next must pass, since the stub player's teleport fires that
        // cause for the addon's own move.
        assertEquals(Collections.nCopies(8, true), actionsCancelled());
        // Plugin teleports, other reasons and other targets pass.
        assertEquals(List.of(false, false, false), cancelled(new PlayerTeleportEvent(player, TeleportCause.PLUGIN),
                new EntityTargetEvent(player, TargetReason.TARGET_ATTACKED_ENTITY), new EntityTargetEvent(new Entity(), TargetReason.CLOSEST_PLAYER)));
        waitForMove();
        player.updateCommands();
        assertEquals(List.of(spawn, GameMode.SURVIVAL, COMMANDS), List.of(player.getLocation(), player.getGameMode(), player.getCommands()));
    }

    @Test
    void actionsPassWhenSettingIsOffOrPluginAbsent() throws Exception {
        start("block-teleport: false", "block-gamemode-change: false", "block-mobs-targeting: false", "block-npcs-actions: false",
                "block-holograms-actions: false");
        assertEquals(Collections.nCopies(8, false), actionsCancelled());
        // Giving no settings brings back the default config; with only ServerNPC on 1.13, the
        // Citizens, FancyNpcs and hologram events pass while the ZNPCsPlus one is still cancelled.
        start("1.13-R0.1-SNAPSHOT", List.of("ServerNPC"));
        assertEquals(List.of(true, true, true, true, false, true, false, false), actionsCancelled());
    }

    @Test
    void captureMovesAndPasswordRestoresWhatItSaved() throws Exception {
        start("teleport-location: world_nether;1;2;3;4;5", "default-gamemode: adventure");
        waitForMove();
        // As on a rejoin.
        api.capture(player);
        waitForMove();
        assertEquals(List.of(new Location(new World("world_nether"), 1, 2, 3, 4, 5), GameMode.ADVENTURE), List.of(player.getLocation(), player.getGameMode()));
        // Restores what the first capture saved, so the second capture must not have saved the
        // moved state over it.
        api.passwordSuccess(player);
        assertEquals(List.of(spawn, GameMode.SURVIVAL), List.of(player.getLocation(), player.getGameMode()));
        player.setGameMode(GameMode.CREATIVE);
        // With no capture in between, a second success changes nothing.
        api.passwordSuccess(player);
        assertEquals(GameMode.CREATIVE, player.getGameMode());
    }

    @Test
    void captureTeleportCountsLeftOffPartsAsZeroAndRejectsOverSix() throws Exception {
        // An unknown world name gives the first world.
        start("teleport-location: nowhere;7");
        waitForMove();
        assertEquals(new Location(new World("world"), 7, 0, 0, 0, 0), player.getLocation());
        // Back at spawn, the check below shows that seven parts caused no move.
        api.passwordSuccess(player);
        start("teleport-location: world;1;2;3;4;5;6");
        waitForMove();
        assertEquals(spawn, player.getLocation());
    }

    @Test
    void commandListIsCut() throws Exception {
        start("block-command-send: true");
        player.updateCommands();
        assertEquals(List.of("login"), player.getCommands());
        api.passwordSuccess(player);
        // The stub player's list changes only in updateCommands, so password success must have
        // updated it; the test does not.
        assertEquals(COMMANDS, player.getCommands());
        start("1.12.2-R0.1-SNAPSHOT", List.of(), "block-command-send: true");
        player.updateCommands();
        assertEquals(COMMANDS, player.getCommands());
    }

}
