/*
 * Registers demo content for the game menus. INIT gives the OwOGamesAPI singleton an extension
 * with the id "owo-old" and sets its title and image. It then adds game entries under that id,
 * each with its own screen object. addTestContent builds a single GameInformation marked as a beta
 * feature and not startable. It hands that entry to the Menu held in the static field, so a
 * TestMenu must be constructed before that method is called.
 */
package gg.cymeno.owogames.sys;

import gg.cymeno.owogames.api.OwOGamesAPI;
import gg.cymeno.owogames.games.GameMenu;
import gg.cymeno.owogames.games.changedUIScale;
import gg.cymeno.owogames.games.example;
import gg.cymeno.owogames.games.exampleTScreen;
import gg.cymeno.owogames.menu.GameInformation;
import gg.cymeno.owogames.menu.Menu;

import net.minecraft.class_2960;

public class TestMenu {
    /**
     * Shared by all instances. Each constructor call replaces it, and it stays null until the
     * first one.
     */
    public static Menu menu = null;

    public TestMenu(Menu menu)
    {
        TestMenu.menu = menu;
    }

    public static void INIT()
    {

        OwOGamesAPI api = OwOGamesAPI.getInstance();
        api.registerExtention("owo-old");
        api.setAppInformation("owo-old", "Old OWO Games Things", class_2960.method_60655("owo-games", "textures/games/no.png"));
        // Each AddGame call passes the same extension id, the same owo-games texture and false.
        // The calls differ only in names, ids and the screen instance.
        api.AddGame("owo-old", "old Game Menu", "Old Game Menu", class_2960.method_60655("owo-games", "textures/games/no.png"), "Old Game Menu UI", "oldmenu",false, new GameMenu());
        api.AddGame("owo-old", "Example T Screen", "Example T Screen - [DEV]", class_2960.method_60655("owo-games", "textures/games/no.png"), "T screen", "tscreen",false, new exampleTScreen());
        api.AddGame("owo-old", "Example  Screen", "Example  Screen - [DEV]", class_2960.method_60655("owo-games", "textures/games/no.png"), " screen", "example",false, new example());
        api.AddGame("owo-old", "UI Scale Information", "Example  Screen - [DEV]", class_2960.method_60655("owo-games", "textures/games/no.png"), "uiscale", "uiscalechanged",false, new changedUIScale());
        api.AddGame("owo-old", "UI Scale Information", "Example  Screen - [DEV]", class_2960.method_60655("owo-games", "textures/games/no.png"), "uiscale", "uiscalechanged",false, new changedUIScale());
    }

    public void addTestContent()
    {
        GameInformation menuSettings = new GameInformation("Menu Settings", "Beta", class_2960.method_60655("owo-games", "textures/games/no.png"), "BETA", "menuSettings", true, new example(),false);
        menuSettings.setBetaFeature(true);
        menuSettings.setStartable(false);
        // Reads the static menu, which is null unless a TestMenu has been constructed.
        menu.addExternalGame(menuSettings);
    }
}
