package io.wispforest.owo.ui.core;

import java.util.function.BiFunction;

import net.minecraft.class_437;

/**
 * Stand-in for owo-lib's UI adapter: holds a screen's root component.
 */
public class OwoUIAdapter<R extends ParentComponent> {
    public final R rootComponent;

    private OwoUIAdapter(R rootComponent) {
        this.rootComponent = rootComponent;
    }

    /**
     * Ignores the screen, unlike owo-lib, which sizes the adapter to it.
     */
    public static <R extends ParentComponent> OwoUIAdapter<R> create(class_437 screen, BiFunction<Sizing, Sizing, R> rootComponentMaker) {
        return new OwoUIAdapter<>(rootComponentMaker.apply(Sizing.fill(100), Sizing.fill(100)));
    }
}
