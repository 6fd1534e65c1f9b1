/*
 * Registers the mod's own games on a Menu by calling its addGame once per game, in the order they
 * appear in the grid.
 */
package gg.cymeno.owogames.menu;

import gg.cymeno.owogames.games.Sudoku;
import gg.cymeno.owogames.games.Wordgame;
import gg.cymeno.owogames.games.example;
import gg.cymeno.owogames.games.sinkShipsScreen;
import gg.cymeno.owogames.games.tiktaktoe;
import gg.cymeno.owogames.games.vier_gewinnt;

import net.minecraft.class_2960;

public class GameMenuInitializer {

    public void INIT_MOD_GAMES(Menu menu) {
        AddGamesGames(menu);
    }

    private void AddGamesGames(Menu menu) {
        // Each game gets a screen instance built here, which Start opens again on every click, and
        // an id in the owo-games namespace. All of them pass false for settings support, so their
        // Settings button is disabled.
        menu.addGame("Sudoku", "A Simple , but very nice Sudoku!",
                class_2960.method_60655("owo-games", "textures/games/logos/sudoku.png"),
                 "Use ur Brain!", "owo-games:sudoku",
                false, new Sudoku());
        menu.addGame("Connect4", "A simple Connect4",
                class_2960.method_60655("owo-games", "textures/games/logos/connect4.png"),
                 "You need 4 to win!", "owo-games:connect_four",
                false, new vier_gewinnt());
        menu.addGame("Sink Ships", "A simple Sink Ships",
                class_2960.method_60655("owo-games", "textures/games/logos/sinkships.png"),
                "Sink the enemy's Ships!", "owo-games:sink_ships",
                false, new sinkShipsScreen());

        menu.addGame("TicTacToe", "A simple TicTacToe",
                class_2960.method_60655("owo-games", "textures/games/logos/tictactoe.png"),
                "tictactoe...", "owo-games:tictactoe",
                false, new tiktaktoe());
        menu.addGame("Word Game", "A simple Word Game",
                class_2960.method_60655("owo-games", "textures/games/logos/wordgame.png"),
                "Are you fast??!", "owo-games:word_game",
                false, new Wordgame());
        // This sixth entry ends the second three-card row: Sudoku, Connect4 and Sink Ships form
        // the first row, and TicTacToe, Word Game and this entry form the second.
        menu.addGame("Example Screen - DEV", "Dev Reasons...",
                class_2960.method_60655("owo-games", "textures/games/logos/dev.png"),
                "Dev", "owo-games:dev_example1",
                false, new example());



    }
}
