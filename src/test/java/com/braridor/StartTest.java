/*
 * Checks the corner panel that the started mod draws every frame, with the player placed once for
 * the class. It also checks the pause menu's button at 20,40, which moves the panel through four
 * corners in turn.
 */
package com.braridor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The mod started from fabric.mod.json, and the corner panel that Client draws every frame. */
class StartTest extends StartedGame {
    @BeforeAll
    static void placePlayer() {
        game.command("player 800 64 -80 0 0");
    }

    @Test
    void startedModDrawsTheCornerPanelTopLeft() {
        assertEquals(List.of(
                "fill 8,8 198,32 #80000000",
                "text 10,10 #FFFFFFFF XYZ: 800.00 / 64.00 / -80.00",
                "text 10,20 #FFFFFFFF Nether: 100.00 / 64.00 / -10.00"), game.command("frame").subList(0, 3));
    }

    @Test
    void cornerButtonMovesThePanelOnTheNextFrameAndWrapsAround() {
        game.command("pause");
        game.command("click 20 40");
        List<String> frame = game.command("frame");
        // Top-right gives x = 640 - 186 - 8 = 446, where 186 is the wider second line, read off
        // the default fill: 198 - 10 - 2.
        assertEquals("text 446,10 #FFFFFFFF XYZ: 800.00 / 64.00 / -80.00", frame.get(1));
        assertTrue(frame.stream().anyMatch(line -> line.endsWith(" Corner: Top-right")));

        game.command("click 20 40");
        // Bottom corners use y = 360 - 28 = 332.
        assertEquals("text 10,332 #FFFFFFFF XYZ: 800.00 / 64.00 / -80.00", game.command("frame").get(1));
        game.command("click 20 40");
        assertEquals("text 446,332 #FFFFFFFF XYZ: 800.00 / 64.00 / -80.00", game.command("frame").get(1));
        game.command("click 20 40");
        assertEquals("text 10,10 #FFFFFFFF XYZ: 800.00 / 64.00 / -80.00", game.command("frame").get(1));
        // Escape from the pause menu leaves no screen open.
        assertEquals(List.of("screen: none"), game.command("esc"));
    }
}
