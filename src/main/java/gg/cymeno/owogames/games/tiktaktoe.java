/*
 * Tic-tac-toe screen where the human plays X against a computer O that chooses moves by full
 * minimax search. The board has no separate model: each cell's state is its button label, " ", "X"
 * or "O", and the buttons list holds the nine buttons in row-major order, so index = row * 3 +
 * column. A click fills an empty cell, flips isXTurn, checks for a win or a draw and, if it is O's
 * turn, calls computerMove. computerMove and minimax write trial symbols into the labels and
 * restore them to " ", so any early exit from that search would leave the board corrupted. An X
 * win opens WinScreen, an O win opens ComputerScreen, and a draw only closes the screen.
 */
package gg.cymeno.owogames.games;

import gg.cymeno.owogames.OwO_Games;
import gg.cymeno.owogames.owo.libs.OwO_Based;
import gg.cymeno.owogames.tscreens.ComputerScreen;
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
import java.util.List;

import net.minecraft.class_1657;
import net.minecraft.class_2561;
import net.minecraft.class_310;

import org.jetbrains.annotations.NotNull;

public class tiktaktoe extends BaseOwoScreen<FlowLayout> {

    /**
     * Cell edge length; the grid and each row are sized as multiples of it, 150 wide and 50 high
     * per row.
     */
    private static final int BUTTON_SIZE = 50;
    private static final int GRID_SIZE = 3;

    /**
     * True while X, the human, is to move; computerMove sets it back to true after O plays.
     */
    private boolean isXTurn = true;
    /**
     * Filled row by row in build, so checkWin's index arithmetic depends on this order.
     */
    private final List<ButtonComponent> buttons = new ArrayList<>();

    @NotNull
    @Override
    protected OwoUIAdapter<FlowLayout> createAdapter() {
        return OwoUIAdapter.create(this, Containers::verticalFlow);
    }

    @Override
    protected void build(FlowLayout rootComponent) {
        var container = OwO_Based.getcontainer(200, 250, 5, Surface.DARK_PANEL, VerticalAlignment.CENTER, false, HorizontalAlignment.CENTER, true);

        container.child(Components.label(class_2561.method_43470("TicTacToe"))
                .margins(Insets.of(5, 5, 15, 5)));

        // checkWin hardcodes index offsets and diagonals for 3 by 3, so changing GRID_SIZE alone
        // would not produce a working larger board.
        FlowLayout gameGrid = Containers.verticalFlow(Sizing.fixed(BUTTON_SIZE * GRID_SIZE), Sizing.fixed(BUTTON_SIZE * GRID_SIZE));
        for (int i = 0; i < GRID_SIZE; i++) {
            FlowLayout row = Containers.horizontalFlow(Sizing.fixed(BUTTON_SIZE * GRID_SIZE), Sizing.fixed(BUTTON_SIZE));
            for (int j = 0; j < GRID_SIZE; j++) {
                ButtonComponent button = createTicTacToeButton();
                buttons.add(button);
                row.child(button);
            }
            gameGrid.child(row);
        }

        container.child(gameGrid);

        rootComponent.child(container)
                .horizontalAlignment(HorizontalAlignment.CENTER)
                .verticalAlignment(VerticalAlignment.CENTER);

    }

    /**
     * The label " " marks a free cell; every emptiness check in this class compares against that
     * exact string.
     */
    private ButtonComponent createTicTacToeButton() {
        return (ButtonComponent) Components.button(class_2561.method_43470(" "), button -> {
            // Clicks on a cell that is already filled are ignored, and the turn does not change.
            if (!button.method_25369().getString().equals(" ")) return;

            String symbol = isXTurn ? "X" : "O";
            button.method_25355(class_2561.method_43470(symbol));
            // The turn flips before the outcome checks, so after an X move isXTurn is false and
            // the final branch hands over to the computer.
            isXTurn = !isXTurn;

            // Only an X win switches to WinScreen; in every other case the message is shown, and a
            // draw just closes the screen.
            if (checkWin(symbol)) {
                displayMessage(symbol + " hat gewonnen!");
                if (symbol.equals("X")) {
                    closeScreen();
                    class_310.method_1551().method_1507(new WinScreen());
                }
            } else if (isBoardFull()) {
                displayMessage("Unentschieden!");
                closeScreen();
            } else if (!isXTurn) {
                // Spielzug des Computers
                computerMove();
            }
        }).sizing(Sizing.fixed(BUTTON_SIZE), Sizing.fixed(BUTTON_SIZE));


    }

