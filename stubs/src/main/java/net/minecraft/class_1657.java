package net.minecraft;

/**
 * Stand-in for Minecraft's player (intermediary class_1657): a message to the player is a chat
 * line, printed as it comes.
 */
public class class_1657 {

    public void method_43496(class_2561 message) {
        System.out.println("[CHAT] " + message.getString());
    }
}
