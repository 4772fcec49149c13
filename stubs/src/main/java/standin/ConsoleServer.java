// Stand-in for a Minecraft server (see README.md): it loads a plug-in's jar through its plugin.yml as a server
// would, lets lines typed on the console act as players, and prints what the plug-in does to them.
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.block.Sign;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.LightningStrike;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.SignChangeEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.EquipmentSlot;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.yaml.snakeyaml.Yaml;

public class ConsoleServer implements Server, PluginManager {

    final PrintStream out;
    final Set<String> ops = new HashSet<>();
    private final File folder;
    private final Map<String, StandinPlayer> players = new HashMap<>();
    private final Map<String, World> worlds = new HashMap<>();
    private final Map<String, String> commands = new HashMap<>();
    private final List<Listener> listeners = new ArrayList<>();
    private JavaPlugin plugin;
    /** The server console: it has every permission, as on a server. */
    private final CommandSender console = new CommandSender() {
        @Override
        public String getName() {
            return "CONSOLE";
        }

        @Override
        public void sendMessage(String message) {
            out.println("[to CONSOLE] " + message);
        }

        @Override
        public boolean hasPermission(String name) {
            return true;
        }
    };

    /** A server whose plug-ins keep their data under folder/plugins, printing to out. */
    public ConsoleServer(File folder, PrintStream out) {
        this.folder = folder;
        this.out = out;
    }

    public static void main(String[] args) throws Exception {
        ConsoleServer server = new ConsoleServer(new File("."), new PrintStream(System.out, true, StandardCharsets.UTF_8));
        server.load(new File(args[0]));
        server.run(new BufferedReader(new InputStreamReader(System.in)));
    }

