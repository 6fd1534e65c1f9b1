/*
 * A four-in-a-row game on a 6×7 grid, shown as a screen, against an opponent that plays random
 * open columns. build lays out a title, seven arrow buttons and the box grid. A button press drops
 * a player piece and checks for a win or a full board; otherwise it gives the turn to aiMove. The
 * int board and the box grid stay in step through updateBox, which finds a cell by the child order
 * that createGameBoard sets up.
 */
package gg.cymeno.owogames.games.vier;

import gg.cymeno.owogames.owo.libs.OwO_Based;

import io.wispforest.owo.ui.base.BaseOwoScreen;
import io.wispforest.owo.ui.component.BoxComponent;
import io.wispforest.owo.ui.component.Components;
import io.wispforest.owo.ui.container.Containers;
import io.wispforest.owo.ui.container.FlowLayout;
import io.wispforest.owo.ui.core.Color;
import io.wispforest.owo.ui.core.HorizontalAlignment;
import io.wispforest.owo.ui.core.Insets;
import io.wispforest.owo.ui.core.OwoUIAdapter;
import io.wispforest.owo.ui.core.Sizing;
import io.wispforest.owo.ui.core.Surface;
import io.wispforest.owo.ui.core.VerticalAlignment;

import java.util.Random;

import net.minecraft.class_2561;
import net.minecraft.class_2583;
import net.minecraft.class_310;

import org.jetbrains.annotations.NotNull;

public class vier_gewinnt_easy extends BaseOwoScreen<FlowLayout> {
    private static final int ROWS = 6;
    private static final int COLS = 7;
    /**
     * Cell values are 0 for empty, 1 for the player and 2 for the AI, with row 0 at the top, so
     * pieces settle from row 5 upward.
     */
    private final int[][] board = new int[ROWS][COLS];
    /**
     * Chooses the value and tooltip that dropPiece and updateBox use, so it must only change after
     * a piece is placed.
     */
    private boolean playerTurn = true;
    private FlowLayout gameBoard;
    private final Random random = new Random();

    @NotNull
    @Override
    protected OwoUIAdapter<FlowLayout> createAdapter() {
        return OwoUIAdapter.create(this, Containers::verticalFlow);
    }

    @Override
    protected void build(@NotNull FlowLayout rootComponent) {

        FlowLayout container = OwO_Based.getcontainer(450, 450, 5, Surface.DARK_PANEL, VerticalAlignment.CENTER,  false, HorizontalAlignment.CENTER,true);
        
        container.child(
                Components.label(class_2561.method_43470("Vier Gewinnt - Easy").method_10862(class_2583.field_24360.method_10982(true))).margins(Insets.of(5, 5, 10, 5))
        );

        FlowLayout arrowRow = Containers.horizontalFlow(Sizing.fixed(400), Sizing.fixed(30));
        // Creates one button per column; column is a final copy of i so each lambda keeps its own
        // index.
        for (int i = 0; i < COLS; i++) {
            final int column = i;
            arrowRow.child(
                    Components.button(class_2561.method_43470("↓").method_10862(class_2583.field_24360.method_10982(true)), button -> {
                        // A press on a full column returns false here and has no effect, so the
                        // player simply picks again.
                        if (dropPiece(column)) {
                            if (checkWinner(playerTurn ? 1 : 2)) {
                                endGame(playerTurn ? "Player" : "AI");
                            } else if (isBoardFull()) {
                                endGame("Draw");
                            } else {
                                // Flipping after the checks keeps playerTurn pointing at the mover
                                // while checkWinner and endGame use it. After a player move the
                                // flip always yields false, so the AI replies within the same
                                // click.
                                playerTurn = !playerTurn;
                                if (!playerTurn) {
                                    aiMove();
                                }
                            }
                        }
                    }).sizing(Sizing.fixed(50), Sizing.fixed(30))
            );
        }
        container.child(arrowRow.horizontalAlignment(HorizontalAlignment.CENTER));


        gameBoard = Containers.verticalFlow(Sizing.fixed(400), Sizing.fixed(360));
        // This needs gameBoard to be assigned first, since the rows are added to that field.
        createGameBoard();
        container.child(gameBoard.horizontalAlignment(HorizontalAlignment.CENTER));

        rootComponent.child(container).horizontalAlignment(HorizontalAlignment.CENTER).verticalAlignment(VerticalAlignment.CENTER);
    }

