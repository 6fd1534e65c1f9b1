package io.wispforest.owo.ui.core;

/**
 * Stand-in for owo-lib's surfaces: only the names, since nothing is drawn.
 */
public enum Surface {
    VANILLA_TRANSLUCENT, TOOLTIP, DARK_PANEL, PANEL
}
