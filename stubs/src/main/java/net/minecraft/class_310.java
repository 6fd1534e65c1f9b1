package net.minecraft;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * Stand-in for the Minecraft client (intermediary class_310), with no world: the window, the
 * options, the player, the current screen, and the client thread's task queue. The thread that
 * first asks for the client is its client thread.
 */
public class class_310 {
    private static class_310 instance;

    private final Thread thread = Thread.currentThread();
    private final Queue<Runnable> tasks = new ConcurrentLinkedQueue<>();
    private final class_1041 window = new class_1041();
    public final class_315 field_1690 = new class_315();
    /** The player in the world, or null when there is none. */
    public class_1657 field_1724;
    /** The current screen, or null when none is open. */
    public class_437 field_1755;

    public static synchronized class_310 method_1551() {
        if (instance == null) {
            instance = new class_310();
        }
        return instance;
    }

    public class_1041 method_22683() {
        return window;
    }

    /** Runs the task at once on the client thread; from any other thread it waits for the next tick. */
    public void execute(Runnable task) {
        if (Thread.currentThread() == thread) {
            task.run();
        } else {
            tasks.add(task);
        }
    }

    /** The old screen is removed, the new one becomes current and is initialised; null closes it. */
    public void method_1507(class_437 screen) {
        if (field_1755 != null) {
            field_1755.method_25432();
        }
        field_1755 = screen;
        if (screen != null) {
            screen.method_25426();
        }
    }

    /** One client tick: the queued tasks, then the END_CLIENT_TICK handlers. */
    public void tick() {
        Runnable task;
        while ((task = tasks.poll()) != null) {
            task.run();
        }
        for (ClientTickEvents.EndTick handler : ClientTickEvents.END_CLIENT_TICK.handlers()) {
            handler.onEndTick(this);
        }
    }
}
