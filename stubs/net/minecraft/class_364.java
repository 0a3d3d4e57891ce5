// Stand-in for Minecraft's GUI element (intermediary class_364): something a click can reach.
package net.minecraft;

public interface class_364 {
    /** Returns true when the click landed on this element and was taken. */
    boolean method_25402(double mouseX, double mouseY, int button);
}
