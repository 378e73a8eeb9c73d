/*
 * Starts the mod once, when this class first loads, and keeps that launcher for every test; the
 * launcher's own printed lines go to a null stream. Startup messages on System.err land in LOG. A
 * listener added after the launcher's own collects each completed selection in COMPLETED. reset
 * puts keys, mode, player and the server store back to a known state.
 */
package dalmevan;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import host.Launcher;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.minecraft.class_1657;
import net.minecraft.class_310;

import dalmevan.api.Selection;
import dalmevan.api.SelectionCompleteEvent;
import dalmevan.api.SelectionMode;
import dalmevan.client.ClientSelectionInput;
import dalmevan.client.SmartBuildKeybinds;

/** The mod, started once as the launcher starts it, and a listener on its event, as another mod's. */
public final class Game {
    /**
     * A launcher action line: the registered key with this translation key goes down for one tick
     * and up the next.
     */
    public static final String TOGGLE = "key key.dalmevan.toggle_selection_mode";
    /** What the mod logged while it started. */
    public static final ByteArrayOutputStream LOG = new ByteArrayOutputStream();
    public static final List<Completed> COMPLETED = new ArrayList<>();
    public static final Launcher LAUNCHER = start();

    public record Completed(class_1657 player, Selection selection) {
    }

    private static Launcher start() {
        PrintStream err = System.err;
        // System.err points at LOG only while the mod starts, and finally restores it even when
        // starting throws.
        System.setErr(new PrintStream(LOG, true, StandardCharsets.UTF_8));
        try {
            Launcher launcher = new Launcher(new PrintStream(OutputStream.nullOutputStream()));
            SelectionCompleteEvent.EVENT.register((player, selection) -> COMPLETED.add(new Completed(player, selection)));
            return launcher;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        } finally {
            System.setErr(err);
        }
    }

    /**
     * The launcher reports an unreadable line to its null stream, so a mistyped line is dropped
     * without failing the test.
     */
    public static void play(String... lines) {
        for (String line : lines) {
            LAUNCHER.play(line);
        }
    }

    /** Keys up, the mode off, no selection on the server, the player at 0 64 0 looking south at nothing. */
    public static void reset() {
        class_310.method_1551().field_1690.field_1904.setPressed(false);
        SmartBuildKeybinds.TOGGLE_SELECTION_MODE.setPressed(false);
        ClientSelectionInput.setMode(SelectionMode.DISABLED);
        // The eye at 65.62 puts the player's feet at y 64; look 0 0 1 is along +z.
        play("tick", "place 0.5 65.62 0.5 0 0 1", "aim none");
        // Stopping the server empties the stored selections of every player, as JobsTest shows.
        ServerLifecycleEvents.SERVER_STOPPING.invoker().onServerStopping(ClientPlayNetworking.connection.server);
        // Cleared last, so nothing reported during the reset steps above is kept.
        COMPLETED.clear();
    }
}
