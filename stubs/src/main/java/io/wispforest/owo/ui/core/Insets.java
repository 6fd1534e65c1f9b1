package io.wispforest.owo.ui.core;

/**
 * Stand-in for owo-lib's insets: top, bottom, left and right.
 */
public record Insets(int top, int bottom, int left, int right) {

    public static Insets of(int all) {
        return new Insets(all, all, all, all);
    }

    public static Insets of(int top, int bottom, int left, int right) {
        return new Insets(top, bottom, left, right);
    }

    public static Insets top(int top) {
        return new Insets(top, 0, 0, 0);
    }

    public static Insets bottom(int bottom) {
        return new Insets(0, bottom, 0, 0);
    }
}
