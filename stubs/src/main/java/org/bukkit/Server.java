// Stand-in for the Bukkit API (see README.md): only the members that MyHealPlus and the console server call.
package org.bukkit;

import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;

public interface Server {

    Player getPlayer(String name);

    World getWorld(String name);

    PluginManager getPluginManager();
}
