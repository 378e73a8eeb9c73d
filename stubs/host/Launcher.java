package host;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.fabricmc.fabric.api.client.rendering.v1.WorldRenderContext;
import net.fabricmc.fabric.api.client.rendering.v1.WorldRenderEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.minecraft.class_1657;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_239;
import net.minecraft.class_243;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_3244;
import net.minecraft.class_3965;
import net.minecraft.class_4184;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_638;
import net.minecraft.class_9779;
import net.minecraft.server.MinecraftServer;

import dalmevan.api.SelectionAPI;
import dalmevan.api.SelectionCompleteEvent;

/**
 * Stand-in for Fabric Loader and the game (neither is served here). It starts the entrypoints that
 * fabric.mod.json names, joins one player to the server, and plays the player's actions, one a line
 * from standard input:
 * <pre>
 * key TRANSLATION_KEY        a registered key down for one tick, up the next
 * place EX EY EZ LX LY LZ    the player's eye position and look direction
 * aim X Y Z FACE | aim none  the crosshair on a block's face (up, down, north, south, west, east) or on nothing
 * click                      the use key (right button) down for one tick, up the next
 * tick [N]                   N ticks, one without N
 * frame                      draws a frame and prints what it shows
 * leave                      the player leaves, then the server stops
 * </pre>
 * Like another mod, it listens to SelectionCompleteEvent and prints each completed selection.
 */
public class Launcher {
    private final class_310 client = class_310.method_1551();
    private final MinecraftServer server = new MinecraftServer();
    private final class_1657 player = new class_1657(UUID.randomUUID());
    private final PrintStream out;

    public static void main(String[] args) throws Exception {
        Launcher game = new Launcher(System.out);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line = in.readLine(); line != null; line = in.readLine()) {
            game.play(line);
        }
    }

    public Launcher(PrintStream out) throws ReflectiveOperationException {
        this.out = out;
        JsonObject entrypoints = JsonParser.parseReader(new InputStreamReader(
                Launcher.class.getResourceAsStream("/fabric.mod.json"), StandardCharsets.UTF_8))
                .getAsJsonObject().getAsJsonObject("entrypoints");
        for (JsonElement name : entrypoints.getAsJsonArray("main")) {
            ((ModInitializer) create(name)).onInitialize();
        }
        for (JsonElement name : entrypoints.getAsJsonArray("client")) {
            ((ClientModInitializer) create(name)).onInitializeClient();
        }
        SelectionCompleteEvent.EVENT.register((who, selection) -> out.println("server: " + who.method_5667()
                + " selected " + selection.first() + " to " + selection.second() + " in " + selection.mode()));

        client.field_1724 = player;
        client.field_1687 = new class_638();
        client.field_1765 = new class_239(class_239.class_240.field_1333);
        ClientPlayNetworking.connection = new class_3244(player, server);
    }

    private static Object create(JsonElement className) throws ReflectiveOperationException {
        return Class.forName(className.getAsString()).getDeclaredConstructor().newInstance();
    }

    /** Plays one action line; a line it cannot read is reported and skipped. */
    public void play(String line) {
        String[] words = line.trim().split("\\s+");
        try {
            switch (words[0]) {
                case "key" -> press(KeyBindingHelper.KEYS.stream()
                        .filter(key -> key.getTranslationKey().equals(words[1])).findFirst()
                        .orElseThrow(() -> new IllegalArgumentException("no key " + words[1])));
                case "place" -> player.place(vector(words, 1), vector(words, 4));
                case "aim" -> client.field_1765 = words[1].equals("none")
                        ? new class_239(class_239.class_240.field_1333)
                        : new class_3965(new class_2338(Integer.parseInt(words[1]), Integer.parseInt(words[2]),
                                Integer.parseInt(words[3])), face(words[4]));
                case "click" -> press(client.field_1690.field_1904);
                case "tick" -> tick(words.length > 1 ? Integer.parseInt(words[1]) : 1);
                case "frame" -> frame();
                case "leave" -> leave();
                case "" -> { }
                default -> throw new IllegalArgumentException("no action " + words[0]);
            }
        } catch (IndexOutOfBoundsException | IllegalArgumentException e) {
            out.println("cannot play '" + line + "': " + e.getMessage());
        }
    }

    private static class_243 vector(String[] words, int from) {
        return new class_243(Double.parseDouble(words[from]), Double.parseDouble(words[from + 1]),
                Double.parseDouble(words[from + 2]));
    }

    private static class_2350 face(String name) {
        for (class_2350 face : class_2350.values()) {
            if (face.toString().equals(name)) {
                return face;
            }
        }
        throw new IllegalArgumentException("no face " + name);
    }

    private void press(class_304 key) {
        key.setPressed(true);
        tick(1);
        key.setPressed(false);
        tick(1);
    }

    public void tick(int count) {
        for (int i = 0; i < count; i++) {
            ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(client);
        }
    }

    /** Renders the world and then the HUD, prints what they drew and returns it. */
    public Frame frame() {
        Frame frame = new Frame(new class_4597(), new class_332());
        WorldRenderEvents.AFTER_TRANSLUCENT.invoker().afterTranslucent(
                new WorldRenderContext(new class_4587(), new class_4184(player.method_33571()), frame.world()));
        HudRenderCallback.EVENT.invoker().onHudRender(frame.hud(), new class_9779());
        frame.world().buffers.forEach((layer, buffer) -> buffer.outlines.forEach(outline -> out.printf(
                "world %s: outline %s moved by %s, colour %.1f %.1f %.1f alpha %.2f%n", layer, outline.box(),
                outline.translation(), outline.red(), outline.green(), outline.blue(), outline.alpha())));
        frame.hud().drawn.forEach(text -> out.printf("hud: \"%s\" at %d,%d colour %06X%s%n", text.text(),
                text.x(), text.y(), text.color(), text.shadow() ? " with shadow" : ""));
        return frame;
    }

    public record Frame(class_4597 world, class_332 hud) {
    }

    private void leave() {
        ServerPlayConnectionEvents.DISCONNECT.invoker().onPlayDisconnect(ClientPlayNetworking.connection, server);
        ServerLifecycleEvents.SERVER_STOPPING.invoker().onServerStopping(server);
        out.println("server: " + player.method_5667() + " has a selection after leaving: "
                + SelectionAPI.hasSelection(player));
    }
}
