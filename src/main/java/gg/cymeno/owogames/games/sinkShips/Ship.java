/*
 * Holds one ship's size, start cell, orientation, covered cells and side, all final. positions
 * keeps the very list the constructor received. isPlayerShip tells ShootingScreen which side's
 * shot record decides whether the ship is sunk.
 */
package gg.cymeno.owogames.games.sinkShips;

import java.util.List;

public class Ship {
    private final int size;
    private final int startRow;
    private final int startCol;
    private final boolean isHorizontal;
    private final List<int[]> positions;
    private final boolean isPlayerShip;  // Track if this is a player ship


    public Ship(int size, int startRow, int startCol, boolean isHorizontal, List<int[]> positions, boolean isPlayerShip) {
        this.size = size;
        this.startRow = startRow;
        this.startCol = startCol;
        this.isHorizontal = isHorizontal;
        this.positions = positions;
        this.isPlayerShip = isPlayerShip;
    }

    public List<int[]> getPositions() {
        return positions;
    }
    public boolean isPlayerShip() {
        return isPlayerShip;
    }

    @Override
    public String toString() {
        // The side flag is left out. Each position is an int[], so the list prints array
        // identities rather than coordinates.
        return "Ship{" +
                "size=" + size +
                ", startRow=" + startRow +
                ", startCol=" + startCol +
                ", isHorizontal=" + isHorizontal +
                ", positions=" + positions +
                '}';
    }

}
