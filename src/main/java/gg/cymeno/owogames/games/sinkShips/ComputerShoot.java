package gg.cymeno.owogames.games.sinkShips;

import gg.cymeno.owogames.games.sinkShipsManager;

import java.util.List;
import java.util.Random;

import net.minecraft.class_310;

/**
 * One computer turn: picks an unshot cell on the 10x12 board, records it, checks it against the
 * player's ships and then hands the turn back.
 */
public class ComputerShoot {
    private final List<Ship> playerShips;
    private final boolean[][] shotsFired = new boolean[10][12]; // Tracks shots fired
    private final Random random = new Random();
    private final PlayerViewScreen playerViewScreen; // Reference to the screen to update
    private final sinkShipsManager manager;

    public ComputerShoot(List<Ship> playerShips, PlayerViewScreen playerViewScreen, sinkShipsManager manager) {
        this.playerShips = playerShips;
        this.playerViewScreen = playerViewScreen;
        this.manager = manager;
    }

    public void shoot() {
        // Random shot logic
        int row, col;
        // Row falls in 0..9 and column in 0..11, matching the board size, and it retries until an
        // unshot cell comes up.
        do {
            row = random.nextInt(10);
            col = random.nextInt(12);
        } while (shotsFired[row][col] || manager.hasComputerShot(row, col)); // Avoid firing at already shot locations

        shotsFired[row][col] = true;

        // Record the computer shot in the manager
        manager.recordComputerShot(row, col);

        // Check if the shot hits a player ship
        boolean hit = false;
        // A hit is any ship position whose [row, col] pair equals the shot cell.
        for (Ship ship : playerShips) {
            for (int[] position : ship.getPositions()) {
                if (position[0] == row && position[1] == col) {
                    hit = true;
                    break;
                }
            }
            if (hit) break;
        }

        // Update the PlayerViewScreen with the shot result
        playerViewScreen.markShot(row, col, hit);

        // Switch back to player's turn
        switchToPlayerTurn();
    }

    private void switchToPlayerTurn() {
        // Logic to switch to the ShootingScreen
        class_310.method_1551().execute(() -> class_310.method_1551().method_1507(new ShootingScreen(sinkShipsManager.computerShips, manager)));
    }
}
