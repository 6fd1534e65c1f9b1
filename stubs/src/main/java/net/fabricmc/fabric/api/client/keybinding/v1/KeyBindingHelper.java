package net.fabricmc.fabric.api.client.keybinding.v1;

import net.minecraft.class_304;

/**
 * Stand-in for Fabric's key binding registry. A stand-in binding listens to its key from the
 * moment it is made, so registering hands it back.
 */
public final class KeyBindingHelper {

    public static class_304 registerKeyBinding(class_304 keyBinding) {
        return keyBinding;
    }
}
