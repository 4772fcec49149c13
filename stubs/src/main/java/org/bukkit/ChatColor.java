// Stand-in for the Bukkit API (see README.md): only the members that MyHealPlus and the console server call.
package org.bukkit;

public enum ChatColor {
    /**
     * Only four colours here; Bukkit's ChatColor has the full set.
     */
    GOLD, GRAY, YELLOW, WHITE;

    @Override
    public String toString() {
        return net.md_5.bungee.api.ChatColor.valueOf(name()).toString();
    }
}
