package io.wispforest.owo.ui.component;

import io.wispforest.owo.ui.core.Component;
import io.wispforest.owo.util.EventSource;

import net.minecraft.class_2561;

/**
 * Stand-in for owo-lib's text box: its text, placeholder and whether it is editable. Every change
 * of the text runs the onChanged subscribers.
 */
public class TextBoxComponent extends Component {
    private final EventSource<OnChanged> onChanged = new EventSource<>();
    private String text = "";
    private class_2561 placeholder;
    private boolean editable = true;

    public EventSource<OnChanged> onChanged() {
        return onChanged;
    }

    public TextBoxComponent text(String text) {
        method_1852(text);
        return this;
    }

    /** Sets the placeholder. */
    public void method_47404(class_2561 placeholder) {
        this.placeholder = placeholder;
    }

    /** Sets the text. */
    public void method_1852(String text) {
        this.text = text;
        for (OnChanged subscriber : onChanged.subscribers()) {
            subscriber.onChanged(text);
        }
    }

    /** Sets whether it is editable. */
    public void method_1888(boolean editable) {
        this.editable = editable;
    }

    /** A typed character, appended while editable. */
    public boolean method_25400(char chr, int modifiers) {
        if (!editable) {
            return false;
        }
        method_1852(text + chr);
        return true;
    }

    @Override
    protected String describe() {
        String shown = text.isEmpty() && placeholder != null ? "(" + placeholder.getString() + ")" : "\"" + text + "\"";
        return "textbox " + shown + (editable ? "" : " (not editable)");
    }

    @FunctionalInterface
    public interface OnChanged {
        void onChanged(String value);
    }
}
