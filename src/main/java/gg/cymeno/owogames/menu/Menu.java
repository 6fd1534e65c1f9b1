/*
 * Builds the games menu screen, a scrolling grid of game cards beside a details panel for the
 * selected game. build first lets GameMenuInitializer add the built-in games, then fires the API's
 * menu-open event and copies in every API game, and each addition rebuilds the grid. Clicking a
 * card stores it as selectedGame and rebuilds both the grid, to move the highlight, and the
 * details panel. In that panel, Start opens the game's stored screen and Settings passes the game
 * id to SettingsManager.
 */
package gg.cymeno.owogames.menu;

import gg.cymeno.owogames.OwO_Games;
import gg.cymeno.owogames.api.OwOGamesAPI;
import gg.cymeno.owogames.owo.libs.OwO_Based;

import io.wispforest.owo.ui.base.BaseOwoScreen;
import io.wispforest.owo.ui.component.ButtonComponent;
import io.wispforest.owo.ui.component.Components;
import io.wispforest.owo.ui.container.Containers;
import io.wispforest.owo.ui.container.FlowLayout;
import io.wispforest.owo.ui.container.ScrollContainer;
import io.wispforest.owo.ui.core.Color;
import io.wispforest.owo.ui.core.Component;
import io.wispforest.owo.ui.core.CursorStyle;
import io.wispforest.owo.ui.core.HorizontalAlignment;
import io.wispforest.owo.ui.core.Insets;
import io.wispforest.owo.ui.core.OwoUIAdapter;
import io.wispforest.owo.ui.core.Sizing;
import io.wispforest.owo.ui.core.Surface;
import io.wispforest.owo.ui.core.VerticalAlignment;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_437;

import org.jetbrains.annotations.NotNull;

public class Menu extends BaseOwoScreen<FlowLayout> {

    /**
     * Holds one horizontal row per three cards; updateGameCards clears it and refills it from
     * games.
     */
    private FlowLayout gameContainer;
    private FlowLayout detailsContainer;
    /**
     * This screen's own list, with built-in games first and API games after them; its order is the
     * grid order.
     */
    private List<GameInformation> games = new ArrayList<>();
    /**
     * Null until a card is clicked; it decides which card is highlighted and what the details
     * panel shows.
     */
    private GameInformation selectedGame;
    private final GameMenuInitializer gameMenuInitializer = new GameMenuInitializer();

    @Override
    protected @NotNull OwoUIAdapter<FlowLayout> createAdapter() {
        return OwoUIAdapter.create(this, Containers::verticalFlow);
    }

    @Override
    protected void build(FlowLayout rootComponent) {
        FlowLayout main = OwO_Based.getcontainer(480, 650, 5, Surface.VANILLA_TRANSLUCENT, VerticalAlignment.CENTER, false, HorizontalAlignment.CENTER, false);

        // gameContainer and detailsContainer must exist before the games are added below, because
        // every addGame call rebuilds the cards into gameContainer.
        gameContainer = Containers.verticalFlow(Sizing.content(), Sizing.content());
        gameContainer.margins(Insets.of(5, 5, 5, 5)); // Horizontale und vertikale Abstände
        gameContainer.padding(Insets.of(5, 5, 5, 5));

        // Three 100-wide cards with a 5 margin on each side take 330, and gameContainer's padding
        // and margins add 20, which adds up to the fixed width of 350.
        ScrollContainer<FlowLayout> scrollContainer = Containers.verticalScroll(Sizing.fixed(350), Sizing.fixed(480), gameContainer);
        scrollContainer.margins(Insets.of(5, 0, 0, 0)); // Horizontale und vertikale Abstände

        // Details Container mit fester Breite und Höhe
        detailsContainer = Containers.verticalFlow(Sizing.fixed(270), Sizing.fixed(450));
        detailsContainer.margins(Insets.of(5, 5, 5, 5)); // Horizontale und vertikale Abstände
        detailsContainer.padding(Insets.of(5, 5, 5, 5));
        detailsContainer.surface(Surface.TOOLTIP);

        //Init the Mod Games
        gameMenuInitializer.INIT_MOD_GAMES(this);

        //Init External Games via OWO Games API
        // Listeners are told first, so they can still add their game.
        OwOGamesAPI.getInstance().fireMenuOpenEvent();
        // The counter only feeds the log line. Each API game goes in unchanged, so its external
        // flag stays true.
        if(OwOGamesAPI.getInstance().getGames() != null) {
            int i = 0;
            for (GameInformation game:OwOGamesAPI.getInstance().getGames()) {
                addExternalGame(game);
                i++;
            }
            OwO_Games.LOGGER.info("Added " + i + " Game/s using OWO Games API.");
        }
        // These final rebuilds matter when no game was added at all, because then the panel still
        // gets its placeholder text.
        updateGameCards();
        updateDetailsPanel();

        FlowLayout contentContainer = Containers.horizontalFlow(Sizing.content(), Sizing.content());
        contentContainer.child(scrollContainer);
        contentContainer.child(detailsContainer);

        main.cursorStyle(CursorStyle.POINTER);
        main.child(contentContainer);

        rootComponent.child(main)
                .horizontalAlignment(HorizontalAlignment.CENTER)
                .verticalAlignment(VerticalAlignment.CENTER);
    }

