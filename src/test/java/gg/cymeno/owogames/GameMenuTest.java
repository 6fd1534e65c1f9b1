/*
 * Covers loading the mod, opening the games menu with right shift and filtering its game cards
 * through a search box. Cards are counted by their "Play" buttons, seven when no filter applies.
 */
package gg.cymeno.owogames;

import static gg.cymeno.owogames.HostDriver.client;
import static gg.cymeno.owogames.HostDriver.find;
import static gg.cymeno.owogames.HostDriver.log;
import static gg.cymeno.owogames.HostDriver.type;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import gg.cymeno.owogames.games.GameMenu;
import gg.cymeno.owogames.games.changedUIScale;

import io.wispforest.owo.ui.component.TextBoxComponent;

import org.junit.jupiter.api.Test;

import standin.GameHost;

/**
 * Jobs 1-3: loading the mod, opening the games menu with right shift, searching it.
 */
class GameMenuTest {

    @Test
    void loadingTheModThroughFabricModJsonLogsItsStartLines() {
        client();
        String logged = log(GameHost::loadMods);
        assertTrue(logged.contains("Mod Initialized"));
    }

    @Test
    void rightShiftShowsTheScaleNoticeThenTheMenu() {
        var client = client();
        client.method_1507(null);
        // With scale 0 ("auto"), the test expects the first press to show the scale notice and set
        // the scale to 2.
        client.field_1690.method_42474().method_41748(0);

        // 344 is the GLFW key code for right shift; the tick lets the client act on the press.
        GameHost.key(344);
        client.tick();
        assertInstanceOf(changedUIScale.class, client.field_1755);
        assertEquals(2, client.field_1690.method_42474().method_41753());

        // Clicking the notice's button closes it, so the second press can open the menu.
        HostDriver.click("button");
        assertNull(client.field_1755);

        GameHost.key(344);
        client.tick();
        assertInstanceOf(GameMenu.class, client.field_1755);
        assertEquals(7, find("\"Play\"").size());
    }

    @Test
    void searchFiltersCardsIgnoringCase() {
        HostDriver.open(new GameMenu());
        // Uppercase "SUD" still matches Sudoku alone, so matching ignores case.
        type("SUD");
        assertEquals(1, find("\"Play\"").size());
        assertTrue(GameHost.render().contains("\"Sudoku\""));

        var searchBox = (TextBoxComponent) find("textbox").get(0);
        // method_1852 replaces the box text; an empty filter brings back all seven cards.
        searchBox.method_1852("");
        assertEquals(7, find("\"Play\"").size());

        type("zzz");
        assertEquals(0, find("\"Play\"").size());
    }
}
