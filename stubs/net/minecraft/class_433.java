// Stand-in for Minecraft's pause menu (intermediary class_433): an empty screen that mods add buttons to.
package net.minecraft;

public class class_433 extends class_437 {
    public class_433() {
        super(class_2561.method_43470("Game Menu"));
    }
}
