package io.wispforest.owo.ui.core;

import io.wispforest.owo.util.EventSource;

import net.minecraft.class_2561;

/**
 * Stand-in for owo-lib's UI component. Nothing is laid out or drawn, so sizing and margins are
 * taken and dropped; a click runs the mouseDown subscribers. toString is the line the host prints.
 */
public abstract class Component {
    private final EventSource<MouseDown> mouseDown = new EventSource<>();
    private class_2561 tooltip;

    public Component margins(Insets margins) {
        return this;
    }

    public Component sizing(Sizing horizontalSizing, Sizing verticalSizing) {
        return this;
    }

    public Component horizontalSizing(Sizing horizontalSizing) {
        return this;
    }

    public Component verticalSizing(Sizing verticalSizing) {
        return this;
    }

    public Component tooltip(class_2561 tooltip) {
        this.tooltip = tooltip;
        return this;
    }

    public EventSource<MouseDown> mouseDown() {
        return mouseDown;
    }

    /** A click on this component. */
    public boolean onMouseDown(double mouseX, double mouseY, int button) {
        boolean handled = false;
        for (MouseDown subscriber : mouseDown.subscribers()) {
            handled |= subscriber.onMouseDown(mouseX, mouseY, button);
        }
        return handled;
    }

    protected abstract String describe();

    @Override
    public String toString() {
        return tooltip == null ? describe() : describe() + "  tooltip \"" + tooltip.getString() + "\"";
    }

    @FunctionalInterface
    public interface MouseDown {
        boolean onMouseDown(double mouseX, double mouseY, int button);
    }
}
