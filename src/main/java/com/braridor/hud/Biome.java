/*
 * Turns the path of the identifier found for the block position of field_1724 into a title-cased
 * line, and draws it at the configured x and y with an optional padded background. render rereads
 * the settings on each call and returns early while field_1687 or field_1724 is null.
 */
package com.braridor.hud;

import com.braridor.Client;
import com.braridor.HUDConfig;

import net.minecraft.class_1959;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_6880;

public class Biome {

    public void render(class_332 drawContext) {
        class_310 client = class_310.method_1551();
        if (client.field_1687 == null || client.field_1724 == null) {
            return;
        }

        HUDConfig.BiomeSettings settings = Client.getHudConfig().getBiomeSettings();
        Client.getHudConfig().getFontsSettings();

        class_2338 playerPos = client.field_1724.method_24515();
        class_6880<class_1959> biomeEntry = client.field_1687.method_23753(playerPos);
        class_2960 biomeId = biomeEntry.method_40230().get().method_29177();

        // Example: a path of dark_forest becomes Dark Forest.
        String biomeName = formatBiomeName(biomeId.method_12832());
        String displayText = String.format("Biome: %s", biomeName);

        int textColor = ensureAlpha(settings.color);
        int backgroundColor = ensureAlpha(settings.backgroundColor);

        // ensureAlpha has already set a nonzero top byte, so this test passes whenever
        // drawBackground is on.
        if (settings.drawBackground && (backgroundColor & 0xFF000000) != 0) {
            drawBackground(drawContext, displayText, client, settings.x, settings.y, backgroundColor);
        }

        drawContext.method_51439(client.field_1772, class_2561.method_43470(displayText), settings.x, settings.y, textColor, false);
    }

    private String formatBiomeName(String biomeId) {
        // Doubled underscores yield empty words that add a space but no letters, so a__b becomes A
        // B with two spaces.
        String[] words = biomeId.split("_");
        StringBuilder formattedName = new StringBuilder();

        for (String word : words) {
            if (formattedName.length() > 0) {
                formattedName.append(" ");
            }
            if (!word.isEmpty()) {
                formattedName.append(word.substring(0, 1).toUpperCase())
                            .append(word.substring(1).toLowerCase());
            }
        }

        return formattedName.toString();
    }

    private void drawBackground(class_332 drawContext, String text, class_310 client, int x, int y, int backgroundColor) {
        int textWidth = client.field_1772.method_1727(text);
        int textHeight = 10;
        int padding = 4;

        // For text 50 wide at (10, 10), the rectangle runs from (6, 6) to (64, 24).
        drawContext.method_25294(x - padding, y - padding, x + textWidth + padding, y + textHeight + padding, backgroundColor);
    }

    private int ensureAlpha(int color) {
        // A zero top byte is replaced by 0xFF, so 0x00FF00 becomes 0xFF00FF00, and any other top
        // byte is kept.
        if ((color & 0xFF000000) == 0) {
            return color | 0xFF000000;
        }
        return color;
    }

}
