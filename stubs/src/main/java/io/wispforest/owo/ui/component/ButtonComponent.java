package io.wispforest.owo.ui.component;

import io.wispforest.owo.ui.core.Component;

import java.util.function.Consumer;

import net.minecraft.class_2561;

/**
 * Stand-in for owo-lib's button: a message, an action, and whether it is active (field_22763). A
 * click presses it only while it is active.
 */
public class ButtonComponent extends Component {
    public boolean field_22763 = true;
    private class_2561 message;
    private final Consumer<ButtonComponent> onPress;

    ButtonComponent(class_2561 message, Consumer<ButtonComponent> onPress) {
        this.message = message;
        this.onPress = onPress;
    }

    public ButtonComponent active(boolean active) {
        this.field_22763 = active;
        return this;
    }

    public class_2561 method_25369() {
        return message;
    }

    public void method_25355(class_2561 message) {
        this.message = message;
    }

    @Override
    public boolean onMouseDown(double mouseX, double mouseY, int button) {
        // Any mouse button anywhere presses it here; Minecraft's widget needs a left click inside
        // its bounds and plays a click sound.
        if (field_22763) {
            onPress.accept(this);
        }
        return super.onMouseDown(mouseX, mouseY, button) || field_22763;
    }

    @Override
    protected String describe() {
        return "button \"" + message.getString() + "\"" + (field_22763 ? "" : " (inactive)");
    }
}
