/*
 * Builds a tabbed editor for the HUD settings held by the HUDConfig singleton. Each pass through
 * method_25426 adds six tab buttons, the controls for the tab in currentTab, and two buttons that
 * both return to the parent screen. The per-tab methods stack toggles, two position sliders and
 * two color buttons down the page, passing y through helpers that each return the next row. Every
 * control writes straight into a settings object from HUDConfig and calls saveConfig at once.
 * Labels and the values that handlers flip or cycle are fixed when a widget is built, so handlers
 * that change a value call method_41843 afterwards.
 */
package com.braridor;

import java.util.function.Consumer;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_357;
import net.minecraft.class_4185;
import net.minecraft.class_437;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Environment(EnvType.CLIENT)
public class HUDConfigScreen extends class_437 {
    private static final Logger LOGGER = LoggerFactory.getLogger("overlay-config");

    private final class_437 parent;
    /**
     * Fetched again at the start of every method_25426 pass rather than in the constructor, so
     * each pass works on the current singleton; the handlers below capture the settings objects it
     * returns.
     */
    private HUDConfig hudConfig;

    /**
     * An instance field, so the chosen tab persists across repeated method_25426 passes while a
     * new screen starts on tab 0; it is read only by the switch below.
     */
    private int currentTab = 0; // 0=Coordinates, 1=Time, 2=FPS, 3=Biome, 4=Direction, 5=Durability

    public HUDConfigScreen(class_437 parent) {
        super(class_2561.method_43470("HUD Configuration"));
        this.parent = parent;
    }

    @Override
    protected void method_25426() {
        super.method_25426();
        hudConfig = HUDConfig.getInstance();

        this.method_37067();

        // Tab buttons
        int tabY = 20;
        // Tabs step 75 across with width 70, leaving a 5-pixel gap: tab i spans tabX + 75*i to 70
        // past that, so Durability covers 385 to 455.
        int tabWidth = 70;
        int tabX = 10;

        this.method_37063(class_4185.method_46430(class_2561.method_43470("Coordinates"), button -> {
            // Only the index changes here; the content switch reads it on the next pass through
            // method_25426, and method_41843 follows, as in every handler that changes what this
            // screen lays out.
            currentTab = 0;
            this.method_41843();
        }).method_46434(tabX, tabY, tabWidth, 20).method_46431());

        this.method_37063(class_4185.method_46430(class_2561.method_43470("Time"), button -> {
            currentTab = 1;
            this.method_41843();
        }).method_46434(tabX + 75, tabY, tabWidth, 20).method_46431());

        this.method_37063(class_4185.method_46430(class_2561.method_43470("FPS"), button -> {
            currentTab = 2;
            this.method_41843();
        }).method_46434(tabX + 150, tabY, tabWidth, 20).method_46431());

        this.method_37063(class_4185.method_46430(class_2561.method_43470("Biome"), button -> {
            currentTab = 3;
            this.method_41843();
        }).method_46434(tabX + 225, tabY, tabWidth, 20).method_46431());

        this.method_37063(class_4185.method_46430(class_2561.method_43470("Direction"), button -> {
            currentTab = 4;
            this.method_41843();
        }).method_46434(tabX + 300, tabY, tabWidth, 20).method_46431());

        this.method_37063(class_4185.method_46430(class_2561.method_43470("Durability"), button -> {
            currentTab = 5;
            this.method_41843();
        }).method_46434(tabX + 375, tabY, tabWidth, 20).method_46431());

        // Content area
        int contentY = 60;
        int contentX = 20;

        // There is no default branch, so a value outside 0 to 5 would add no content but still get
        // the tab and bottom buttons.
        switch (currentTab) {
            case 0 -> renderCoordinatesSettings(contentX, contentY);
            case 1 -> renderTimeSettings(contentX, contentY);
            case 2 -> renderFPSSettings(contentX, contentY);
            case 3 -> renderBiomeSettings(contentX, contentY);
            case 4 -> renderDirectionSettings(contentX, contentY);
            case 5 -> renderDurabilitySettings(contentX, contentY);
        }

        // Bottom buttons
        int buttonY = this.field_22790 - 30;
        // The two 100-wide buttons sit 110 left and 10 right of field_22789 / 2, leaving a
        // 20-pixel gap; with field_22789 at 400 they span 90 to 190 and 210 to 310.
        this.method_37063(class_4185.method_46430(class_2561.method_43470("Save & Close"), button -> {
            // Every control already calls saveConfig on each change, so this save matters only for
            // changes made to HUDConfig without going through these controls.
            hudConfig.saveConfig();
            this.field_22787.method_1507(parent);
        }).method_46434(this.field_22789 / 2 - 110, buttonY, 100, 20).method_46431());

        this.method_37063(class_4185.method_46430(class_2561.method_43470("Close"), button -> {
            this.field_22787.method_1507(parent);
        }).method_46434(this.field_22789 / 2 + 10, buttonY, 100, 20).method_46431());
    }

