package net.minecraft;

/**
 * Stand-in for Minecraft's screen (intermediary class_437), made with its title. Nothing is drawn:
 * the client calls init when the screen is shown and removed when it is replaced.
 */
public class class_437 {
    /** The screen's title. */
    protected final class_2561 field_22785;

    protected class_437(class_2561 title) {
        this.field_22785 = title;
    }

    /** Init: runs each time the client shows this screen. */
    protected void method_25426() {
    }

    /** Removed: runs when another screen (or none) takes this one's place. */
    public void method_25432() {
    }
}
