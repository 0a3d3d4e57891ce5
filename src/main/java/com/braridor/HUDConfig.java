/*
 * Holds the place, colours and show flags of each HUD element in one ConfigData object, which Gson
 * maps to and from the JSON file. Building an instance loads that file, or writes the defaults
 * when there is none. getInstance hands out one shared instance, built on first use, while new
 * gives a separate copy read from disk. The getters return the live settings objects, so callers
 * change fields in place and then call saveConfig for the change to reach the file.
 */
package com.braridor;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Settings of the six HUD elements, kept as JSON in config/overlayhud.json beside the text
 * properties. saveConfig rewrites the whole file.
 */
public class HUDConfig {
    private static final Logger LOGGER = LoggerFactory.getLogger("overlay");
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    /**
     * Resolved once, when the class is initialised, so every instance reads and writes this same
     * path.
     */
    private static final Path CONFIG_FILE = TextProperties.CONFIG_DIR.resolve("overlayhud.json");

    /**
     * Set by the first getInstance call; instances made with new are never stored here.
     */
    private static HUDConfig instance;

    private ConfigData data = new ConfigData();

    /**
     * Like TextProperties, every instance reads or creates the file when it is built.
     */
    public HUDConfig() {
        loadConfig();
    }

    public static HUDConfig getInstance() {
        if (instance == null) {
            instance = new HUDConfig();
        }
        return instance;
    }

    private void loadConfig() {
        try {
            if (Files.exists(CONFIG_FILE)) {
                try (FileReader reader = new FileReader(CONFIG_FILE.toFile())) {
                    // Sections and fields missing from the JSON keep the defaults below.
                    ConfigData loaded = GSON.fromJson(reader, ConfigData.class);
                    // Gson returns null for an empty file; the defaults then stay in memory and
                    // the file is left as it is.
                    if (loaded != null) {
                        data = loaded;
                        LOGGER.info("Loaded config from {}", CONFIG_FILE);
                    }
                }
            } else {
                // On a first run the defaults are written so the file exists; saveConfig also
                // creates the folder.
                saveConfig();
                LOGGER.info("Created default config at {}", CONFIG_FILE);
            }
        } catch (IOException e) {
            // Only IOException is caught; data keeps the defaults, since it is replaced only after
            // a successful read.
            LOGGER.error("Failed to load config", e);
        }
    }

    public void saveConfig() {
        try {
            // FileWriter does not create missing parent folders, so the folder is made first.
            Files.createDirectories(TextProperties.CONFIG_DIR);
            try (FileWriter writer = new FileWriter(CONFIG_FILE.toFile())) {
                GSON.toJson(data, writer);
                LOGGER.info("Saved config to {}", CONFIG_FILE);
            }
        } catch (IOException e) {
            LOGGER.error("Failed to save config", e);
        }
    }

    /**
     * These return the objects held in data, not copies: a field set on them is seen at once by
     * every reader of this instance, and reaches the file only on the next saveConfig.
     */
    public CoordinatesSettings getCoordinatesSettings() { return data.coordinates; }
    public TimeSettings getTimeSettings() { return data.time; }
    public FPSSettings getFPSSettings() { return data.fps; }
    public BiomeSettings getBiomeSettings() { return data.biome; }
    public DirectionDisplaySettings getDirectionDisplaySettings() { return data.direction; }
    public DurabilitySettings getDurabilitySettings() { return data.durability; }

    /**
     * Returns the TextProperties singleton rather than anything in data, so saveConfig never
     * writes font settings.
     */
    public TextProperties getFontsSettings() {
        return TextProperties.getInstance();
    }

    /**
     * What every element has. Colours are RGB or ARGB; the elements make a zero alpha opaque. By
     * default the elements stand one under another on the left, below the corner panel's top-left
     * place, so nothing overlaps.
     */
    public static class ElementSettings {
        public boolean enabled = true;
        public boolean drawBackground = true;
        public int x = 10;
        public int y;
        /**
         * No alpha byte, so it is drawn as opaque white, #FFFFFFFF.
         */
        public int color = 0xFFFFFF;
        public int backgroundColor = 0x80000000;

        ElementSettings(int y) {
            this.y = y;
        }
    }

    public static class CoordinatesSettings extends ElementSettings {
        public boolean showOverworldCoords = true;
        public boolean showNetherCoords = true;

        CoordinatesSettings() {
            // The coordinates take two lines, at 40 and 50, so time starts 35 lower at 75;
            // one-line elements such as FPS at 110 are 25 apart.
            super(40);
        }
    }

    public static class TimeSettings extends ElementSettings {
        public boolean showRealWorldTime = true;
        public boolean showMinecraftTime = true;

        TimeSettings() {
            super(75);
        }
    }

    public static class FPSSettings extends ElementSettings {
        FPSSettings() {
            super(110);
        }
    }

    public static class BiomeSettings extends ElementSettings {
        BiomeSettings() {
            super(135);
        }
    }

    public static class DirectionDisplaySettings extends ElementSettings {
        DirectionDisplaySettings() {
            super(160);
        }
    }

    public static class DurabilitySettings extends ElementSettings {
        public boolean showToolDurability = true;
        public boolean showArmorDurability = true;

        DurabilitySettings() {
            super(185);
        }
    }

    // Data class for JSON serialization
    private static class ConfigData {
        /**
         * Each field name is its section's key in the JSON, so renaming one leaves a saved section
         * unread and that element on its defaults.
         */
        public CoordinatesSettings coordinates = new CoordinatesSettings();
        public TimeSettings time = new TimeSettings();
        public FPSSettings fps = new FPSSettings();
        public BiomeSettings biome = new BiomeSettings();
        public DirectionDisplaySettings direction = new DirectionDisplaySettings();
        public DurabilitySettings durability = new DurabilitySettings();
    }
}
