package com.braridor.hud;

import com.braridor.Client;
import com.braridor.HUDConfig;

import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_7134;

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
        // y + 6, which overlaps the first line, so drawing it later would cover that text.
        if (settings.drawBackground && (backgroundColor & 0xFF000000) != 0) {
            drawBackground(drawContext, coordsText, client, settings.x, settings.y, backgroundColor);
            // The second line sits 10 below the first, the same as the fixed text height used in
            // drawBackground.
            drawBackground(drawContext, netherCoordsText, client, settings.x, settings.y + 10, backgroundColor);
        }

        drawContext.method_51439(client.field_1772, class_2561.method_43470(coordsText), settings.x, settings.y, textColor, false);
        drawContext.method_51439(client.field_1772, class_2561.method_43470(netherCoordsText), settings.x, settings.y + 10, textColor, false);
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

    /**
     * Applies the 8:1 horizontal ratio in whichever direction matches the current dimension. Y is
     * never scaled. Outside the nether, x = 800 shows as 100; inside it, 100 shows as 800.
     */
    private String getNetherCoordinates(double x, double y, double z, class_310 client) {
        boolean isInNether = client.field_1687.method_8597().equals(class_7134.field_37667);
        if (isInNether) {
            return String.format("Overworld: %.2f / %.2f / %.2f", x * 8, y, z * 8);
        } else {
            return String.format("Nether: %.2f / %.2f / %.2f", x / 8, y, z / 8);
        }
    }

}
