/*
 * Developer sample screen, reachable from the "Dev | Example" card, that shows one of each basic
 * widget: a label, a text area, a text box and a button. Every size and margin is passed through
 * the OwO_autosize helpers, so the numbers below are raw inputs that those helpers convert, not
 * final pixel values.
 */
package gg.cymeno.owogames.games;

import gg.cymeno.owogames.OwO_Games;
import gg.cymeno.owogames.owo.libs.OwO_Based;
import gg.cymeno.owogames.owo.libs.OwO_autosize;

import io.wispforest.owo.ui.base.BaseOwoScreen;
import io.wispforest.owo.ui.component.Components;
import io.wispforest.owo.ui.container.Containers;
import io.wispforest.owo.ui.container.FlowLayout;
import io.wispforest.owo.ui.core.HorizontalAlignment;
import io.wispforest.owo.ui.core.OwoUIAdapter;
import io.wispforest.owo.ui.core.Surface;
import io.wispforest.owo.ui.core.VerticalAlignment;

import net.minecraft.class_1657;
import net.minecraft.class_2561;
import net.minecraft.class_310;

import org.jetbrains.annotations.NotNull;

public class example extends BaseOwoScreen<FlowLayout> {

    @NotNull
    @Override
    protected OwoUIAdapter<FlowLayout> createAdapter() {
        return OwoUIAdapter.create(this, Containers::verticalFlow);

    }

    @Override
    protected void build(FlowLayout rootComponent) {

        // Width and height go through getConvertetint, while the padding argument 5 is passed
        // unconverted.
        var container = OwO_Based.getcontainer(OwO_autosize.getConvertetint(150), OwO_autosize.getConvertetint(200), 5, Surface.PANEL, VerticalAlignment.CENTER, false, HorizontalAlignment.CENTER, true);

        container.child(Components.label(class_2561.method_43470("Test (label)")).margins(OwO_autosize.getConvertetinset(5)));

        // The area is built at converted size 140 by 30 and then prefilled with placeholder text.
        container.child(Components.textArea(OwO_autosize.getConvertetsize(140), OwO_autosize.getConvertetsize(30))
                .text("Text Area | Placeholder").margins(OwO_autosize.getConvertetinset(5)));

        container.child(Components.textBox(OwO_autosize.getConvertetsize(140)).
                text("Text Box | Placeholder").margins(OwO_autosize.getConvertetinset(5)));

        // The click logs "Dev Button" and, when a player object exists, also sends the same text
        // to that player.
        container.child(Components.button(class_2561.method_43470("Button | button"), buttonComponent -> {
            OwO_Games.LOGGER.info("Dev Button");
            class_1657 player = class_310.method_1551().field_1724;
            // field_1724 may be null, so the chat message is skipped in that case while the log
            // line is still written.
            if (player != null) {
                player.method_43496(class_2561.method_43470("Dev Button"));
            }
        }).horizontalSizing(OwO_autosize.getConvertetsize(140)).verticalSizing(OwO_autosize.getConvertetsize(30)));

        rootComponent.child(container)
                .horizontalAlignment(HorizontalAlignment.CENTER)
                .verticalAlignment(VerticalAlignment.CENTER);
    }
}