    public void addGame(String title, String description, class_2960 image, String tooltip , String id, Boolean SettingsSupport, class_437 gameScreen) {
        // Games added this way are always marked as not external.
        GameInformation gameInfo = new GameInformation(title, description, image, tooltip, id , SettingsSupport, gameScreen , false);
        addGameCard(gameInfo);
    }

    public void addExternalGame(GameInformation game) {
        addGameCard(game);
    }

    private void addGameCard(GameInformation gameInfo) {
        // Every addition rebuilds the whole grid, so the new card appears in its row right away.
        games.add(gameInfo);
        updateGameCards(); // Spieltitelkarten aktualisieren
    }

    private Component createGameCard(GameInformation game) {
        // A fixed 100 by 140 card holds a 100 by 100 image and a centered title below it.
        FlowLayout card = Containers.verticalFlow(Sizing.fixed(100), Sizing.fixed(140));
        card.padding(Insets.of(5, 5, 5, 5)); // Innenabstand im Spiel-Card

        card.child(Components.texture(game.getGameImage(), 0, 0, 100, 100, 100, 100));

        FlowLayout labelContainer = Containers.horizontalFlow(Sizing.fill(100), Sizing.content());
        labelContainer.child(Components.label(game.getGameTitle()).color(Color.WHITE).margins(Insets.of(10, 10, 0, 0)));
        labelContainer.horizontalAlignment(HorizontalAlignment.CENTER);
        card.child(labelContainer);
        card.tooltip(game.getGameTooltip());

        // The lambda captures this entry, so a click selects exactly the game the card was built
        // for; returning true marks the click as handled.
        card.mouseDown().subscribe((mouseX, mouseY, button) -> {
            selectGame(game);
            return true;
        });

        updateCardAppearance(card, game);
        return card;
    }

    private void updateCardAppearance(FlowLayout card, GameInformation game) {
        // GameInformation does not override equals, so this compares identity: two entries
        // registered with the same data are still different cards.
        if (selectedGame != null && selectedGame.equals(game)) {
            card.surface(Surface.TOOLTIP); // Hervorgehobener Stil für ausgewählte Karte
        } else {
            card.surface(Surface.VANILLA_TRANSLUCENT);
        }
    }

    /**
     * Both views are rebuilt because the highlight is only set when a card is created.
     */
    private void selectGame(GameInformation game) {
        selectedGame = game;
        updateGameCards();
        updateDetailsPanel();
    }

    private void updateGameCards() {
        gameContainer.clearChildren();
        FlowLayout currentRow = null;
        for (int i = 0; i < games.size(); i++) {
            // A new row starts at indices 0, 3, 6 and so on. With 7 games the rows hold 3, 3 and 1
            // cards, and index 4 is the second card of the second row.
            if (i % 3 == 0) {
                currentRow = Containers.horizontalFlow(Sizing.content(), Sizing.content());
                gameContainer.child(currentRow);
            }
            GameInformation game = games.get(i);
            Component card = createGameCard(game);
            // The cast holds because createGameCard always builds a FlowLayout.
            updateCardAppearance((FlowLayout) card, game);
            currentRow.child(card.margins(Insets.of(5, 5, 5, 5))); // Abstand zwischen Spieltitelkarten
        }
    }

