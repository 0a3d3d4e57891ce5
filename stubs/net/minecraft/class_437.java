// Stand-in for Minecraft's screen (intermediary class_437): a title and the widgets that init adds.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.client.screen.v1.ScreenEvents;

public abstract class class_437 {
    protected final class_2561 field_22785;
    protected class_310 field_22787;
    public int field_22789;
    public int field_22790;
    protected class_327 field_22793;
    private final List<class_364> field_22786 = new ArrayList<>();
    private final List<class_4068> field_33816 = new ArrayList<>();

    protected class_437(class_2561 title) {
        this.field_22785 = title;
    }

    public class_2561 getTitle() {
        return field_22785;
    }

    /** Called when the client shows this screen; Fabric's AFTER_INIT listeners run once it is built. */
    public void init(class_310 client, int width, int height) {
        field_22787 = client;
        field_22793 = client.field_1772;
        field_22789 = width;
        field_22790 = height;
        method_41843();
        for (ScreenEvents.AfterInit listener : ScreenEvents.AFTER_INIT.listeners()) {
            listener.afterInit(client, this, width, height);
        }
    }

    protected void method_25426() {
    }

    protected void method_37067() {
        field_22786.clear();
        field_33816.clear();
    }

    protected <T extends class_364 & class_4068> T method_37063(T widget) {
        field_22786.add(widget);
        field_33816.add(widget);
        return widget;
    }

    protected void method_41843() {
        method_37067();
        method_25426();
    }

    /** Draws the in-game background over the whole screen, then the widgets. */
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        context.method_25294(0, 0, field_22789, field_22790, 0xC0101010);
        for (class_4068 drawable : List.copyOf(field_33816)) {
            drawable.method_25394(context, mouseX, mouseY, delta);
        }
    }

    /** Hands the click to the first child under it. */
    public boolean method_25402(double mouseX, double mouseY, int button) {
        for (class_364 child : List.copyOf(field_22786)) {
            if (child.method_25402(mouseX, mouseY, button)) {
                return true;
            }
        }
        return false;
    }

    public boolean method_25422() {
        return true;
    }

    public void method_25419() {
        field_22787.method_1507(null);
    }
}
