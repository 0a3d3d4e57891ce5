package com.braridor;

import com.braridor.hud.Coordinates;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Builds the coordinates panel once at client start, then redraws it on every HUD frame.
 */
public class Client implements ClientModInitializer {
    private static final Logger LOGGER = LoggerFactory.getLogger("overlay");
    private static Coordinates coordinates;
    private static Debug debugAnalytics;

    @Override
    public void onInitializeClient() {
        LOGGER.info("Initializing Coordinates Overlay Mod!");

        // Initialize overlays
        coordinates = new Coordinates();
        debugAnalytics = new Debug();

        // Initialize pause system
        Pause.initialize();

        // coordinates is set above, so the callback never sees it null; the corner is read each
        // frame, so a change shows on the next one.
        HudRenderCallback.EVENT.register((drawContext, tickDelta) -> {
            coordinates.render(drawContext, Pause.getCurrentCorner());
        });

        LOGGER.info("Coordinates overlay initialized successfully");
    }
}
