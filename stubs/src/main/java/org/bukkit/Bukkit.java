// Stand-in for the Bukkit API (see README.md): only the members that MyHealPlus and the console server call.
package org.bukkit;

public final class Bukkit {

    private static Server server;

    private Bukkit() {
    }

    public static Server getServer() {
        return server;
    }

    public static void setServer(Server server) {
        // This overwrites on every call; Bukkit's setServer throws once a server is set.
        Bukkit.server = server;
    }
}