    /**
     * Four toggles at 28-pixel steps, a 15-pixel gap, then two sliders and two color buttons: from
     * y 60 the toggles land at 60, 88, 116 and 144, the sliders at 187 and 215, and the color
     * buttons at 243 and 271.
     */
    private void renderCoordinatesSettings(int x, int y) {
        HUDConfig.CoordinatesSettings settings = hudConfig.getCoordinatesSettings();

        // Each handler edits the settings object in place and saves at once; nothing is staged, so
        // the Close button does not revert a change.
        y = addToggleButton(x, y, "Enabled", settings.enabled, newValue -> {
            settings.enabled = newValue;
            hudConfig.saveConfig();
        });

        y = addToggleButton(x, y, "Show Overworld Coords", settings.showOverworldCoords, newValue -> {
            settings.showOverworldCoords = newValue;
            hudConfig.saveConfig();
        });

        y = addToggleButton(x, y, "Show Nether Coords", settings.showNetherCoords, newValue -> {
            settings.showNetherCoords = newValue;
            hudConfig.saveConfig();
        });

        y = addToggleButton(x, y, "Show Background", settings.drawBackground, newValue -> {
            settings.drawBackground = newValue;
            hudConfig.saveConfig();
        });

        y += 15;

        // Position sliders
        y = addPositionSlider(x, y, "X Position", settings.x, 0, this.field_22789 - 50, newValue -> {
            settings.x = newValue;
            hudConfig.saveConfig();
        });

        y = addPositionSlider(x, y, "Y Position", settings.y, 0, this.field_22790 - 50, newValue -> {
            settings.y = newValue;
            hudConfig.saveConfig();
        });

        // Color pickers
        y = addColorPickerButton(x, y, "Text Color", settings.color, newValue -> {
            settings.color = newValue;
            hudConfig.saveConfig();
        });

        y = addColorPickerButton(x, y, "Background Color", settings.backgroundColor, newValue -> {
            settings.backgroundColor = newValue;
            hudConfig.saveConfig();
        });
    }

    /**
     * Same layout as the coordinates tab, with four toggles, so from y 60 the last color button
     * lands at 271.
     */
    private void renderTimeSettings(int x, int y) {
        HUDConfig.TimeSettings settings = hudConfig.getTimeSettings();

        y = addToggleButton(x, y, "Enabled", settings.enabled, newValue -> {
            settings.enabled = newValue;
            hudConfig.saveConfig();
        });

        y = addToggleButton(x, y, "Show Real World Time", settings.showRealWorldTime, newValue -> {
            settings.showRealWorldTime = newValue;
            hudConfig.saveConfig();
        });

        y = addToggleButton(x, y, "Show Minecraft Time", settings.showMinecraftTime, newValue -> {
            settings.showMinecraftTime = newValue;
            hudConfig.saveConfig();
        });

        y = addToggleButton(x, y, "Show Background", settings.drawBackground, newValue -> {
            settings.drawBackground = newValue;
            hudConfig.saveConfig();
        });

        y += 15;

        // Position sliders
        y = addPositionSlider(x, y, "X Position", settings.x, 0, this.field_22789 - 50, newValue -> {
            settings.x = newValue;
            hudConfig.saveConfig();
        });

        y = addPositionSlider(x, y, "Y Position", settings.y, 0, this.field_22790 - 50, newValue -> {
            settings.y = newValue;
            hudConfig.saveConfig();
        });

        // Color pickers
        y = addColorPickerButton(x, y, "Text Color", settings.color, newValue -> {
            settings.color = newValue;
            hudConfig.saveConfig();
        });

        y = addColorPickerButton(x, y, "Background Color", settings.backgroundColor, newValue -> {
            settings.backgroundColor = newValue;
            hudConfig.saveConfig();
        });
    }

