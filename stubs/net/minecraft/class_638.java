// Stand-in for Minecraft's client world (intermediary class_638): one dimension, one biome, a clock.
package net.minecraft;

public class class_638 {
    public class_2874 dimension = class_7134.field_37666;
    public class_2960 biome = new class_2960("minecraft", "plains");
    public long timeOfDay;

    public class_6880<class_1959> method_23753(class_2338 pos) {
        return new class_6880<>(new class_5321<>(biome));
    }

    public class_2874 method_8597() {
        return dimension;
    }

    public long method_75260() {
        return timeOfDay;
    }
}
