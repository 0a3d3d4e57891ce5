// Stand-in for Minecraft's slider (intermediary class_357): a click sets the value from 0 at the left edge to 1 at the right.
package net.minecraft;

public abstract class class_357 extends class_339 {
    protected double field_22753;

    public class_357(int x, int y, int width, int height, class_2561 message, double value) {
        super(x, y, width, height, message);
        this.field_22753 = value;
    }

    @Override
    protected void onClick(double mouseX, double mouseY) {
        field_22753 = Math.min(1, Math.max(0, (mouseX - x) / width));
        method_25346();
        method_25344();
    }

    /** Updates the label from the value. */
    protected abstract void method_25346();

    /** Hands the value on. */
    protected abstract void method_25344();
}
