/*
 * Runs the shooting phase of the ship game between the player and a randomly firing computer.
 * build lays out two 10-by-12 grids: the player's boxes, coloured from their ships and the
 * manager's computer-shot record, and the enemy's buttons, with already-shot cells disabled. A
 * click calls shoot, which records the shot in the manager. A hit keeps the turn, and a miss
 * passes control to handleComputerTurn, which fires until the computer misses. Sinking is read
 * only from the manager's two shot records. endGame disables and resets the board, then hands a
 * winScreen or loseScreen to class_310.method_1551().method_1507.
 */
package gg.cymeno.owogames.games.sinkShips;

import gg.cymeno.owogames.games.sinkShipsManager;
import gg.cymeno.owogames.owo.libs.OwO_Based;

import io.wispforest.owo.ui.base.BaseOwoScreen;
import io.wispforest.owo.ui.component.BoxComponent;
import io.wispforest.owo.ui.component.ButtonComponent;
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

import java.util.List;
import java.util.Random;

import net.minecraft.class_2561;
import net.minecraft.class_310;

import org.jetbrains.annotations.NotNull;

public class ShootingScreen extends BaseOwoScreen<FlowLayout> {
    private static final int ROWS = 10;
    private static final int COLS = 12;
    /**
     * Filled during build; shoot and endGame index into it, so build must have run before either
     * is called.
     */
    private final ButtonComponent[][] enemyGrid = new ButtonComponent[ROWS][COLS];
    private final BoxComponent[][] playerGrid = new BoxComponent[ROWS][COLS]; // BoxComponents for player grid
    private final List<Ship> computerShips;
    private final List<Ship> playerShips;
    private final sinkShipsManager manager;
    /**
     * Gates enemy clicks. It is cleared on a player miss and set again once the computer's run of
     * shots ends without the game ending.
     */
    private boolean isPlayerTurn = true;
    private final Random random = new Random();


    public ShootingScreen(List<Ship> computerShips, List<Ship> playerShips, sinkShipsManager manager) {
        this.computerShips = computerShips;
        this.playerShips = playerShips;
        this.manager = manager;
    }

    /**
     * Takes the player's ships from the manager's current round.
     */
    public ShootingScreen(List<Ship> computerShips, sinkShipsManager manager) {
        this(computerShips, sinkShipsManager.playerShips, manager);
    }


    @Override
    protected @NotNull OwoUIAdapter<FlowLayout> createAdapter() {
        return OwoUIAdapter.create(this, Containers::verticalFlow);
    }

    @Override
    protected void build(FlowLayout rootComponent) {
        // 750 wide fits the two 300-wide panels plus the 10-wide spacer between them.
        FlowLayout mainContainer = Containers.horizontalFlow(Sizing.fixed(750), Sizing.fixed(350));
        rootComponent.child(mainContainer)
                .horizontalAlignment(HorizontalAlignment.CENTER)
                .verticalAlignment(VerticalAlignment.CENTER);

        FlowLayout playerContainer = OwO_Based.getcontainer(300, 350, 5, Surface.TOOLTIP, VerticalAlignment.CENTER, false, HorizontalAlignment.CENTER, true);
        mainContainer.child(playerContainer);

        // A fully transparent box used only as a gap.
        mainContainer.child(Components.box(Sizing.fixed(10), Sizing.fixed(350)).color(Color.ofArgb(0x00000000)));

        FlowLayout enemyContainer = OwO_Based.getcontainer(300, 350, 5, Surface.DARK_PANEL, VerticalAlignment.CENTER, false, HorizontalAlignment.CENTER, true);
        mainContainer.child(enemyContainer);

        setupPlayerView(playerContainer);
        setupEnemyView(enemyContainer);
    }

    private void setupPlayerView(FlowLayout container) {
        container.child(Components.label(class_2561.method_43470("Your Ships"))
                .margins(Insets.of(5, 5, 5, 5)));

        container.child(createPlayerGrid())
                .horizontalAlignment(HorizontalAlignment.CENTER)
                .verticalAlignment(VerticalAlignment.CENTER);
    }

