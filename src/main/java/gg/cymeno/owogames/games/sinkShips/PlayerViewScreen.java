package gg.cymeno.owogames.games.sinkShips;

import gg.cymeno.owogames.games.sinkShipsManager;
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

import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import net.minecraft.class_2561;
import net.minecraft.class_310;

import org.jetbrains.annotations.NotNull;

/**
 * Shows the player's own board, with ship cells blue and other cells black. Opening it starts the
 * computer's turn.
 */
public class PlayerViewScreen extends BaseOwoScreen<FlowLayout> {
    private FlowLayout mainContainer;
    /**
     * These are the same box instances placed in the layout, so recoloring an entry changes the
     * cell on screen.
     */
    private final BoxComponent[][] boxGrid = new BoxComponent[ROWS][COLS]; // Keep track of the boxes
    private final List<Ship> playerShips; // List of player's ships
    private final boolean[][] shotsFired = new boolean[ROWS][COLS]; // Track which spots have been shot at
    /**
     * One worker thread waits out the delays; the computer turn and the recolors it hands to the
     * client thread, which draws the cells.
     */
    private final ScheduledExecutorService scheduler = Executors.newScheduledThreadPool(1); // Schedule tasks

    private final sinkShipsManager manager;

    public PlayerViewScreen(List<Ship> playerShips, sinkShipsManager manager) {
        this.playerShips = playerShips; // Set player's ships
        this.manager = manager;
    }

    private static final int ROWS = 10;
    private static final int COLS = 12;

    @Override
    @NotNull
    protected OwoUIAdapter<FlowLayout> createAdapter() {
        return OwoUIAdapter.create(this, Containers::verticalFlow);
    }

    @Override
    protected void build(FlowLayout rootComponent) {
        // Create and set up the main container
        mainContainer = OwO_Based.getcontainer(480, 550, 5, Surface.DARK_PANEL,
            VerticalAlignment.CENTER, false, HorizontalAlignment.CENTER, true);
        rootComponent.child(mainContainer).horizontalAlignment(HorizontalAlignment.CENTER).verticalAlignment(VerticalAlignment.CENTER);

        // Add label for the player ships
        mainContainer.child(Components.label(class_2561.method_43470("Your Ships")).margins(Insets.of(10, 10, 10, 10)));
        // Runs after mainContainer is set, since the grid is added to it below the label.
        setupInitialContent();

        // Let the computer take its shot after a short delay
        scheduler.schedule(() -> class_310.method_1551().execute(this::computerAction), 2, TimeUnit.SECONDS);
    }

    private void setupInitialContent() {
        // Initialize the grid for player's view
        FlowLayout grid = createGrid();
        mainContainer.child(grid);
    }

    /**
     * 12 columns of 40 px give 480 wide and 10 rows of 40 px give 400 tall, matching the fixed
     * sizes.
     */
    private FlowLayout createGrid() {
        FlowLayout grid = Containers.verticalFlow(
            Sizing.fixed(480),
            Sizing.fixed(400)
        );

        for (int row = 0; row < ROWS; row++) {
            FlowLayout rowLayout = Containers.horizontalFlow(
                Sizing.fixed(480),
                Sizing.fixed(40)
            );

            for (int col = 0; col < COLS; col++) {
                BoxComponent box = Components.box(
                    Sizing.fixed(40),
                    Sizing.fixed(40)
                );
                // Black is the default, and it turns blue when any ship position matches this
                // cell.
                box.color(Color.BLACK);

                // Check if this box is part of a ship
                boolean isShipPart = false;
                for (Ship ship : playerShips) {
                    for (int[] position : ship.getPositions()) {
                        if (position[0] == row && position[1] == col) {
                            isShipPart = true;
                            break;
                        }
                    }
                    if (isShipPart) {
                        break;
                    }
                }

                if (isShipPart) {
                    box.color(Color.BLUE);
                }

                rowLayout.child(box);
                boxGrid[row][col] = box;
            }

            grid.child(rowLayout);
        }

        return grid;
    }

    /**
     * Row must be 0..9 and col 0..11, or indexing throws. A miss goes back to black, its starting
     * color, because a miss is never a ship cell.
     */
    public void markShot(int row, int col, boolean hit) {
        shotsFired[row][col] = true; // Record the shot
        boxGrid[row][col].color(Color.RED); // Highlight the shot location

        // After 1 minute, keep red for a hit or revert to black for a miss
        scheduler.schedule(() -> class_310.method_1551().execute(() -> {
            if (hit) {
                boxGrid[row][col].color(Color.RED); // Red if hit
            } else {
            boxGrid[row][col].color(Color.BLACK); // Black if miss
            }
        }), 1, TimeUnit.MINUTES);
    }

    private void computerAction() {
        ComputerShoot computerShoot = new ComputerShoot(playerShips, this, manager);
        computerShoot.shoot();
    }

    @Override
    public void method_25432() {
        super.method_25432();
        // Shutdown blocks new tasks, but by the executor's default policy, delays already queued,
        // such as the one-minute recolor, still run.
        scheduler.shutdown(); // Clean up the scheduler
    }
}
