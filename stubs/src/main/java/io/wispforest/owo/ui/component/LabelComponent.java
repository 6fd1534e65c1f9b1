package io.wispforest.owo.ui.component;

import io.wispforest.owo.ui.core.Color;
import io.wispforest.owo.ui.core.Component;

import net.minecraft.class_2561;

/**
 * Stand-in for owo-lib's label: its text and colour.
 */
public class LabelComponent extends Component {
    private class_2561 text;
    private Color color = Color.WHITE;

    LabelComponent(class_2561 text) {
        this.text = text;
    }

    public LabelComponent text(class_2561 text) {
        this.text = text;
        return this;
    }

    public LabelComponent color(Color color) {
        this.color = color;
        return this;
    }

    /**
     * Unlike owo-lib's label, which draws its text, this stub only prints it as a line, naming the
     * colour unless white.
     */
    @Override
    protected String describe() {
        return "label \"" + text.getString() + "\"" + (color.equals(Color.WHITE) ? "" : " " + color);
    }
}
