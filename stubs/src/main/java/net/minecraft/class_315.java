package net.minecraft;

/**
 * Stand-in for Minecraft's game options (intermediary class_315); only the GUI scale, which starts
 * at 0 ("auto") as in the game.
 */
public class class_315 {
    private final class_7172<Integer> guiScale = new class_7172<>(0);

    public class_7172<Integer> method_42474() {
        return guiScale;
    }
}
