package io.wispforest.owo.ui.core;

/**
 * Stand-in for owo-lib's sizing: how a size is meant (fixed, content, fill) and its value.
 */
public record Sizing(String method, int value) {

    public static Sizing fixed(int value) {
        return new Sizing("fixed", value);
    }

    public static Sizing content() {
        return new Sizing("content", 0);
    }

    public static Sizing content(int padding) {
        return new Sizing("content", padding);
    }

    public static Sizing fill(int percent) {
        return new Sizing("fill", percent);
    }
}
