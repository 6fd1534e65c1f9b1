package gg.cymeno.owogames;

import gg.cymeno.owogames.games.GameMenu;

import io.wispforest.owo.ui.core.Component;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.List;

import net.minecraft.class_1657;
import net.minecraft.class_310;
import net.minecraft.class_437;

import standin.GameHost;

/**
 * Drives the stand-in client for the tests as the host does: the mod loaded once through
 * fabric.mod.json, a player in the world, ticks, key presses, clicks and typing.
 */
public final class HostDriver {
    private static boolean loaded;

    public static class_310 client() {
        class_310 client = class_310.method_1551();
        if (!loaded) {
            loaded = true;
            GameHost.loadMods();
            client.field_1724 = new class_1657();
        }
        return client;
    }

    /** Opens a screen at GUI scale 2, as the games menu leaves it. */
    public static <S extends class_437> S open(S screen) {
        client().field_1690.method_42474().method_41748(2);
        client().method_1507(screen);
        return screen;
    }

    public static class_437 screen() {
        return client().field_1755;
    }

    /** The numbered components of the current screen whose printed line contains the text. */
    public static List<Component> find(String text) {
        client();
        return GameHost.interactive().stream().filter(c -> c.toString().contains(text)).toList();
    }

    /** Clicks the first numbered component whose printed line contains the text. */
    public static void click(String text) {
        List<Component> all = GameHost.interactive();
        Component target = find(text).get(0);
        GameHost.click(all.indexOf(target) + 1);
    }

    /** Types into the first text box of the current screen. */
    public static void type(String text) {
        List<Component> all = GameHost.interactive();
        GameHost.type(all.indexOf(find("textbox").get(0)) + 1, text);
    }

    /** Opens the games menu, searches for the card and clicks its Play. */
    public static void play(String title) {
        open(new GameMenu());
        type(title);
        click("\"Play\"");
    }

    /** What the action prints to standard output, chat lines among it. */
    public static String output(Runnable action) {
        return capture(false, action);
    }

    /** What the action logs to standard error. */
    public static String log(Runnable action) {
        return capture(true, action);
    }

    private static String capture(boolean err, Runnable action) {
        PrintStream original = err ? System.err : System.out;
        ByteArrayOutputStream captured = new ByteArrayOutputStream();
        PrintStream stream = new PrintStream(captured, true, StandardCharsets.UTF_8);
        if (err) System.setErr(stream); else System.setOut(stream);
        try {
            action.run();
        } finally {
            if (err) System.setErr(original); else System.setOut(original);
        }
        return captured.toString(StandardCharsets.UTF_8);
    }
}
