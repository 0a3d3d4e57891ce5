// Stand-in for the Fabric loader's main entrypoint type, written from what the mod calls.
package net.fabricmc.api;

public interface ModInitializer {
    void onInitialize();
}
