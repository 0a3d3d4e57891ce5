package com.braridor.hud;

import com.braridor.Client;
import com.braridor.HUDConfig;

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
        // method_7986 but not method_7963 hides the display.
        if (!item.method_7986() && !item.method_7963()) {
            item = client.field_1724.method_6079();
        }

        if (!item.method_7963()) {
            return;
        }

        int durability = item.method_7919();
        int maxDurability = item.method_7936();
        // method_7919 is subtracted from the maximum, so a max of 250 with 200 used leaves 50
        // remaining, shown as 20.0%.
        int remainingDurability = maxDurability - durability;

        float durabilityPercentage = (remainingDurability / (float) maxDurability) * 100;

        String itemName = item.method_7964().getString();
        String durabilityText = String.format("%s: %d / %d (%.1f%%)", itemName, remainingDurability, maxDurability, durabilityPercentage);

        // Text colour comes from the percentage, not from settings.color.
        int color = getDurabilityColor(durabilityPercentage);
        int backgroundColor = ensureAlpha(settings.backgroundColor);

        if (settings.drawBackground && (backgroundColor & 0xFF000000) != 0) {
            drawBackground(drawContext, durabilityText, client, settings.x, settings.y, backgroundColor);
        }

        drawContext.method_51439(client.field_1772, class_2561.method_43470(durabilityText), settings.x, settings.y, color, false);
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

    /**
     * Both bounds are exclusive, so exactly 50% is yellow and exactly 25% is red.
     */
    private int getDurabilityColor(float percentage) {
        if (percentage > 50) {
            return 0xFF00FF00;
        } else if (percentage > 25) {
            return 0xFFFFFF00;
        } else {
            return 0xFFFF0000;
        }
    }

}