    /**
     * Only two toggles here, so the sliders start at 60 + 2*28 + 15 = 131, followed by 159, and
     * the color buttons sit at 187 and 215.
     */
    private void renderFPSSettings(int x, int y) {
        HUDConfig.FPSSettings settings = hudConfig.getFPSSettings();

        y = addToggleButton(x, y, "Enabled", settings.enabled, newValue -> {
            settings.enabled = newValue;
            hudConfig.saveConfig();
        });

        y = addToggleButton(x, y, "Show Background", settings.drawBackground, newValue -> {
            settings.drawBackground = newValue;
            hudConfig.saveConfig();
        });

        y += 15;

        // Position sliders
        y = addPositionSlider(x, y, "X Position", settings.x, 0, this.field_22789 - 50, newValue -> {
            settings.x = newValue;
            hudConfig.saveConfig();
        });

        y = addPositionSlider(x, y, "Y Position", settings.y, 0, this.field_22790 - 50, newValue -> {
            settings.y = newValue;
            hudConfig.saveConfig();
        });

        // Color pickers
        y = addColorPickerButton(x, y, "Text Color", settings.color, newValue -> {
            settings.color = newValue;
            hudConfig.saveConfig();
        });

        y = addColorPickerButton(x, y, "Background Color", settings.backgroundColor, newValue -> {
            settings.backgroundColor = newValue;
            hudConfig.saveConfig();
        });
    }

    /**
     * Same two-toggle layout as the FPS tab, with rows from 60 down to 215.
     */
    private void renderBiomeSettings(int x, int y) {
        HUDConfig.BiomeSettings settings = hudConfig.getBiomeSettings();

        y = addToggleButton(x, y, "Enabled", settings.enabled, newValue -> {
            settings.enabled = newValue;
            hudConfig.saveConfig();
        });

        y = addToggleButton(x, y, "Show Background", settings.drawBackground, newValue -> {
            settings.drawBackground = newValue;
            hudConfig.saveConfig();
        });

        y += 15;

        // Position sliders
        y = addPositionSlider(x, y, "X Position", settings.x, 0, this.field_22789 - 50, newValue -> {
            settings.x = newValue;
            hudConfig.saveConfig();
        });

        y = addPositionSlider(x, y, "Y Position", settings.y, 0, this.field_22790 - 50, newValue -> {
            settings.y = newValue;
            hudConfig.saveConfig();
        });

        // Color pickers
        y = addColorPickerButton(x, y, "Text Color", settings.color, newValue -> {
            settings.color = newValue;
            hudConfig.saveConfig();
        });

        y = addColorPickerButton(x, y, "Background Color", settings.backgroundColor, newValue -> {
            settings.backgroundColor = newValue;
            hudConfig.saveConfig();
        });
    }
    /**
     * Same two-toggle layout as the FPS tab, with rows from 60 down to 215.
     */
    private void renderDirectionSettings(int x, int y) {
        HUDConfig.DirectionDisplaySettings settings = hudConfig.getDirectionDisplaySettings();

        y = addToggleButton(x, y, "Enabled", settings.enabled, newValue -> {
            settings.enabled = newValue;
            hudConfig.saveConfig();
        });

        y = addToggleButton(x, y, "Show Background", settings.drawBackground, newValue -> {
            settings.drawBackground = newValue;
            hudConfig.saveConfig();
        });

        y += 15;

        // Position sliders
        y = addPositionSlider(x, y, "X Position", settings.x, 0, this.field_22789 - 50, newValue -> {
            settings.x = newValue;
            hudConfig.saveConfig();
        });

        y = addPositionSlider(x, y, "Y Position", settings.y, 0, this.field_22790 - 50, newValue -> {
            settings.y = newValue;
            hudConfig.saveConfig();
        });

        // Color pickers
        y = addColorPickerButton(x, y, "Text Color", settings.color, newValue -> {
            settings.color = newValue;
            hudConfig.saveConfig();
        });

        y = addColorPickerButton(x, y, "Background Color", settings.backgroundColor, newValue -> {
            settings.backgroundColor = newValue;
            hudConfig.saveConfig();
        });
    }


    /**
     * Four toggles like the coordinates and time tabs, so the last color button sits at 271.
     */
    private void renderDurabilitySettings(int x, int y) {
        HUDConfig.DurabilitySettings settings = hudConfig.getDurabilitySettings();

        y = addToggleButton(x, y, "Enabled", settings.enabled, newValue -> {
            settings.enabled = newValue;
            hudConfig.saveConfig();
        });

        y = addToggleButton(x, y, "Show Tool Durability", settings.showToolDurability, newValue -> {
            settings.showToolDurability = newValue;
            hudConfig.saveConfig();
        });

        y = addToggleButton(x, y, "Show Armor Durability", settings.showArmorDurability, newValue -> {
            settings.showArmorDurability = newValue;
            hudConfig.saveConfig();
        });

        y = addToggleButton(x, y, "Show Background", settings.drawBackground, newValue -> {
            settings.drawBackground = newValue;
            hudConfig.saveConfig();
        });

        y += 15;

        // Position sliders
        y = addPositionSlider(x, y, "X Position", settings.x, 0, this.field_22789 - 50, newValue -> {
            settings.x = newValue;
            hudConfig.saveConfig();
        });

        y = addPositionSlider(x, y, "Y Position", settings.y, 0, this.field_22790 - 50, newValue -> {
            settings.y = newValue;
            hudConfig.saveConfig();
        });

        // Color pickers
        y = addColorPickerButton(x, y, "Text Color", settings.color, newValue -> {
            settings.color = newValue;
            hudConfig.saveConfig();
        });

        y = addColorPickerButton(x, y, "Background Color", settings.backgroundColor, newValue -> {
            settings.backgroundColor = newValue;
            hudConfig.saveConfig();
        });
    }

