/*
 * Narrows the command list sent to a player's client to just the configured password command while
 * the protector API reports that player as captured. Once the password success event fires, it
 * asks the server to resend the player's full command list.
 */
package ru.ixvemex.protect.tweaksaddon;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerCommandSendEvent;

import ru.ixvemex.protect.bukkit.ServerProtectorManager;
import ru.ixvemex.protect.bukkit.api.ServerProtectorAPI;
import ru.ixvemex.protect.bukkit.api.events.ServerProtectorPasswordSuccessEvent;

public class CommandSendListener implements Listener {

    private final ServerProtectorManager serverProtectorManager;
    private final ServerProtectorAPI api;

    public CommandSendListener(Main plugin) {
        serverProtectorManager = plugin.getServerProtectorManager();
        api = serverProtectorManager.getPluginAPI();
    }

    @EventHandler
    public void onCommandSend(PlayerCommandSendEvent e) {
        if (api.isCaptured(e.getPlayer())) {
            // The match is exact and case-sensitive, so any other spelling or a namespaced form of
            // the password command is removed too.
            e.getCommands().removeIf(command -> !command.equals(serverProtectorManager.getPluginConfig().getMainSettings().pasCommand()));
        }
    }

    @EventHandler
    public void onSuccessPassword(ServerProtectorPasswordSuccessEvent e) {
        e.getPlayer().updateCommands();
    }

}
