package net.minecraft;

/**
 * Stand-in for Minecraft's text style (intermediary class_2583): bold and a formatting colour.
 */
public record class_2583(boolean bold, class_124 formatting) {
    public static final class_2583 field_24360 = new class_2583(false, null);

    public class_2583 method_10982(Boolean bold) {
        return new class_2583(bold, formatting);
    }

    public class_2583 method_10977(class_124 formatting) {
        return new class_2583(bold, formatting);
    }
}
