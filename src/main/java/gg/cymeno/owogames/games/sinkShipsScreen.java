package gg.cymeno.owogames.games;

import net.minecraft.class_2561;
import net.minecraft.class_437;

/**
 * Menu entry for Sink Ships. It shows nothing of its own: each time it is opened it starts a new
 * round through sinkShipsManager, as GameMenu's Sink Ships card does.
 */
public class sinkShipsScreen extends class_437 {

    public sinkShipsScreen() {
        super(class_2561.method_43470("Sink Ships"));
    }

    @Override
    protected void method_25426() {
        sinkShipsManager.start();
    }
}
