/*
 * Opens the configuration screen by pausing and clicking at 20,15, then clicks fixed points to
 * pick tabs and press controls. Each test checks the screen's labels and the HUD drawn in the same
 * frame. A new HUDConfig reads the file from disk, which shows whether a change was saved. Changed
 * settings stay in place for the rest of the class; only the open screen is reset after each test.
 */
package com.braridor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.minecraft.class_310;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/** The pause menu's HUD Config button and every kind of control on the screen it opens. */
class HUDConfigScreenTest extends StartedGame {
    @AfterEach
    void closeScreens() {
        // Leaves no screen open, so the next test's pause starts from the game itself.
        class_310.method_1551().method_1507(null);
    }

    private static List<String> openConfigScreen() {
        game.command("pause");
        return game.command("click 20 15");
    }

    private static boolean drawn(List<String> frame, String text) {
        // Matches a label at any place and in any colour.
        return frame.stream().anyMatch(line -> line.startsWith("text ") && line.endsWith(" " + text));
    }

    @Test
    void hudConfigButtonOpensTheScreenOverThePauseMenu() {
        assertEquals(List.of("screen: HUD Configuration"), openConfigScreen());
        List<String> frame = game.command("frame");
        // The title comes after the full-screen dark fill, so it is drawn on top of it.
        assertTrue(frame.indexOf("text 269,10 #FFFFFFFF HUD Configuration") > frame.indexOf("fill 0,0 640,360 #C0101010"));
        assertEquals(List.of("screen: Game Menu"), game.command("esc"));
    }

    @Test
    void saveAndCloseAndCloseReturnToThePauseMenu() {
        openConfigScreen();
        // Both buttons leave the configuration screen for the pause menu it was opened from.
        assertEquals(List.of("screen: Game Menu"), game.command("click 250 340"));
        game.command("click 20 15");
        assertEquals(List.of("screen: Game Menu"), game.command("click 350 340"));
    }

    @Test
    void tabShowsItsOwnControls() {
        openConfigScreen();
        game.command("click 420 30");
        List<String> frame = game.command("frame");
        assertTrue(drawn(frame, "Show Armor Durability: ON"));
        assertFalse(drawn(frame, "Show Nether Coords: ON"));
    }

    @Test
    void enabledToggleHidesTheElementAndIsSaved() {
        openConfigScreen();
        game.command("click 30 70");
        List<String> frame = game.command("frame");
        assertTrue(drawn(frame, "Enabled: OFF"));
        assertFalse(frame.stream().anyMatch(line -> line.startsWith("text 10,40 ")));
        // A new instance reads the file, so this shows the toggle was saved at once, with no save
        // button pressed.
        assertFalse(new HUDConfig().getCoordinatesSettings().enabled);

        game.command("click 30 70");
        // Toggled back on; the player is still where the game placed it, 0 / 64 / 0.
        assertTrue(game.command("frame").contains("text 10,40 #FFFFFFFF XYZ: 0.00 / 64.00 / 0.00"));
    }

    @Test
    void sliderMovesTheElementAndIsSaved() {
        openConfigScreen();
        game.command("click 190 30");
        game.command("click 120 135");
        List<String> frame = game.command("frame");
        // The tab at x 190 holds the FPS element's controls.
        assertTrue(drawn(frame, "X Position: 295"));
        assertTrue(frame.contains("text 295,110 #FF00FF00 FPS: 60"));
        assertEquals(295, new HUDConfig().getFPSSettings().x);
    }

    @Test
    void colourButtonsCycleTextAndBackground() {
        openConfigScreen();
        game.command("click 260 30");
        game.command("click 30 190");
        game.command("click 30 220");
        List<String> frame = game.command("frame");
        assertTrue(drawn(frame, "Text Color: #FF0000"));
        assertTrue(frame.contains("text 10,135 #FFFF0000 Biome: Plains"));
        // The background 0xFFFFFF has no alpha byte, so it is drawn opaque as #FFFFFFFF at 131 =
        // 135 - 4, while the saved value checked next keeps no alpha.
        assertTrue(frame.contains("fill 6,131 92,149 #FFFFFFFF"));
        assertEquals(0xFFFFFF, new HUDConfig().getBiomeSettings().backgroundColor);
    }
}
