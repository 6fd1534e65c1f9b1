package net.minecraft;

/**
 * Stand-in for Minecraft's screen (intermediary class_437). Nothing is drawn: the client calls
 * init when the screen is shown and removed when it is replaced.
 */
public class class_437 {

    /** Init: runs each time the client shows this screen. */
    protected void method_25426() {
    }

    /** Removed: runs when another screen (or none) takes this one's place. */
    public void method_25432() {
    }
}
