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

import net.minecraft.class_2561;
import net.minecraft.class_2583;
import net.minecraft.class_310;

import org.jetbrains.annotations.NotNull;

/**
 * Hard variant of the same game: the AI searches SEARCH_DEPTH moves ahead with minimax and
 * alpha-beta pruning. board holds 0 for an empty cell, 1 for the player and 2 for the AI. Row 0 is
 * the top, so pieces settle at the highest free row index.
 */
public class vier_gewinnt_impossible extends BaseOwoScreen<FlowLayout> {
    private static final int ROWS = 6;
    private static final int COLS = 7;
    private final int[][] board = new int[ROWS][COLS];
    private boolean playerTurn = true;
    private FlowLayout gameBoard;
    private static final int SEARCH_DEPTH = 6;
    // Centre first: central columns are usually stronger, so trying them early lets alpha-beta
    // cut off more of the search.
    private static final int[] MOVE_ORDER = {3, 2, 4, 1, 5, 0, 6};

    @NotNull
    @Override
    protected OwoUIAdapter<FlowLayout> createAdapter() {
        return OwoUIAdapter.create(this, Containers::verticalFlow);
    }

    @Override
    protected void build(@NotNull FlowLayout rootComponent) {

        FlowLayout container = OwO_Based.getcontainer(450, 450, 5, Surface.DARK_PANEL, VerticalAlignment.CENTER,  false, HorizontalAlignment.CENTER,true);
        
        container.child(
                Components.label(class_2561.method_43470("Vier Gewinnt - Impossible").method_10862(class_2583.field_24360.method_10982(true))).margins(Insets.of(5, 5, 10, 5))
        );

        FlowLayout arrowRow = Containers.horizontalFlow(Sizing.fixed(400), Sizing.fixed(30));
        // One 50-wide button per column, the same width as a cell. That way the seven buttons
        // (350) line up with the seven cells of the 400-wide board rows.
        for (int i = 0; i < COLS; i++) {
            final int column = i;
            arrowRow.child(
                    Components.button(class_2561.method_43470("↓").method_10862(class_2583.field_24360.method_10982(true)), button -> {
                        // A full column makes dropPiece return false, so the click is ignored and
                        // the turn does not change.
                        if (dropPiece(column)) {
                            if (checkWinner(playerTurn ? 1 : 2)) {
                                endGame(playerTurn ? "Player" : "AI");
                            } else if (isBoardFull()) {
                                endGame("Draw");
                            } else {
                                // The flip must happen before aiMove, because dropPiece and
                                // updateBox read playerTurn to decide which piece value and
                                // tooltip to place.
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


        // Six rows of height 60 fill the 360 height exactly.
        gameBoard = Containers.verticalFlow(Sizing.fixed(400), Sizing.fixed(360));
        createGameBoard();
        container.child(gameBoard.horizontalAlignment(HorizontalAlignment.CENTER));

        rootComponent.child(container).horizontalAlignment(HorizontalAlignment.CENTER).verticalAlignment(VerticalAlignment.CENTER);
    }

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

    private void updateBox(int row, int column) {
        // Relies on gameBoard's children being exactly the rows in board order, with each row's
        // children being the columns, as createGameBoard adds them.
        FlowLayout rowLayout = (FlowLayout) gameBoard.children().get(row);
        BoxComponent cellBox = (BoxComponent) rowLayout.children().get(column);
        Color color = board[row][column] == 1 ? Color.RED : Color.BLUE;
        cellBox.color(color);
        // Reads playerTurn, so the tooltip is only right while playerTurn still names the side
        // that just moved.
        cellBox.tooltip(class_2561.method_43470(playerTurn ? "Player" : "AI"));
    }

    private void aiMove() {
        int bestMove = findBestMove();
        dropPiece(bestMove);
        if (checkWinner(2)) {
            endGame("AI");
        } else if (isBoardFull()) {
            endGame("Draw");
        } else {
            playerTurn = true;
        }
    }

    /**
     * Tries every open column for the AI and keeps the one with the best minimax score. Columns
     * are tried centre first, so on equal scores the more central column wins. Each trial piece
     * is reset to 0 before the next column, so the board is left unchanged.
     */
    private int findBestMove() {
        int bestCol = -1;
        int bestScore = Integer.MIN_VALUE;
        for (int col : MOVE_ORDER) {
            if (isValidMove(col)) {
                int row = getNextEmptyRow(col);
                board[row][col] = 2; // Simulate AI move
                int score = minimax(SEARCH_DEPTH - 1, bestScore, Integer.MAX_VALUE, false);
                board[row][col] = 0;
                if (score > bestScore) {
                    bestScore = score;
                    bestCol = col;
                }
            }
        }
        // Never -1 in practice, because aiMove only runs after isBoardFull returned false.
        return bestCol;
    }

    /**
     * Scores the current board from the AI's side, looking depth more plies ahead. A win scores
     * 1000 + the remaining depth and a loss the negative of that, so a sooner win beats a later
     * one and a later loss is less bad than a sooner one. maximizing is true when the AI is to
     * move. Like findBestMove, every trial piece is taken back before returning.
     */
    private int minimax(int depth, int alpha, int beta, boolean maximizing) {
        if (checkWinner(2)) return 1000 + depth;
        if (checkWinner(1)) return -(1000 + depth);
        if (isBoardFull()) return 0;
        if (depth == 0) return scorePosition();

        int best = maximizing ? Integer.MIN_VALUE : Integer.MAX_VALUE;
        for (int col : MOVE_ORDER) {
            if (!isValidMove(col)) continue;
            int row = getNextEmptyRow(col);
            board[row][col] = maximizing ? 2 : 1;
            int score = minimax(depth - 1, alpha, beta, !maximizing);
            board[row][col] = 0;
            if (maximizing) {
                best = Math.max(best, score);
                alpha = Math.max(alpha, score);
            } else {
                best = Math.min(best, score);
                beta = Math.min(beta, score);
            }
            // The other side already has a better choice elsewhere, so the remaining columns
            // cannot change the result.
            if (alpha >= beta) break;
        }
        return best;
    }

    /**
     * Plain score at the depth limit: AI pieces in the centre column minus player pieces there,
     * since the centre takes part in the most possible lines of four.
     */
    private int scorePosition() {
        int score = 0;
        for (int row = 0; row < ROWS; row++) {
            if (board[row][3] == 2) score++;
            else if (board[row][3] == 1) score--;
        }
        return score;
    }

    private boolean isValidMove(int col) {
        // Row 0 is the top, so a column accepts a piece exactly when its top cell is empty.
        return board[0][col] == 0;
    }

    private int getNextEmptyRow(int col) {
        for (int row = ROWS - 1; row >= 0; row--) {
            if (board[row][col] == 0) {
                return row;
            }
        }
        return -1;
    }

    /**
     * Every cell is tried as the start of four in a row in four directions. The opposite
     * directions are covered by starting from the other end of the same line.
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

    private boolean checkLine(int row, int col, int rowDir, int colDir, int player) {
        for (int i = 0; i < 4; i++) {
            int r = row + i * rowDir;
            int c = col + i * colDir;
            // Out-of-range cells end the line early, so starts near an edge return false instead
            // of indexing outside the array.
            if (r < 0 || r >= ROWS || c < 0 || c >= COLS || board[r][c] != player) {
                return false;
            }
        }
        return true;
    }

    private boolean isBoardFull() {
        for (int col = 0; col < COLS; col++) {
            // Pieces stack from the bottom, so an empty top cell means the column still has room.
            if (board[0][col] == 0) {
                return false;
            }
        }
        return true;
    }

    private void endGame(String winner) {
        // "Draw" is the only value treated as no winner; any other string is shown as the winner's
        // name.
        String message = winner.equals("Draw") ? "It's a draw!" : winner + " wins!";
        assert class_310.method_1551().field_1724 != null;
        class_310.method_1551().field_1724.method_43496(class_2561.method_43470(message));
        class_310.method_1551().method_1507(null);
    }
}
