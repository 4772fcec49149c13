/*
 * Drives the plug-in's player commands through the console server: heal, kill, feed, ignite,
 * smite, teleporting, ender chest and workbench, each on oneself and on another player. It also
 * covers the enable and disable log lines and the refusals for the console, missing permission,
 * offline targets and extra arguments.
 */
package me.core.MyHealPDev;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import org.junit.jupiter.api.Test;

public class MainTest extends ServerTest {


    @Test
    void logsStartAndStop()
    {
        // run() with no lines returns what was printed during start in @BeforeEach, which is the
        // enable log line that the logger prefixes with the plug-in's name.
        assertEquals(List.of("[MyHealPlus] MyHealPlus is enabled!"), run());
        server.stop();
        assertEquals(List.of("[MyHealPlus] MyHealPlus is disabled!"), run());
    }


    @Test
    void healsSelfAndOther()
    {
        // The first run still holds the enable log line; assertPrinted ignores it, because it only
        // checks that each expected line is present, not their order or any extras.
        assertPrinted(run("op Alex", "Alex effect SPEED", "Steve effect POISON", "Alex /heal", "Alex /heal Steve"),
                "Alex health 20.0", "Alex food 20", "Alex fire 0", "Alex loses SPEED", "[to Alex] §6You have been healed!",
                "Steve health 20.0", "Steve food 20", "Steve fire 0", "Steve loses POISON", "[to Steve] §6You have been healed!",
                "[to Alex] §6You healed §eSteve§6 !");
    }


    @Test
    void killsSelfAndOther()
    {
        // Naming Steve in a console line creates him, so he is online for /kill Steve.
        assertPrinted(run("op Alex", "Steve move world 1 64 1", "Alex /kill", "Alex /kill Steve"),
                "Alex health 0.0", "[to Alex] §6You have been killed!",
                "Steve health 0.0", "[to Steve] §6You have been killed!", "[to Alex] §6You killed §eSteve§6 !");
    }


    @Test
    void feedsSelfAndOther()
    {
        assertPrinted(run("op Alex", "Steve move world 1 64 1", "Alex /feed", "Alex /feed Steve"),
                "Alex food 20", "[to Alex] §6Your hunger has been sated!",
                "Steve food 20", "[to Steve] §6Your hunger has been sated!", "[to Alex] §fSteve§7's hunger has been sated!");
    }


    @Test
    void ignitesSelfAndOther()
    {
        assertPrinted(run("op Alex", "Steve move world 1 64 1", "Alex /ignite", "Alex /ignite Steve"),
                "Alex fire 2000", "[to Alex] §6You have been ignited!",
                "Steve fire 2000", "[to Steve] §6You have been ignited!", "[to Alex] §6You ignited §eSteve§6 !");
    }


    @Test
    void smitesSelfAndOther()
    {
        // Lightning falls at each target's location: Alex at the default world 0 64 0, Steve where
        // he moved in the nether.
        assertPrinted(run("op Alex", "Steve move nether 7 64 -7", "Alex /smite", "Alex /smite Steve"),
                "lightning at world 0.0 64.0 0.0", "[to Alex] §6You have been smited!",
                "lightning at nether 7.0 64.0 -7.0", "[to Steve] You have been smited!", "[to Alex] §6You smited §eSteve§6 !");
    }


    @Test
    void teleportsToPlayers()
    {
        run("op Alex", "Steve move world 10 70 10", "Bob move nether 1 2 3");
        // /teleport is an alias from plugin.yml that the console server maps to the same command
        // as /tp.
        assertEquals(List.of("Alex at world 10.0 70.0 10.0", "[to Alex] §7Teleporting..."), run("Alex /tp Steve"));
        assertEquals(List.of("Alex at nether 1.0 2.0 3.0", "[to Alex] §7Teleporting..."), run("Alex /teleport Bob"));
    }


    @Test
    void teleportsPlayersHere()
    {
        run("op Alex", "Steve move world 10 70 10", "Bob move nether 1 2 3");
        // tphere moves the target to Alex, who is still at the default spawn point, world 0 64 0.
        assertEquals(List.of("Steve at world 0.0 64.0 0.0", "[to Alex] §7Teleporting..."), run("Alex /tphere Steve"));
        assertEquals(List.of("Bob at world 0.0 64.0 0.0", "[to Alex] §7Teleporting..."), run("Alex /teleporthere Bob"));
    }


    @Test
    void opensEnderChests()
    {
        // The enable log line is still unread and comes first, so subList(1, 3) keeps just the two
        // open lines.
        assertEquals(List.of("Alex opens Alex's ender chest", "Alex opens Steve's ender chest"),
                run("op Alex", "Steve move world 1 64 1", "Alex /enderchest", "Alex /enderchest Steve").subList(1, 3));
    }


    @Test
    void opensWorkbench()
    {
        run("op Alex");
        assertEquals(List.of("Alex opens a workbench"), run("Alex /workbench"));
    }


    @Test
    void refusesTheConsoleWithoutPermissionOfflineTargetsAndExtraArguments()
    {
        run("op Alex", "Steve move world 1 64 1");
        // A line starting with a slash runs as the console, which has every permission but is not
        // a player.
        assertEquals(List.of("[to CONSOLE] §7Only players can use this command!"), run("/heal Alex"));
        for(String command : List.of("heal", "heal Alex", "kill", "kill Alex", "feed", "ignite", "ignite Alex", "smite",
                "smite Alex", "tp Alex", "tphere Alex", "enderchest", "enderchest Alex", "workbench", "setspawn", "spawn",
                "setwarp a", "delwarp a", "warp a"))
        {
            assertEquals(List.of("[to Steve] §7You don't have permission!"), run("Steve /"+command), command);
        }
        for(String command : List.of("heal", "kill", "feed", "ignite", "smite", "tp", "tphere", "enderchest"))
        {
            // Bob is never named, so no such player exists.
            assertEquals(List.of("[to Alex] §fBob§7 is not online!"), run("Alex /"+command+" Bob"), command);
        }
        for(String command : List.of("heal a b", "kill a b", "feed a b", "ignite a b", "smite a b"))
        {
            assertEquals(List.of("[to Alex] §7Too many arguments!"), run("Alex /"+command), command);
        }
        // These commands end the too-many-arguments reply with a full stop, while the ones above
        // use an exclamation mark.
        for(String command : List.of("tp a b", "enderchest a b", "workbench a", "setspawn a", "spawn a"))
        {
            assertEquals(List.of("[to Alex] §7Too many arguments."), run("Alex /"+command), command);
        }
    }
}
