package io.wispforest.owo.ui.core;

/**
 * Stand-in for owo-lib's colour: one ARGB value, printed by name where it has one.
 */
public record Color(int argb) {
    public static final Color WHITE = new Color(0xFFFFFFFF);
    public static final Color BLACK = new Color(0xFF000000);
    public static final Color RED = new Color(0xFFFF0000);
    public static final Color GREEN = new Color(0xFF00FF00);
    public static final Color BLUE = new Color(0xFF0000FF);

    public static Color ofArgb(int argb) {
        return new Color(argb);
    }

    @Override
    public String toString() {
        return switch (argb) {
            case 0xFFFFFFFF -> "WHITE";
            case 0xFF000000 -> "BLACK";
            case 0xFFFF0000 -> "RED";
            case 0xFF00FF00 -> "GREEN";
            case 0xFF0000FF -> "BLUE";
            default -> String.format("#%08X", argb);
        };
    }
}