    private void setupEnemyView(FlowLayout container) {
        container.child(Components.label(class_2561.method_43470("Enemy Ships"))
                .margins(Insets.of(5, 5, 5, 5)));

        container.child(createEnemyGrid())
                .horizontalAlignment(HorizontalAlignment.CENTER)
                .verticalAlignment(VerticalAlignment.CENTER);
    }

    private FlowLayout createPlayerGrid() {
        FlowLayout grid = Containers.verticalFlow(Sizing.fixed(300), Sizing.fixed(250));

        for (int row = 0; row < ROWS; row++) {
            FlowLayout rowLayout = Containers.horizontalFlow(Sizing.fixed(300), Sizing.fixed(25));

            for (int col = 0; col < COLS; col++) {
                BoxComponent box = Components.box(Sizing.fixed(25), Sizing.fixed(25));
                // Ship cells start blue and water black; a recorded computer shot below overrides
                // this.
                box.color(isPlayerShipAt(row, col) ? Color.BLUE : Color.BLACK);

                // Drawn from the manager's shot record, so a rebuilt screen still shows earlier
                // hits in red and misses in the miss colour.
                if (manager.hasComputerShot(row, col)) {
                    box.color(isPlayerShipAt(row, col) ? Color.RED : Color.ofArgb(0xFFFFA500));
                }

                rowLayout.child(box);
                playerGrid[row][col] = box;
            }

            grid.child(rowLayout);
        }
        return grid;
    }

    private FlowLayout createEnemyGrid() {
        FlowLayout grid = Containers.verticalFlow(Sizing.fixed(300), Sizing.fixed(250));

        for (int row = 0; row < ROWS; row++) {
            FlowLayout rowLayout = Containers.horizontalFlow(Sizing.fixed(300), Sizing.fixed(25));

            for (int col = 0; col < COLS; col++) {
                // Lambdas need effectively final locals, so each button captures these copies of
                // its own cell.
                final int finalRow = row;
                final int finalCol = col;
                ButtonComponent button = Components.button(class_2561.method_30163(" "), btn -> {
                    if (isPlayerTurn) shoot(finalRow, finalCol);
                });
                button.sizing(Sizing.fixed(25), Sizing.fixed(25));
                // Cells the player already shot are shown locked, with X for a hit and an empty
                // label for a miss, so a rebuilt screen keeps the enemy board's state.
                if (manager.hasPlayerShot(row, col)) {
                    button.active(false);
                    button.method_25355(isHit(row, col) ? class_2561.method_30163("X") : class_2561.method_30163(""));
                }
                rowLayout.child(button);
                enemyGrid[row][col] = button;

            }
            grid.child(rowLayout);
        }
        return grid;
    }

    private boolean isPlayerShipAt(int row, int col) {
        for (Ship ship : playerShips) {
            for (int[] position : ship.getPositions()) {
                if (position[0] == row && position[1] == col) {
                    return true;
                }
            }
        }
        return false;
    }



    /**
     * Only tells whether any computer ship covers the cell; whether that ship is sunk is left to
     * isShipSunk.
     */
    private boolean isHit(int row, int col) {
        for (Ship ship : computerShips) {
            for (int[] position : ship.getPositions()) {
                if (position[0] == row && position[1] == col) {
                    return true;  // This cell of the ship is hit
                }
            }
        }
        return false;  // No hit, this is water
    }

    private void shoot(int row, int col) {
        // Repeat clicks on a shot cell, and clicks while the computer is moving, do nothing.
        if (manager.hasPlayerShot(row, col) || !isPlayerTurn) return;
        manager.recordPlayerShot(row, col);

        boolean hit = isHit(row, col);
        ButtonComponent button = enemyGrid[row][col];
        button.method_25355(hit ? class_2561.method_30163("X") : class_2561.method_30163(""));
        button.active(false);

        // A hit leaves isPlayerTurn true so the player shoots again; only a miss hands the turn
        // over.
        if (hit) {
            if (areAllShipsSunk(computerShips)) {
                endGame(true);
            }
        } else {
            isPlayerTurn = false;
            handleComputerTurn();
        }
    }

