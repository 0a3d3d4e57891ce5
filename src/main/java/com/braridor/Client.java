/*
 * Wires the HUD into the client: one-time setup in onInitializeClient, then a callback that runs
 * on every HUD frame. The overlay objects are static fields assigned before the callback is
 * registered, so they are already set when it first runs. The config is looked up on every frame
 * rather than cached.
 */
package com.braridor;

import com.braridor.hud.Biome;
import com.braridor.hud.Coordinates;
import com.braridor.hud.DirectionDisplay;
import com.braridor.hud.Durability;
import com.braridor.hud.FPS;
import com.braridor.hud.Time;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Builds the coordinates panel and the six configurable elements once at client start, then on
 * every HUD frame redraws the panel and each element whose section is enabled.
 */
public class Client implements ClientModInitializer {
    private static final Logger LOGGER = LoggerFactory.getLogger("overlay");
    private static Coordinates coordinates;
    private static Time time;
    private static FPS fps;
    private static Biome biome;
    private static DirectionDisplay directionDisplay;
    private static Durability durability;
    private static Debug debugAnalytics;

    @Override
    public void onInitializeClient() {
        LOGGER.info("Initializing Coordinates Overlay Mod!");

        // Initialize overlays
        coordinates = new Coordinates();
        time = new Time();
        fps = new FPS();
        biome = new Biome();
        directionDisplay = new DirectionDisplay();
        durability = new Durability();
        debugAnalytics = new Debug();

        // Initialize pause system
        Pause.initialize();

        HudRenderCallback.EVENT.register((drawContext, tickDelta) -> {
            // The corner panel is drawn on every frame, whatever the enabled flags say; corner
            // values 0 to 3 pick a screen corner, and any other value falls back to top-left.
            coordinates.render(drawContext, Pause.getCurrentCorner());

            HUDConfig hudConfig = getHudConfig();
            if (hudConfig.getCoordinatesSettings().enabled) {
                // This two-argument overload draws the same two lines at the settings' x and y, so
                // with this section enabled the coordinates appear twice.
                coordinates.render(drawContext);
            }
            if (hudConfig.getTimeSettings().enabled) {
                time.render(drawContext);
            }
            if (hudConfig.getFPSSettings().enabled) {
                fps.render(drawContext);
            }
            if (hudConfig.getBiomeSettings().enabled) {
                biome.render(drawContext);
            }
            if (hudConfig.getDirectionDisplaySettings().enabled) {
                directionDisplay.render(drawContext);
            }
            if (hudConfig.getDurabilitySettings().enabled) {
                durability.render(drawContext);
            }
        });

        LOGGER.info("Coordinates overlay initialized successfully");
    }

    /**
     * The hud classes use this accessor to read their settings; Coordinates reads its position,
     * colours and show flags through it.
     */
    public static HUDConfig getHudConfig() {
        return HUDConfig.getInstance();
    }
}
