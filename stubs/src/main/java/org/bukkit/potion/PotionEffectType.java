// Stand-in for the Bukkit API (see README.md): only the members that MyHealPlus and the console server call.
package org.bukkit.potion;

import java.util.HashMap;
import java.util.Map;

public final class PotionEffectType {

    private static final Map<String, PotionEffectType> byName = new HashMap<>();

    private final String name;

    private PotionEffectType(String name) {
        this.name = name;
    }

    public static PotionEffectType getByName(String name) {
        // Any name gives a type here; Bukkit gives null for an unknown name.
        return byName.computeIfAbsent(name.toUpperCase(), PotionEffectType::new);
    }

    public String getName() {
        return name;
    }
}
