/*
 * Sets each chat message's format: %1$s, the sender's name, in white, then a gray colon and %2$s,
 * the message, in gray.
 */
package me.core.MyHealPDev;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

public class ChatFormat implements Listener {


    private Main plugin;


    public ChatFormat(Main plugin)
    {
        this.plugin = plugin;
    }


    @EventHandler
    public void onPlayerChat(AsyncPlayerChatEvent event)
    {
        event.setFormat(ChatColor.WHITE+"%1$s"+ChatColor.GRAY+": %2$s");
    }
}
