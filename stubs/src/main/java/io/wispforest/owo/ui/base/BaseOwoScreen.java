package io.wispforest.owo.ui.base;

import io.wispforest.owo.ui.core.OwoUIAdapter;
import io.wispforest.owo.ui.core.ParentComponent;

import net.minecraft.class_2561;
import net.minecraft.class_437;

import org.jetbrains.annotations.NotNull;

/**
 * Stand-in for owo-lib's screen base: the first init creates the adapter and builds the UI; shown
 * again, the same screen keeps what it has.
 */
public abstract class BaseOwoScreen<R extends ParentComponent> extends class_437 {
    public OwoUIAdapter<R> uiAdapter;

    protected BaseOwoScreen() {
        super(class_2561.method_43470(""));
    }

    protected abstract @NotNull OwoUIAdapter<R> createAdapter();

    protected abstract void build(R rootComponent);

    @Override
    protected void method_25426() {
        if (uiAdapter != null) {
            return;
        }
        uiAdapter = createAdapter();
        build(uiAdapter.rootComponent);
    }
}
