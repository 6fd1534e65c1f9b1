/*
 * Timed word-guessing screen that shows a random word from a fixed list with about half of its
 * letters replaced by underscores. The player types into the box, and an exact match, ignoring
 * case, scores a point and shows the next word. A java.util.Timer ticks once per second on its own
 * thread and hands each tick to the client through execute, which counts timeLeft down and, once
 * it reaches zero, ends the game. Score, timeLeft, currentWord and the label fields are shared
 * between the input callback and the timer ticks. Closing the screen cancels the timer.
 */
package gg.cymeno.owogames.games;

import gg.cymeno.owogames.owo.libs.OwO_Based;

import io.wispforest.owo.ui.base.BaseOwoScreen;
import io.wispforest.owo.ui.component.Components;
import io.wispforest.owo.ui.component.LabelComponent;
import io.wispforest.owo.ui.component.TextBoxComponent;
import io.wispforest.owo.ui.container.Containers;
import io.wispforest.owo.ui.container.FlowLayout;
import io.wispforest.owo.ui.core.HorizontalAlignment;
import io.wispforest.owo.ui.core.Insets;
import io.wispforest.owo.ui.core.OwoUIAdapter;
import io.wispforest.owo.ui.core.Sizing;
import io.wispforest.owo.ui.core.Surface;
import io.wispforest.owo.ui.core.VerticalAlignment;

import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

import net.minecraft.class_2561;
import net.minecraft.class_310;

import org.jetbrains.annotations.NotNull;

public class Wordgame extends BaseOwoScreen<FlowLayout> {
    /**
     * All entries are lowercase and contain no underscore, which maskWord relies on to tell masked
     * positions apart.
     */
    private static final String[] WORDS = {"example", "programming", "minecraft", "java", "sudoku", "computer", "game", "puzzle"};
    private static final int GAME_DURATION = 60; // Spieldauer in Sekunden

    private int score = 0;
    /**
     * Starts at 60; the first tick fires immediately, so the label shows 59 right after opening,
     * then reaches 0 after 60 ticks, and the game ends on the following tick.
     */
    private int timeLeft = GAME_DURATION;
    private TextBoxComponent inputBox;
    private LabelComponent wordLabel;
    private LabelComponent scoreLabel;
    private LabelComponent timerLabel;
    private String currentWord;
    /**
     * Created in startGame; method_25432 and endGame both call cancel on it.
     */
    private Timer gameTimer;

    @NotNull
    @Override
    protected OwoUIAdapter<FlowLayout> createAdapter() {
        return OwoUIAdapter.create(this, Containers::verticalFlow);
    }

    @Override
    protected void build(FlowLayout rootComponent) {
        var container = OwO_Based.getcontainer(100, 250, 20, Surface.DARK_PANEL, VerticalAlignment.CENTER, false, HorizontalAlignment.CENTER, true);

        container.child(Components.label(class_2561.method_30163("Word Game")));

        // Punkteanzeige
        scoreLabel = Components.label(class_2561.method_43470("Score: 0"));
        container.child(scoreLabel).margins(Insets.of(20, 10, 10, 10));

        // Timer-Anzeige
        timerLabel = Components.label(class_2561.method_43470("Time: " + timeLeft));
        container.child(timerLabel).margins(Insets.of(10, 10, 10, 10));

        // Anzeige für das gesuchte Wort
        wordLabel = Components.label(class_2561.method_43470(""));
        container.child(wordLabel).margins(Insets.of(20, 10, 10, 10));

        // Input-Feld
        inputBox = Components.textBox(Sizing.fixed(200));
        // checkWord runs on every change, so a correct word is accepted as soon as its last letter
        // is typed, without pressing a submit key.
        inputBox.onChanged().subscribe(this::checkWord);
        container.child(inputBox);

        // GUI anzeigen
        rootComponent.child(container)
                .horizontalAlignment(HorizontalAlignment.CENTER)
                .verticalAlignment(VerticalAlignment.CENTER);

        // Spiel starten
        startGame();
    }

    /**
     * Must run after the labels and input box exist, because showNextWord and the ticks write to
     * them; build calls it last for that reason.
     */
    private void startGame() {
        // Timer starten
        gameTimer = new Timer();
        // Delay 0 and period 1000 ms give one tick immediately and then one per second.
        gameTimer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                // The countdown and label writes are passed to the client's execute instead of
                // running directly on the Timer thread.
                class_310.method_1551().execute(() -> {
                    if (timeLeft > 0) {
                        timeLeft--;
                        updateTimerLabel();
                    } else {
                        // Reached on the tick after timeLeft hit 0; cancel here is the TimerTask's
                        // own cancel, while endGame also cancels the whole Timer.
                        endGame();
                        cancel();
                    }
                });
            }
        }, 0, 1000);

        // Erstes Wort anzeigen
        showNextWord();
    }

    private void showNextWord() {
        // Zufälliges Wort auswählen
        currentWord = WORDS[new Random().nextInt(WORDS.length)];

        // Wort maskieren
        String maskedWord = maskWord(currentWord);
        // The word is drawn independently each time, so the same word can appear twice in a row.
        wordLabel.text(class_2561.method_30163(maskedWord));

        // Eingabe zurücksetzen
        inputBox.method_1852("");
    }

    /**
     * Masks word.length() / 2 distinct positions chosen at random; for "java" that is 2
     * underscores, and for "minecraft" 9 / 2 = 4.
     */
    private String maskWord(String word) {
        StringBuilder masked = new StringBuilder(word);
        int maskCount = word.length() / 2; // Maskiere einen Teil der Buchstaben

        for (int i = 0; i < maskCount; i++) {
            int index;
            // Retries until it hits a position not yet masked; this always ends because maskCount
            // is less than the length, so unmasked letters remain.
            do {
                index = new Random().nextInt(word.length());
            } while (masked.charAt(index) == '_');
            masked.setCharAt(index, '_');
        }

        return masked.toString();
    }

    /**
     * Compares the whole input with the unmasked word, ignoring case; partial input does nothing.
     */
    private void checkWord(String input) {
        if (input.equalsIgnoreCase(currentWord)) {
            score++;
            updateScoreLabel();
            showNextWord();
        }
    }

    private void updateScoreLabel() {
        scoreLabel.text(class_2561.method_30163("Score: " + score));
    }

    private void updateTimerLabel() {
        timerLabel.text(class_2561.method_30163("Time: " + timeLeft));
    }

    /**
     * Shows the final score in the timer label and passes false to method_1888 on the input box so
     * no further guesses are made.
     */
    private void endGame() {
        gameTimer.cancel();
        wordLabel.text(class_2561.method_30163("Game Over!"));
        timerLabel.text(class_2561.method_30163("Final Score: " + score));
        inputBox.method_1888(false); // Eingabe deaktivieren
    }

    /**
     * Overrides the base screen hook and, after the superclass call, cancels the timer so no more
     * ticks write to this screen.
     */
    @Override
    public void method_25432() {
        super.method_25432();
        gameTimer.cancel(); // Timer stoppen, wenn das Fenster geschlossen wird
    }
}
