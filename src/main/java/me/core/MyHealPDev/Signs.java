/*
 * Turns signs into one-click effects on the player who uses them. onSignChange spots a keyword
 * typed on the first line and, if the writer holds the matching signcreate permission, rewrites
 * that line to a coloured label and fills in instructions. onPlayerInteract later reads a
 * right-clicked sign's first line and applies the effect only when the line equals one of those
 * coloured labels and the clicker holds the matching signuse permission. The two handlers agree
 * only through these label strings, so a change to a colour or word in one must be mirrored in the
 * other.
 */
package me.core.MyHealPDev;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.World;
import org.bukkit.block.Sign;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.SignChangeEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.EquipmentSlot;
import org.bukkit.potion.PotionEffect;

/**
 * Registered as a listener in Main.onEnable; both handlers act only on the player behind the
 * event.
 */
public class Signs implements Listener {


    private Main plugin;


    public Signs(Main plugin)
    {
        this.plugin = plugin;
    }


    /**
     * Runs whenever a sign's text is set and decides whether it becomes an active sign.
     */
    @EventHandler
    public void onSignChange(SignChangeEvent event)
    {
        Player player = event.getPlayer();


        //-------------------------------------------------------------------------------------------------------------|
        //-HEAL-SIGN----------------------------------------------------------------------------------------------------|
        //-------------------------------------------------------------------------------------------------------------|
        if(event.getLine(0).equalsIgnoreCase("heal"))
        {
            if(!player.hasPermission("MyHealPlus.signcreate.heal"))
            {
                return;
            }


            event.setLine(0,ChatColor.GREEN+"Heal");
            event.setLine(1,"Right click,");
            event.setLine(2,"to heal yourself.");
            player.sendMessage(ChatColor.GRAY+"Heal sign successfully created.");
        }
        //-------------------------------------------------------------------------------------------------------------|
        //-KILL-SIGN----------------------------------------------------------------------------------------------------|
        //-------------------------------------------------------------------------------------------------------------|
        if(event.getLine(0).equalsIgnoreCase("kill"))
        {
            if(!player.hasPermission("MyHealPlus.signcreate.kill"))
            {
                return;
            }


            // Kill's label is red, and the click handler compares against exactly this string.
            event.setLine(0,ChatColor.RED+"Kill");
            event.setLine(1,"Right click,");
            event.setLine(2,"to kill yourself.");
            player.sendMessage(ChatColor.GRAY+"Kill sign successfully created.");
        }
        //-------------------------------------------------------------------------------------------------------------|
        //-FEED-SIGN----------------------------------------------------------------------------------------------------|
        //-------------------------------------------------------------------------------------------------------------|
        if(event.getLine(0).equalsIgnoreCase("feed"))
        {
            if(!player.hasPermission("MyHealPlus.signcreate.feed"))
            {
                return;
            }


            event.setLine(0,ChatColor.GOLD+"Feed");
            event.setLine(1,"Right click,");
            event.setLine(2,"to feed yourself.");
            player.sendMessage(ChatColor.GRAY+"Feed sign successfully created.");
        }
        //-------------------------------------------------------------------------------------------------------------|
        //-IGNITE-SIGN--------------------------------------------------------------------------------------------------|
        //-------------------------------------------------------------------------------------------------------------|
        if(event.getLine(0).equalsIgnoreCase("ignite"))
        {
            if(!player.hasPermission("MyHealPlus.signcreate.ignite"))
            {
                return;
            }


            event.setLine(0,ChatColor.GOLD+"Ignite");
            event.setLine(1,"Right click,");
            event.setLine(2,"to ignite yourself.");
            player.sendMessage(ChatColor.GRAY+"Ignite sign successfully created.");
        }
        //-------------------------------------------------------------------------------------------------------------|
        //-SMITE-SIGN---------------------------------------------------------------------------------------------------|
        //-------------------------------------------------------------------------------------------------------------|
        if(event.getLine(0).equalsIgnoreCase("smite"))
        {
            if(!player.hasPermission("MyHealPlus.signcreate.smite"))
            {
                return;
            }


            // Feed, Ignite and Smite all use gold, so on click they are told apart by the word
            // alone.
            event.setLine(0,ChatColor.GOLD+"Smite");
            event.setLine(1,"Right click,");
            event.setLine(2,"to smite yourself.");
            player.sendMessage(ChatColor.GRAY+"Smite sign successfully created.");
        }
    }


