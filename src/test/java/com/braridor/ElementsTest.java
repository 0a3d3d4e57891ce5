/*
 * Drives the running game through commands that set the player's place and view, the dimension,
 * biome and time, the equipped items and the frame rate. It then asks for a frame and checks exact
 * draw lines, written as "text x,y #ARGB string" or "fill x1,y1 x2,y2 #ARGB". The game and its
 * settings are shared by every test in the class. A test that changes a setting therefore takes
 * its frame first and sets the value back before asserting.
 */
package com.braridor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.braridor.hud.CoordinatesCard;
import com.braridor.hud.CoordinatesCompact;

import java.util.List;

import net.minecraft.class_332;

import org.junit.jupiter.api.Test;

/** What each HUD element draws in the running mod, at the default settings unless a test says. */
class ElementsTest extends StartedGame {
    @Test
    void coordinatesInEachDimensionAndTheirShowFlags() {
        game.command("player 800 64 -80 0 0");
        game.command("world overworld plains 0");
        List<String> frame = game.command("frame");
        assertTrue(frame.contains("text 10,40 #FFFFFFFF XYZ: 800.00 / 64.00 / -80.00"));
        // The second line sits at y + 10 = 50, with 800 / 8 = 100 and -80 / 8 = -10.
        assertTrue(frame.contains("text 10,50 #FFFFFFFF Nether: 100.00 / 64.00 / -10.00"));

        game.command("world the_nether plains 0");
        // Only the dimension changes; the position set above is scaled up, 800 × 8 = 6400 and -80
        // × 8 = -640.
        assertTrue(game.command("frame").contains("text 10,50 #FFFFFFFF Overworld: 6400.00 / 64.00 / -640.00"));

        HUDConfig.CoordinatesSettings settings = Client.getHudConfig().getCoordinatesSettings();
        settings.showOverworldCoords = false;
        frame = game.command("frame");
        // Set back before the asserts, so a failing assert cannot leave the line hidden for the
        // other tests.
        settings.showOverworldCoords = true;
        assertFalse(frame.contains("text 10,40 #FFFFFFFF XYZ: 800.00 / 64.00 / -80.00"));
        // The hidden line's background goes too, but the second fill stays at 46 to 64 because its
        // y is always settings.y + 10. It belongs to the Overworld line, since the world is still
        // the Nether: 230 = 10 + 216 + 4.
        assertFalse(frame.contains("fill 6,36 182,54 #80000000"));
        assertTrue(frame.contains("fill 6,46 230,64 #80000000"));
    }

    @Test
    void timeShowsTheClockAndTheGameTime() {
        game.command("world overworld plains 13500");
        List<String> frame = game.command("frame");
        // The real clock changes, so only its hh:mm:ss shape is matched.
        assertTrue(frame.stream().anyMatch(line -> line.matches("text 10,75 #FFFFFFFF Time: \\d\\d:\\d\\d:\\d\\d")));
        assertTrue(frame.contains("text 10,85 #FFFFFFFF Minecraft: 07:30 PM"));

        HUDConfig.TimeSettings settings = Client.getHudConfig().getTimeSettings();
        settings.showMinecraftTime = false;
        frame = game.command("frame");
        settings.showMinecraftTime = true;
        assertFalse(frame.contains("text 10,85 #FFFFFFFF Minecraft: 07:30 PM"));
    }

    @Test
    void fpsColourFollowsTheFrameRate() {
        game.command("fps 60");
        // 60 is green, 30 still yellow and 29 red, so the red boundary lies between 29 and 30.
        assertTrue(game.command("frame").contains("text 10,110 #FF00FF00 FPS: 60"));
        game.command("fps 30");
        assertTrue(game.command("frame").contains("text 10,110 #FFFFFF00 FPS: 30"));
        game.command("fps 29");
        assertTrue(game.command("frame").contains("text 10,110 #FFFF0000 FPS: 29"));
    }

