// Stand-in for Minecraft's client (intermediary class_310), written from what the mod calls.
package net.minecraft;

import java.io.File;

public class class_310 {
    private static class_310 instance;

    /** The game's run directory; config/ goes under it. */
    public final File field_1697;
    /** The open screen, or null. */
    public class_437 field_1755;
    /** The loaded world, or null. */
    public class_638 field_1687;
    /** The player, or null. */
    public class_746 field_1724;
    public final class_327 field_1772 = new class_327();
    /** Frames drawn in the last second, set by the host. */
    public int fps = 60;
    private final class_1041 window = new class_1041(640, 360);

    public class_310(File runDirectory) {
        this.field_1697 = runDirectory;
        instance = this;
    }

    public static class_310 method_1551() {
        return instance;
    }

    /** Shows the screen, set up at the window's scaled size; null closes the open one. */
    public void method_1507(class_437 screen) {
        field_1755 = screen;
        if (screen != null) {
            screen.init(this, window.method_4486(), window.method_4502());
        }
    }

    public int method_47599() {
        return fps;
    }

    public class_1041 method_22683() {
        return window;
    }
}
