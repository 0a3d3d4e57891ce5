/*
 * Draws one frame-rate line at the configured position, optionally over a padded background
 * rectangle drawn first, with the text colour picked from fixed frame-rate thresholds.
 */
package com.braridor.hud;

import com.braridor.Client;
import com.braridor.HUDConfig;

import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_332;

public class FPS {

    public void render(class_332 drawContext) {
        class_310 client = class_310.method_1551();

        // Only the client instance is checked, so unlike a world check the line is still drawn
        // when no world is loaded.
        if (client == null) {
            return;
        }

        HUDConfig.FPSSettings settings = Client.getHudConfig().getFPSSettings();

        int fps = client.method_47599();
        String fpsText = String.format("FPS: %d", fps);

        // Text colour comes from the frame rate; settings.color is not used here.
        int color = getFpsColor(fps);
        int backgroundColor = ensureAlpha(settings.backgroundColor);

        if (settings.drawBackground && (backgroundColor & 0xFF000000) != 0) {
            // Filled before the text so the text stays on top.
            drawBackground(drawContext, fpsText, client, settings.x, settings.y, backgroundColor);
        }

        drawContext.method_51439(client.field_1772, class_2561.method_43470(fpsText), settings.x, settings.y, color, false);
    }

    private void drawBackground(class_332 drawContext, String text, class_310 client, int x, int y, int backgroundColor) {
        int textWidth = client.field_1772.method_1727(text);
        int textHeight = 10;
        int padding = 4;

        // Pads the measured text by 4 on every side, so text 40 wide at (10, 20) fills from (6,
        // 16) to (54, 34).
        drawContext.method_25294(x - padding, y - padding, x + textWidth + padding, y + textHeight + padding, backgroundColor);
    }

    /**
     * A colour with zero alpha becomes fully opaque, so 0x00112233 turns into 0xFF112233.
     */
    private int ensureAlpha(int color) {
        if ((color & 0xFF000000) == 0) {
            return color | 0xFF000000;
        }
        return color;
    }

    /**
     * Both bounds are inclusive, so exactly 60 is green and exactly 30 is yellow.
     */
    private int getFpsColor(int fps) {
        if (fps >= 60) {
            return 0xFF00FF00;
        } else if (fps >= 30) {
            return 0xFFFFFF00;
        } else {
            return 0xFFFF0000;
        }
    }

}
