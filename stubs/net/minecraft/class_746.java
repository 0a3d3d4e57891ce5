// Stand-in for Minecraft's client player (intermediary class_746): position, facing and what it holds and wears.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class class_746 {
    public double x;
    public double y = 64;
    public double z;
    public float yaw;
    public float pitch;
    /** Slots mainhand, offhand, head, chest, legs and feet, each empty until something is put in it. */
    public final Map<String, class_1799> equipment = new LinkedHashMap<>();

    public class_746() {
        for (String slot : List.of("mainhand", "offhand", "head", "chest", "legs", "feet")) {
            equipment.put(slot, new class_1799("Air", 0, 0));
        }
    }

    public double method_23317() {
        return x;
    }

    public double method_23318() {
        return y;
    }

    public double method_23321() {
        return z;
    }

    public class_2338 method_24515() {
        return new class_2338((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
    }

    public float method_36454() {
        return yaw;
    }

    public float method_36455() {
        return pitch;
    }

    public class_1799 method_6047() {
        return equipment.get("mainhand");
    }

    public class_1799 method_6079() {
        return equipment.get("offhand");
    }

    /** The worn pieces, head to feet. */
    public Iterable<class_1799> method_5661() {
        return List.of(equipment.get("head"), equipment.get("chest"), equipment.get("legs"), equipment.get("feet"));
    }
}
