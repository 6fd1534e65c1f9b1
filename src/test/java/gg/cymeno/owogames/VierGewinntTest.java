package gg.cymeno.owogames;

import static gg.cymeno.owogames.HostDriver.click;
import static gg.cymeno.owogames.HostDriver.find;
import static gg.cymeno.owogames.HostDriver.open;
import static gg.cymeno.owogames.HostDriver.output;
import static gg.cymeno.owogames.HostDriver.screen;
import static gg.cymeno.owogames.HostDriver.type;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import gg.cymeno.owogames.games.GameMenu;
import gg.cymeno.owogames.games.vier_gewinnt;

import org.junit.jupiter.api.Test;

import standin.GameHost;

/**
 * Job 7: Vier Gewinnt on all three difficulties, played through the arrow buttons.
 */
class VierGewinntTest {

    /** The 42 cells row by row from the top: '.' empty, 'R' player, 'B' AI. */
    private static String board() {
        StringBuilder b = new StringBuilder();
        GameHost.render().lines().filter(l -> l.contains("box "))
                .forEach(l -> b.append(l.contains("box RED") ? 'R' : l.contains("box BLUE") ? 'B' : '.'));
        return b.toString();
    }

    private static char cell(String board, int row, int col) {
        return board.charAt(row * 7 + col);
    }

    /** Presses the arrow over the column; returns what it printed (chat lines). */
    private static String press(int col) {
        var arrow = find("\"↓\"").get(col);
        return output(() -> GameHost.click(GameHost.interactive().indexOf(arrow) + 1));
    }

    /** Starts the difficulty from its picker (null: goes on with the open game), then presses. */
    private static void start(String difficulty, String title, int... cols) {
        if (difficulty != null) {
            open(new vier_gewinnt());
            click("\"" + difficulty + "\"");
            assertTrue(GameHost.render().contains("Vier Gewinnt - " + title));
        }
        for (int col : cols) {
            assertFalse(press(col).contains("[CHAT]"));
        }
    }

    @Test
    void menuStartsEasyGameWhoseAiAnswersEachPressWithOnePieceInAnOpenColumn() {
        open(new GameMenu());
        type("Vier");
        click("\"Play\"");
        click("\"Einfach\"");
        assertTrue(GameHost.render().contains("Vier Gewinnt - Easy"));
        assertEquals(7, find("\"↓\"").size());
        // Three pieces each cannot make four, so no press here can end the game.
        for (int k = 1; k <= 3; k++) {
            int row = 5;
            while (cell(board(), row, 1) != '.') row--;
            assertFalse(press(1).contains("[CHAT]"));
            String after = board();
            assertEquals('R', cell(after, row, 1));
            assertEquals(k, after.chars().filter(c -> c == 'R').count());
            assertEquals(k, after.chars().filter(c -> c == 'B').count());
            for (int i = 0; i < 35; i++) {
                assertFalse(after.charAt(i) != '.' && after.charAt(i + 7) == '.', "floating piece at " + i);
            }
        }
    }

    @Test
    void mediumBlocksOneEndOfTheOpenThreeButLosesToTheDoubleThreat() {
        start("Mittel", "Medium", 3, 4, 5);
        String b = board();
        assertTrue((cell(b, 5, 2) == 'B') != (cell(b, 5, 6) == 'B'), b);
        String out = press(cell(b, 5, 2) == 'B' ? 6 : 2);
        assertTrue(out.contains("[CHAT] Player wins!"), out);
        assertNull(screen());
    }

    @Test
    void hardBlocksTheThreeAndBothTakeTheirOwnWinBeforeBlocking() {
        // Medium answers in the centre, so it has three in column 3 when the player's column 6
        // threatens too.
        start("Mittel", "Medium", 6, 6, 0);
        String out = press(6);
        assertTrue(out.contains("[CHAT] AI wins!"), out);
        assertNull(screen());

        start("Schwer", "Impossible", 3, 4, 5);
        String b = board();
        assertEquals("BRRRB", b.substring(37, 42), b);
        // It builds column 3 meanwhile; the player's three in column 0 does not stop its win.
        start(null, null, 0, 0);
        out = press(0);
        assertTrue(out.contains("[CHAT] AI wins!"), out);
        assertNull(screen());
    }

    @Test
    void pressOnAFullColumnChangesNothingAndKeepsThePlayersTurn() {
        // Medium answers in the centre while it is open: column 3 fills R,B,R,B,R,B.
        start("Mittel", "Medium", 3, 3, 3);
        String before = GameHost.render();
        assertEquals('B', cell(board(), 0, 3));
        assertEquals("", press(3));
        assertEquals(before, GameHost.render());
        assertFalse(press(0).contains("[CHAT]"));
        assertEquals('R', cell(board(), 5, 0));
    }
}