    @Test
    void biomeNameIsTitleCased() {
        game.command("world overworld dark_forest 0");
        // The biome path dark_forest becomes two capitalised words.
        assertTrue(game.command("frame").contains("text 10,135 #FFFFFFFF Biome: Dark Forest"));
    }

    @Test
    void directionNamesTheCardinalOfTheNormalizedYaw() {
        game.command("player 0 64 0 -90 10");
        // Yaw -90 is shown as 270.0, brought into 0 to 360; the pitch is shown as given.
        assertTrue(game.command("frame").contains("text 10,160 #FFFFFFFF Direction: East (E) (270.0° / 10.0°)"));
    }

    @Test
    void durabilityFallsBackToTheOffHandThenListsArmour() {
        // Arguments are name, damage and maximum; the stick's maximum of 0 gives it no line, so
        // the off hand is shown instead, and the tunic, also 0, is left out.
        game.command("item mainhand Stick 0 0");
        game.command("item offhand Shield 100 336");
        game.command("item head Helmet 300 363");
        game.command("item chest Tunic 0 0");
        List<String> frame = game.command("frame");
        int shieldBackground = frame.indexOf("fill 6,181 164,199 #80000000");
        int helmetBackground = frame.indexOf("fill 6,191 158,209 #80000000");
        // Remaining is maximum minus damage: 336 - 100 = 236, and 236 / 336 is 70.2%.
        int shieldText = frame.indexOf("text 10,185 #FF00FF00 Shield: 236 / 336 (70.2%)");
        // Both backgrounds come before the first text, because the helmet's fill from 191 to 209
        // covers the shield line at 185.
        assertTrue(shieldBackground >= 0 && helmetBackground > shieldBackground && shieldText > helmetBackground);
        assertTrue(frame.contains("text 10,195 #FFFF0000 Helmet: 63 / 363 (17.4%)"));
        // Nothing at y 205 means exactly two lines: the shield at 185 and the helmet at 195.
        assertFalse(frame.stream().anyMatch(line -> line.contains("Tunic") || line.startsWith("text 10,205 ")));
    }

    @Test
    void cardAndCompactInARightHandAndABottomCorner() {
        game.command("player 800 64 -80 0 0");
        game.command("world overworld plains 0");

        class_332 card = new class_332();
        // Both corners draw into one context: the first seven draws are the top-right card and the
        // eighth starts the bottom-left one.
        new CoordinatesCard().render(card, 1);
        new CoordinatesCard().render(card, 2);
        assertEquals(List.of(
                "fill 538,8 640,62 #99000000",
                "fill 538,8 640,20 #CC2A4A7F",
                "text 545,11 #FFAAAAAA == OVERWORLD ==",
                "text 545,22 #FF00FF00 X: 800.00",
                "text 545,32 #FFFFFF00 Y: 64.00",
                "text 545,42 #FF00FFFF Z: -80.00",
                "text 545,52 #FFFFAAAA N: 100/64/-10"), card.draws().subList(0, 7));
        // The bottom-left card ends at 352, 8 above the 360-pixel bottom, as the top-right card
        // starts 8 below the top.
        assertEquals("fill 8,298 110,352 #99000000", card.draws().get(7));

        class_332 compact = new class_332();
        new CoordinatesCompact().render(compact, 1);
        new CoordinatesCompact().render(compact, 2);
        // Each corner fills the same rectangle twice, with alpha 0xAA and then 0x22, before
        // drawing its two lines.
        assertEquals(List.of(
                "fill 512,8 640,28 #AA1A1A1A",
                "fill 512,8 640,28 #221A1A1A",
                "text 517,10 #FF00FF00 [800.0, 64.0, -80.0]",
                "text 517,19 #FFFFAA00 N: [100, 64, -10]",
                "fill 8,338 136,358 #AA1A1A1A",
                "fill 8,338 136,358 #221A1A1A",
                "text 13,340 #FF00FF00 [800.0, 64.0, -80.0]",
                "text 13,349 #FFFFAA00 N: [100, 64, -10]"), compact.draws());
    }
}
