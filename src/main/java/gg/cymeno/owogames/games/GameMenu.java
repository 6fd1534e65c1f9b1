/*
 * Main hub screen that lists the available games as cards inside a scrollable list with a live
 * search box. build first forces the UI scale to 2. It then lays out the title, search box and
 * scroll area, and registers each game through addGameCard, which keeps a GameCard record and adds
 * its component to the list. On every search change, filterGames rebuilds the visible list from
 * the stored records, so the records are the only state the search reads. Each card's Play button
 * runs its Runnable, which usually opens a game screen through OpenScreen at UI scale 2.
 */
package gg.cymeno.owogames.games;

import gg.cymeno.owogames.owo.libs.OwO_Based;

import io.wispforest.owo.ui.base.BaseOwoScreen;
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

import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_437;

import org.jetbrains.annotations.NotNull;

public class GameMenu extends BaseOwoScreen<FlowLayout> {

    /**
     * Master list of every registered card in insertion order; filterGames rebuilds the visible
     * list from it, so a card missing here vanishes after the first search.
     */
    private final List<GameCard> gameCards = new ArrayList<>();
    /**
     * Assigned in build before any addGameCard call; addGameCard and filterGames dereference it,
     * so registering cards before that assignment would throw a NullPointerException.
     */
    private FlowLayout gameCardsContainer;

    @NotNull
    @Override
    protected OwoUIAdapter<FlowLayout> createAdapter() {
        return OwoUIAdapter.create(this, Containers::verticalFlow);

    }

    @Override
    protected void build(FlowLayout rootComponent) {

        // Reads the current UI scale option value; the layout sizes below are fixed pixel numbers
        // chosen for scale 2.
        int UIScale = class_310.method_1551().field_1690.method_42474().method_41753();
        if (UIScale != 2) {
            // When the scale is not 2, the option is set to 2 and the client switches to the
            // changedUIScale notice instead of staying on this menu.
            class_310.method_1551().field_1690.method_42474().method_41748(2);
            class_310.method_1551().method_1507(new changedUIScale());
        }

        var container = OwO_Based.getcontainer(400, 400, 20, Surface.DARK_PANEL, VerticalAlignment.CENTER, false, HorizontalAlignment.CENTER, true);

        // Titelkomponente
        container.child(Components.label(class_2561.method_43470("Games"))).margins(Insets.of(5, 5, 5, 5));

        // TextField für die Suche
        var searchBox = Components.textBox(Sizing.fixed(170));
        searchBox.method_47404(class_2561.method_43470("Search games..."));
        // Fires on every edit of the box, so the list is rebuilt per keystroke.
        searchBox.onChanged().subscribe(this::filterGames);
        container.child(searchBox).margins(Insets.of(0, 0, 10, 0));

        // Container für die Spieleliste
        gameCardsContainer = Containers.verticalFlow(Sizing.content(), Sizing.content());
        // The scroll container created next wraps this same instance, so cards appended later by
        // addGameCard still appear inside the scroll area.
        gameCardsContainer.surface(Surface.DARK_PANEL);

        // Scrollfähiger Container für die GameCards
        var scrollContainer = Containers.verticalScroll(
                Sizing.fixed(380),
                Sizing.fixed(300),
                gameCardsContainer
        );
        scrollContainer.horizontalAlignment(HorizontalAlignment.CENTER);

        // GameCards hinzufügen
        addGameCard("Sudoku", "A number-placement puzzle game", () -> OpenScreen(new Sudoku()));
        addGameCard("Word Game", "Guess the word with missing letters", () -> OpenScreen(new Wordgame()));
        addGameCard("TikTakToe", "Play Ticktacktoe", () -> OpenScreen(new tiktaktoe()));
        addGameCard("Vier Gewinnt", "Vier Gewinnt hat", () -> OpenScreen(new vier_gewinnt()));
        // Unlike the other entries, this delegates to the static start method, which sets the UI
        // scale itself and opens the ship creator instead of going through OpenScreen.
        addGameCard("Sink Ships -> BETA", "[...]", sinkShipsManager::start);

        addGameCard("Dev | Example", "Example Basic Screen for OwO", () -> OpenScreen(new example()));
        addGameCard("Dev | ExampleT", "Tiny example Screen for TScreen", () -> OpenScreen(new exampleTScreen()));

        // Zentrierender Wrapper für den ScrollContainer
        var centeredScrollContainer = Containers.horizontalFlow(Sizing.fixed(380), Sizing.fixed(300));
        centeredScrollContainer.child(scrollContainer);

        // Hinzufügen des zentrierten ScrollContainers
        container.child(centeredScrollContainer);

        // UI-Komponente anhängen
        rootComponent.child(container)
                .horizontalAlignment(HorizontalAlignment.CENTER)
                .verticalAlignment(VerticalAlignment.CENTER);
    }

    /**
     * Every game launched from a card gets UI scale 2 reapplied before its screen is shown,
     * because the scale may have changed while this menu was open.
     */
    private void OpenScreen(class_437 screen) {
        class_310.method_1551().field_1690.method_42474().method_41748(2);
        class_310.method_1551().method_1507(screen);
    }

    /**
     * Creates a fresh component for the card and stores the record, so the card can be shown again
     * after filtering.
     */
    private void addGameCard(String title, String description, Runnable onPlay) {
        GameCard gameCard = new GameCard(title, description, onPlay);
        gameCards.add(gameCard);
        gameCardsContainer.child(gameCard.createComponent());
    }

    /**
     * Clears every child and re-adds matching cards in registration order with newly built
     * components; an empty term matches every card because contains("") is always true.
     */
    private void filterGames(String searchTerm) {
        gameCardsContainer.clearChildren();
        for (GameCard gameCard : gameCards) {
            if (gameCard.matchesSearch(searchTerm)) {
                gameCardsContainer.child(gameCard.createComponent());
            }
        }
    }

    // GameCard Klasse für individuelle Komponenten
    private record GameCard(String title, String description, Runnable onPlay) {

        /**
         * Builds a new 360-wide card on each call; filterGames relies on this, because the old
         * components are discarded by clearChildren.
         */
        public FlowLayout createComponent() {
                var card = Containers.verticalFlow(Sizing.fixed(360), Sizing.content());
                card.surface(Surface.PANEL);
                card.padding(Insets.of(5));
                card.margins(Insets.of(5));

                // Titel
                card.child(Components.label(class_2561.method_43470(title)).margins(Insets.bottom(3)));

                // Beschreibung
                card.child(Components.label(class_2561.method_43470(description)).margins(Insets.bottom(5)));

                // Play-Button
                var playButton = Components.button(class_2561.method_43470("Play"), button -> onPlay.run());
                card.child(playButton);

                return card;
            }

            /**
             * Case-insensitive substring test on title or description; for example "TIC" matches
             * neither "TikTakToe" nor "Play Ticktacktoe" because the letters differ, while "tik"
             * matches the title.
             */
            public boolean matchesSearch(String searchTerm) {
                return title.toLowerCase().contains(searchTerm.toLowerCase())
                        || description.toLowerCase().contains(searchTerm.toLowerCase());
            }
        }
}
