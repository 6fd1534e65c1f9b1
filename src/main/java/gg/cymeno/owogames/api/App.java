package gg.cymeno.owogames.api;

import net.minecraft.class_2960;

/**
 * One app page for the Apps registry, made by whoever registers it.
 */
public class App {
    private final String appId;
    private final String appTitle;
    private final class_2960 appImage;

    public App(String appId, String appTitle, class_2960 appImage) {
        this.appId = appId;
        this.appTitle = appTitle;
        this.appImage = appImage;
    }

    public String getAppId() {
        return appId;
    }

    public String getAppTitle() {
        return appTitle;
    }

    public class_2960 getAppImage() {
        return appImage;
    }
}
