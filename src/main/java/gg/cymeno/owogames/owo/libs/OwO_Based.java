/*
 * Builds a fixed-size vertical flow container with a surface, top padding and optional alignments,
 * so callers get a configured FlowLayout in one call.
 */
package gg.cymeno.owogames.owo.libs;

import io.wispforest.owo.ui.container.Containers;
import io.wispforest.owo.ui.container.FlowLayout;
import io.wispforest.owo.ui.core.HorizontalAlignment;
import io.wispforest.owo.ui.core.Insets;
import io.wispforest.owo.ui.core.Sizing;
import io.wispforest.owo.ui.core.Surface;
import io.wispforest.owo.ui.core.VerticalAlignment;

public class OwO_Based {
    /**
     * Height comes before width here, though the layout takes width first; the two Boolean flags
     * unbox, so passing null for either throws a NullPointerException.
     */
    public static FlowLayout getcontainer(int height, int width, int padding, Surface surface, VerticalAlignment verticalAlignment, Boolean verticleOn, HorizontalAlignment horizontalAlignment, Boolean horizontalOn) {
        FlowLayout container = Containers.verticalFlow(Sizing.fixed(width), Sizing.fixed(height));
        container.padding(Insets.top(padding));
        container.surface(surface);
        if (horizontalOn) {
            container.horizontalAlignment(horizontalAlignment);
        }
        if (verticleOn) {
            container.verticalAlignment(verticalAlignment);
        }

        return container;
    }
}
