package net.minecraft;

/**
 * Stand-in for Minecraft's text (intermediary class_2561): a plain string with a style. Nothing is
 * rendered, so the style is only kept.
 */
public class class_2561 {
    private final String string;
    private class_2583 style = class_2583.field_24360;

    private class_2561(String string) {
        this.string = string;
    }

    public static class_2561 method_30163(String string) {
        return new class_2561(string);
    }

    public static class_2561 method_43470(String string) {
        return new class_2561(string);
    }

    /** A copy that can be restyled. */
    public class_2561 method_27662() {
        return new class_2561(string).method_10862(style);
    }

    public class_2561 method_10862(class_2583 style) {
        this.style = style;
        return this;
    }

    public String getString() {
        return string;
    }

    @Override
    public String toString() {
        return string;
    }
}
