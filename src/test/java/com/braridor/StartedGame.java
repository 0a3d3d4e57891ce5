package com.braridor;

import java.nio.file.Path;

import net.fabricmc.host.Game;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.io.TempDir;

/** Starts the stand-in game, and the mod through its fabric.mod.json, once a test class (each has its own JVM). */
abstract class StartedGame {
    @TempDir
    static Path runDirectory;
    static Game game;

    @BeforeAll
    static void start() throws Exception {
        game = new Game(runDirectory.toFile());
        game.start();
    }
}
