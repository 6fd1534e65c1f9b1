package gg.cymeno.owogames.games;

import gg.cymeno.owogames.OwO_Games;
import gg.cymeno.owogames.owo.libs.OwO_Based;
import gg.cymeno.owogames.tscreens.WinScreen;

import io.wispforest.owo.ui.base.BaseOwoScreen;
import io.wispforest.owo.ui.component.ButtonComponent;
import io.wispforest.owo.ui.component.Components;
import io.wispforest.owo.ui.container.Containers;
import io.wispforest.owo.ui.container.FlowLayout;
import io.wispforest.owo.ui.core.HorizontalAlignment;
import io.wispforest.owo.ui.core.Insets;
import io.wispforest.owo.ui.core.OwoUIAdapter;
import io.wispforest.owo.ui.core.Sizing;
import io.wispforest.owo.ui.core.Surface;
import io.wispforest.owo.ui.core.VerticalAlignment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

import net.minecraft.class_1657;
import net.minecraft.class_2561;
import net.minecraft.class_310;

import org.jetbrains.annotations.NotNull;

/**
 * A new puzzle is made each time the screen is built. Each button's text is the cell state: " "
 * for empty or a digit 1-9. Given cells are inactive buttons, so pressing them changes nothing.
 */
public class Sudoku extends BaseOwoScreen<FlowLayout> {

    private static final int BUTTON_SIZE = 25;
    private static final int GRID_SIZE = 9;
    private static final int EMPTY_CELLS = 40;

    // Indexed [row][col], in the order the rows are added to the grid.
    private final ButtonComponent[][] buttons = new ButtonComponent[GRID_SIZE][GRID_SIZE];
    private final Random random = new Random();

    @NotNull
    @Override
    protected OwoUIAdapter<FlowLayout> createAdapter() {
        return OwoUIAdapter.create(this, Containers::verticalFlow);
    }

    @Override
    protected void build(FlowLayout rootComponent) {
        int[][] puzzle = createPuzzle();
        // 290 tall: the 225-tall grid leaves 65 for the title.
        var container = OwO_Based.getcontainer(290, 260, 5, Surface.DARK_PANEL, VerticalAlignment.CENTER, false, HorizontalAlignment.CENTER, true);

        container.child(Components.label(class_2561.method_43470("Sudoku")).margins(Insets.of(5, 5, 15, 5)));

        FlowLayout gameGrid = Containers.verticalFlow(Sizing.fixed(BUTTON_SIZE * GRID_SIZE), Sizing.fixed(BUTTON_SIZE * GRID_SIZE));
        for (int row = 0; row < GRID_SIZE; row++) {
            FlowLayout rowLayout = Containers.horizontalFlow(Sizing.fixed(BUTTON_SIZE * GRID_SIZE), Sizing.fixed(BUTTON_SIZE));
            for (int col = 0; col < GRID_SIZE; col++) {
                int given = puzzle[row][col];
                ButtonComponent button = Components.button(class_2561.method_43470(given == 0 ? " " : String.valueOf(given)), this::stepCell);
                button.sizing(Sizing.fixed(BUTTON_SIZE), Sizing.fixed(BUTTON_SIZE));
                // Given digits are fixed: an inactive button never runs its action.
                if (given != 0) button.active(false);
                buttons[row][col] = button;
                rowLayout.child(button);
            }
            gameGrid.child(rowLayout);
        }
        container.child(gameGrid);

        rootComponent.child(container)
                .horizontalAlignment(HorizontalAlignment.CENTER)
                .verticalAlignment(VerticalAlignment.CENTER);
    }

    /**
     * Steps the cell " " -> 1 -> ... -> 9 -> " ". A full grid is checked; a wrong one only gets a
     * message, so play goes on.
     */
    private void stepCell(ButtonComponent button) {
        String text = button.method_25369().getString();
        String next = text.equals(" ") ? "1" : text.equals("9") ? " " : String.valueOf(Integer.parseInt(text) + 1);
        button.method_25355(class_2561.method_43470(next));

        int[][] grid = readFullGrid();
        if (grid == null) return;
        if (checkSolved(grid)) {
            displayMessage("Sudoku solved!");
            class_310.method_1551().method_1507(new WinScreen());
        } else {
            displayMessage("Something is wrong, keep trying!");
        }
    }

    /**
     * Fills a full grid, then empties EMPTY_CELLS distinct cells; 0 marks an empty cell. The
     * solution need not be unique, so checkSolved tests the rules instead of comparing grids.
     */
    private int[][] createPuzzle() {
        int[][] grid = new int[GRID_SIZE][GRID_SIZE];
        fillGrid(grid, 0);
        List<Integer> cells = new ArrayList<>();
        for (int i = 0; i < GRID_SIZE * GRID_SIZE; i++) cells.add(i);
        Collections.shuffle(cells, random);
        for (int i = 0; i < EMPTY_CELLS; i++) {
            grid[cells.get(i) / GRID_SIZE][cells.get(i) % GRID_SIZE] = 0;
        }
        return grid;
    }

    /**
     * Backtracking over the cells in order, where cell = row * 9 + col. Digits are tried in random
     * order, so each screen gets a different grid. A dead end resets its cell to 0.
     */
    private boolean fillGrid(int[][] grid, int cell) {
        if (cell == GRID_SIZE * GRID_SIZE) return true;
        int row = cell / GRID_SIZE;
        int col = cell % GRID_SIZE;
        List<Integer> digits = new ArrayList<>();
        for (int digit = 1; digit <= GRID_SIZE; digit++) digits.add(digit);
        Collections.shuffle(digits, random);
        for (int digit : digits) {
            if (canPlace(grid, row, col, digit)) {
                grid[row][col] = digit;
                if (fillGrid(grid, cell + 1)) return true;
            }
        }
        grid[row][col] = 0;
        return false;
    }

    private boolean canPlace(int[][] grid, int row, int col, int digit) {
        int boxRow = row - row % 3;
        int boxCol = col - col % 3;
        for (int i = 0; i < GRID_SIZE; i++) {
            // Prüfe Reihe, Spalte und 3x3-Box
            if (grid[row][i] == digit || grid[i][col] == digit || grid[boxRow + i / 3][boxCol + i % 3] == digit) {
                return false;
            }
        }
        return true;
    }

    /**
     * Reads the digits from the buttons, or returns null while a cell is still empty.
     */
    private int[][] readFullGrid() {
        int[][] grid = new int[GRID_SIZE][GRID_SIZE];
        for (int row = 0; row < GRID_SIZE; row++) {
            for (int col = 0; col < GRID_SIZE; col++) {
                String text = buttons[row][col].method_25369().getString();
                if (text.equals(" ")) return null;
                grid[row][col] = Integer.parseInt(text);
            }
        }
        return grid;
    }

    /**
     * A full grid is solved when no digit repeats in a row, column or box. Each cell is cleared
     * while it is checked, so it does not clash with itself.
     */
    private boolean checkSolved(int[][] grid) {
        for (int row = 0; row < GRID_SIZE; row++) {
            for (int col = 0; col < GRID_SIZE; col++) {
                int digit = grid[row][col];
                grid[row][col] = 0;
                boolean fits = canPlace(grid, row, col, digit);
                grid[row][col] = digit;
                if (!fits) return false;
            }
        }
        return true;
    }

    /**
     * The message is always logged and sent to chat only when field_1724 is not null.
     */
    private void displayMessage(String message) {
        class_1657 player = class_310.method_1551().field_1724;
        if (player != null) {
            player.method_43496(class_2561.method_43470(message));
        }
        OwO_Games.LOGGER.info(message);
    }
}
