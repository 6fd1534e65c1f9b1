package io.wispforest.owo.ui.core;

/**
 * Stand-in for owo-lib's vertical alignment.
 */
public enum VerticalAlignment {
    CENTER, BOTTOM
}