    // Helper methods
    private int addToggleButton(int x, int y, String label, boolean value, Consumer<Boolean> setter) {
        // Label and flipped value both come from value as captured here: with value true the
        // button reads Enabled: ON and a click passes false, and until the row is built again a
        // second click would pass false again. Returns y + 28, a 20-pixel row plus an 8-pixel gap.
        String display = label + ": " + (value ? "ON" : "OFF");
        this.method_37063(class_4185.method_46430(class_2561.method_43470(display), button -> {
            setter.accept(!value);
            this.method_41843();
        }).method_46434(x, y, 200, 20).method_46431());
        return y + 28;
    }

    /**
     * The slider works in fractions of max: it starts at value / max, and both callbacks map back
     * with (int)(field_22753 * max), which truncates. With max 804 and a stored 402 it starts at
     * 0.5; a position of 0.2501 shows and stores 201.
     */
    private int addPositionSlider(int x, int y, String label, int value, int min, int max, Consumer<Integer> setter) {
        this.method_37063(new class_357(x, y, 200, 20, class_2561.method_43470(label + ": " + value), (double)value / max) {
            @Override
            protected void method_25346() {
                // Relabels from the live position, so the text follows the slider rather than the
                // stored setting.
                this.method_25355(class_2561.method_43470(label + ": " + (int)(this.field_22753 * max)));
            }

            @Override
            protected void method_25344() {
                // Hands the same truncated int to setter, which stores it and calls saveConfig, so
                // each applied move writes the config.
                setter.accept((int)(this.field_22753 * max));
            }
        });
        return y + 28;
    }

    private int addColorPickerButton(int x, int y, String label, int color, Consumer<Integer> setter) {
        // Masks off the top byte before formatting, so 0x80FF0000 shows as #FF0000 and alpha never
        // appears in the label.
        String hexColor = String.format("#%06X", color & 0xFFFFFF);
        String display = label + ": " + hexColor;
        this.method_37063(class_4185.method_46430(class_2561.method_43470(display), button -> {
            // Simple color cycling instead of a full color picker
            setter.accept(cycleColor(color));
            this.method_41843();
        }).method_46434(x, y, 200, 20).method_46431());
        return y + 28;
    }

    /**
     * Steps through a fixed list of seven 24-bit colors, comparing with the top byte masked off.
     * 0xFFFF00 at index 4 gives 0xFF00FF, the last entry 0x00FFFF wraps to 0xFFFFFF, and any color
     * not in the list also gives 0xFFFFFF. Results carry no top byte, so after one click a stored
     * background color has a top byte of zero.
     */
    private int cycleColor(int currentColor) {
        // Simple color cycling through common colors
        int[] colors = {
                0xFFFFFF, // White
                0xFF0000, // Red
                0x00FF00, // Green
                0x0000FF, // Blue
                0xFFFF00, // Yellow
                0xFF00FF, // Magenta
                0x00FFFF  // Cyan
        };

        for (int i = 0; i < colors.length; i++) {
            if ((currentColor & 0xFFFFFF) == colors[i]) {
                return colors[(i + 1) % colors.length];
            }
        }
        return colors[0]; // Default to white
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        // super.method_25394 draws the background, so the title, centred at y 10, comes after it.
        super.method_25394(context, mouseX, mouseY, delta);

        // Draw title
        context.method_27534(this.field_22793, this.field_22785, this.field_22789 / 2, 10, 0xFFFFFFFF);
    }

    @Override
    public boolean method_25422() {
        return true;
    }

    /**
     * Returns to parent by the same call as the Close button, without saveConfig; each control has
     * already called saveConfig for its own change.
     */
    @Override
    public void method_25419() {
        this.field_22787.method_1507(parent);
    }
}
