package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import io.wispforest.owo.ui.base.BaseOwoScreen;
import io.wispforest.owo.ui.component.ButtonComponent;
import io.wispforest.owo.ui.component.TextBoxComponent;
import io.wispforest.owo.ui.core.Component;
import io.wispforest.owo.ui.core.ParentComponent;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import net.fabricmc.api.ClientModInitializer;
import net.minecraft.class_1657;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_437;

/**
 * Stand-in host: plays Fabric's loader and the Minecraft client for the mod, with no window. It
 * loads the mods named by fabric.mod.json, puts a player in the world, ticks the client thread
 * every 50 ms and takes commands from standard input:
 * key CODE, click N, type N TEXT, wait SECONDS, screen. After each it prints the current screen
 * with every clickable or typeable component numbered.
 */
public final class GameHost {

    public static void main(String[] args) throws Exception {
        BlockingQueue<Runnable> commands = new LinkedBlockingQueue<>();
        CompletableFuture<Void> started = new CompletableFuture<>();
        Thread clientThread = new Thread(() -> {
            class_310 client = class_310.method_1551();
            loadMods();
            client.field_1724 = new class_1657();
            started.complete(null);
            while (true) {
                try {
                    Runnable command = commands.poll(50, TimeUnit.MILLISECONDS);
                    client.tick();
                    if (command != null) {
                        command.run();
                    }
                } catch (Throwable t) {
                    t.printStackTrace();
                }
            }
        }, "Render thread");
        clientThread.setDaemon(true);
        clientThread.start();
        started.get();

        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null; ) {
            String[] words = line.trim().split(" ", 3);
            if (words[0].isEmpty()) {
                continue;
            }
            if (words[0].equals("wait")) {
                Thread.sleep((long) (Double.parseDouble(words[1]) * 1000));
            }
            CompletableFuture<Void> done = new CompletableFuture<>();
            commands.add(() -> {
                try {
                    run(words);
                    class_310.method_1551().tick();
                    System.out.print(render());
                } catch (Throwable t) {
                    t.printStackTrace();
                } finally {
                    done.complete(null);
                }
            });
            done.get();
        }
        System.exit(0);
    }

    private static void run(String[] words) {
        switch (words[0]) {
            case "key" -> key(Integer.parseInt(words[1]));
            case "click" -> click(Integer.parseInt(words[1]));
            case "type" -> type(Integer.parseInt(words[1]), words.length > 2 ? words[2] : "");
            case "wait", "screen" -> { }
            default -> System.out.println("unknown command: " + words[0]);
        }
    }

    /** Calls the client entry point of every mod whose fabric.mod.json is on the class path. */
    public static void loadMods() {
        try {
            Enumeration<URL> mods = GameHost.class.getClassLoader().getResources("fabric.mod.json");
            while (mods.hasMoreElements()) {
                JsonObject mod;
                try (var reader = new InputStreamReader(mods.nextElement().openStream(), StandardCharsets.UTF_8)) {
                    mod = JsonParser.parseReader(reader).getAsJsonObject();
                }
                JsonObject entrypoints = mod.getAsJsonObject("entrypoints");
                if (entrypoints == null || !entrypoints.has("client")) {
                    continue;
                }
                for (JsonElement entrypoint : entrypoints.getAsJsonArray("client")) {
                    String name = entrypoint.isJsonObject() ? entrypoint.getAsJsonObject().get("value").getAsString() : entrypoint.getAsString();
                    ((ClientModInitializer) Class.forName(name).getDeclaredConstructor().newInstance()).onInitializeClient();
                }
            }
        } catch (ReflectiveOperationException | java.io.IOException e) {
            throw new IllegalStateException("could not load the mods", e);
        }
    }

    /** A key press: Escape closes an open screen; with none open, the key bindings take it. */
    public static void key(int code) {
        class_310 client = class_310.method_1551();
        if (client.field_1755 == null) {
            class_304.onKeyPressed(code);
        } else if (code == 256) {
            client.method_1507(null);
        }
    }

    /** A click on the n-th numbered component. */
    public static void click(int n) {
        interactive().get(n - 1).onMouseDown(0, 0, 0);
    }

    /** Typing into the n-th numbered component, one character at a time. */
    public static void type(int n, String text) {
        if (interactive().get(n - 1) instanceof TextBoxComponent textBox) {
            for (char chr : text.toCharArray()) {
                textBox.method_25400(chr, 0);
            }
        }
    }

    /** The clickable or typeable components of the current screen, in the order they are numbered. */
    public static List<Component> interactive() {
        List<Component> numbered = new ArrayList<>();
        walk(new StringBuilder(), numbered);
        return numbered;
    }

    /** The current screen as an indented tree. */
    public static String render() {
        StringBuilder out = new StringBuilder();
        walk(out, new ArrayList<>());
        return out.toString();
    }

    private static void walk(StringBuilder out, List<Component> numbered) {
        class_437 screen = class_310.method_1551().field_1755;
        if (screen == null) {
            out.append("(no screen)\n");
            return;
        }
        out.append("screen ").append(screen.getClass().getSimpleName()).append('\n');
        if (screen instanceof BaseOwoScreen<?> owoScreen && owoScreen.uiAdapter != null) {
            walk(owoScreen.uiAdapter.rootComponent, "  ", out, numbered);
        }
    }

    private static void walk(Component component, String indent, StringBuilder out, List<Component> numbered) {
        out.append(indent);
        if (component instanceof ButtonComponent || component instanceof TextBoxComponent || !component.mouseDown().subscribers().isEmpty()) {
            numbered.add(component);
            out.append('[').append(numbered.size()).append("] ");
        }
        out.append(component).append('\n');
        if (component instanceof ParentComponent parent) {
            for (Component child : parent.children()) {
                walk(child, indent + "  ", out, numbered);
            }
        }
    }
}
