package io.wispforest.owo.ui.component;

import io.wispforest.owo.ui.core.Sizing;

import java.util.function.Consumer;

import net.minecraft.class_2561;
import net.minecraft.class_2960;

/**
 * Stand-in for owo-lib's component factory. Sizes are not laid out, so they are not kept.
 */
public final class Components {

    public static LabelComponent label(class_2561 text) {
        return new LabelComponent(text);
    }

    public static ButtonComponent button(class_2561 message, Consumer<ButtonComponent> onPress) {
        return new ButtonComponent(message, onPress);
    }

    public static TextBoxComponent textBox(Sizing horizontalSizing) {
        return new TextBoxComponent();
    }

    public static TextAreaComponent textArea(Sizing horizontalSizing, Sizing verticalSizing) {
        return new TextAreaComponent();
    }

    public static BoxComponent box(Sizing horizontalSizing, Sizing verticalSizing) {
        return new BoxComponent();
    }

    public static TextureComponent texture(class_2960 texture, int u, int v, int regionWidth, int regionHeight, int textureWidth, int textureHeight) {
        // The u, v and region arguments are dropped; owo-lib draws only that region of the
        // texture.
        return new TextureComponent(texture);
    }
}
