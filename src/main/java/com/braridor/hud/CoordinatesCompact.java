package com.braridor.hud;

import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_7134;

/**
 * Tight two-line readout: one-decimal coordinates, with the other-dimension point below.
 */
public class CoordinatesCompact {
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
        String coordsText = String.format("[%.1f, %.1f, %.1f]", x, y, z);
        String dimensionText = getDimensionInfo(x, y, z, client);

        // Get screen dimensions
        int screenWidth = client.method_22683().method_4486();
        int screenHeight = client.method_22683().method_4502();

        // Calculate text dimensions
        int textWidth = client.field_1772.method_1727(coordsText);
        int dimTextWidth = client.field_1772.method_1727(dimensionText);
        // Lines are 9 pixels apart, and the background spans py - 2 to py + 18.
        int padding = 3;

        // Calculate position based on selected corner
        int px, py;
        switch (corner) {
            case 0: // Top-left
                px = 10;
                py = 10;
                break;
            case 1: // Top-right
                // Right corners use the wider line, so px + bgWidth lands exactly on the screen
                // edge.
                px = screenWidth - Math.max(textWidth, dimTextWidth) - (padding * 2);
                py = 10;
                break;
            case 2: // Bottom-left
                px = 10;
                // Because the fill ends at py + 18, the box stops 2 pixels above the bottom of the
                // screen.
                py = screenHeight - 20; // Space for 2 lines
                break;
            case 3: // Bottom-right
                px = screenWidth - Math.max(textWidth, dimTextWidth) - (padding * 2);
                py = screenHeight - 20;
                break;
            default: // Fallback to top-left
                px = 10;
                py = 10;
                break;
        }

        // Both lines start at px + padding, which leaves 3 pixels on either side of the widest
        // line.
        int bgWidth = Math.max(textWidth, dimTextWidth) + (padding * 2);

        // Draw background rectangle
        drawContext.method_25294(px - 2, py - 2, px + bgWidth, py + 18,
                0xAA1A1A1A); // Dark gray background

        // Draw a second translucent layer over the same area
        drawContext.method_25294(px - 2, py - 2, px + bgWidth, py + 18,
                0x221A1A1A);

        // Render main coordinate info
        drawContext.method_51439(client.field_1772, class_2561.method_43470(coordsText),
                px + padding, py,
                0xFF00FF00, false); // Green text

        // Render dimension info (Nether/Overworld conversion)
        drawContext.method_51439(client.field_1772, class_2561.method_43470(dimensionText),
                px + padding, py + 9,
                0xFFFFAA00, false); // Orange text
    }

    /**
     * field_37667 multiplies x and z by 8, and anything else divides them; y stays. x = 100 shows
     * 12.5, which rounds to 13.
     */
    private String getDimensionInfo(double x, double y, double z, class_310 client) {
        if (client.field_1687.method_8597().equals(class_7134.field_37667)) {
            // Convert nether to overworld coordinates (multiply by 8)
            return String.format("O: [%.0f, %.0f, %.0f]",
                    x * 8, y, z * 8);
        } else {
            // Convert overworld to nether coordinates (divide by 8)
            return String.format("N: [%.0f, %.0f, %.0f]",
                    x / 8, y, z / 8);
        }
    }
}