    /** Loads the plug-in in jar (a jar or a folder of classes) as its plugin.yml says, and enables it. */
    @SuppressWarnings("unchecked")
    public void load(File jar) throws IOException, ReflectiveOperationException {
        URLClassLoader loader = new URLClassLoader(new URL[] {jar.toURI().toURL()}, getClass().getClassLoader());
        Map<String, Object> description;
        try (InputStream in = loader.findResource("plugin.yml").openStream()) {
            description = new Yaml().load(in);
        }
        ((Map<String, Map<String, Object>>) description.get("commands")).forEach((name, properties) -> {
            commands.put(name, name);
            if (properties != null && properties.get("aliases") != null) {
                ((List<String>) properties.get("aliases")).forEach(alias -> commands.put(alias, name));
            }
        });
        String name = (String) description.get("name");
        plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).getDeclaredConstructor().newInstance();
        Logger logger = Logger.getAnonymousLogger();
        logger.setUseParentHandlers(false);
        logger.addHandler(new Handler() {
            @Override
            public void publish(LogRecord record) {
                out.println("[" + name + "] " + record.getMessage());
            }

            @Override
            public void flush() {
            }

            @Override
            public void close() {
            }
        });
        plugin.init(this, logger, new File(folder, "plugins/" + name));
        // Here Bukkit.setServer can be called again for each new server, as in a restart, whereas
        // Bukkit's own setServer throws once a server is already set.
        Bukkit.setServer(this);
        plugin.onEnable();
    }

    /** Takes console lines until "stop" or the end of in, then disables the plug-in. */
    public void run(BufferedReader in) throws IOException {
        String line;
        while ((line = in.readLine()) != null && !line.trim().equals("stop")) {
            try {
                handle(line);
            } catch (RuntimeException e) {
                out.println("error: " + e);
            }
        }
        stop();
    }

    public void stop() {
        plugin.onDisable();
    }

    /** One console line: "op NAME", /COMMAND ARGS, or NAME followed by /COMMAND ARGS, move, effect, sign, click or chat. */
    public void handle(String line) {
        if (line.trim().startsWith("/")) {
            String[] words = line.trim().split("\\s+");
            command(console, words[0], Arrays.copyOfRange(words, 1, words.length));
            return;
        }
        String[] words = line.trim().split("\\s+", 3);
        String rest = words.length > 2 ? words[2] : "";
        String[] args = rest.isEmpty() ? new String[0] : rest.split("\\s+");
        if (words[0].isEmpty()) {
            return;
        }
        if (words[0].equals("op") && words.length == 2) {
            ops.add(words[1]);
            return;
        }
        StandinPlayer player = players.computeIfAbsent(words[0],
                name -> new StandinPlayer(this, name, new Location(getWorld("world"), 0, 64, 0)));
        String verb = words.length > 1 ? words[1] : "";
        switch (verb) {
            case "move" -> player.location = new Location(getWorld(args[0]),
                    Double.parseDouble(args[1]), Double.parseDouble(args[2]), Double.parseDouble(args[3]));
            case "effect" -> player.effects.add(new PotionEffect(PotionEffectType.getByName(rest)));
            case "sign" -> {
                String[] lines = {rest, "", "", ""};
                Sign sign = index -> lines[index];
                fire(new SignChangeEvent(player, lines));
                out.println("sign: " + String.join(" | ", lines));
                player.sign = () -> sign;
            }
            case "click" -> {
                if (player.sign != null) {
                    // a sign does nothing with the main hand, so the server goes on to the off hand, as Spigot does
                    fire(new PlayerInteractEvent(player, Action.RIGHT_CLICK_BLOCK, player.sign, EquipmentSlot.HAND));
                    fire(new PlayerInteractEvent(player, Action.RIGHT_CLICK_BLOCK, player.sign, EquipmentSlot.OFF_HAND));
                }
            }
            case "chat" -> {
                // The chat event is fired on the console thread, whereas a server fires this event
                // asynchronously for player chat.
                AsyncPlayerChatEvent event = new AsyncPlayerChatEvent();
                fire(event);
                out.println("chat: " + String.format(event.getFormat(), player.getName(), rest));
            }
            default -> command(player, verb, args);
        }
    }

    /** Runs /COMMAND for sender; where the plug-in returns false, sends the usage, "/" and the name, as plugin.yml gives none. */
    private void command(CommandSender sender, String verb, String[] args) {
        String command = verb.startsWith("/") ? commands.get(verb.substring(1).toLowerCase()) : null;
        if (command == null) {
            out.println("Unknown command: " + verb);
        } else if (!plugin.onCommand(sender, new Command(command) {}, verb.substring(1), args)) {
            sender.sendMessage("/" + command);
        }
    }

    /** Calls each @EventHandler method of the registered listeners that takes this event. */
    public void fire(Object event) {
        // Handlers run in listener and method order with no priorities, and a handler exception
        // stops the rest and reaches the caller, unlike Bukkit, which orders handlers by priority
        // and logs a failing handler.
        for (Listener listener : listeners) {
            for (Method method : listener.getClass().getMethods()) {
                if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event)) {
                    try {
                        method.invoke(listener, event);
                    } catch (ReflectiveOperationException e) {
                        throw new IllegalStateException(e.getCause());
                    }
                }
            }
        }
    }

    static String where(Location location) {
        return location.getWorld().getName() + " " + location.getX() + " " + location.getY() + " " + location.getZ();
    }

    @Override
    public void registerEvents(Listener listener, Plugin plugin) {
        listeners.add(listener);
    }

    @Override
    public PluginManager getPluginManager() {
        return this;
    }

    @Override
    public Player getPlayer(String name) {
        // Only an exact name matches here, while Bukkit's getPlayer also accepts the start of an
        // online player's name.
        return players.get(name);
    }

    @Override
    public World getWorld(String name) {
        // Any name gives a world, created on its first request, whereas Bukkit returns null for a
        // world that is not loaded.
        return worlds.computeIfAbsent(name, StandinWorld::new);
    }

    private class StandinWorld implements World {

        private final String name;

        StandinWorld(String name) {
            this.name = name;
        }

        @Override
        public String getName() {
            return name;
        }

        /** Strikes in this world, at the location's x y z, as a server does. */
        @Override
        public LightningStrike strikeLightning(Location location) {
            out.println("lightning at " + where(new Location(this, location.getX(), location.getY(), location.getZ())));
            return new LightningStrike() {};
        }
    }
}
