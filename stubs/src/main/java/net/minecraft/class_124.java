package net.minecraft;

/**
 * Stand-in for Minecraft's chat formatting codes (intermediary class_124); only the one the mod names.
 */
public enum class_124 {
    field_1065
}
