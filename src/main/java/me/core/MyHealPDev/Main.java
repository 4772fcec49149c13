/*
 * Runs the plugin's chat commands for players. Enabling registers the sign and chat listeners and
 * loads the shared config. After that, every command the server routes here lands in onCommand,
 * which picks a block by command name. Each block checks a per-command permission node and
 * branches on argument count: none acts on the sender, one acts on a named online player. Spawn
 * and warp commands share one data store through config: setspawn and setwarp write a world name
 * plus x, y and z, and spawn and warp read them back into a Location, so a point must be set
 * before it can be used.
 */
package me.core.MyHealPDev;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.potion.PotionEffect;

/**
 * Field initializers run when the server constructs the plugin, so the listeners below exist
 * before onEnable registers them.
 */
public class Main extends JavaPlugin {


    /**
     * Built with this plugin as its owner, but it only receives events after onEnable registers
     * it.
     */
    public final Signs signs = new Signs(this);
    /**
     * Taken from Config.getInstance() rather than constructed here; the commands below read and
     * write spawn and warp points through its getData() and call saveData() after each change.
     */
    public final Config config = Config.getInstance();
    /**
     * Like signs, it takes effect only once onEnable registers it.
     */
    public final ChatFormat chatformat = new ChatFormat(this);


    /**
     * Registers both listeners with this plugin as owner, then loads the config so that the spawn
     * and warp commands can read stored points.
     */
    @Override
    public void onEnable()
    {
        getServer().getPluginManager().registerEvents(signs,this);
        getServer().getPluginManager().registerEvents(chatformat,this);
        config.load(this);
        getLogger().info("MyHealPlus is enabled!");
    }


    /**
     * Only logs; the spawn and warp data is already handed to saveData by each command that
     * changes it.
     */
    @Override
    public void onDisable()
    {
        getLogger().info("MyHealPlus is disabled!");
    }


