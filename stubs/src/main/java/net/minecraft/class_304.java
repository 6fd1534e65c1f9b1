package net.minecraft;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for Minecraft's key binding (intermediary class_304): counts the presses of its key
 * until they are read.
 */
public class class_304 {
    private static final Map<Integer, class_304> BY_KEY = new HashMap<>();
    private int timesPressed;

    public class_304(String translationKey, class_3675.class_307 type, int code, String category) {
        BY_KEY.put(code, this);
    }

    /** True once for each press since the last read. */
    public boolean method_1436() {
        if (timesPressed == 0) {
            return false;
        }
        timesPressed--;
        return true;
    }

    /** A press from the keyboard, for the binding of that key code. */
    public static void onKeyPressed(int code) {
        class_304 binding = BY_KEY.get(code);
        if (binding != null) {
            binding.timesPressed++;
        }
    }
}
