// Stand-in for the Bukkit API (see README.md): only the members that MyHealPlus and the console server call.
package org.bukkit.entity;

import java.util.Collection;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public interface Player extends CommandSender {

    void setHealth(double health);

    void setFoodLevel(int value);

    void setFireTicks(int ticks);

    Collection<PotionEffect> getActivePotionEffects();

    void removePotionEffect(PotionEffectType type);

    World getWorld();

    Location getLocation();

    boolean teleport(Location location);

    Inventory getEnderChest();

    InventoryView openInventory(Inventory inventory);

    InventoryView openWorkbench(Location location, boolean force);
}