    /**
     * Dispatches on cmd.getName(), case-insensitively, through a chain of independent if blocks;
     * because the names differ, at most one block does work. Every path returns true, including
     * denials and bad argument counts, so the server never prints the command's usage text and all
     * errors must be reported by the messages here.
     */
    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String [] args)
    {
        // Non-player senders are turned away before any block, because every command acts on the
        // sender as a Player or reads its location.
        if(!(sender instanceof Player))
        {
            sender.sendMessage(ChatColor.GRAY+"Only players can use this command!");
            return true;
        }
        Player player = (Player) sender;


        //-------------------------------------------------------------------------------------------------------------|
        //-HEAL-COMMAND------------------------------------------------------------------------------------------------|
        //-------------------------------------------------------------------------------------------------------------|
        if(cmd.getName().equalsIgnoreCase("heal"))
        {
            // No argument targets the sender, one argument names another online player, and more
            // are rejected. The self and other cases check separate nodes, so a player can be
            // allowed to heal themselves but not others.
            if(args.length==0)
            {
                if(!player.hasPermission("MyHealPlus.heal.self"))
                {
                    player.sendMessage(ChatColor.GRAY+"You don't have permission!");
                    return true;
                }


                // Full restore: health and food go to 20, fire ticks go to 0 to put out burning,
                // then every active potion effect is removed.
                player.setHealth(20);
                player.setFoodLevel(20);
                player.setFireTicks(0);
                // Walks the effects active at this moment and removes each by type; for example, a
                // player with Speed and Poison loses both, good and bad alike.
                for(PotionEffect effect : player.getActivePotionEffects())
                {
                    player.removePotionEffect(effect.getType());
                }
                player.sendMessage(ChatColor.GOLD+"You have been healed!");
            }
            else if(args.length==1)
            {
                if(!player.hasPermission("MyHealPlus.heal.other"))
                {
                    player.sendMessage(ChatColor.GRAY+"You don't have permission!");
                    return true;
                }


                // Looks up an online player by the given name; null means no online player
                // matched, and the message then echoes the typed name rather than a resolved one.
                Player target = Bukkit.getServer().getPlayer(args[0]);


                if(target==null)
                {
                    player.sendMessage(ChatColor.WHITE+args[0]+ChatColor.GRAY+" is not online!");
                    return true;
                }


                // The same restore as the self case, applied to the target; the target and the
                // sender each get a message.
                target.setHealth(20);
                target.setFoodLevel(20);
                target.setFireTicks(0);
                for(PotionEffect effect : target.getActivePotionEffects())
                {
                    target.removePotionEffect(effect.getType());
                }
                target.sendMessage(ChatColor.GOLD+"You have been healed!");
                player.sendMessage(ChatColor.GOLD+"You healed "+ChatColor.YELLOW+target.getName()+ChatColor.GOLD+" !");
            }
            else if(args.length>1)
            {
                player.sendMessage(ChatColor.GRAY+"Too many arguments!");
                return true;
            }
        }


        //-------------------------------------------------------------------------------------------------------------|
        //-KILL-COMMAND-------------------------------------------------------------------------------------------------|
        //-------------------------------------------------------------------------------------------------------------|
        if(cmd.getName().equalsIgnoreCase("kill"))
        {
            if(args.length==0)
            {
                if(!player.hasPermission("MyHealPlus.kill.self"))
                {
                    player.sendMessage(ChatColor.GRAY+"You don't have permission!");
                    return true;
                }


                // Health 0 kills the player outright; nothing else is changed first.
                player.setHealth(0);
                player.sendMessage(ChatColor.GOLD+"You have been killed!");
            }
            else if(args.length==1)
            {
                if(!player.hasPermission("MyHealPlus.kill.other"))
                {
                    player.sendMessage(ChatColor.GRAY+"You don't have permission!");
                    return true;
                }


                Player target = Bukkit.getServer().getPlayer(args[0]);


                if(target==null)
                {
                    player.sendMessage(ChatColor.WHITE+args[0]+ChatColor.GRAY+" is not online!");
                    return true;
                }


                // Kills the named player; only the sender's permission is checked, not the
                // target's.
                target.setHealth(0);
                target.sendMessage(ChatColor.GOLD+"You have been killed!");
                player.sendMessage(ChatColor.GOLD+"You killed "+ChatColor.YELLOW+target.getName()+ChatColor.GOLD+" !");
            }
            else if(args.length>1)
            {
                player.sendMessage(ChatColor.GRAY+"Too many arguments!");
                return true;
            }
        }


        //-------------------------------------------------------------------------------------------------------------|
        //-FEED-COMMAND-------------------------------------------------------------------------------------------------|
        //-------------------------------------------------------------------------------------------------------------|
        if(cmd.getName().equalsIgnoreCase("feed"))
        {
            if(args.length==0)
            {
                if(!player.hasPermission("MyHealPlus.feed.self"))
                {
                    player.sendMessage(ChatColor.GRAY+"You don't have permission!");
                    return true;
                }


                // Only the food level changes; unlike heal, health, fire and effects are left
                // alone.
                player.setFoodLevel(20);
                player.sendMessage(ChatColor.GOLD+"Your hunger has been sated!");
            }
            else if(args.length==1)
            {
                // Here the permission test wraps the action instead of returning early, so a
                // sender without MyHealPlus.feed.other gets no reply at all.
                if(player.hasPermission("MyHealPlus.feed.other"))
                {
                    Player target = Bukkit.getServer().getPlayer(args[0]);


                    if(target==null)
                    {
                        player.sendMessage(ChatColor.WHITE+args[0]+ChatColor.GRAY+" is not online!");
                        return true;
                    }

                    target.setFoodLevel(20);
                    target.sendMessage(ChatColor.GOLD+"Your hunger has been sated!");
                    player.sendMessage(ChatColor.WHITE+""+target.getName()+ChatColor.GRAY+"'s"+" hunger has been sated!");
                }
            }
            else if(args.length>1)
            {
                player.sendMessage(ChatColor.GRAY+"Too many arguments!");
                return true;
            }
        }


        //-------------------------------------------------------------------------------------------------------------|
        //-IGNITE-COMMAND-----------------------------------------------------------------------------------------------|
        //-------------------------------------------------------------------------------------------------------------|
        if(cmd.getName().equalsIgnoreCase("ignite"))
        {
            if(args.length==0)
            {
                if(!player.hasPermission("MyHealPlus.ignite.self"))
                {
                    player.sendMessage(ChatColor.GRAY+"You don't have permission!");
                    return true;
                }


                // 2000 ticks is about 100 seconds of burning at the normal 20 ticks per second,
                // and the player takes fire damage until it runs out or is put out.
                player.setFireTicks(2000);
                player.sendMessage(ChatColor.GOLD+"You have been ignited!");
            }
            else if(args.length==1)
            {
                if(!player.hasPermission("MyHealPlus.ignite.other"))
                {
                    player.sendMessage(ChatColor.GRAY+"You don't have permission!");
                    return true;
                }


                Player target = Bukkit.getServer().getPlayer(args[0]);


                if(target==null)
                {
                    player.sendMessage(ChatColor.WHITE+args[0]+ChatColor.GRAY+" is not online!");
                    return true;
                }


                target.setFireTicks(2000);
                target.sendMessage(ChatColor.GOLD+"You have been ignited!");
                player.sendMessage(ChatColor.GOLD+"You ignited "+ChatColor.YELLOW+target.getName()+ChatColor.GOLD+" !");
            }
            else if(args.length>1)
            {
                player.sendMessage(ChatColor.GRAY+"Too many arguments!");
                return true;
            }
        }


        //-------------------------------------------------------------------------------------------------------------|
        //-SMITE-COMMAND------------------------------------------------------------------------------------------------|
        //-------------------------------------------------------------------------------------------------------------|
        if(cmd.getName().equalsIgnoreCase("smite"))
        {
            // The sender's world serves the self case only; the other case uses the target's own
            // world, since the target may be elsewhere.
            World world = player.getWorld();


            if(args.length==0)
            {
                if(!player.hasPermission("MyHealPlus.smite.self"))
                {
                    player.sendMessage(ChatColor.GRAY+"You don't have permission!");
                    return true;
                }


                // strikeLightning (not the effect-only variant) strikes real lightning at the
                // player's position, so it deals damage like natural lightning.
                world.strikeLightning(player.getLocation());
                player.sendMessage(ChatColor.GOLD+"You have been smited!");
            }
            else if(args.length==1)
            {
                if(!player.hasPermission("MyHealPlus.smite.other"))
                {
                    player.sendMessage(ChatColor.GRAY+"You don't have permission!");
                    return true;
                }


                Player target = Bukkit.getServer().getPlayer(args[0]);


                if(target==null)
                {
                    player.sendMessage(ChatColor.WHITE+args[0]+ChatColor.GRAY+" is not online!");
                    return true;
                }


                // The strike is spawned in the target's world at the target's location, whatever
                // world the sender is in.
                target.getWorld().strikeLightning(target.getLocation());
                target.sendMessage("You have been smited!");
                player.sendMessage(ChatColor.GOLD+"You smited "+ChatColor.YELLOW+target.getName()+ChatColor.GOLD+" !");
            }
            else if(args.length>1)
            {
                player.sendMessage(ChatColor.GRAY+"Too many arguments!");
                return true;
            }
        }


        //-------------------------------------------------------------------------------------------------------------|
        //-TELEPORT-COMMAND---------------------------------------------------------------------------------------------|
        //-------------------------------------------------------------------------------------------------------------|
        if(cmd.getName().equalsIgnoreCase("teleport")||cmd.getName().equalsIgnoreCase("tp"))
        {
            // Both teleport and tp land here; with no argument the player is only prompted, after
            // the same permission check as the one-argument case.
            if(args.length==0)
            {
                if(!player.hasPermission("MyHealPlus.teleport"))
                {
                    player.sendMessage(ChatColor.GRAY+"You don't have permission!");
                    return true;
                }


                player.sendMessage(ChatColor.GRAY+"Please specify the"+ChatColor.WHITE+" player "+
                        ChatColor.GRAY+"you want to"+ChatColor.WHITE+" teleport "+ChatColor.GRAY+"to.");
            }


            else if(args.length==1)
            {
                if(!player.hasPermission("MyHealPlus.teleport"))
                {
                    player.sendMessage(ChatColor.GRAY+"You don't have permission!");
                    return true;
                }


                Player target = Bukkit.getServer().getPlayer(args[0]);


                if(target==null)
                {
                    player.sendMessage(ChatColor.WHITE+args[0]+ChatColor.GRAY+" is not online!");
                    return true;
                }


                // Moves the sender to the target's current location, which carries the target's
                // world and facing.
                player.teleport(target.getLocation());


                player.sendMessage(ChatColor.GRAY+"Teleporting...");
            }


            else if(args.length>1)
            {
                player.sendMessage(ChatColor.GRAY+"Too many arguments.");
                return true;
            }
        }


        //-------------------------------------------------------------------------------------------------------------|
        //-TELEPORTHERE-COMMAND-----------------------------------------------------------------------------------------|
        //-------------------------------------------------------------------------------------------------------------|
        if(cmd.getName().equalsIgnoreCase("teleporthere")||cmd.getName().equalsIgnoreCase("tphere"))
        {
            // teleporthere and tphere both land here, with the roles reversed compared to
            // teleport: the named player is moved to the sender.
            if(args.length==0)
            {
                if(!player.hasPermission("MyHealPlus.teleporthere"))
                {
                    player.sendMessage(ChatColor.GRAY+"You don't have permission!");
                    return true;
                }


                player.sendMessage(ChatColor.GRAY+"Please specify the"+ChatColor.WHITE+" player "+ChatColor.WHITE+
                        "you"+ChatColor.GRAY+" want to"+ChatColor.WHITE+" teleport "+ChatColor.GRAY+"to "+ChatColor.WHITE+"you.");
            }


            else if(args.length==1)
            {
                if(!player.hasPermission("MyHealPlus.teleporthere"))
                {
                    player.sendMessage(ChatColor.GRAY+"You don't have permission!");
                    return true;
                }


                Player target = Bukkit.getServer().getPlayer(args[0]);


                if(target==null)
                {
                    player.sendMessage(ChatColor.WHITE+args[0]+ChatColor.GRAY+" is not online!");
                    return true;
                }


                // The target is moved to the sender's location, and only the sender is told.
                target.teleport(player.getLocation());


                player.sendMessage(ChatColor.GRAY+"Teleporting...");
            }
        }


        //-------------------------------------------------------------------------------------------------------------|
        //-ENDERCHEST-COMMAND-------------------------------------------------------------------------------------------|
        //-------------------------------------------------------------------------------------------------------------|
        if(cmd.getName().equalsIgnoreCase("enderchest"))
        {
            if(args.length==0)
            {
                if(!player.hasPermission("MyHealPlus.enderchest.self"))
                {
                    player.sendMessage(ChatColor.GRAY+"You don't have permission!");
                    return true;
                }


                // Shows the sender's own ender chest contents in an inventory view.
                player.openInventory(player.getEnderChest());
            }
            else if(args.length==1)
            {
                if(!player.hasPermission("MyHealPlus.enderchest.other"))
                {
                    player.sendMessage(ChatColor.GRAY+"You don't have permission!");
                    return true;
                }


                Player target = Bukkit.getServer().getPlayer(args[0]);


                if(target==null)
                {
                    player.sendMessage(ChatColor.WHITE+args[0]+ChatColor.GRAY+" is not online!");
                    return true;
                }


                // Shows the target's ender chest in the sender's view, so the sender sees and can
                // move the target's stored items.
                player.openInventory(target.getEnderChest());
            }
            else if(args.length>1)
            {
                player.sendMessage(ChatColor.GRAY+"Too many arguments.");
                return true;
            }
        }


        //-------------------------------------------------------------------------------------------------------------|
        //-WORKBENCH-COMMAND--------------------------------------------------------------------------------------------|
        //-------------------------------------------------------------------------------------------------------------|
        if(cmd.getName().equalsIgnoreCase("workbench"))
        {
            if(args.length==0)
            {
                if(!player.hasPermission("MyHealPlus.workbench"))
                {
                    player.sendMessage(ChatColor.GRAY+"You don't have permission!");
                    return true;
                }


                // A null location with force set to true opens a crafting grid without needing a
                // crafting table block.
                player.openWorkbench(null,true);
            }
            else if(args.length>0)
            {
                player.sendMessage(ChatColor.GRAY+"Too many arguments.");
                return true;
            }
        }


        //-------------------------------------------------------------------------------------------------------------|
        //-SETSPAWN-COMMAND---------------------------------------------------------------------------------------------|
        //-------------------------------------------------------------------------------------------------------------|
        if(cmd.getName().equalsIgnoreCase("setspawn"))
        {
            if(args.length==0)
            {
                if(!player.hasPermission("MyHealPlus.setspawn"))
                {
                    player.sendMessage(ChatColor.GRAY+"You don't have permission!");
                    return true;
                }


                // Stores the world by name plus x, y and z under spawn; yaw and pitch are not
                // kept. Each run overwrites the previous spawn, and saveData is called before the
                // reply.
                config.getData().set("spawn.world",player.getLocation().getWorld().getName());
                config.getData().set("spawn.x", player.getLocation().getX());
                config.getData().set("spawn.y", player.getLocation().getY());
                config.getData().set("spawn.z", player.getLocation().getZ());
                config.saveData();


                player.sendMessage(ChatColor.GRAY+"Spawn set!");
            }
            else if(args.length>0)
            {
                player.sendMessage(ChatColor.GRAY+"Too many arguments.");
                return true;
            }
        }


        //-------------------------------------------------------------------------------------------------------------|
        //-SETWARP-COMMAND----------------------------------------------------------------------------------------------|
        //-------------------------------------------------------------------------------------------------------------|
        if(cmd.getName().equalsIgnoreCase("setwarp"))
        {
            // Permission is checked before arguments, so a sender without it gets the permission
            // message even when no name was given.
            if(!player.hasPermission("MyHealPlus.setwarp"))
            {
                player.sendMessage(ChatColor.GRAY+"You don't have permission!");
                return true;
            }


            if(args.length==0)
            {
                player.sendMessage(ChatColor.GRAY+"Please specify a name!");
                return true;
            }


            // The warp name becomes a path segment: /setwarp shop writes warps.shop.world,
            // warps.shop.x, .y and .z. Only args[0] is read, and an existing warp with that name
            // is overwritten without notice.
            config.getData().set("warps."+args[0]+".world",player.getLocation().getWorld().getName());
            config.getData().set("warps."+args[0]+".x",player.getLocation().getX());
            config.getData().set("warps."+args[0]+".y",player.getLocation().getY());
            config.getData().set("warps."+args[0]+".z",player.getLocation().getZ());
            config.saveData();


            player.sendMessage(ChatColor.GRAY+"Set warp "+ChatColor.WHITE+args[0]+ChatColor.GRAY+"!");
        }


        //-------------------------------------------------------------------------------------------------------------|
        //-DELWARP-COMMAND----------------------------------------------------------------------------------------------|
        //-------------------------------------------------------------------------------------------------------------|
        if(cmd.getName().equalsIgnoreCase("delwarp"))
        {
            if(!player.hasPermission("MyHealPlus.delwarp"))
            {
                player.sendMessage(ChatColor.GRAY+"You don't have permission!");
                return true;
            }


            if(args.length==0)
            {
                player.sendMessage(ChatColor.GRAY+"Please specify a name!");
                return true;
            }


            // A warp counts as existing only when warps.<name> holds a section, which setwarp
            // creates by writing child keys under it.
            if(config.getData().getConfigurationSection("warps."+args[0])==null)
            {
                player.sendMessage(ChatColor.GRAY+"Warp "+ChatColor.WHITE+args[0]+ChatColor.GRAY+" does not exist!");
                return true;
            }

            // Setting the whole warps.<name> path to null drops the world and coordinates together
            // before the data is saved.
            config.getData().set("warps."+args[0],null);
            config.saveData();


            player.sendMessage(ChatColor.GRAY+"Removed warp "+ChatColor.WHITE+args[0]+ChatColor.GRAY+"!");
        }


        //-------------------------------------------------------------------------------------------------------------|
        //-WARP-COMMAND-------------------------------------------------------------------------------------------------|
        //-------------------------------------------------------------------------------------------------------------|
        if(cmd.getName().equalsIgnoreCase("warp"))
        {
            if(!player.hasPermission("MyHealPlus.warp"))
            {
                player.sendMessage(ChatColor.GRAY+"You don't have permission!");
                return true;
            }


            if(args.length==0)
            {
                player.sendMessage(ChatColor.GRAY+"Please specify a name!");
                return true;
            }


            // The same existence test as delwarp, so coordinates are never read for a name that
            // was never set.
            if(config.getData().getConfigurationSection("warps."+args[0])==null)
            {
                player.sendMessage(ChatColor.GRAY+"Warp "+ChatColor.WHITE+args[0]+ChatColor.GRAY+" does not exist!");
                return true;
            }


            // Rebuilds the point from what setwarp wrote: the world is looked up again by its
            // stored name, and the coordinates are read as doubles.
            World w = Bukkit.getServer().getWorld(config.getData().getString("warps."+args[0]+".world"));
            double x = config.getData().getDouble("warps."+args[0]+".x");
            double y = config.getData().getDouble("warps."+args[0]+".y");
            double z = config.getData().getDouble("warps."+args[0]+".z");


            // Location(world, x, y, z) leaves yaw and pitch at 0, so the player arrives with that
            // facing rather than the facing used when the warp was set.
            player.teleport(new Location(w,x,y,z));


            player.sendMessage(ChatColor.GRAY+"Teleported to "+ChatColor.WHITE+args[0]+"!");
        }


        //-------------------------------------------------------------------------------------------------------------|
        //-SPAWN-COMMAND------------------------------------------------------------------------------------------------|
        //-------------------------------------------------------------------------------------------------------------|
        if(cmd.getName().equalsIgnoreCase("spawn"))
        {
            if(args.length==0)
            {
                if(!player.hasPermission("MyHealPlus.spawn"))
                {
                    player.sendMessage(ChatColor.GRAY+"You don't have permission!");
                    return true;
                }


                // The spawn section exists only after setspawn has run at least once.
                if(config.getData().getConfigurationSection("spawn")==null)
                {
                    player.sendMessage(ChatColor.GRAY+"The spawn has not yet been set!");
                    return true;
                }


                World w = Bukkit.getServer().getWorld(config.getData().getString("spawn.world"));
                double x = config.getData().getDouble("spawn.x");
                double y = config.getData().getDouble("spawn.y");
                double z = config.getData().getDouble("spawn.z");


                Location loc = new Location(w,x,y,z);


                // Teleports to the stored point with yaw and pitch 0, as with warps.
                player.teleport(loc);


                player.sendMessage(ChatColor.GRAY+"Welcome to the spawn!");
            }
            else if(args.length>0)
            {
                player.sendMessage(ChatColor.GRAY+"Too many arguments.");
                return true;
            }
        }
        // Reached when no block returned early, including for command names not handled above;
        // true keeps the usage message from being shown.
        return true;
    }
}
