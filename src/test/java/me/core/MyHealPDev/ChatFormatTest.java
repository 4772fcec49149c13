/*
 * Checks that chat from two players prints as a white name followed by a gray colon and message.
 */
package me.core.MyHealPDev;

import org.junit.jupiter.api.Test;

public class ChatFormatTest extends ServerTest {


    @Test
    void formatsEachPlayersChat()
    {
        assertPrinted(run("Alex chat hello there", "Steve chat hi"), "chat: §fAlex§7: hello there", "chat: §fSteve§7: hi");
    }
}
