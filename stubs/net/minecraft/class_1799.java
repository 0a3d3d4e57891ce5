// Stand-in for Minecraft's item stack (intermediary class_1799): a name and its wear.
package net.minecraft;

public class class_1799 {
    private final String name;
    private final int damage;
    private final int maxDamage;

    public class_1799(String name, int damage, int maxDamage) {
        this.name = name;
        this.damage = damage;
        this.maxDamage = maxDamage;
    }

    /** Worn at all. */
    public boolean method_7986() {
        return method_7963() && damage > 0;
    }

    /** Can take damage. */
    public boolean method_7963() {
        return maxDamage > 0;
    }

    public int method_7919() {
        return damage;
    }

    public int method_7936() {
        return maxDamage;
    }

    public class_2561 method_7964() {
        return class_2561.method_43470(name);
    }
}
