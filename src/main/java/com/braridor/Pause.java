package com.braridor;

import java.lang.reflect.Field;
import java.util.List;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.screen.v1.ScreenEvents;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_364;
import net.minecraft.class_4068;
import net.minecraft.class_4185;
import net.minecraft.class_433;
import net.minecraft.class_437;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Adds two buttons to the pause menu: one opens the HUD config screen, the other cycles the corner
 * that the coordinates panel is drawn in.
 */
@Environment(EnvType.CLIENT)
public class Pause {

    private static final Logger LOGGER = LoggerFactory.getLogger("overlay-pause");

    private static final String[] CORNER_NAMES = {"Top-left", "Top-right", "Bottom-left", "Bottom-right"};
    private static int currentCorner = 0;

    /**
     * Registers a listener that adds the button each time a class_433 screen finishes init.
     */
    public static void initialize() {

        try {
            LOGGER.info("PauseMenuHook for HUD ConfigScreen initializing...");

            ScreenEvents.AFTER_INIT.register((client, screen, scaledWidth, scaledHeight) -> {
                if (screen instanceof class_433) {
                    LOGGER.info("Detected GameMenuScreen, attempting to add HUD config button");
                    addHUDConfigButton(screen, scaledWidth, scaledHeight);
                }
            });

        } catch (Exception e) {
            LOGGER.error("Error initializing PauseMenuHook", e);
            e.printStackTrace();
        }
    }

    /**
     * screenWidth and screenHeight play no part in placement. The button is always at 10,10 and
     * measures 100 by 20; the corner button of the same size sits 5 below it.
     */
    private static void addHUDConfigButton(class_437 screen, int screenWidth, int screenHeight) {
        try {
            // Create a HUD config button positioned at top-left corner
            int buttonWidth = 100;
            int buttonHeight = 20;
            int buttonX = 10; // Top-left with some padding
            int buttonY = 10; // Top with some padding

            class_4185 hudConfigButton = class_4185.method_46430(
                    class_2561.method_43470("HUD Config"),
                    button -> openHUDConfigScreen()
            ).method_46434(buttonX, buttonY, buttonWidth, buttonHeight).method_46431();

            LOGGER.info("HUD Config button created successfully");

            class_4185 cornerButton = class_4185.method_46430(
                    cornerLabel(),
                    button -> {
                        currentCorner = (currentCorner + 1) % CORNER_NAMES.length;
                        button.method_25355(cornerLabel());
                    }
            ).method_46434(buttonX, buttonY + buttonHeight + 5, buttonWidth, buttonHeight).method_46431();

            // Use reflection to add the button to the screen's lists, found under the intermediary
            // names that the game's fields carry at runtime
            Field childrenField = class_437.class.getDeclaredField("field_22786");
            // getDeclaredField looks only at fields declared in class_437 itself. If the children
            // list is absent, the outer catch logs it, and neither of the two later lists is tried.
            childrenField.setAccessible(true);
            @SuppressWarnings("unchecked")
            List<class_364> children = (List<class_364>) childrenField.get(screen);
            children.add(hudConfigButton);
            children.add(cornerButton);
            LOGGER.info("Button added to children list");

            // Also try to add to drawables list if it exists
            try {
                // A missing drawables or renderables field only logs a warning. Each of these
                // lists is tried on its own.
                Field drawablesField = class_437.class.getDeclaredField("field_33816");
                drawablesField.setAccessible(true);
                @SuppressWarnings("unchecked")
                List<class_4068> drawables = (List<class_4068>) drawablesField.get(screen);
                drawables.add(hudConfigButton);
                drawables.add(cornerButton);
                LOGGER.info("Button added to drawables list");
            } catch (NoSuchFieldException e) {
                LOGGER.warn("drawables field not found");
            }

            // Also try to add to renderables list if it exists
            try {
                Field renderablesField = class_437.class.getDeclaredField("renderables");
                renderablesField.setAccessible(true);
                @SuppressWarnings("unchecked")
                List<class_4185> renderables = (List<class_4185>) renderablesField.get(screen);
                renderables.add(hudConfigButton);
                renderables.add(cornerButton);
                LOGGER.info("Button added to renderables list");
            } catch (NoSuchFieldException e) {
                LOGGER.warn("renderables field not found");
            }

        } catch (Exception e) {
            LOGGER.error("Error adding HUD config button", e);
            e.printStackTrace();
        }
    }

    private static class_2561 cornerLabel() {
        return class_2561.method_43470("Corner: " + CORNER_NAMES[currentCorner]);
    }

    /**
     * 0 top-left, 1 top-right, 2 bottom-left, 3 bottom-right.
     */
    public static int getCurrentCorner() {
        return currentCorner;
    }

    public static void openHUDConfigScreen() {
        class_310 client = class_310.method_1551();
        // Nothing opens when client.field_1755 is null. Otherwise that screen becomes the parent
        // returned to on close.
        if (client.field_1755 != null) {
            client.method_1507(new HUDConfigScreen(client.field_1755));
            LOGGER.info("Opened HUD config screen");
        }
    }
}
