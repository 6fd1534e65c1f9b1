package io.wispforest.owo.ui.component;

import io.wispforest.owo.ui.core.Component;

/**
 * Stand-in for owo-lib's text area: its text.
 */
public class TextAreaComponent extends Component {
    private String text = "";

    public TextAreaComponent text(String text) {
        this.text = text;
        return this;
    }

    /**
     * Unlike owo-lib's text area, nothing is drawn here; the text is only printed.
     */
    @Override
    protected String describe() {
        return "textarea \"" + text + "\"";
    }
}
