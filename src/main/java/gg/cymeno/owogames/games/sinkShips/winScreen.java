/*
 * Displays the sink-ships victory notice "You sank all enemy Ships!" as a single centred panel
 * that OwO_TScreen.getcontainer assembles with a "Close" button. The screen takes no arguments and
 * holds no game state, so it shows the same text however the round went.
 */
package gg.cymeno.owogames.games.sinkShips;

import gg.cymeno.owogames.owo.libs.OwO_TScreen;

import io.wispforest.owo.ui.base.BaseOwoScreen;
import io.wispforest.owo.ui.container.Containers;
import io.wispforest.owo.ui.container.FlowLayout;
import io.wispforest.owo.ui.core.HorizontalAlignment;
import io.wispforest.owo.ui.core.OwoUIAdapter;
import io.wispforest.owo.ui.core.Surface;
import io.wispforest.owo.ui.core.VerticalAlignment;

import org.jetbrains.annotations.NotNull;

/**
 * Notice screen that ShootingScreen opens when every enemy ship is sunk.
 */
public class winScreen extends BaseOwoScreen<FlowLayout> {

    @NotNull
    @Override
    protected OwoUIAdapter<FlowLayout> createAdapter() {
        return OwoUIAdapter.create(this, Containers::verticalFlow);
    }

    @Override
    protected void build(FlowLayout rootComponent) {
        var container = OwO_TScreen.getcontainer(100, 300, 20, Surface.TOOLTIP,
                "You sank all enemy Ships!", "Close");

        // The alignments are set on the root that child returns, which centres the panel in the
        // window.
        rootComponent.child(container)
                .horizontalAlignment(HorizontalAlignment.CENTER)
                .verticalAlignment(VerticalAlignment.CENTER);
    }
}
