package io.wispforest.owo.ui.container;

import io.wispforest.owo.ui.core.Component;
import io.wispforest.owo.ui.core.ParentComponent;

import java.util.List;

/**
 * Stand-in for owo-lib's scroll container: one child, all of it shown, since nothing is drawn.
 */
public class ScrollContainer<C extends Component> extends ParentComponent {
    private final C child;

    public ScrollContainer(C child) {
        this.child = child;
    }

    @Override
    public List<Component> children() {
        return List.of(child);
    }

    @Override
    protected String describe() {
        return "scroll";
    }
}