    /**
     * Adds rows top to bottom, so the rows' child indices equal the board rows and each row's
     * children equal the columns; updateBox depends on this order.
     */
    private void createGameBoard() {
        for (int i = 0; i < ROWS; i++) {
            FlowLayout rowLayout = Containers.horizontalFlow(Sizing.fixed(400), Sizing.fixed(60));
            for (int j = 0; j < COLS; j++) {
                BoxComponent cellBox = Components.box(Sizing.fixed(50), Sizing.fixed(50));
                cellBox.color(Color.BLACK); // Set initial color
                cellBox.tooltip(class_2561.method_43470("Empty"));
                rowLayout.child(cellBox);
            }
            gameBoard.child(rowLayout.horizontalAlignment(HorizontalAlignment.CENTER));
        }
    }

    /**
     * Fills the lowest empty cell of the column. For example, if only row 5 is taken, the piece
     * goes to row 4.
     */
    private boolean dropPiece(int column) {
        for (int row = ROWS - 1; row >= 0; row--) {
            if (board[row][column] == 0) {
                board[row][column] = playerTurn ? 1 : 2;
                updateBox(row, column);
                return true;
            }
        }
        return false; // Column is full
    }

    /**
     * The tooltip comes from playerTurn, so this must run before the turn flips; value 1 is drawn
     * red and anything else blue.
     */
    private void updateBox(int row, int column) {
        FlowLayout rowLayout = (FlowLayout) gameBoard.children().get(row);
        BoxComponent cellBox = (BoxComponent) rowLayout.children().get(column);
        Color color = board[row][column] == 1 ? Color.RED : Color.BLUE;
        cellBox.color(color);
        cellBox.tooltip(class_2561.method_43470(playerTurn ? "Player" : "AI"));
    }

    /**
     * Draws random columns until one has room. The loop terminates because aiMove is only reached
     * after isBoardFull returned false. The move is made without any look-ahead.
     */
    private void aiMove() {
        int column;
        do {
            column = random.nextInt(COLS);
        } while (!isValidMove(column));

        dropPiece(column);
        if (checkWinner(2)) {
            endGame("AI");
        } else if (isBoardFull()) {
            endGame("Draw");
        } else {
            playerTurn = true;
        }
    }

    /**
     * Because pieces stack upward, an empty top cell means the column still has room.
     */
    private boolean isValidMove(int column) {
        return board[0][column] == 0;
    }

    /**
     * Tests each cell as the start of a horizontal, vertical or either diagonal line. Lines in the
     * opposite directions are found from their other end. For example, a vertical run in rows 2 to
     * 5 of column 0 is found by checkLine(2, 0, 1, 0, player).
     */
    private boolean checkWinner(int player) {
        for (int row = 0; row < ROWS; row++) {
            for (int col = 0; col < COLS; col++) {
                if (checkLine(row, col, 0, 1, player) || // Horizontal
                        checkLine(row, col, 1, 0, player) || // Vertical
                        checkLine(row, col, 1, 1, player) || // Diagonal down-right
                        checkLine(row, col, 1, -1, player)) { // Diagonal down-left
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Checks the bounds before reading the array, so a start near an edge returns false instead of
     * indexing outside the board.
     */
    private boolean checkLine(int row, int col, int rowDir, int colDir, int player) {
        for (int i = 0; i < 4; i++) {
            int r = row + i * rowDir;
            int c = col + i * colDir;
            if (r < 0 || r >= ROWS || c < 0 || c >= COLS || board[r][c] != player) {
                return false;
            }
        }
        return true;
    }

    /**
     * The board is full exactly when no column passes the isValidMove test.
     */
    private boolean isBoardFull() {
        for (int col = 0; col < COLS; col++) {
            if (board[0][col] == 0) {
                return false;
            }
        }
        return true;
    }

    /**
     * Builds "It's a draw!" for Draw and otherwise "<winner> wins!", for example "Player wins!".
     * It then hands the message to the client instance and calls method_1507 with null.
     */
    private void endGame(String winner) {
        String message = winner.equals("Draw") ? "It's a draw!" : winner + " wins!";
        assert class_310.method_1551().field_1724 != null;
        class_310.method_1551().field_1724.method_43496(class_2561.method_43470(message));
        class_310.method_1551().method_1507(null);
    }
}
