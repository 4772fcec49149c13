// Stand-in for the Bukkit API (see README.md): only the members that MyHealPlus and the console server call.
package org.bukkit;

import org.bukkit.entity.LightningStrike;

public interface World {

    String getName();

    LightningStrike strikeLightning(Location location);
}
