// Stand-in for the Bukkit API (see README.md): only the members that MyHealPlus and the console server call.
package org.bukkit.event.player;

public class AsyncPlayerChatEvent {

    private String format = "<%1$s> %2$s";

    public String getFormat() {
        return format;
    }

    /**
     * Unlike Bukkit, the format is not checked here.
     */
    public void setFormat(String format) {
        this.format = format;
    }
}
