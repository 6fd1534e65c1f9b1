/*
 * Holds one game's menu entry as final fields set once by the constructor, whether it comes from
 * the built-in list or from OwOGamesAPI, as the external flag records. Text getters come in two
 * forms: raw strings for the details panel labels, and class_2561 values for card titles and
 * tooltips, which method_30163 builds fresh on each call.
 */
package gg.cymeno.owogames.menu;

import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_437;

public class GameInformation {
    private final String gameTitle;
    private final String gameDescription;
    private final class_2960 gameImage;
    private final String gameTooltip;
    private final String gameId;
    private final Boolean SettingsSupport;
    private final class_437 gameScreen;
    /**
     * True for games registered through OwOGamesAPI.AddGame and false for those added by
     * Menu.addGame.
     */
    private final Boolean external;

    public GameInformation(String title, String description, class_2960 image, String tooltip, String ID, Boolean hasSettings, class_437 game , Boolean external) {
        this.gameTitle = title;
        this.gameDescription = description;
        this.gameImage = image;
        this.gameTooltip = tooltip;
        this.gameId = ID;
        this.SettingsSupport = hasSettings;
        this.gameScreen = game;
        this.external = external;
    }

    public class_2561 getGameDescription() {
        return class_2561.method_30163(gameDescription);
    }


    public Boolean getExternal(){return this.external;}

    public Boolean getSettingsSupport(){
        return this.SettingsSupport;
    }

    public class_437 getGameScreen(){return this.gameScreen;}

    public String getGameDescriptionString(){
        return this.gameDescription;
    }

    public String getGameTitleString(){
        return this.gameTitle;
    }

    public String getGameId(){
        return this.gameId;
    }

    public class_2561 getGameTitle() {
        return class_2561.method_30163(gameTitle);
    }

    public class_2561 getGameTooltip() {
        return class_2561.method_30163(gameTooltip);
    }

    public class_2960 getGameImage() {
        return gameImage;
    }

    /**
     * Fixed fallback texture that the details panel uses when a game's own image is null.
     */
    public class_2960 getMainImage() {
        return class_2960.method_60655("owo-games", "textures/games/main.png");
    }
}
