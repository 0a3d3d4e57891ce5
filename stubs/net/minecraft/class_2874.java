// Stand-in for Minecraft's dimension type (intermediary class_2874): the three are in class_7134.
package net.minecraft;

public record class_2874(String name) {
}