    private void updateDetailsPanel() {
        // The panel is rebuilt from scratch on each selection, so the old image, labels and
        // buttons never pile up.
        detailsContainer.clearChildren();
        if (selectedGame != null) {
            FlowLayout imageContainer = Containers.horizontalFlow(Sizing.fill(100), Sizing.content());
            // A game registered without an image falls back to getMainImage here.
            if(selectedGame.getGameImage() != null){
                detailsContainer.child(imageContainer.child(Components.texture(selectedGame.getGameImage(), 0, 0, 200, 200, 200, 200).margins(Insets.of(0, 0, 10, 0)))
                        .verticalAlignment(VerticalAlignment.CENTER));
            }else{
                detailsContainer.child(imageContainer.child(Components.texture(selectedGame.getMainImage(), 0, 0, 200, 200, 200, 200).margins(Insets.of(0, 0, 10, 0)))
                        .verticalAlignment(VerticalAlignment.CENTER));
            }

            addCenteredLabel(detailsContainer, selectedGame.getGameTitleString(), Color.WHITE, Insets.of(20, 0, 0, 0));
            addCenteredLabel(detailsContainer, selectedGame.getGameDescriptionString(), Color.WHITE, Insets.of(3, 0, 10, 0));

            // getExternal is unboxed here, so it must not be null; it is true only for games from
            // OwOGamesAPI.
            if(selectedGame.getExternal()){
                addCenteredLabel(detailsContainer, "This is an external Adden Game by another Mod", Color.RED, Insets.of(10, 0, 10, 0));
            }

            // Settings and start buttons; settings is disabled without SettingsSupport
            FlowLayout buttonContainer = Containers.horizontalFlow(Sizing.fill(150), Sizing.content());
            buttonContainer.horizontalAlignment(HorizontalAlignment.LEFT);
            buttonContainer.verticalAlignment(VerticalAlignment.BOTTOM);
            buttonContainer.margins(Insets.of(100, 0, 35, 0));

            // The lambda reads selectedGame when clicked, not when the button is built.
            ButtonComponent settingsButton = Components.button(class_2561.method_43470("Settings"), button -> {SettingsManager.OpenSettings(selectedGame.getGameId());});
            // getSettingsSupport is unboxed as well. The tooltip goes on the whole button row, not
            // only on the disabled button.
            if(!selectedGame.getSettingsSupport()){

                settingsButton.field_22763 = false;
                buttonContainer.tooltip(class_2561.method_30163("Attention: No Setting Support Available"));
            }

            settingsButton.margins(Insets.of(0, 5, 0, 5));


            // Opens the screen instance stored at registration, so every click on Start shows that
            // same object.
            ButtonComponent startButton = Components.button(class_2561.method_43470("Start"), button -> {
                // Show the game screen when the button is clicked
                class_310.method_1551().method_1507(selectedGame.getGameScreen());
            });
            startButton.margins(Insets.of(0, 5, 0, 5));

            // Both buttons get the same fixed 90 by 30 size, so the row stays even.
            settingsButton.horizontalSizing(Sizing.fixed(90)).verticalSizing(Sizing.fixed(30));
            startButton.horizontalSizing(Sizing.fixed(90)).verticalSizing(Sizing.fixed(30));

            buttonContainer.child(settingsButton);
            buttonContainer.child(startButton);

            detailsContainer.child(buttonContainer);
        } else {
            // With no selection, a single hint label stands in for the details.
            addCenteredLabel(detailsContainer, "Select a game to see details...", Color.WHITE, Insets.of(0, 0, 10, 0));
        }
    }

    private void addCenteredLabel(FlowLayout container, String text, Color color, Insets margins) {
        FlowLayout labelContainer = Containers.horizontalFlow(Sizing.fill(100), Sizing.content());
        Component label = Components.label(class_2561.method_43470(text)).color(color).margins(margins);
        labelContainer.child(label);
        labelContainer.horizontalAlignment(HorizontalAlignment.CENTER);
        container.child(labelContainer);
    }
}
