/*
 * Checks sign creation and clicks: when an op writes an action as a sign's first line, it becomes
 * a titled sign that applies that action on a right click. Other players, other text and left
 * clicks get no effect.
 */
package me.core.MyHealPDev;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Collections;
import java.util.List;

import org.bukkit.block.Block;
import org.bukkit.block.Sign;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.EquipmentSlot;
import org.junit.jupiter.api.Test;

public class SignsTest extends ServerTest {


    @Test
    void createsAndUsesEachSign()
    {
        run("op Alex");
        String[][] signs = {
                {"heal", "§aHeal", "Alex health 20.0"},
                {"kill", "§cKill", "Alex health 0.0"},
                {"feed", "§6Feed", "Alex food 20"},
                {"ignite", "§6Ignite", "Alex fire 2000"},
                {"smite", "§6Smite", "lightning at world 0.0 64.0 0.0"}};
        for(String[] sign : signs)
        {
            // The creation message repeats the title without its two-character colour code.
            assertEquals(List.of("[to Alex] §7"+sign[1].substring(2)+" sign successfully created.",
                    "sign: "+sign[1]+" | Right click, | to "+sign[0]+" yourself. | "), run("Alex sign "+sign[0]));
            // A click fires for both hands, so a count of exactly 1 checks that the action is not
            // applied twice.
            assertEquals(1, Collections.frequency(run("Alex click"), sign[2]), sign[0]);
        }
    }


    @Test
    void ignoresSignsWithoutPermissionLeftClicksAndOtherText()
    {
        run();
        assertEquals(List.of("sign: heal |  |  | "), run("Steve sign heal"));
        // A heal sign built by hand skips sign creation, so Steve's click tests that the click
        // handling itself checks permission.
        Sign healSign = line -> line==0 ? "§aHeal" : "";
        Block block = () -> healSign;
        server.fire(new PlayerInteractEvent(server.getPlayer("Steve"), Action.RIGHT_CLICK_BLOCK, block, EquipmentSlot.HAND));
        assertEquals(List.of(), run());
        assertEquals(List.of("sign: hello |  |  | "), run("op Alex", "Alex sign hello", "Alex click"));
        server.fire(new PlayerInteractEvent(server.getPlayer("Alex"), Action.LEFT_CLICK_BLOCK, block, EquipmentSlot.HAND));
        assertEquals(List.of(), run());
    }
}
