// Stand-in for a player on the console server (see README.md): it prints each change that a plug-in makes to it.
package standin;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

class StandinPlayer implements Player {

    private final ConsoleServer server;
    private final String name;
    private final Inventory enderChest;
    final List<PotionEffect> effects = new ArrayList<>();
    Location location;
    /** The sign that this player placed last. */
    Block sign;

    StandinPlayer(ConsoleServer server, String name, Location location) {
        this.server = server;
        this.name = name;
        this.location = location;
        enderChest = new Inventory() {
            @Override
            public String toString() {
                return name + "'s ender chest";
            }
        };
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public void sendMessage(String message) {
        server.out.println("[to " + name + "] " + message);
    }

    @Override
    public boolean hasPermission(String permission) {
        // The permission argument is ignored and every permission goes to ops only, unlike Bukkit,
        // which checks the given node.
        return server.ops.contains(name);
    }

    @Override
    public void setHealth(double health) {
        server.out.println(name + " health " + health);
    }

    @Override
    public void setFoodLevel(int value) {
        server.out.println(name + " food " + value);
    }

    @Override
    public void setFireTicks(int ticks) {
        server.out.println(name + " fire " + ticks);
    }

    @Override
    public Collection<PotionEffect> getActivePotionEffects() {
        return new ArrayList<>(effects);
    }

    @Override
    public void removePotionEffect(PotionEffectType type) {
        if (effects.removeIf(effect -> effect.getType() == type)) {
            server.out.println(name + " loses " + type.getName());
        }
    }

    @Override
    public World getWorld() {
        return location.getWorld();
    }

    @Override
    public Location getLocation() {
        return location;
    }

    @Override
    public boolean teleport(Location location) {
        this.location = location;
        server.out.println(name + " at " + ConsoleServer.where(location));
        return true;
    }

    @Override
    public Inventory getEnderChest() {
        return enderChest;
    }

    @Override
    public InventoryView openInventory(Inventory inventory) {
        server.out.println(name + " opens " + inventory);
        return new InventoryView() {};
    }

    @Override
    public InventoryView openWorkbench(Location location, boolean force) {
        // Location and force are ignored and a view is always returned, whereas Bukkit returns
        // null when force is false and no workbench is at the location.
        server.out.println(name + " opens a workbench");
        return new InventoryView() {};
    }
}
