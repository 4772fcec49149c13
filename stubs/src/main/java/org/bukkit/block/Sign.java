// Stand-in for the Bukkit API (see README.md): only the members that MyHealPlus and the console server call.
package org.bukkit.block;

public interface Sign extends BlockState {

    String getLine(int index);
}
