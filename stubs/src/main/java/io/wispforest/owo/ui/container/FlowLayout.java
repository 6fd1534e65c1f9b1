package io.wispforest.owo.ui.container;

import io.wispforest.owo.ui.core.Component;
import io.wispforest.owo.ui.core.ParentComponent;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for owo-lib's flow layout: its children in order.
 */
public class FlowLayout extends ParentComponent {
    private final List<Component> children = new ArrayList<>();

    public FlowLayout child(Component child) {
        children.add(child);
        return this;
    }

    /**
     * Hands out the live list, where owo-lib returns a read-only view.
     */
    @Override
    public List<Component> children() {
        return children;
    }

    public FlowLayout clearChildren() {
        children.clear();
        return this;
    }

    @Override
    protected String describe() {
        return surface == null ? "flow" : "flow " + surface;
    }
}
