/*
 * Exercises the spawn and warp commands through the console server: setting, using and deleting
 * them, the replies for missing names or warps, and that both come back after a restart.
 */
package me.core.MyHealPDev;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.util.List;

import org.junit.jupiter.api.Test;

public class ConfigTest extends ServerTest {


    @Test
    void setsSpawnAndSendsPlayersThere()
    {
        // Alex is made op first; MainTest shows that a player without op gets the permission
        // refusal instead.
        run("op Alex");
        assertEquals(List.of("[to Alex] §7The spawn has not yet been set!"), run("Alex /spawn"));
        assertEquals(List.of("[to Alex] §7Spawn set!"), run("Alex move world 10 70 -3", "Alex /setspawn"));
        // Moving Alex to the nether first shows that /spawn carries him back to the saved world
        // and coordinates.
        assertEquals(List.of("Alex at world 10.0 70.0 -3.0", "[to Alex] §7Welcome to the spawn!"),
                run("Alex move nether 0 0 0", "Alex /spawn"));
    }


    @Test
    void setsUsesAndDeletesWarps()
    {
        assertPrinted(run("op Alex", "Alex move world 1 2 3", "Alex /setwarp home", "Alex move nether 4 5 6", "Alex /setwarp mine"),
                "[to Alex] §7Set warp §fhome§7!", "[to Alex] §7Set warp §fmine§7!");
        assertEquals(List.of("Alex at world 1.0 2.0 3.0", "[to Alex] §7Teleported to §fhome!"), run("Alex /warp home"));
        assertEquals(List.of("[to Alex] §7Removed warp §fhome§7!"), run("Alex /delwarp home"));
        assertEquals(List.of("[to Alex] §7Warp §fhome§7 does not exist!"), run("Alex /warp home"));
        // Deleting home leaves mine in place.
        assertPrinted(run("Alex /warp mine"), "Alex at nether 4.0 5.0 6.0");
    }


    @Test
    void keepsSpawnAndWarpsAcrossRestart() throws Exception
    {
        run("op Alex", "Alex move world 1 2 3", "Alex /setspawn", "Alex move nether 4 5 6", "Alex /setwarp mine");
        // stop runs onDisable and start builds a new server over the same temporary folder, so
        // spawn and warp can only come back through data.yml; ops live in the server, so Alex is
        // made op again.
        server.stop();
        start();
        assertTrue(new File(folder, "plugins/MyHealPlus/data.yml").isFile());
        assertPrinted(run("op Alex", "Alex /spawn", "Alex /warp mine"), "Alex at world 1.0 2.0 3.0", "Alex at nether 4.0 5.0 6.0");
    }


    @Test
    void asksForWarpNamesAndRefusesUnknownWarps()
    {
        run("op Alex");
        for(String command : List.of("setwarp", "warp", "delwarp"))
        {
            assertEquals(List.of("[to Alex] §7Please specify a name!"), run("Alex /"+command), command);
        }
        // Only warp and delwarp are checked here, because setwarp with a new name creates the
        // warp.
        for(String command : List.of("warp", "delwarp"))
        {
            assertEquals(List.of("[to Alex] §7Warp §fnope§7 does not exist!"), run("Alex /"+command+" nope"), command);
        }
    }
}
