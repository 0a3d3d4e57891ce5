package com.braridor.hud;

import com.braridor.Client;
import com.braridor.HUDConfig;

import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_7134;

/**
 * Two lines: the player's position, then the same point scaled for the other dimension. Drawn as
 * the configurable element at its settings' place, or as the panel in a corner.
 */
public class Coordinates {

    public void render(class_332 drawContext) {
        class_310 client = class_310.method_1551();
        if (client.field_1687 == null || client.field_1724 == null) {
            return;
        }

        HUDConfig.CoordinatesSettings settings = Client.getHudConfig().getCoordinatesSettings();

        double x = client.field_1724.method_23317();
        double y = client.field_1724.method_23318();
        double z = client.field_1724.method_23321();

        String coordsText = String.format("XYZ: %.2f / %.2f / %.2f", x, y, z);
        String netherCoordsText = getNetherCoordinates(x, y, z, client);

        int textColor = ensureAlpha(settings.color);
        int backgroundColor = ensureAlpha(settings.backgroundColor);

        // Both backgrounds are drawn before any text. Padding makes the second rectangle start at
        // y + 6, which overlaps the first line, so drawing it later would cover that text. Each
        // line, and its background, is drawn only when its show flag is on; the second line stays
        // 10 below the first either way.
        if (settings.drawBackground && (backgroundColor & 0xFF000000) != 0) {
            if (settings.showOverworldCoords) {
                drawBackground(drawContext, coordsText, client, settings.x, settings.y, backgroundColor);
            }
            // The second line sits 10 below the first, the same as the fixed text height used in
            // drawBackground.
            if (settings.showNetherCoords) {
                drawBackground(drawContext, netherCoordsText, client, settings.x, settings.y + 10, backgroundColor);
            }
        }

        if (settings.showOverworldCoords) {
            drawContext.method_51439(client.field_1772, class_2561.method_43470(coordsText), settings.x, settings.y, textColor, false);
        }
        if (settings.showNetherCoords) {
            drawContext.method_51439(client.field_1772, class_2561.method_43470(netherCoordsText), settings.x, settings.y + 10, textColor, false);
        }
    }

    private void drawBackground(class_332 drawContext, String text, class_310 client, int x, int y, int backgroundColor) {
        int textWidth = client.field_1772.method_1727(text);
        int textHeight = 10;
        int padding = 4;

        drawContext.method_25294(x - padding, y - padding, x + textWidth + padding, y + textHeight + padding, backgroundColor);
    }

    /**
     * A zero alpha byte is forced to 0xFF, so a configured colour can never be fully transparent.
     */
    private int ensureAlpha(int color) {
        if ((color & 0xFF000000) == 0) {
            return color | 0xFF000000;
        }
        return color;
    }

    public void render(class_332 drawContext, int corner) {
        class_310 client = class_310.method_1551();

        // Nothing is drawn until both fields are set, so the reads below need no further null
        // checks.
        if (client.field_1687 == null || client.field_1724 == null) {
            return;
        }

        // Get player position
        double x = client.field_1724.method_23317();
        double y = client.field_1724.method_23318();
        double z = client.field_1724.method_23321();

        // Get text and calculate sizes
        String coordsText = String.format("XYZ: %.2f / %.2f / %.2f", x, y, z);
        String netherCoordsText = getNetherCoordinates(x, y, z, client);

        // Get screen dimensions
        int screenWidth = client.method_22683().method_4486();
        int screenHeight = client.method_22683().method_4502();

        // Calculate text dimensions
        int textWidth = Math.max(client.field_1772.method_1727(coordsText), client.field_1772.method_1727(netherCoordsText));
        // The panel is 24 pixels tall: two lines 10 apart, with 2 pixels of margin above and
        // below.
        int padding = 4;

        // Calculate position based on selected corner
        int px, py;
        switch (corner) {
            case 0: // Top-left
                px = 10;
                py = 10;
                break;
            case 1: // Top-right
                // The right edge stays 6 pixels inside the screen. With width 480 and text 120, px
                // is 352 and the fill ends at 474.
                px = screenWidth - textWidth - (padding * 2);
                py = 10;
                break;
            case 2: // Bottom-left
                px = 10;
                // The fill ends at py + 22, so the panel stops 6 pixels above the bottom edge.
                py = screenHeight - 28; // Space for 2 lines
                break;
            case 3: // Bottom-right
                px = screenWidth - textWidth - (padding * 2);
                py = screenHeight - 28; // Space for 2 lines
                break;
            default: // Fallback to top-left
                px = 10;
                py = 10;
                break;
        }

        // Draw background rectangle
        drawContext.method_25294(px - 2, py - 2, px + textWidth + 2, py + 22,
                0x80000000); // Semi-transparent black

        // Render main coordinates
        drawContext.method_51439(client.field_1772, class_2561.method_43470(coordsText),
                px, py,
                0xFFFFFFFF, false); // White text, no drop shadow

        // Render nether/overworld coordinates on second line
        drawContext.method_51439(client.field_1772, class_2561.method_43470(netherCoordsText),
                px, py + 10,
                0xFFFFFFFF, false); // White text, no drop shadow
    }

    /**
     * Only field_37667 scales outward, with x and z times 8. Every other type divides x and z by
     * 8, and y is never scaled. Example: x = 100 shows 12.50. String.format uses the default
     * locale, so the decimal separator can differ.
     */
    private String getNetherCoordinates(double x, double y, double z, class_310 client) {
        if (client.field_1687.method_8597().equals(class_7134.field_37667)) {
            // Convert nether to overworld coordinates (multiply by 8)
            return String.format("Overworld: %.2f / %.2f / %.2f",
                    x * 8, y, z * 8);
        } else {
            // Convert overworld to nether coordinates (divide by 8)
            return String.format("Nether: %.2f / %.2f / %.2f",
                    x / 8, y, z / 8);
        }
    }
}
