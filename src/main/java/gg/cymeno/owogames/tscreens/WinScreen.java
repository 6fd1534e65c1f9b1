/*
 * Shows the shared "You won!" notice as a single panel from OwO_TScreen.getcontainer with a
 * "Close" button. The screen takes no arguments, so it cannot tell which game was won and shows
 * the same text for each.
 */
package gg.cymeno.owogames.tscreens;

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
 * Notice screen for a won game (tiktaktoe when X wins, Sudoku when solved).
 */
public class WinScreen extends BaseOwoScreen<FlowLayout> {

    @NotNull
    @Override
    protected OwoUIAdapter<FlowLayout> createAdapter() {
        return OwoUIAdapter.create(this, Containers::verticalFlow);
    }

    @Override
    protected void build(FlowLayout rootComponent) {
        // Sudoku opens a new WinScreen after a solved grid, so each win builds a fresh panel.
        var container = OwO_TScreen.getcontainer(100, 300, 20, Surface.TOOLTIP,
                "You won!", "Close");

        rootComponent.child(container)
                .horizontalAlignment(HorizontalAlignment.CENTER)
                .verticalAlignment(VerticalAlignment.CENTER);
    }
}
