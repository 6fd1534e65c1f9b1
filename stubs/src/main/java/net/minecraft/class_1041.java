package net.minecraft;

/**
 * Stand-in for Minecraft's window (intermediary class_1041): a 1920x1080 framebuffer, nothing
 * drawn. Its scale factor is the GUI scale option, and "auto" (0) is the largest scale at which
 * 320x240 still fits.
 */
public class class_1041 {
    private static final int WIDTH = 1920;
    private static final int HEIGHT = 1080;

    public double method_4495() {
        int guiScale = class_310.method_1551().field_1690.method_42474().method_41753();
        return guiScale == 0 ? Math.min(WIDTH / 320, HEIGHT / 240) : guiScale;
    }
}
