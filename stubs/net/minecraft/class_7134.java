// Stand-in for Minecraft's dimension types (intermediary class_7134): overworld, nether, end.
package net.minecraft;

import java.util.List;

/**
 * Minecraft holds registry keys here, not dimension types, and has no byName.
 */
public final class class_7134 {
    public static final class_2874 field_37666 = new class_2874("overworld");
    public static final class_2874 field_37667 = new class_2874("the_nether");
    public static final class_2874 field_37668 = new class_2874("the_end");

    private class_7134() {
    }

    public static class_2874 byName(String name) {
        return List.of(field_37666, field_37667, field_37668).stream()
                .filter(type -> type.name().equals(name))
                .findFirst()
                .orElseThrow(() -> new IllegalArgumentException("no dimension " + name));
    }
}
