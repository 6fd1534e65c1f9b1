/*
 * Coordinates one round of the ship game. start sets the UI scale to 2 and opens the ship creator,
 * passing handlePlayerShips as the callback. That callback resets both shot sets, stores the
 * player's ships, generates the computer's ships and opens the shooting screen with both lists and
 * this manager. Ship lists and shot sets are static, so every instance and any other class sees
 * the same game state.
 */
package gg.cymeno.owogames.games;

import gg.cymeno.owogames.games.sinkShips.ComputerShipGenerator;
import gg.cymeno.owogames.games.sinkShips.Ship;
import gg.cymeno.owogames.games.sinkShips.ShootingScreen;
import gg.cymeno.owogames.games.sinkShips.sinkShipsCreator;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.class_310;

public class sinkShipsManager {

    /**
     * Null until handlePlayerShips first runs.
     */
    public static List<Ship> playerShips;
    public static List<Ship> computerShips;
    /**
     * Shots are stored as "row,col" strings, for example row 3, column 7 gives "3,7"; the comma
     * keeps 1,23 and 12,3 apart, and a repeated shot is stored only once because this is a set.
     */
    public static final Set<String> playerShots = new HashSet<>();
    public static final Set<String> computerShots = new HashSet<>();

    public void openShipCreator() {
        sinkShipsCreator screen = new sinkShipsCreator(this::handlePlayerShips);
        class_310.method_1551().method_1507(screen);
    }

    /**
     * Clearing the shot sets first stops shots from an earlier round carrying over into the new
     * game.
     */
    private void handlePlayerShips(List<Ship> ships) {
        playerShots.clear();
        computerShots.clear();
        playerShips = ships;
        setComputerShips();
        class_310.method_1551().method_1507(new ShootingScreen(computerShips, playerShips, this));
    }

    private void setComputerShips() {
        ComputerShipGenerator generator = new ComputerShipGenerator();
        computerShips = generator.generateShips();

    }

    public void recordPlayerShot(int row, int col) {
        playerShots.add(row + "," + col);
    }

    public void recordComputerShot(int row, int col) {
        computerShots.add(row + "," + col);
    }

    public boolean hasPlayerShot(int row, int col) {
        return playerShots.contains(row + "," + col);
    }

    public boolean hasComputerShot(int row, int col) {
        return computerShots.contains(row + "," + col);
    }

    /**
     * Entry point used by the GameMenu card; it creates a new manager each time, but the state it
     * works on is shared through the static fields.
     */
    public static void start() {
        class_310.method_1551().field_1690.method_42474().method_41748(2);

        sinkShipsManager manager = new sinkShipsManager();
        manager.openShipCreator();
    }
}
