/*
 * Exercises the games menu through the HostDriver helpers: it opens a Menu, clicks game cards by
 * their tooltip lines and reads the printed component tree to check the details panel and its
 * Start and Settings buttons. The second test registers a menu-open listener on the shared
 * OwOGamesAPI instance that adds a game on its first call. It then checks the external-game
 * details and the logged settings line, and that removing the listener stops further calls while
 * the added game stays listed.
 */
package gg.cymeno.owogames;

import static gg.cymeno.owogames.HostDriver.click;
import static gg.cymeno.owogames.HostDriver.find;
import static gg.cymeno.owogames.HostDriver.log;
import static gg.cymeno.owogames.HostDriver.open;
import static gg.cymeno.owogames.HostDriver.screen;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import gg.cymeno.owogames.api.OwOGamesAPI;
import gg.cymeno.owogames.games.Sudoku;
import gg.cymeno.owogames.games.example;
import gg.cymeno.owogames.menu.Menu;

import org.junit.jupiter.api.Test;

import standin.GameHost;

/** Jobs 10-11: the details menu and the games API for other mods. */
class MenuTest {

    /** The details panel: the last part of the tree. */
    private static String details() {
        String tree = GameHost.render();
        // The panel is everything from the eight-space-indented "flow TOOLTIP" line to the end of
        // the tree; if that line is absent, indexOf gives -1 and substring throws
        // StringIndexOutOfBoundsException.
        return tree.substring(tree.indexOf("\n        flow TOOLTIP\n"));
    }

    @Test
    void clickedCardIsHighlightedAndShowsDetailsThenStarts() {
        open(new Menu());
        // Expects one flow per registered game plus six more; counting the API's games keeps this
        // right when another test has already added one.
        assertEquals(6 + OwOGamesAPI.getInstance().getGames().size(), find("flow").size());
        assertTrue(details().contains("\"Select a game to see details...\""));

        // Clicking one card and then another checks that the highlight moves: afterwards exactly
        // one flow carries TOOLTIP, and it is Sudoku's.
        click("tooltip \"You need 4 to win!\"");
        click("tooltip \"Use ur Brain!\"");
        assertEquals(1, find("flow TOOLTIP").size());
        assertTrue(find("flow TOOLTIP").get(0).toString().contains("Use ur Brain!"));
        String details = details();
        assertTrue(details.startsWith("\n        flow TOOLTIP\n          flow\n            texture owo-games:textures/games/logos/sudoku.png"), details);
        assertTrue(details.contains("label \"Sudoku\""));
        assertTrue(details.contains("label \"A Simple , but very nice Sudoku!\""));
        // Sudoku is built in, so the panel has no external notice, and Settings is inactive with a
        // tooltip giving the reason.
        assertFalse(details.contains("external"));
        assertTrue(details.contains("tooltip \"Attention: No Setting Support Available\""));
        assertTrue(details.contains("button \"Settings\" (inactive)"));

        click("button \"Start\"");
        assertInstanceOf(Sudoku.class, screen());
    }

    @Test
    void apiGameShowsAsExternalAndListenerStopsAfterRemoval() {
        OwOGamesAPI api = OwOGamesAPI.getInstance();
        // A one-element array lets the lambda count calls, since a local int captured by a lambda
        // must be effectively final.
        int[] calls = {0};
        OwOGamesAPI.MenuOpenListener listener = () -> {
            // The post-increment compares the old value, so the game is added only on the first
            // call.
            if (calls[0]++ == 0) {
                api.AddGame("Probe Game", "Probe description", null, "probe tip", "menutest:probe", true, new example());
            }
        };
        api.addMenuOpenListener(listener);
        open(new Menu());
        assertEquals(1, calls[0]);

        click("tooltip \"probe tip\"");
        String details = details();
        assertTrue(details.contains("texture owo-games:textures/games/main.png"));
        assertTrue(details.contains("label \"Probe description\""));
        assertTrue(details.contains("label \"This is an external Adden Game by another Mod\" RED"));
        assertFalse(details.contains("Attention"));

        // Clicking Settings on the external game logs to standard error; the expected line has the
        // id right after "for", with no space.
        String logged = log(() -> click("button \"Settings\""));
        assertTrue(logged.contains("Open Settings formenutest:probe"));

        // Once removed, the listener is not called again (calls stays 1), yet the game it added is
        // still listed exactly once after reopening.
        api.removeMenuOpenListener(listener);
        open(new Menu());
        assertEquals(1, calls[0]);
        assertEquals(1, find("tooltip \"probe tip\"").size());
    }
}
