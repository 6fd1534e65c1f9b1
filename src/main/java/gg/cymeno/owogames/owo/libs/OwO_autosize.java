package gg.cymeno.owogames.owo.libs;

import gg.cymeno.owogames.OwO_Games;

import io.wispforest.owo.ui.core.Insets;
import io.wispforest.owo.ui.core.Sizing;

import net.minecraft.class_310;

public class OwO_autosize {
    public static int getConvertetint(int intforguiscale2) {
        // The factor maps GUI-scale-2 sizes to the current scale; at scale 3, 100 becomes 100 *
        // 0.6666667 = 66.67, truncated to 66.
        float scaleFactor = 2f / getCurrentUIScale();
        // Every call logs a warning because true is always passed.
        sendwarn(true);
        return (int) (intforguiscale2 * scaleFactor);
    }

    /**
     * Converts a size meant for GUI scale 2 into a fixed sizing for the current GUI scale.
     */
    public static Sizing getConvertetsize(int intforguiscale2) {
        float scaleFactor = 2f / getCurrentUIScale();
        int scale = (int) (intforguiscale2 * scaleFactor);
        sendwarn(true);
        return Sizing.fixed(scale);
    }

    /**
     * Converts a value meant for GUI scale 2 into equal insets on all sides for the current GUI scale.
     */
    public static Insets getConvertetinset(int intforguiscale2) {
        float scaleFactor = 2f / getCurrentUIScale();
        int scale = (int) (intforguiscale2 * scaleFactor);
        sendwarn(true);
        return Insets.of(scale,scale,scale,scale);
    }

    /**
     * The window's scale factor, so the "auto" setting (0 in the options) counts as the scale in use.
     */
    private static float getCurrentUIScale() {
        return (float) class_310.method_1551().method_22683().method_4495();
    }

    private static void sendwarn(boolean SendWarn){
        if (!SendWarn) {
            return;
        }
        OwO_Games.LOGGER.warn("You are using OwO_autosize! The Game could Crash or do funny things! You can find more Information in OwO_autosize.java");
    }
}
