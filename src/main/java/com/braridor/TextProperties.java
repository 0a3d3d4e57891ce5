/*
 * Holds one set of text display settings, namely font, color, size, position and background color,
 * and mirrors them in a pretty-printed JSON file under the run directory's config folder.
 * getInstance creates the shared instance lazily, and construction reads the file or writes the
 * defaults when the file is absent. Every setter stores its value and rewrites the whole file at
 * once, so after each successful save the file matches the fields.
 */
package com.braridor;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import net.minecraft.class_310;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TextProperties {
    private static final Logger LOGGER = LoggerFactory.getLogger("overlay");
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();

    /**
     * Config lives in the game's run directory. CONFIG_DIR is computed when the class loads, so
     * class_310.method_1551() must already return a client with field_1697 set at that point.
     */
    static final Path CONFIG_DIR = Paths.get(class_310.method_1551().field_1697.getAbsolutePath(), "config");
    private static final Path CONFIG_FILE = CONFIG_DIR.resolve("overlayhudtext.json");

    private String font = "default";
    private int color = 0xFFFFFF; // RGB color (white)
    private int size = 12;
    private int x = 10;
    private int y = 10;
    private int backgroundColor = 0x00000000; // ARGB, transparent by default

    /**
     * Set on the first getInstance call; the public constructor also loads, so new
     * TextProperties() makes a separate object that reads and writes the same file.
     */
    private static TextProperties instance;

    public TextProperties() {
        loadConfig();
    }

    public static TextProperties getInstance() {
        if (instance == null) {
            instance = new TextProperties();
        }
        return instance;
    }

    private void loadConfig() {
        try {
            // Create config directory if it doesn't exist
            if (!Files.exists(CONFIG_DIR)) {
                Files.createDirectories(CONFIG_DIR);
                LOGGER.info("Created config directory at {}", CONFIG_DIR);
            }

            // Load or create config file
            if (Files.exists(CONFIG_FILE)) {
                try (FileReader reader = new FileReader(CONFIG_FILE.toFile())) {
                    // Keys missing from the file leave ConfigData's ints at 0, so a file without
                    // size loads size 0, not 12; only font has a fallback. An empty file makes
                    // fromJson return null, which keeps every default.
                    ConfigData data = GSON.fromJson(reader, ConfigData.class);
                    if (data != null) {
                        this.font = data.font != null ? data.font : "default";
                        this.color = data.color;
                        this.size = data.size;
                        this.x = data.x;
                        this.y = data.y;
                        this.backgroundColor = data.backgroundColor;
                        LOGGER.info("Loaded config from {}", CONFIG_FILE);
                    }
                }
            } else {
                // Create default config file
                saveConfig();
                LOGGER.info("Created default config at {}", CONFIG_FILE);
            }
        } catch (IOException e) {
            LOGGER.error("Failed to load config", e);
            // Fall back to defaults if we can't load/create the config
        }
    }

    /**
     * Rewrites the whole file from the current fields, since FileWriter truncates what was there;
     * the directory check repeats in case the folder was removed after loading.
     */
    public void saveConfig() {
        try {
            // Ensure directory exists
            if (!Files.exists(CONFIG_DIR)) {
                Files.createDirectories(CONFIG_DIR);
            }

            ConfigData data = new ConfigData();
            data.font = this.font;
            data.color = this.color;
            data.size = this.size;
            data.x = this.x;
            data.y = this.y;
            data.backgroundColor = this.backgroundColor;

            try (FileWriter writer = new FileWriter(CONFIG_FILE.toFile())) {
                GSON.toJson(data, writer);
                LOGGER.info("Saved config to {}", CONFIG_FILE);
            }
        } catch (IOException e) {
            LOGGER.error("Failed to save config", e);
        }
    }

    // Getters
    public String getFont() { return font; }
    public int getColor() { return color; }
    public int getSize() { return size; }
    public int getX() { return x; }
    public int getY() { return y; }
    public int getBackgroundColor() { return backgroundColor; }

    // Setters
    public void setFont(String font) {
        // A null font is stored as is; Gson skips null fields by default, so the file then has no
        // font key and loads back as default.
        this.font = font;
        saveConfig();
    }

    public void setColor(int color) {
        this.color = color;
        saveConfig();
    }

    public void setSize(int size) {
        // Any int is accepted and written unchanged; no range is checked.
        this.size = size;
        saveConfig();
    }

    public void setX(int x) {
        this.x = x;
        saveConfig();
    }

    public void setY(int y) {
        this.y = y;
        saveConfig();
    }

    public void setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
        saveConfig();
    }

    // Data class for JSON serialization
    private static class ConfigData {
        /**
         * Field names become the JSON keys, so renaming one makes files already written load that
         * key as 0 or null.
         */
        public String font;
        public int color;
        public int size;
        public int x;
        public int y;
        public int backgroundColor;
    }
}
