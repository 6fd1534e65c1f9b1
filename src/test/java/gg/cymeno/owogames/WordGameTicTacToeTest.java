/*
 * Starts the word game and tic-tac-toe with HostDriver.play and checks them through labels in the
 * printed tree and chat lines on standard output. The word test finds the hidden word by matching
 * the masked label against a fixed list, types a wrong and then right answers, and lets just over
 * a second pass to see the timer drop. The tic-tac-toe tests click cells and check the computer's
 * O reply, its win, and a draw that closes the board.
 */
package gg.cymeno.owogames;

import static gg.cymeno.owogames.HostDriver.click;
import static gg.cymeno.owogames.HostDriver.client;
import static gg.cymeno.owogames.HostDriver.find;
import static gg.cymeno.owogames.HostDriver.output;
import static gg.cymeno.owogames.HostDriver.play;
import static gg.cymeno.owogames.HostDriver.screen;
import static gg.cymeno.owogames.HostDriver.type;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import gg.cymeno.owogames.tscreens.ComputerScreen;

import io.wispforest.owo.ui.component.TextBoxComponent;

import java.util.Arrays;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.IntStream;

import org.junit.jupiter.api.Test;

import standin.GameHost;

/** Jobs 5 and 6: the word game and tic-tac-toe, started from the games menu. */
class WordGameTicTacToeTest {
    /**
     * The words a mask is matched against; currentWord fails when the mask fits none or more than
     * one.
     */
    private static final String[] WORDS = {"example", "programming", "minecraft", "java", "sudoku", "computer", "game", "puzzle"};

    /** The text of the first label on screen matching the regex. */
    private static String label(String regex) {
        // The regex is wrapped in a capturing group, so group 1 is the whole label text, e.g.
        // "Time: 60" for "Time: \\d+".
        Matcher m = Pattern.compile("label \"(" + regex + ")\"").matcher(GameHost.render());
        assertTrue(m.find(), regex);
        return m.group(1);
    }

    /** The one listed word the masked label fits; half its letters (rounded down) must be hidden. */
    private static String currentWord() {
        String mask = label("[a-z_]+");
        // A word fits when it has the mask's length and each position is '_' or the same letter;
        // "j_v_" fits only "java".
        String[] fits = Arrays.stream(WORDS).filter(w -> w.length() == mask.length() && IntStream.range(0, w.length())
                .allMatch(i -> mask.charAt(i) == '_' || mask.charAt(i) == w.charAt(i))).toArray(String[]::new);
        assertEquals(1, fits.length, mask);
        // For example "programming" has 11 letters, so 11 / 2 = 5 underscores.
        assertEquals(fits[0].length() / 2, mask.chars().filter(c -> c == '_').count(), mask);
        return fits[0];
    }

    @Test
    void wordGameScoresTheMaskedWordAndCountsDown() throws InterruptedException {
        play("Word Game");
        assertEquals("Time: 60", label("Time: \\d+"));
        String word = currentWord();
        String mask = label("[a-z_]+");

        // The last letter swapped for '#' is a wrong answer: score and mask stay; the box is then
        // emptied so the next typed characters start from nothing.
        type(word.substring(0, word.length() - 1) + "#");
        assertEquals("Score: 0", label("Score: \\d+"));
        assertEquals(mask, label("[a-z_]+"));
        ((TextBoxComponent) find("textbox").get(0)).method_1852("");

        type(word);
        assertEquals("Score: 1", label("Score: \\d+"));
        // A right answer scores and empties the box for the next word.
        assertEquals(1, find("textbox \"\"").size());
        // After a score a new word is shown, so it is worked out again.
        type(currentWord());
        assertEquals("Score: 2", label("Score: \\d+"));

        Thread.sleep(1100);
        client().tick();
        // substring(6) drops "Time: "; 57 to 59 leaves room for timing slack.
        int left = Integer.parseInt(label("Time: \\d+").substring(6));
        assertTrue(left >= 57 && left <= 59, "Time: " + left);
    }

    @Test
    void computerAnswersAndWinsAgainstCarelessPlay() {
        play("TikTakToe");
        var board = screen();
        click("button \" \"");
        // Exactly one O after the first move is the computer's reply.
        assertEquals(1, find("button \"O\"").size());
        String out = output(() -> {
            // Clicks the first empty cell at most four more times, stopping once the board screen
            // is gone; this careless play lets O win, and ComputerScreen opens.
            for (int i = 0; i < 4 && screen() == board; i++) {
                click("button \" \"");
            }
        });
        assertInstanceOf(ComputerScreen.class, screen());
        assertTrue(out.contains("[CHAT] O hat gewonnen!"), out);
    }

    @Test
    void aDrawClosesTheBoard() {
        play("TikTakToe");
        String out = output(() -> {
            // Cells are 0-8 row by row and GameHost counts from 1; the test relies on the
            // computer's replies to these five moves ending in a draw.
            for (int cell : new int[] {4, 8, 1, 3, 6}) {
                GameHost.click(cell + 1);
            }
        });
        assertTrue(out.contains("[CHAT] Unentschieden!"), out);
        assertNull(screen());
    }
}
