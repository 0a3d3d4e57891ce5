package com.braridor.hud;

import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_7134;

/**
 * Five-line card: a dimension header, then X, Y and Z in their own colours, then the point scaled
 * for the other dimension.
 */
public class CoordinatesCard {
    public void render(class_332 drawContext, int corner) {
        class_310 client = class_310.method_1551();

        if (client.field_1687 == null || client.field_1724 == null) {
            return;
        }

        // Get player position
        double x = client.field_1724.method_23317();
        double y = client.field_1724.method_23318();
        double z = client.field_1724.method_23321();

        // Get text and calculate sizes
        String xText = String.format("X: %.2f", x);
        String yText = String.format("Y: %.2f", y);
        String zText = String.format("Z: %.2f", z);
        // This relies on the world check above, because the label reads the world's type.
        String dimText = getDimensionLabel(client);
        // Calculate alternate dimension coordinates
        String altDimText = getAlternateDimension(x, y, z, client);

        // Get screen dimensions
        int screenWidth = client.method_22683().method_4486();
        int screenHeight = client.method_22683().method_4502();

        // Calculate card dimensions - allow for 5 lines
        int maxWidth = Math.max(Math.max(client.field_1772.method_1727(xText), client.field_1772.method_1727(yText)),
                client.field_1772.method_1727(zText));
        maxWidth = Math.max(maxWidth, Math.max(client.field_1772.method_1727(dimText), client.field_1772.method_1727(altDimText)));
        // Width comes from the widest of all five lines. Text sits 5 pixels in, and lines are 10
        // apart. The header strip is drawn after the card, so it covers the top band.
        int padding = 5;
        int lineHeight = 10;

        // Calculate position based on selected corner
        int px, py;
        switch (corner) {
            case 0: // Top-left
                px = 10;
                py = 10;
                break;
            case 1: // Top-right
                // The card's right edge is px + maxWidth + 10, so right-hand corners sit flush
                // with the screen edge.
                px = screenWidth - maxWidth - (padding * 2);
                py = 10;
                break;
            case 2: // Bottom-left
                px = 10;
                // The card spans py - 2 to py + 52, so it ends 8 pixels above the bottom edge.
                py = screenHeight - 60; // Space for dimension + 3 coordinate lines + 1 alt dimension line
                break;
            case 3: // Bottom-right
                px = screenWidth - maxWidth - (padding * 2);
                py = screenHeight - 60;
                break;
            default: // Fallback to top-left
                px = 10;
                py = 10;
                break;
        }

        // Draw background card - one line taller for alt dimension
        drawContext.method_25294(px - 2, py - 2, px + maxWidth + padding * 2, py + lineHeight * 5 + 2,
                0x99000000);

        // Draw additional background for dimension text
        drawContext.method_25294(px - 2, py - 2, px + maxWidth + padding * 2, py + lineHeight,
                0xCC2A4A7F);

        // Render dimension label
        drawContext.method_51439(client.field_1772, class_2561.method_43470(dimText),
                px + padding, py + 1,
                0xFFAAAAAA, false);

        // Render X coordinate
        drawContext.method_51439(client.field_1772, class_2561.method_43470(xText),
                px + padding, py + lineHeight + 2,
                0xFF00FF00, false); // Green for X

        // Render Y coordinate
        drawContext.method_51439(client.field_1772, class_2561.method_43470(yText),
                px + padding, py + lineHeight * 2 + 2,
                0xFFFFFF00, false); // Yellow for Y

        // Render Z coordinate
        drawContext.method_51439(client.field_1772, class_2561.method_43470(zText),
                px + padding, py + lineHeight * 3 + 2,
                0xFF00FFFF, false); // Cyan for Z

        // Show alternate dimension coordinates
        drawContext.method_51439(client.field_1772, class_2561.method_43470(altDimText),
                px + padding, py + lineHeight * 4 + 2,
                0xFFFFAAAA, false); // Light red for alt dimension
    }

    /**
     * Any type other than the two matched here is labelled overworld.
     */
    private String getDimensionLabel(class_310 client) {
        if (client.field_1687.method_8597().equals(class_7134.field_37667)) {
            return "== NETHER ==";
        } else if (client.field_1687.method_8597().equals(class_7134.field_37668)) {
            return "== THE END ==";
        } else {
            return "== OVERWORLD ==";
        }
    }

    /**
     * Only field_37667 multiplies by 8; every other type, field_37668 included, divides. %.0f
     * rounds half away from zero, so x = -13 gives -1.625 and shows -2.
     */
    private String getAlternateDimension(double x, double y, double z, class_310 client) {
        if (client.field_1687.method_8597().equals(class_7134.field_37667)) {
            // Convert nether to overworld coordinates (multiply by 8)
            return String.format("OW: %.0f/%.0f/%.0f",
                    x * 8, y, z * 8);
        } else {
            // Convert overworld to nether coordinates (divide by 8)
            return String.format("N: %.0f/%.0f/%.0f",
                    x / 8, y, z / 8);
        }
    }
}
