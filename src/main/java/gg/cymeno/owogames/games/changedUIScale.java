/*
 * Notice screen that GameMenu shows after it has forced the UI scale to 2; it only renders a
 * tooltip-styled container with a title and a message, built by OwO_TScreen.getcontainer, and
 * centers it in the root layout.
 */
package gg.cymeno.owogames.games;

import gg.cymeno.owogames.owo.libs.OwO_TScreen;

import io.wispforest.owo.ui.base.BaseOwoScreen;
import io.wispforest.owo.ui.container.Containers;
import io.wispforest.owo.ui.container.FlowLayout;
import io.wispforest.owo.ui.core.HorizontalAlignment;
import io.wispforest.owo.ui.core.OwoUIAdapter;
import io.wispforest.owo.ui.core.Surface;
import io.wispforest.owo.ui.core.VerticalAlignment;

import org.jetbrains.annotations.NotNull;

public class changedUIScale extends BaseOwoScreen<FlowLayout> {

    @NotNull
    @Override
    protected OwoUIAdapter<FlowLayout> createAdapter() {
        return OwoUIAdapter.create(this, Containers::verticalFlow);
    }

    @Override
    protected void build(FlowLayout rootComponent) {
        // The two strings are passed to the helper together with the numeric sizing arguments and
        // the tooltip surface, so the text shown is defined entirely here.
        var container = OwO_TScreen.getcontainer(100, 300, 20, Surface.TOOLTIP,
                "UI Scale Changed to 2", "For our Mod you need to keep the UI Scale by 2");

        rootComponent.child(container)
                .horizontalAlignment(HorizontalAlignment.CENTER)
                .verticalAlignment(VerticalAlignment.CENTER);
    }
}
