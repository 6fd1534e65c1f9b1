/*
 * Receives the game id from the Settings button and only logs it.
 */
package gg.cymeno.owogames.menu;

import gg.cymeno.owogames.OwO_Games;

public class SettingsManager {


    public static void OpenSettings(String gameId){
        OwO_Games.LOGGER.info("Open Settings for" + gameId);

    }
}
