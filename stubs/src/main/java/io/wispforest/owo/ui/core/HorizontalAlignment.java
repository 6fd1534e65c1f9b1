package io.wispforest.owo.ui.core;

/**
 * Stand-in for owo-lib's horizontal alignment.
 */
public enum HorizontalAlignment {
    LEFT, CENTER, RIGHT
}