    /**
     * Tries each free cell as O, scores it with minimax(false) because X moves next, and keeps the
     * highest score; with the strict comparison, ties go to the first such cell in row-major
     * order.
     */
    private void computerMove() {
        int bestScore = Integer.MIN_VALUE;
        ButtonComponent bestMove = null;

        // After X's first move, 8 cells are free, so this loop searches the full tree of at most
        // 8! move orders.
        for (ButtonComponent button : buttons) {
            if (button.method_25369().getString().equals(" ")) {
                button.method_25355(class_2561.method_43470("O"));
                int score = minimax(false);
                button.method_25355(class_2561.method_43470(" "));

                if (score > bestScore) {
                    bestScore = score;
                    bestMove = button;
                }
            }
        }

        // bestMove stays null only when no cell is free, which the click handler's draw check
        // rules out before this method is called.
        if (bestMove != null) {
            bestMove.method_25355(class_2561.method_43470("O"));
            isXTurn = true;
            if (checkWin("O")) {
                displayMessage("O hat gewonnen!");
                closeScreen();
                class_310.method_1551().method_1507(new ComputerScreen());
            } else if (isBoardFull()) {
                displayMessage("Unentschieden!");
                closeScreen();
            }
        }
    }

    /**
     * Scores a board position from O's view: 1 for an O line, -1 for an X line, 0 for a full
     * board, with wins checked before fullness, so a full board with a line scores as a win. Depth
     * is not counted, so a quick win and a slow win score the same.
     */
    private int minimax(boolean isMaximizing) {
        if (checkWin("O")) return 1; // Computer gewinnt
        if (checkWin("X")) return -1; // Spieler gewinnt
        if (isBoardFull()) return 0; // Unentschieden

        // The maximizing side places O and the minimizing side places X, and each trial label is
        // reset to " " right after the recursive call.
        int bestScore;
        if (isMaximizing) {
            bestScore = Integer.MIN_VALUE;
            for (ButtonComponent button : buttons) {
                if (button.method_25369().getString().equals(" ")) {
                    button.method_25355(class_2561.method_43470("O"));
                    int score = minimax(false);
                    button.method_25355(class_2561.method_43470(" "));
                    bestScore = Math.max(score, bestScore);
                }
            }
        } else {
            bestScore = Integer.MAX_VALUE;
            for (ButtonComponent button : buttons) {
                if (button.method_25369().getString().equals(" ")) {
                    button.method_25355(class_2561.method_43470("X"));
                    int score = minimax(true);
                    button.method_25355(class_2561.method_43470(" "));
                    bestScore = Math.min(score, bestScore);
                }
            }
        }

        return bestScore;
    }

    /**
     * A board counts as full when no label equals " "; for example, a board with one free cell
     * returns false.
     */
    private boolean isBoardFull() {
        for (ButtonComponent button : buttons) {
            if (button.method_25369().getString().equals(" ")) {
                return false;
            }
        }
        return true;
    }

    /**
     * Rows use indices i*3, i*3+1 and i*3+2, columns use i, 3+i and 6+i, and the diagonals use 0,
     * 4, 8 and 2, 4, 6.
     */
    private boolean checkWin(String symbol) {
        // Prüfe Reihen
        for (int i = 0; i < GRID_SIZE; i++) {
            if (buttons.get(i * GRID_SIZE).method_25369().getString().equals(symbol) &&
                    buttons.get(i * GRID_SIZE + 1).method_25369().getString().equals(symbol) &&
                    buttons.get(i * GRID_SIZE + 2).method_25369().getString().equals(symbol)) {
                return true;
            }
        }

        // Prüfe Spalten
        for (int i = 0; i < GRID_SIZE; i++) {
            if (buttons.get(i).method_25369().getString().equals(symbol) &&
                    buttons.get(GRID_SIZE + i).method_25369().getString().equals(symbol) &&
                    buttons.get(GRID_SIZE * 2 + i).method_25369().getString().equals(symbol)) {
                return true;
            }
        }

        // Prüfe diagonale Reihen
        if (buttons.get(0).method_25369().getString().equals(symbol) &&
                buttons.get(4).method_25369().getString().equals(symbol) &&
                buttons.get(8).method_25369().getString().equals(symbol)) {
            return true;
        }
        return buttons.get(2).method_25369().getString().equals(symbol) &&
                buttons.get(4).method_25369().getString().equals(symbol) &&
                buttons.get(6).method_25369().getString().equals(symbol);
    }

    /**
     * Sends the text to the player only when field_1724 is not null, and always writes it to the
     * mod logger.
     */
    private void displayMessage(String message) {
        class_1657 player = class_310.method_1551().field_1724;
        if (player != null) {
            player.method_43496(class_2561.method_43470(message));
        }
        OwO_Games.LOGGER.info(message);
    }

    /**
     * Passes null to the screen-switching call through execute, so the change is queued instead of
     * applied during the current click handling.
     */
    private void closeScreen() {
        class_310.method_1551().execute(() -> class_310.method_1551().method_1507(null));
    }
}
