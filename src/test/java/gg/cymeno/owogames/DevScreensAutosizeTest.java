/*
 * Opens the two dev screens through the games menu and checks that OwO_autosize converts sizes
 * written for GUI scale 2 to the current scale, writing a warning to the log on each use.
 */
package gg.cymeno.owogames;

import static gg.cymeno.owogames.HostDriver.click;
import static gg.cymeno.owogames.HostDriver.client;
import static gg.cymeno.owogames.HostDriver.log;
import static gg.cymeno.owogames.HostDriver.output;
import static gg.cymeno.owogames.HostDriver.play;
import static gg.cymeno.owogames.HostDriver.screen;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import gg.cymeno.owogames.games.example;
import gg.cymeno.owogames.games.exampleTScreen;
import gg.cymeno.owogames.owo.libs.OwO_autosize;

import io.wispforest.owo.ui.core.Insets;
import io.wispforest.owo.ui.core.Sizing;

import org.junit.jupiter.api.Test;

import standin.GameHost;

/** Jobs 9 and 14: the dev screens and the GUI-scale size conversion. */
class DevScreensAutosizeTest {
    private static final String WARNING = "WARN OwO-Games - You are using OwO_autosize!";

    @Test
    void devScreensOpenFromTheMenu() {
        String built = log(() -> play("Dev | Example"));
        assertInstanceOf(example.class, screen());
        assertTrue(built.contains(WARNING), built);

        // A one-element array lets the lambda hand back the captured output, since a lambda may
        // only read effectively final locals.
        String[] out = new String[1];
        String logged = log(() -> out[0] = output(() -> click("button \"Button | button\"")));
        assertTrue(out[0].contains("[CHAT] Dev Button"), out[0]);
        assertTrue(logged.contains("INFO OwO-Games - Dev Button"), logged);

        play("Dev | ExampleT");
        assertInstanceOf(exampleTScreen.class, screen());
        assertTrue(GameHost.render().contains("label \"Example TScreen\""));
        click("button \"Close\"");
        assertNull(screen());
    }

    @Test
    void sizesForScaleTwoAreConvertedToTheCurrentScale() {
        var scale = client().field_1690.method_42474();
        scale.method_41748(3);
        try {
            String logged = log(() -> {
                // The expected values match truncated arithmetic: 100 × 2 / 3 = 66.67 gives 66,
                // and 5 × 2 / 3 = 3.33 gives an inset of 3.
                assertEquals(66, OwO_autosize.getConvertetint(100));
                assertEquals(Sizing.fixed(66), OwO_autosize.getConvertetsize(100));
                assertEquals(Insets.of(3), OwO_autosize.getConvertetinset(5));
            });
            // Three conversions must log the warning three times; the limit -1 keeps trailing
            // empty pieces, so the piece count minus one counts the hits.
            assertEquals(3, logged.split(WARNING, -1).length - 1, logged);
            scale.method_41748(0); // "auto": the host's 1920x1080 window then scales by 4
            // At scale 4, 100 × 2 / 4 gives 50.
            assertEquals(50, OwO_autosize.getConvertetint(100));
        } finally {
            // Restores scale 2 even when an assertion fails, so other tests start from that scale.
            scale.method_41748(2);
        }
    }
}
