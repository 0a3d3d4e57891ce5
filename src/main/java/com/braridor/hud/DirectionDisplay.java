/*
 * Turns the yaw of field_1724 into a compass label and draws it with the yaw and pitch angles at
 * the configured position, with an optional padded background. Nothing is drawn while field_1687
 * or field_1724 is null.
 */
package com.braridor.hud;

import com.braridor.Client;
import com.braridor.HUDConfig;

import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_332;

public class DirectionDisplay {

    public void render(class_332 drawContext) {
        class_310 client = class_310.method_1551();
        if (client.field_1687 == null || client.field_1724 == null) {
            return;
        }

        HUDConfig.DirectionDisplaySettings settings = Client.getHudConfig().getDirectionDisplaySettings();

        float yaw = client.field_1724.method_36454();
        float pitch = client.field_1724.method_36455();

        // The double modulo maps any yaw into [0, 360); for example, -90 gives (-90 + 360) % 360 =
        // 270.
        float normalizedYaw = (yaw % 360 + 360) % 360;
        String direction = getCardinalDirection(normalizedYaw);

        // Pitch is shown raw, not normalized, with one decimal place like the yaw.
        String displayText = String.format("Direction: %s (%.1f° / %.1f°)", direction, normalizedYaw, pitch);

        int textColor = ensureAlpha(settings.color);
        int backgroundColor = ensureAlpha(settings.backgroundColor);

        // Because ensureAlpha never returns a zero top byte, only drawBackground decides whether
        // the rectangle appears.
        if (settings.drawBackground && (backgroundColor & 0xFF000000) != 0) {
            drawBackground(drawContext, displayText, client, settings.x, settings.y, backgroundColor);
        }

        drawContext.method_51439(client.field_1772, class_2561.method_43470(displayText), settings.x, settings.y, textColor, false);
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

    private String getCardinalDirection(float yaw) {
        // Each label covers a 90-degree span centred on a multiple of 90, with 0 as South; 270
        // falls in [225, 315) and gives East (E).
        if (yaw < 45 || yaw >= 315) {
            return "South (S)";
        } else if (yaw < 135) {
            return "West (W)";
        } else if (yaw < 225) {
            return "North (N)";
        } else {
            return "East (E)";
        }
    }

}
