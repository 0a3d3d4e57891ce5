/*
 * Builds one text line for each shown item: first the held item, chosen from method_6047 or else
 * method_6079, then each entry of method_5661 that passes method_7963. Each line gives the
 * remaining and maximum durability and a percentage, and is coloured by that percentage. Lines
 * stack 10 apart from the configured x and y, with optional backgrounds. The two settings flags
 * choose which groups are listed, and with no qualifying item nothing is drawn.
 */
package com.braridor.hud;

import com.braridor.Client;
import com.braridor.HUDConfig;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1799;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_332;

public class Durability {

    public void render(class_332 drawContext) {
        class_310 client = class_310.method_1551();
        if (client.field_1687 == null || client.field_1724 == null) {
            return;
        }

        HUDConfig.DurabilitySettings settings = Client.getHudConfig().getDurabilitySettings();

        class_1799 item = client.field_1724.method_6047();

        // The second item is used only when the first fails both checks. An item that passes
        // method_7986 but not method_7963 hides the held-item line.
        if (!item.method_7986() && !item.method_7963()) {
            item = client.field_1724.method_6079();
        }

        // The held item on the first line, then each worn piece that can take damage below it.
        List<class_1799> items = new ArrayList<>();
        if (settings.showToolDurability && item.method_7963()) {
            items.add(item);
        }
        if (settings.showArmorDurability) {
            for (class_1799 armor : client.field_1724.method_5661()) {
                if (armor.method_7963()) {
                    items.add(armor);
                }
            }
        }

        List<String> lines = new ArrayList<>();
        List<Integer> colors = new ArrayList<>();
        for (class_1799 shown : items) {
            int durability = shown.method_7919();
            int maxDurability = shown.method_7936();
            // Remaining is the maximum minus method_7919; for example, 250 used out of 1561 leaves
            // 1311.
            int remainingDurability = maxDurability - durability;

            // The float cast avoids integer division, so 1311 / 1561 gives about 84.0 rather than
            // 0.
            float durabilityPercentage = (remainingDurability / (float) maxDurability) * 100;

            String itemName = shown.method_7964().getString();
            String durabilityText = String.format("%s: %d / %d (%.1f%%)", itemName, remainingDurability, maxDurability, durabilityPercentage);

            // The colour depends only on the percentage, so two items at the same share get the
            // same colour whatever their maximum.
            int color = getDurabilityColor(durabilityPercentage);
            lines.add(durabilityText);
            colors.add(color);
        }

        // Only the background goes through ensureAlpha, because the line colours from
        // getDurabilityColor already have a full top byte.
        int backgroundColor = ensureAlpha(settings.backgroundColor);

        // Lines are 10 apart, and every background is drawn before any text, so a padded rectangle
        // never covers the line above it.
        if (settings.drawBackground && (backgroundColor & 0xFF000000) != 0) {
            for (int i = 0; i < lines.size(); i++) {
                drawBackground(drawContext, lines.get(i), client, settings.x, settings.y + 10 * i, backgroundColor);
            }
        }

        for (int i = 0; i < lines.size(); i++) {
            // Line i sits at settings.y + 10 * i, so the third line is drawn 20 below the first.
            drawContext.method_51439(client.field_1772, class_2561.method_43470(lines.get(i)), settings.x, settings.y + 10 * i, colors.get(i), false);
        }
    }

    private void drawBackground(class_332 drawContext, String text, class_310 client, int x, int y, int backgroundColor) {
        int textWidth = client.field_1772.method_1727(text);
        int textHeight = 10;
        int padding = 4;

        drawContext.method_25294(x - padding, y - padding, x + textWidth + padding, y + textHeight + padding, backgroundColor);
    }

    private int ensureAlpha(int color) {
        if ((color & 0xFF000000) == 0) {
            return color | 0xFF000000;
        }
        return color;
    }

    private int getDurabilityColor(float percentage) {
        // Above 50 gives green, above 25 up to 50 gives yellow, and 25 or below gives red, all
        // fully opaque; exactly 50.0 gives yellow.
        if (percentage > 50) {
            return 0xFF00FF00;
        } else if (percentage > 25) {
            return 0xFFFFFF00;
        } else {
            return 0xFFFF0000;
        }
    }

}
