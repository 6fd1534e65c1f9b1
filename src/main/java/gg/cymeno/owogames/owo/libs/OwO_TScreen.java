/*
 * Builds a fixed-size vertical panel that centres a text label above a button whose handler clears
 * the current screen, so the panel works as a simple message-and-dismiss dialog.
 */
package gg.cymeno.owogames.owo.libs;

import io.wispforest.owo.ui.component.Components;
import io.wispforest.owo.ui.container.Containers;
import io.wispforest.owo.ui.container.FlowLayout;
import io.wispforest.owo.ui.core.HorizontalAlignment;
import io.wispforest.owo.ui.core.Insets;
import io.wispforest.owo.ui.core.Sizing;
import io.wispforest.owo.ui.core.Surface;

import net.minecraft.class_2561;
import net.minecraft.class_310;

public class OwO_TScreen {
    public static FlowLayout getcontainer(int height, int width, int padding, Surface surface, String text, String buttonlabel) {
        FlowLayout container = Containers.verticalFlow(Sizing.fixed(width), Sizing.fixed(height));
        // Padding is applied only to the top edge; the other sides stay at zero.
        container.padding(Insets.top(padding));
        container.surface(surface);
        container.horizontalAlignment(HorizontalAlignment.CENTER);
        // The label is added first, so in the vertical flow it sits above the button, with 10-unit
        // margins on all four sides.
        container.child(Components.label(class_2561.method_30163(text)).margins(Insets.of(10,10,10,10)));
        // The button closes the current screen
        container.child(Components.button(class_2561.method_43470(buttonlabel), buttonComponent -> {
            class_310.method_1551().execute(()-> {
                class_310.method_1551().method_1507(null);
            });
        })
                .horizontalSizing(Sizing.content(15))
                .verticalSizing(Sizing.content(15))
                .margins(Insets.top(10)));
        return container;
    }
}
