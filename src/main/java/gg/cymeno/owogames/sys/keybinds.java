/*
 * Registers a right-shift key binding under the OwO Games category and, at the end of every client
 * tick, opens a new GameMenu for each press the binding reports.
 */
package gg.cymeno.owogames.sys;

import gg.cymeno.owogames.games.GameMenu;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_3675;

import org.lwjgl.glfw.GLFW;

public class keybinds {
    public static class_304 gameMenuKey;
    public static void registerKeybinds() {
        gameMenuKey = KeyBindingHelper.registerKeyBinding(new class_304(
                "GameMenu",
                class_3675.class_307.field_1668,
                GLFW.GLFW_KEY_RIGHT_SHIFT,
                "OwO Games"
        ));

        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            // Each true result from method_1436 opens another GameMenu, and the loop ends only
            // when it returns false.
            while (gameMenuKey.method_1436()) {
                class_310.method_1551().method_1507(new GameMenu());
            }
        });
    }
}
