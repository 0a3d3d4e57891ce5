// Stand-in for Minecraft's draw context (intermediary class_332): keeps each draw as a line of text.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/**
 * Records each fill and text draw as a string instead of rendering it, and ignores the text shadow
 * flag.
 */
public class class_332 {
    private final List<String> draws = new ArrayList<>();

    public List<String> draws() {
        return draws;
    }

    public void method_25294(int x1, int y1, int x2, int y2, int color) {
        draws.add(String.format("fill %d,%d %d,%d #%08X", x1, y1, x2, y2, color));
    }

    public void method_51439(class_327 textRenderer, class_2561 text, int x, int y, int color, boolean shadow) {
        draws.add(String.format("text %d,%d #%08X %s", x, y, color, text.getString()));
    }

    public void method_27534(class_327 textRenderer, class_2561 text, int centerX, int y, int color) {
        method_51439(textRenderer, text, centerX - textRenderer.method_1727(text.getString()) / 2, y, color, true);
    }
}
