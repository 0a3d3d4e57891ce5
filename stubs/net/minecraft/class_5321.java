// Stand-in for Minecraft's registry key (intermediary class_5321): the id it names.
package net.minecraft;

public class class_5321<T> {
    private final class_2960 id;

    public class_5321(class_2960 id) {
        this.id = id;
    }

    public class_2960 method_29177() {
        return id;
    }
}
