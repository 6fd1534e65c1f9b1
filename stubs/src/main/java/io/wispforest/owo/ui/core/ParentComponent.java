package io.wispforest.owo.ui.core;

import java.util.List;

/**
 * Stand-in for owo-lib's parent component: children and a surface; padding, alignment and cursor
 * are taken and dropped, since nothing is laid out or drawn.
 */
public abstract class ParentComponent extends Component {
    protected Surface surface;

    public abstract List<Component> children();

    public ParentComponent padding(Insets padding) {
        return this;
    }

    public ParentComponent surface(Surface surface) {
        this.surface = surface;
        return this;
    }

    public ParentComponent horizontalAlignment(HorizontalAlignment alignment) {
        return this;
    }

    public ParentComponent verticalAlignment(VerticalAlignment alignment) {
        return this;
    }

    public ParentComponent cursorStyle(CursorStyle style) {
        return this;
    }
}
