package io.wispforest.owo.util;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for owo-lib's event source: the subscribers of one component event, in order.
 */
public class EventSource<T> {
    private final List<T> subscribers = new CopyOnWriteArrayList<>();

    public void subscribe(T subscriber) {
        subscribers.add(subscriber);
    }

    public List<T> subscribers() {
        return subscribers;
    }
}
