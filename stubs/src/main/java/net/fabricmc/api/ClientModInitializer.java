package net.fabricmc.api;

/**
 * Stand-in for Fabric's client entry point: the loader calls it once the client is up.
 */
public interface ClientModInitializer {
    void onInitializeClient();
}
