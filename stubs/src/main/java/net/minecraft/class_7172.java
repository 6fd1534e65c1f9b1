package net.minecraft;

/**
 * Stand-in for one of Minecraft's game options (intermediary class_7172): a value to read and set.
 */
public class class_7172<T> {
    private T value;

    public class_7172(T value) {
        this.value = value;
    }

    public T method_41753() {
        return value;
    }

    public void method_41748(T value) {
        this.value = value;
    }
}
