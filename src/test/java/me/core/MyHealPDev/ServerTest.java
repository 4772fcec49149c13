package me.core.MyHealPDev;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.io.TempDir;

import standin.ConsoleServer;

/** Loads the built plug-in through plugin.yml into the stand-in server, as a server does, and types console lines. */
public abstract class ServerTest {


    /**
     * A fresh folder for each test, so data.yml never leaks between tests.
     */
    @TempDir
    File folder;
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    ConsoleServer server;


    @BeforeEach
    void start() throws Exception
    {
        // UTF-8 on both sides, so § codes compare as written in the assertions.
        server = new ConsoleServer(folder, new PrintStream(out, true, StandardCharsets.UTF_8));
        // Loads the compiled classes and the plugin.yml beside them, so the build must run before
        // the tests.
        server.load(new File("target/classes"));
    }


    /** Types the lines and gives what the server printed since the last call. */
    List<String> run(String... lines)
    {
        for(String line : lines)
        {
            server.handle(line);
        }
        List<String> printed = out.toString(StandardCharsets.UTF_8).lines().toList();
        // Reset so that each call returns only what was printed since the previous one; what
        // onEnable logs goes to the first call.
        out.reset();
        return printed;
    }


    static void assertPrinted(List<String> printed, String... lines)
    {
        for(String line : lines)
        {
            // Only presence is checked; order and extra lines are ignored.
            assertTrue(printed.contains(line), line+" not in "+printed);
        }
    }
}
