/*
 * Lets the player place four ships on a 10-by-12 button grid, sized 5, 4, 3 and 2 in that order.
 * Each grid click goes to placeShip, which checks the run against occupiedGrid, marks the cells
 * with S, stores a Ship and advances currentShipIndex. The Rotate button flips orientation until
 * all four ships are placed. It is then relabelled Save and passes the ship list to the callback.
 * Clear resets the grid, the ship list and the index.
 */
package gg.cymeno.owogames.games.sinkShips;

import gg.cymeno.owogames.owo.libs.OwO_Based;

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
import java.util.function.Consumer;

import net.minecraft.class_2561;

import org.jetbrains.annotations.NotNull;

public class sinkShipsCreator extends BaseOwoScreen<FlowLayout> {
    private static final int ROWS = 10;
    private static final int COLS = 12;
    /**
     * Sets the placement order; currentShipIndex points into it, and reaching its length means the
     * fleet is complete.
     */
    private static final int[] SHIP_SIZES = {5, 4, 3, 2};
    private FlowLayout mainContainer;
    private boolean isHorizontal = true;
    private final ButtonComponent[][] buttonGrid = new ButtonComponent[ROWS][COLS];
    /**
     * Mirrors which buttons show S, so placement checks need not read labels.
     */
    private final boolean[][] occupiedGrid = new boolean[ROWS][COLS];
    private int currentShipIndex = 0;
    private ButtonComponent rotateButton;
    private final List<Ship> ships = new ArrayList<>(); // List to store Ship objects
    private final Consumer<List<Ship>> onSaveCallback;

    public sinkShipsCreator(Consumer<List<Ship>> onSaveCallback) {
        this.onSaveCallback = onSaveCallback;
    }

    @Override
    protected @NotNull OwoUIAdapter<FlowLayout> createAdapter() {
        return OwoUIAdapter.create(this, Containers::verticalFlow);
    }

    @Override
    protected void build(FlowLayout rootComponent) {
        mainContainer = OwO_Based.getcontainer(480, 550, 5, Surface.DARK_PANEL, VerticalAlignment.CENTER, false, HorizontalAlignment.CENTER, true);
        rootComponent.child(mainContainer).horizontalAlignment(HorizontalAlignment.CENTER).verticalAlignment(VerticalAlignment.CENTER);
        mainContainer.child(Components.label(class_2561.method_43470("Select your Ships!")).margins(Insets.of(10, 10, 10, 10)));
        setupInitialContent();
    }

    private void setupInitialContent() {
        FlowLayout grid = createGrid();
        mainContainer.child(grid);


        // One button does two jobs, chosen by currentShipIndex: it toggles orientation until the
        // fleet is complete, then saves.
        rotateButton = Components.button(class_2561.method_30163("Rotate"), button -> {
            if (currentShipIndex < SHIP_SIZES.length) {
                isHorizontal = !isHorizontal;
                System.out.println("Orientation changed to " + (isHorizontal ? "Horizontal" : "Vertical"));
            } else {
                saveShips();
            }
        });

        ButtonComponent clearButton = Components.button(class_2561.method_30163("Clear"), button -> clearGrid());

        mainContainer.child(rotateButton);
        mainContainer.child(clearButton);
    }
    /**
     * Twelve 40-wide buttons exactly fill each 480-wide row, and ten 40-high rows make the 400
     * height.
     */
    private FlowLayout createGrid() {
        FlowLayout grid = Containers.verticalFlow(Sizing.fixed(480), Sizing.fixed(400));

        for (int row = 0; row < ROWS; row++) {
            FlowLayout rowLayout = Containers.horizontalFlow(Sizing.fixed(480), Sizing.fixed(40));

            for (int col = 0; col < COLS; col++) {
                final int finalRow = row;
                final int finalCol = col;
                ButtonComponent button = Components.button(class_2561.method_30163(" "), btn -> placeShip(finalRow, finalCol));
                button.sizing(Sizing.fixed(40), Sizing.fixed(40));
                rowLayout.child(button);
                buttonGrid[row][col] = button;
            }
            grid.child(rowLayout);
        }
        return grid;
    }

    private void placeShip(int row, int col) {
        // Grid clicks after the fourth ship are ignored.
        if (currentShipIndex >= SHIP_SIZES.length) return;

        int shipSize = SHIP_SIZES[currentShipIndex];
        // The clicked cell is the top or left end of the ship. For example, a size-4 vertical ship
        // clicked at row 6 covers rows 6 to 9; clicked at row 7 it would need row 10 and is
        // refused.
        if (canPlaceShip(row, col, shipSize)) {
            List<int[]> positions = new ArrayList<>();

            for (int i = 0; i < shipSize; i++) {
                if (isHorizontal) {
                    // Placed cells are disabled and labelled S so they cannot be clicked to start
                    // another ship.
                    buttonGrid[row][col + i].active(false);
                    buttonGrid[row][col + i].method_25355(class_2561.method_30163("S"));
                    occupiedGrid[row][col + i] = true;
                    positions.add(new int[]{row, col + i});
                } else {
                    buttonGrid[row + i][col].active(false);
                    buttonGrid[row + i][col].method_25355(class_2561.method_30163("S"));
                    occupiedGrid[row + i][col] = true;
                    positions.add(new int[]{row + i, col});
                }
            }

            // Marked as a player ship, so ShootingScreen judges its sinking by the computer's
            // shots.
            ships.add(new Ship(shipSize, row, col, isHorizontal, positions, true)); // Store the ship object
            currentShipIndex++;
            if (currentShipIndex >= SHIP_SIZES.length) {
                rotateButton.method_25355(class_2561.method_30163("Save"));
            }
        }
    }


    private boolean canPlaceShip(int row, int col, int shipSize) {
        for (int i = 0; i < shipSize; i++) {
            if (isHorizontal) {
                // The bound test comes first, so occupiedGrid is only indexed inside the board.
                if (col + i >= COLS || occupiedGrid[row][col + i]) return false;
            } else {
                if (row + i >= ROWS || occupiedGrid[row + i][col]) return false;
            }
        }
        return true;
    }

    /**
     * Restores the starting state: all buttons enabled and blank, no ships, the first size next
     * and the button reading Rotate. Orientation is kept as it was.
     */
    private void clearGrid() {
        for (int row = 0; row < ROWS; row++) {
            for (int col = 0; col < COLS; col++) {
                buttonGrid[row][col].active(true);
                buttonGrid[row][col].method_25355(class_2561.method_30163(" "));
                occupiedGrid[row][col] = false;
            }
        }
        ships.clear();
        currentShipIndex = 0;
        rotateButton.method_25355(class_2561.method_30163("Rotate"));
    }


    private void saveShips() {
        // Hands over the live list, not a copy, so a later Clear empties the list the callback
        // received.
        onSaveCallback.accept(ships);
    }

}
