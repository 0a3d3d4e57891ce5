// Stand-in for Minecraft's clickable widget (intermediary class_339): a box with a label.
package net.minecraft;

/**
 * Any mouse button inside the box triggers onClick here, with no active, visible or button check
 * and no click sound, unlike Minecraft.
 */
public abstract class class_339 implements class_364, class_4068 {
    protected final int x;
    protected final int y;
    protected final int width;
    protected final int height;
    private class_2561 message;

    protected class_339(int x, int y, int width, int height, class_2561 message) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.message = message;
    }

    public void method_25355(class_2561 message) {
        this.message = message;
    }

    @Override
    public boolean method_25402(double mouseX, double mouseY, int button) {
        if (mouseX < x || mouseY < y || mouseX >= x + width || mouseY >= y + height) {
            return false;
        }
        onClick(mouseX, mouseY);
        return true;
    }

    protected abstract void onClick(double mouseX, double mouseY);

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        class_327 textRenderer = class_310.method_1551().field_1772;
        context.method_25294(x, y, x + width, y + height, 0xFF404040);
        context.method_27534(textRenderer, message, x + width / 2, y + (height - 8) / 2, 0xFFFFFFFF);
    }
}
