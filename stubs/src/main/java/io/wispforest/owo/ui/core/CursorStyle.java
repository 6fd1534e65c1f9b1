package io.wispforest.owo.ui.core;

/**
 * Stand-in for owo-lib's cursor styles.
 */
public enum CursorStyle {
    POINTER
}
