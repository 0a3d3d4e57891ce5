/*
 * Checks that building a TextProperties creates config/overlayhudtext.json under the run directory
 * of a Game that is built but never started, and that each setter saves, so a new instance reads
 * the values back with the font still default.
 */
package com.braridor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.host.Game;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class TextPropertiesTest {
    @TempDir
    static Path runDirectory;

    @Test
    void settersRewriteTheFileThatANewInstanceReads() {
        new Game(runDirectory.toFile());
        TextProperties properties = new TextProperties();
        assertTrue(Files.exists(runDirectory.resolve("config/overlayhudtext.json")));

        properties.setColor(0xFF0000);
        properties.setY(42);

        TextProperties loaded = new TextProperties();
        assertEquals(0xFF0000, loaded.getColor());
        assertEquals(42, loaded.getY());
        assertEquals("default", loaded.getFont());
    }
}
