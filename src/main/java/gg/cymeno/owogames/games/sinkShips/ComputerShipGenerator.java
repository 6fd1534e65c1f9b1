/*
 * Places the computer's fleet of four ships, sized 5, 4, 3 and 2, at random on a 10-row, 12-column
 * board. generateShips draws an orientation and a start cell, asks canPlaceShip whether the run
 * fits, and redraws until it does. calculatePositions then gives the covered cells. Overlap is
 * judged against the ships already in computerShips, so each placement sees every earlier one, and
 * that same list is returned.
 */
package gg.cymeno.owogames.games.sinkShips;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class ComputerShipGenerator {
    private static final int ROWS = 10;
    private static final int COLS = 12;
    /**
     * Holds the ships placed so far; isOccupied checks overlap against it, and generateShips
     * returns it.
     */
    private final List<Ship> computerShips = new ArrayList<>();
    private final Random random = new Random();

    public List<Ship> generateShips() {
        int[] shipSizes = {5, 4, 3, 2};
        for (int shipSize : shipSizes) {
            boolean placed = false;
            // A rejected draw is simply drawn again, so the loop ends only once a fitting spot
            // turns up.
            while (!placed) {
                boolean isHorizontal = random.nextBoolean();
                int row = random.nextInt(ROWS);
                int col = random.nextInt(COLS);
                if (canPlaceShip(row, col, shipSize, isHorizontal)) {
                    List<int[]> positions = calculatePositions(row, col, shipSize, isHorizontal);
                    Ship ship = new Ship(shipSize, row, col, isHorizontal, positions, false);
                    computerShips.add(ship);
                    placed = true;
                }
            }
        }
        return computerShips;
    }

    private boolean canPlaceShip(int row, int col, int shipSize, boolean isHorizontal) {
        for (int i = 0; i < shipSize; i++) {
            if (isHorizontal) {
                // The bound is tested before overlap. For example, a size-5 horizontal ship at
                // column 8 would need column 12, past the last index 11, so it is refused.
                if (col + i >= COLS || isOccupied(row, col + i)) {
                    return false;
                }
            } else {
                if (row + i >= ROWS || isOccupied(row + i, col)) {
                    return false;
                }
            }
        }
        return true;
    }

    private boolean isOccupied(int row, int col) {
        for (Ship ship : computerShips) {
            for (int[] position : ship.getPositions()) {
                if (position[0] == row && position[1] == col) {
                    return true;
                }
            }
        }
        return false;
    }

    private List<int[]> calculatePositions(int row, int col, int shipSize, boolean isHorizontal) {
        List<int[]> positions = new ArrayList<>();
        for (int i = 0; i < shipSize; i++) {
            if (isHorizontal) {
                positions.add(new int[]{row, col + i});
            } else {
                positions.add(new int[]{row + i, col});
            }
        }
        return positions;
    }
}
