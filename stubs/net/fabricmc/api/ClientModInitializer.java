// Stand-in for the Fabric loader's client entrypoint type, written from what the mod calls.
package net.fabricmc.api;

public interface ClientModInitializer {
    void onInitializeClient();
}
