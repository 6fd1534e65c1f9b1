package io.wispforest.owo.ui.component;

import io.wispforest.owo.ui.core.Color;
import io.wispforest.owo.ui.core.Component;

/**
 * Stand-in for owo-lib's box: its colour.
 */
public class BoxComponent extends Component {
    /**
     * Only one colour is kept, with no fill or gradient as owo-lib's box has.
     */
    private volatile Color color = Color.BLACK;

    public BoxComponent color(Color color) {
        this.color = color;
        return this;
    }

    @Override
    protected String describe() {
        return "box " + color;
    }
}
