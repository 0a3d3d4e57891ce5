// Stand-in for Minecraft's biome (intermediary class_1959): the mod only names it as a type.
package net.minecraft;

public class class_1959 {
}
