/*
 * Shows a difficulty menu for vier_gewinnt: a 200-by-200 panel with a prompt label and three
 * buttons. Each button hands a fresh game screen of one level to
 * class_310.method_1551().method_1507. Only build adds content, and createAdapter supplies the
 * vertical root the panel is centred in.
 */
package gg.cymeno.owogames.games;

import gg.cymeno.owogames.games.vier.vier_gewinnt_default;
import gg.cymeno.owogames.games.vier.vier_gewinnt_easy;
import gg.cymeno.owogames.games.vier.vier_gewinnt_impossible;
import gg.cymeno.owogames.owo.libs.OwO_Based;

import io.wispforest.owo.ui.base.BaseOwoScreen;
import io.wispforest.owo.ui.component.Components;
import io.wispforest.owo.ui.container.Containers;
import io.wispforest.owo.ui.container.FlowLayout;
import io.wispforest.owo.ui.core.HorizontalAlignment;
import io.wispforest.owo.ui.core.Insets;
import io.wispforest.owo.ui.core.OwoUIAdapter;
import io.wispforest.owo.ui.core.Sizing;
import io.wispforest.owo.ui.core.Surface;
import io.wispforest.owo.ui.core.VerticalAlignment;

import net.minecraft.class_2561;
import net.minecraft.class_310;

import org.jetbrains.annotations.NotNull;

public class vier_gewinnt extends BaseOwoScreen<FlowLayout> {
    @Override
    protected @NotNull OwoUIAdapter<FlowLayout> createAdapter() {
        return OwoUIAdapter.create(this, Containers::verticalFlow);
    }

    @Override
    protected void build(FlowLayout rootComponent) {
        // The panel is built first and attached to the root only at the end, after its label and
        // three buttons are added.
        FlowLayout container =  OwO_Based.getcontainer(200, 200, 10, Surface.DARK_PANEL, VerticalAlignment.CENTER, false, HorizontalAlignment.CENTER, true);
        container.child(Components.label(class_2561.method_30163("Schwierigkeit auswählen..."))
                .margins(Insets.of(20, 20, 20, 20)));
        // From top to bottom, Einfach, Mittel and Schwer map to vier_gewinnt_easy,
        // vier_gewinnt_default and vier_gewinnt_impossible. Each click creates a new instance, and
        // each button is fixed at 140 by 30 so the three line up.
        container.child(Components.button(class_2561.method_43470("Einfach"), buttonComponent -> {
            class_310.method_1551().method_1507(new vier_gewinnt_easy());
        }).horizontalSizing(Sizing.fixed(140)).verticalSizing(Sizing.fixed(30)));

        container.child(Components.button(class_2561.method_43470("Mittel"), buttonComponent -> {
            class_310.method_1551().method_1507(new vier_gewinnt_default());
        }).horizontalSizing(Sizing.fixed(140)).verticalSizing(Sizing.fixed(30)));

        container.child(Components.button(class_2561.method_43470("Schwer"), buttonComponent -> {
            class_310.method_1551().method_1507(new vier_gewinnt_impossible());
        }).horizontalSizing(Sizing.fixed(140)).verticalSizing(Sizing.fixed(30)));
        // Alignment is set on the root, which centres the single panel on the screen.
        rootComponent.child(container).horizontalAlignment(HorizontalAlignment.CENTER).verticalAlignment(VerticalAlignment.CENTER);

    }
}
