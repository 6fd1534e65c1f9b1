package io.wispforest.owo.ui.component;

import io.wispforest.owo.ui.core.Component;

import net.minecraft.class_2960;

/**
 * Stand-in for owo-lib's texture: the texture's id, since nothing is drawn.
 */
public class TextureComponent extends Component {
    private final class_2960 texture;

    TextureComponent(class_2960 texture) {
        this.texture = texture;
    }

    @Override
    protected String describe() {
        return "texture " + texture;
    }
}
