/*
 * Holds registration state that other mods share with the games menu. One lazily created instance
 * keeps the externally added games and the listeners to call when the menu opens. Menu.build first
 * calls fireMenuOpenEvent and then reads getGames, so games added earlier or by a listener both
 * appear.
 */
package gg.cymeno.owogames.api;

import gg.cymeno.owogames.menu.GameInformation;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_2960;
import net.minecraft.class_437;

public class OwOGamesAPI {

    private static OwOGamesAPI instance;
    private List<MenuOpenListener> menuOpenListeners = new ArrayList<>();
    private List<GameInformation> games = new ArrayList<>();

    private OwOGamesAPI() {}

    public static OwOGamesAPI getInstance() {
        if (instance == null) {
            instance = new OwOGamesAPI();
        }
        return instance;
    }

    public void AddGame (String title, String description, class_2960 image, String tooltip, String id , Boolean usesSettingsapi, class_437 gameScreen) {
        // The final true marks the game as external, so the details panel shows a red notice under
        // its description.
        GameInformation game = new GameInformation(title, description, image, tooltip, id, usesSettingsapi, gameScreen, true);
        games.add(game);
    }

    public List<GameInformation> getGames() {
        // Returns the backing list itself, not a copy, so later additions show up the next time a
        // menu is built.
        return this.games;
    }

    public void addMenuOpenListener(MenuOpenListener listener) {
        menuOpenListeners.add(listener);
    }

    public void removeMenuOpenListener(MenuOpenListener listener) {
        menuOpenListeners.remove(listener);
    }

    /**
     * Benachrichtigt alle registrierten Listener, dass das Menü geöffnet wurde
     */
    public void fireMenuOpenEvent() {
        // Listeners must not add or remove listeners inside onMenuOpen, since changing this
        // ArrayList during the for-each loop throws ConcurrentModificationException.
        for (MenuOpenListener listener : menuOpenListeners) {
            listener.onMenuOpen();
        }
    }

    public interface MenuOpenListener {
        void onMenuOpen();
    }
}
