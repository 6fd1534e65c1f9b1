/*
 * Plays Sink Ships through clicks on a 12-column, 10-row grid whose cell n is row * 12 + col and
 * whose first 120 numbered components are those cells. The first test places ships with Rotate,
 * refused placements, Clear and Save, then reads sinkShipsManager.computerShips to hit every enemy
 * square and win. The second shoots only water so the computer gets turns until it sinks the
 * player's fleet. The third sets the manager's static fleets and shot record directly, leaves one
 * cell unshot and ticks the client until the player view hands back to the shooting screen.
 */
package gg.cymeno.owogames;

import static gg.cymeno.owogames.HostDriver.click;
import static gg.cymeno.owogames.HostDriver.client;
import static gg.cymeno.owogames.HostDriver.find;
import static gg.cymeno.owogames.HostDriver.open;
import static gg.cymeno.owogames.HostDriver.screen;
import static gg.cymeno.owogames.HostDriver.type;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import gg.cymeno.owogames.games.GameMenu;
import gg.cymeno.owogames.games.sinkShipsManager;
import gg.cymeno.owogames.games.sinkShipsScreen;
import gg.cymeno.owogames.games.sinkShips.ComputerShipGenerator;
import gg.cymeno.owogames.games.sinkShips.PlayerViewScreen;
import gg.cymeno.owogames.games.sinkShips.Ship;
import gg.cymeno.owogames.games.sinkShips.ShootingScreen;
import gg.cymeno.owogames.games.sinkShips.loseScreen;
import gg.cymeno.owogames.games.sinkShips.sinkShipsCreator;
import gg.cymeno.owogames.games.sinkShips.winScreen;

import io.wispforest.owo.ui.component.BoxComponent;
import io.wispforest.owo.ui.core.Component;
import io.wispforest.owo.ui.core.ParentComponent;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import standin.GameHost;

/**
 * Jobs 8 and 13: placing ships and playing Sink Ships to a win or a loss; the player's board with the computer's shot.
 */
class SinkShipsTest {

    /** Clicks grid cell (row, col): the first 120 numbered components of the creator and shooting screens. */
    private static void cell(int row, int col) {
        // GameHost numbers components from 1, so for example cell(9, 5) clicks component 9 * 12 +
        // 5 + 1 = 114.
        GameHost.click(row * 12 + col + 1);
    }

    private static boolean isShip(List<Ship> ships, int n) {
        // Each ship square is a [row, col] pair turned into a cell number by the same formula; [2,
        // 0] is 24.
        return ships.stream().flatMap(s -> s.getPositions().stream()).anyMatch(p -> p[0] * 12 + p[1] == n);
    }

    /**
     * Collects every box's printed line in depth-first tree order; the check at 306 relies on
     * index n being cell n.
     */
    private static void boxes(Component c, List<String> out) {
        if (c instanceof BoxComponent) out.add(c.toString());
        if (c instanceof ParentComponent p) p.children().forEach(k -> boxes(k, out));
    }