    /**
     * Runs for every interaction; only main-hand right-clicks on a block get past the first check.
     */
    @EventHandler
    public void onPlayerInteract(PlayerInteractEvent event)
    {
        Player player = event.getPlayer();


        // The event fires once per hand, so without the HAND filter a single click could apply an
        // effect twice. Requiring RIGHT_CLICK_BLOCK also means getClickedBlock below returns a
        // block.
        if(event.getAction()!= Action.RIGHT_CLICK_BLOCK||event.getHand()!=EquipmentSlot.HAND)
        {
            return;
        }


        // Only block states that are signs qualify, and the state is fetched again for the cast.
        if(event.getClickedBlock().getState() instanceof Sign)
        {
            Sign sign = (Sign) event.getClickedBlock().getState();


            //---------------------------------------------------------------------------------------------------------|
            //-HEAL-SIGN------------------------------------------------------------------------------------------------|
            //---------------------------------------------------------------------------------------------------------|
            if(sign.getLine(0).equalsIgnoreCase(ChatColor.GREEN+"Heal"))
            {
                if(!player.hasPermission("MyHealPlus.signuse.heal"))
                {
                    return;
                }


                // The same full restore as the heal command: health and food go to 20, fire goes
                // out, and all potion effects are removed.
                player.setHealth(20);
                player.setFireTicks(0);
                player.setFoodLevel(20);
                for(PotionEffect effect : player.getActivePotionEffects())
                {
                    player.removePotionEffect(effect.getType());
                }
                player.sendMessage(ChatColor.GOLD+"You have been healed!");
            }

            //---------------------------------------------------------------------------------------------------------|
            //-KILL-SIGN------------------------------------------------------------------------------------------------|
            //---------------------------------------------------------------------------------------------------------|
            if(sign.getLine(0).equalsIgnoreCase(ChatColor.RED+"Kill"))
            {
                if(!player.hasPermission("MyHealPlus.signuse.kill"))
                {
                    return;
                }


                // Kills the clicker only; no target can be named on a sign.
                player.setHealth(0);
                player.sendMessage(ChatColor.GOLD+"You have been killed!");
            }


            //---------------------------------------------------------------------------------------------------------|
            //-FEED-SIGN------------------------------------------------------------------------------------------------|
            //---------------------------------------------------------------------------------------------------------|
            if(sign.getLine(0).equalsIgnoreCase(ChatColor.GOLD+"Feed"))
            {
                if(!player.hasPermission("MyHealPlus.signuse.feed"))
                {
                    return;
                }


                // Food only, as with the feed command.
                player.setFoodLevel(20);
                player.sendMessage(ChatColor.GOLD+"Your hunger has been sated!");
            }

            //---------------------------------------------------------------------------------------------------------|
            //-IGNITE-SIGN----------------------------------------------------------------------------------------------|
            //---------------------------------------------------------------------------------------------------------|
            if(sign.getLine(0).equalsIgnoreCase(ChatColor.GOLD+"Ignite"))
            {
                if(!player.hasPermission("MyHealPlus.signuse.ignite"))
                {
                    return;
                }


                // The same 2000-tick burn as the ignite command.
                player.setFireTicks(2000);
                player.sendMessage(ChatColor.GOLD+"You have been ignited!");
            }

            //---------------------------------------------------------------------------------------------------------|
            //-SMITE-SIGN-----------------------------------------------------------------------------------------------|
            //---------------------------------------------------------------------------------------------------------|
            if(sign.getLine(0).equalsIgnoreCase(ChatColor.GOLD+"Smite"))
            {
                if(!player.hasPermission("MyHealPlus.signuse.smite"))
                {
                    return;
                }


                World world = player.getWorld();


                // Real lightning at the clicker's own position in the clicker's world, so it deals
                // damage.
                world.strikeLightning(player.getLocation());
                player.sendMessage(ChatColor.GOLD+"You have been smited!");
            }
        }
    }
}
