/*
 * Draws up to two lines at the configured position: the local clock time from LocalTime.now as
 * HH:mm:ss, and a 12-hour clock built from the tick count method_75260 of field_1687. Each line
 * appears only when its settings flag is on. The second line is always 10 below the first, even
 * when the first is hidden. Both lines share one text colour and optional background, and nothing
 * is drawn while client or field_1687 is null.
 */
package com.braridor.hud;

import com.braridor.Client;
import com.braridor.HUDConfig;

import java.time.LocalTime;
import java.time.format.DateTimeFormatter;

import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_332;

public class Time {

    /**
     * A single formatter is reused on every call, giving a zero-padded 24-hour clock.
     */
    private DateTimeFormatter timeFormatter = DateTimeFormatter.ofPattern("HH:mm:ss");

    public void render(class_332 drawContext) {
        class_310 client = class_310.method_1551();
        if (client == null || client.field_1687 == null) {
            return;
        }

        HUDConfig.TimeSettings settings = Client.getHudConfig().getTimeSettings();

        LocalTime currentTime = LocalTime.now();
        // Both strings are built on every call, even when their show flags are off.
        String timeText = String.format("Time: %s", currentTime.format(timeFormatter));

        String minecraftTime = getMinecraftTime(client);

        int textColor = ensureAlpha(settings.color);
        int backgroundColor = ensureAlpha(settings.backgroundColor);

        // Both backgrounds are drawn before the text so the padded second rectangle does not cover
        // the first line. Each line, and its background, is drawn only when its show flag is on.
        if (settings.drawBackground && (backgroundColor & 0xFF000000) != 0) {
            if (settings.showRealWorldTime) {
                drawBackground(drawContext, timeText, client, settings.x, settings.y, backgroundColor);
            }
            if (settings.showMinecraftTime) {
                drawBackground(drawContext, minecraftTime, client, settings.x, settings.y + 10, backgroundColor);
            }
        }

        if (settings.showRealWorldTime) {
            drawContext.method_51439(client.field_1772, class_2561.method_43470(timeText), settings.x, settings.y, textColor, false);
        }
        if (settings.showMinecraftTime) {
            drawContext.method_51439(client.field_1772, class_2561.method_43470(minecraftTime), settings.x, settings.y + 10, textColor, false);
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

    // Tick 0 of a day is 06:00, each 1000 ticks is one in-game hour.
    private String getMinecraftTime(class_310 client) {
        // Only the position within a 24000-tick day is used.
        long worldTime = client.field_1687.method_75260() % 24000;
        long hours = (worldTime / 1000 + 6) % 24;
        // Example: tick 18500 gives hours (18 + 6) % 24 = 0 and minutes 500 * 60 / 1000 = 30, so
        // 00:30 before the 12-hour step.
        long minutes = (worldTime % 1000) * 60 / 1000;
        String period = hours < 12 ? "AM" : "PM";

        // Hour 0 becomes 12 and hours 13 to 23 lose 12, so the earlier example prints Minecraft:
        // 12:30 AM, since AM was chosen from the 24-hour value.
        hours = hours == 0 ? 12 : hours > 12 ? hours - 12 : hours;

        return String.format("Minecraft: %02d:%02d %s", hours, minutes, period);
    }

}