    @Test
    void placingShipsThenSinkingTheEnemyFleetWins() {
        open(new GameMenu());
        type("sink");
        click("\"Play\"");
        assertInstanceOf(sinkShipsCreator.class, screen());
        cell(1, 2);             // 5 across: row 1, cols 2-6
        click("\"Rotate\"");
        cell(0, 3);             // 4 down over the 5: refused
        cell(7, 0);             // 4 down to row 10: off the board, refused
        // Only the 5-ship shows after both refusals: one overlapping, one running past row 9.
        assertEquals(5, find("\"S\"").size());
        cell(2, 0);             // 4 down: rows 2-5, col 0
        click("\"Rotate\"");
        // Three squares across from column 10 would end at column 12, past the last column, 11.
        cell(9, 10);            // 3 across to col 12: refused
        cell(9, 0);
        cell(9, 5);
        // With the 2-ship at (9, 5) the fleet is complete: 5 + 4 + 3 + 2 = 14 marked cells.
        assertEquals(14, find("\"S\"").size());
        click("\"Clear\"");
        assertEquals(0, find("\"S\"").size());
        assertEquals(1, find("\"Rotate\"").size());
        // The four ships go across rows 1-4 from column 2, onto cells the cleared ships had held,
        // so cleared cells take new ships.
        for (int row = 1; row < 5; row++) cell(row, 2); // over the cleared ships, all across
        click("\"Save\"");

        assertInstanceOf(ShootingScreen.class, screen());
        // The shooting screen shows 14 blue boxes, one per placed ship square.
        assertEquals(14, GameHost.render().split("box BLUE", -1).length - 1);
        List<Ship> enemy = sinkShipsManager.computerShips;
        List<Integer> hits = new ArrayList<>();
        int water = -1;
        // Splits cells 0-119 into enemy ship squares, in ascending order, and the highest water
        // cell.
        for (int n = 0; n < 120; n++) {
            if (isShip(enemy, n)) hits.add(n);
            else water = n;
        }
        // Hits 13 of the 14 enemy squares; consecutive hits keep the player's turn, so the
        // computer records no shot.
        for (int n : hits.subList(1, 14)) cell(n / 12, n % 12);
        assertTrue(sinkShipsManager.computerShots.isEmpty(), "hits keep the turn");
        cell(water / 12, water % 12);
        assertFalse(sinkShipsManager.computerShots.isEmpty(), "a miss hands the turn over");
        assertInstanceOf(ShootingScreen.class, screen());
        // The last enemy square, hits[0], sinks the fleet and opens the win screen.
        cell(hits.get(0) / 12, hits.get(0) % 12);
        assertInstanceOf(winScreen.class, screen());
    }

    @Test
    void computerSinkingEveryOwnShipLoses() {
        // Misses alone cannot lose when the computer's last water shot comes after its last hit: replay then.
        for (int round = 0; round < 10 && !(screen() instanceof loseScreen); round++) {
            open(new sinkShipsScreen());
            // Each round starts a new game and places the four ships across rows 0-3 from column
            // 0.
            for (int row = 0; row < 4; row++) cell(row, 0);
            click("\"Save\"");
            // Shoots only water and stops once the screen leaves ShootingScreen; if all 106 water
            // cells are used first, the round ends and the next one starts.
            for (int n = 0; n < 120 && screen() instanceof ShootingScreen; n++) {
                if (!isShip(sinkShipsManager.computerShips, n)) cell(n / 12, n % 12);
            }
        }
        assertInstanceOf(loseScreen.class, screen());
        for (int n = 0; n < 120; n++) {
            // Shots are kept as "row,col" strings, e.g. cell 25 is "2,1"; every player ship square
            // must be among them.
            if (isShip(sinkShipsManager.playerShips, n)) assertTrue(sinkShipsManager.computerShots.contains(n / 12 + "," + n % 12));
        }
    }

    @Test
    void playerViewShowsShipsThenTheComputerShootsANewCell() throws InterruptedException {
        // Loads the mod and sets up the player before any screen is built.
        client();
        List<Ship> own = new ComputerShipGenerator().generateShips();
        sinkShipsManager.playerShips = own;
        sinkShipsManager.computerShips = new ComputerShipGenerator().generateShips();
        sinkShipsManager manager = new sinkShipsManager();
        // computerShots is static, so shots left from other tests are cleared first.
        sinkShipsManager.computerShots.clear();
        int free = 0;
        while (isShip(own, free)) free++;
        for (int n = 0; n < 120; n++) if (n != free) manager.recordComputerShot(n / 12, n % 12);

        PlayerViewScreen view = open(new PlayerViewScreen(own, manager));
        List<String> shown = new ArrayList<>();
        boxes(view.uiAdapter.rootComponent, shown);
        // With 119 shots recorded, ship squares still print BLUE and every other box BLACK.
        for (int n = 0; n < 120; n++) assertEquals(isShip(own, n) ? "box BLUE" : "box BLACK", shown.get(n));

        // Ticks the client every 50 ms, at most 80 times (about four seconds), until the screen
        // switches.
        for (int i = 0; i < 80 && !(screen() instanceof ShootingScreen); i++) {
            Thread.sleep(50);
            client().tick();
        }
        assertInstanceOf(ShootingScreen.class, screen());
        assertTrue(manager.hasComputerShot(free / 12, free % 12), "the shot goes to the one unshot cell");
        shown.clear();
        boxes(view.uiAdapter.rootComponent, shown);
        // The view kept from before the switch now prints the shot cell RED.
        assertEquals("box RED", shown.get(free));
    }
}
