// Stand-in for the game and the Fabric loader together: not Minecraft, only what this mod needs to run.
// It finds every fabric.mod.json on the class path, calls the main and then the client entrypoints,
// loads a world with the player in it and plays the user from commands on standard input.
package net.fabricmc.host;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.minecraft.class_1799;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_433;
import net.minecraft.class_437;
import net.minecraft.class_638;
import net.minecraft.class_7134;
import net.minecraft.class_746;

public final class Game {
    private final class_310 client;

    public Game(File runDirectory) {
        client = new class_310(runDirectory);
    }

    public static void main(String[] args) throws Exception {
        Game game = new Game(new File("run"));
        game.start();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line = in.readLine(); line != null; line = in.readLine()) {
            game.command(line).forEach(System.out::println);
        }
    }

    public void start() throws IOException, ReflectiveOperationException {
        List<String> main = new ArrayList<>();
        List<String> clientEntrypoints = new ArrayList<>();
        for (URL mod : Collections.list(Thread.currentThread().getContextClassLoader().getResources("fabric.mod.json"))) {
            try (Reader reader = new InputStreamReader(mod.openStream(), StandardCharsets.UTF_8)) {
                JsonObject entrypoints = JsonParser.parseReader(reader).getAsJsonObject().getAsJsonObject("entrypoints");
                if (entrypoints != null) {
                    addNames(main, entrypoints.get("main"));
                    addNames(clientEntrypoints, entrypoints.get("client"));
                }
            }
        }
        for (String name : main) {
            ((ModInitializer) create(name)).onInitialize();
        }
        for (String name : clientEntrypoints) {
            ((ClientModInitializer) create(name)).onInitializeClient();
        }
        client.field_1687 = new class_638();
        client.field_1724 = new class_746();
    }

    private static void addNames(List<String> names, JsonElement list) {
        if (list != null) {
            // Each entry is read as a plain string; the Fabric loader also accepts an entry
            // written as an object with a value and an adapter, which getAsString here rejects
            // with an exception.
            list.getAsJsonArray().forEach(name -> names.add(name.getAsString()));
        }
    }

    private static Object create(String className) throws ReflectiveOperationException {
        // Only a no-argument constructor is used; the Fabric loader also accepts entries that name
        // a static field or method with ::, which this stub does not.
        return Class.forName(className, true, Thread.currentThread().getContextClassLoader()).getDeclaredConstructor().newInstance();
    }

    /** Runs one command and returns what it prints: the draws of a frame, a new screen's title or an error. */
    public List<String> command(String line) {
        List<String> output = new ArrayList<>();
        class_437 before = client.field_1755;
        String[] words = line.trim().split("\\s+");
        try {
            switch (words[0]) {
                case "" -> { }
                case "frame" -> output.addAll(frame());
                case "pause" -> client.method_1507(new class_433());
                case "click" -> openScreen(words, 3).method_25402(Double.parseDouble(words[1]), Double.parseDouble(words[2]), 0);
                case "esc" -> {
                    class_437 screen = openScreen(words, 1);
                    if (screen.method_25422()) {
                        screen.method_25419();
                    }
                }
                case "player" -> {
                    arguments(words, 6);
                    class_746 player = client.field_1724;
                    player.x = Double.parseDouble(words[1]);
                    player.y = Double.parseDouble(words[2]);
                    player.z = Double.parseDouble(words[3]);
                    player.yaw = Float.parseFloat(words[4]);
                    player.pitch = Float.parseFloat(words[5]);
                }
                case "world" -> {
                    arguments(words, 4);
                    client.field_1687.dimension = class_7134.byName(words[1]);
                    client.field_1687.biome = new class_2960("minecraft", words[2]);
                    client.field_1687.timeOfDay = Long.parseLong(words[3]);
                }
                case "item" -> {
                    arguments(words, 5);
                    if (!client.field_1724.equipment.containsKey(words[1])) {
                        throw new IllegalArgumentException("no slot " + words[1]);
                    }
                    client.field_1724.equipment.put(words[1], new class_1799(words[2], Integer.parseInt(words[3]), Integer.parseInt(words[4])));
                }
                case "fps" -> {
                    arguments(words, 2);
                    client.fps = Integer.parseInt(words[1]);
                }
                default -> throw new IllegalArgumentException("unknown command " + words[0]);
            }
        } catch (IllegalArgumentException e) {
            output.add("error: " + e.getMessage());
        }
        if (client.field_1755 != before) {
            output.add("screen: " + (client.field_1755 == null ? "none" : client.field_1755.getTitle().getString()));
        }
        return output;
    }

    private List<String> frame() {
        class_332 context = new class_332();
        for (HudRenderCallback callback : HudRenderCallback.EVENT.listeners()) {
            // tickDelta is always 1.0f here, where the game passes each frame's partial tick.
            callback.onHudRender(context, 1.0f);
        }
        if (client.field_1755 != null) {
            // The mouse is always given as 0,0 here, where the game passes the cursor's position.
            client.field_1755.method_25394(context, 0, 0, 1.0f);
        }
        return context.draws();
    }

    private class_437 openScreen(String[] words, int count) {
        arguments(words, count);
        if (client.field_1755 == null) {
            throw new IllegalArgumentException("no screen is open");
        }
        return client.field_1755;
    }

    private static void arguments(String[] words, int count) {
        if (words.length != count) {
            throw new IllegalArgumentException(words[0] + " takes " + (count - 1) + " arguments");
        }
    }
}