    private void handleComputerTurn() {
        // The whole computer run is passed as one task to class_310.method_1551().execute, so its
        // shots happen in sequence inside that task.
        class_310.method_1551().execute(() -> {
            boolean computerHit;
            do {
                computerHit = computerTurn();
                // Checked after every shot so the loop stops as soon as a fleet is gone. The turn
                // flag is then left false, which keeps the enemy grid idle.
                if (isGameOver()) {
                    endGame(false);
                    return;
                }
            } while (computerHit);
            isPlayerTurn = true;
        });
    }

    private boolean computerTurn() {
        System.out.println("Computer's turn...");
        int row, col;
        // Redraws until it finds a cell the computer has not shot. This ends while any of the 120
        // cells is unshot, which holds as long as the player still has an unhit ship cell.
        do {
            row = random.nextInt(ROWS);
            col = random.nextInt(COLS);
        } while (manager.hasComputerShot(row, col));
        System.out.println("Computer shooting at: " + row + ", " + col);
        // Recorded before the hit test, so isShipSunk, which reads this record, already counts
        // this shot.
        manager.recordComputerShot(row, col);
        boolean hit = isPlayerShipAt(row, col);
        updatePlayerGrid(row, col, hit);

        System.out.println("Hit: " + hit);
        // Only a hit can finish the player's fleet, so the sunk test runs only on hits.
        if (hit && areAllShipsSunk(playerShips)) {
            endGame(false);
            return true;
        }
        return hit;
    }

    private void updatePlayerGrid(int row, int col, boolean hit) {
        class_310.method_1551().execute(() -> {
            // The colour change is passed through the same execute call rather than applied
            // directly.
            playerGrid[row][col].color(hit ? Color.RED : Color.ofArgb(0xFFFFA500));
        });
    }

    private boolean isGameOver() {
        return areAllShipsSunk(computerShips) || areAllShipsSunk(playerShips);
    }

    /**
     * An empty list counts as all sunk, because the loop never finds a floating ship.
     */
    private boolean areAllShipsSunk(List<Ship> ships) {
        for (Ship ship : ships) {
            if (!isShipSunk(ship)) {
                return false;
            }
        }
        return true;
    }

    private boolean isShipSunk(Ship ship) {
        for (int[] position : ship.getPositions()) {
            // Player ships are sunk by the computer's shots and computer ships by the player's, so
            // the Ship flag picks the record. For example, a player ship at (0,0) and (0,1) is
            // sunk once hasComputerShot is true for both cells.
            if (ship.isPlayerShip()) {
                if (!manager.hasComputerShot(position[0], position[1])) {
                    return false;
                }
            } else {
                if (!manager.hasPlayerShot(position[0], position[1])) {
                    return false;
                }
            }
        }
        return true;
    }
    /**
     * Resets every built cell: enemy buttons are locked with a blank label and player boxes go
     * back to black. The null checks skip any cell build has not filled.
     */
    public void dispose() {
        for (int row = 0; row < ROWS; row++) {
            for (int col = 0; col < COLS; col++) {
                if (enemyGrid[row][col] != null) {
                    enemyGrid[row][col].active(false);
                    enemyGrid[row][col].method_25355(class_2561.method_30163(" "));
                }
                if (playerGrid[row][col] != null) {
                    playerGrid[row][col].color(Color.BLACK);
                }
            }
        }
    }

    private void endGame(boolean playerWon) {

        // Stops further shots before the board is reset and the screen is replaced.
        for (int row = 0; row < ROWS; row++) {
            for (int col = 0; col < COLS; col++) {
                enemyGrid[row][col].active(false);
            }
        }

        dispose(); // Clean up grids

        if (playerWon) {
            // A player win passes a new winScreen; any other outcome passes a loseScreen.
            class_310.method_1551().method_1507(new winScreen());
        } else {
            class_310.method_1551().method_1507(new loseScreen());
        }
    }

}
