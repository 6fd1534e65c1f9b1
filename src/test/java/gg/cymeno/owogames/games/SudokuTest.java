/*
 * Opens Sudoku from the games menu, reads the 81 cell buttons into a grid (0 for empty) and solves
 * it with a backtracking solver. A digit is entered by clicking an empty cell that many times. The
 * first test enters the solution and expects the win screen; the second checks that givens ignore
 * clicks, ten clicks bring an empty cell back to blank, and a full grid with one wrong digit
 * prints the keep-trying line instead of winning.
 */
package gg.cymeno.owogames.games;

import static gg.cymeno.owogames.HostDriver.click;
import static gg.cymeno.owogames.HostDriver.find;
import static gg.cymeno.owogames.HostDriver.open;
import static gg.cymeno.owogames.HostDriver.output;
import static gg.cymeno.owogames.HostDriver.screen;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import gg.cymeno.owogames.tscreens.WinScreen;

import io.wispforest.owo.ui.component.ButtonComponent;

import org.junit.jupiter.api.Test;

import standin.GameHost;

/**
 * Job 4: Sudoku played from the games menu to a solution; givens stay fixed; a full grid breaking a rule is no win.
 */
class SudokuTest {

    /** Opens Sudoku from the games menu; returns the puzzle read off its 81 buttons (0 = empty). */
    private static int[] start() {
        open(new GameMenu());
        // Clicks the first Play on the unsearched menu, which the test expects to be Sudoku's.
        click("\"Play\"");
        assertInstanceOf(Sudoku.class, screen());
        var cells = find("button");
        assertEquals(81, cells.size());
        int[] grid = new int[81];
        for (int i = 0; i < 81; i++) {
            String text = ((ButtonComponent) cells.get(i)).method_25369().getString();
            grid[i] = text.equals(" ") ? 0 : Integer.parseInt(text);
        }
        return grid;
    }

    /**
     * Fills cells in index order, skipping givens and trying each fitting digit 1-9; returns true
     * with g holding the first solution found in that order.
     */
    private static boolean solve(int[] g, int i) {
        if (i == 81) return true;
        if (g[i] != 0) return solve(g, i + 1);
        for (int d = 1; d <= 9; d++) {
            if (fits(g, i, d)) {
                g[i] = d;
                if (solve(g, i + 1)) return true;
            }
        }
        // Resets the cell before backtracking so later fits checks don't see a stale digit.
        g[i] = 0;
        return false;
    }

    private static boolean fits(int[] g, int i, int d) {
        // The box term walks the 3x3 block; for i = 40 (r = 4, c = 4) and k = 4 it gives (3 + 1) *
        // 9 + 3 + 1 = 40.
        int r = i / 9, c = i % 9;
        for (int k = 0; k < 9; k++) {
            if (g[r * 9 + k] == d || g[k * 9 + c] == d || g[(r / 3 * 3 + k / 3) * 9 + c / 3 * 3 + k % 3] == d) return false;
        }
        return true;
    }

    private static void press(int cell, int times) {
        for (int n = 0; n < times; n++) GameHost.click(cell + 1);
    }

    private static String text(int cell) {
        return ((ButtonComponent) find("button").get(cell)).method_25369().getString();
    }

    @Test
    void solvingTheGeneratedPuzzleWins() {
        int[] puzzle = start();
        int[] solution = puzzle.clone();
        assertTrue(solve(solution, 0));
        String out = output(() -> {
            for (int i = 0; i < 81; i++) if (puzzle[i] == 0) press(i, solution[i]);
        });
        assertTrue(out.contains("[CHAT] Sudoku solved!"), out);
        assertInstanceOf(WinScreen.class, screen());
    }

    @Test
    void givensStayFixedAndAFullGridBreakingARuleIsNoWin() {
        int[] puzzle = start();
        // given is the first filled cell and wrong the last empty one, found from opposite ends.
        int given = 0, wrong = 80;
        while (puzzle[given] == 0) given++;
        while (puzzle[wrong] != 0) wrong--;
        press(given, 3);
        assertEquals(String.valueOf(puzzle[given]), text(given));
        press(wrong, 10);
        assertEquals(" ", text(wrong));

        int[] solution = puzzle.clone();
        assertTrue(solve(solution, 0));
        // A copy for the lambda, since wrong was changed above and is not effectively final.
        int w = wrong;
        String out = output(() -> {
            // solution % 9 + 1 is always a wrong digit, e.g. 4 gives 5 and 9 gives 1; entered
            // first, it leaves the full grid with exactly one error.
            press(w, solution[w] % 9 + 1);
            for (int i = 0; i < 81; i++) if (puzzle[i] == 0 && i != w) press(i, solution[i]);
        });
        assertTrue(out.contains("[CHAT] Something is wrong, keep trying!"), out);
        assertFalse(out.contains("solved"), out);
        assertInstanceOf(Sudoku.class, screen());
    }
}
