/*
 * Checks each job end to end by feeding action lines to the one launcher Game starts, then reading
 * state back: the client mode and preview cache, what a frame draws, the server's stored
 * selections and Game.COMPLETED. Each test runs after Game.reset because all of them share that
 * launcher and its static stores. The traces below start from reset's player, eye at 65.62,
 * crosshair on nothing.
 */
package dalmevan;

import static dalmevan.Game.LAUNCHER;
import static dalmevan.Game.TOGGLE;
import static dalmevan.Game.play;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.UUID;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import host.Launcher;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.minecraft.class_1657;
import net.minecraft.class_1921;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_3244;
import net.minecraft.class_4588;
import net.minecraft.class_8710;

import dalmevan.api.Selection;
import dalmevan.api.SelectionAPI;
import dalmevan.api.SelectionMode;
import dalmevan.client.ClientPreviewCache;
import dalmevan.client.ClientSelectionInput;
import dalmevan.client.SmartBuildKeybinds;
import dalmevan.network.SelectionSyncPacket;

/** One test a job of ../shared/JOBS.md (J1 to J11), through the mod as the launcher starts and plays it. */
class JobsTest {
    private final class_310 client = class_310.method_1551();
    private final class_2338 a = new class_2338(1, 2, 3);
    private final class_2338 b = new class_2338(-4, 5, 6);

    @BeforeEach
    void reset() {
        Game.reset();
    }

    @Test
    void serverStartLogsAndRegistersTheSyncPayload() {
        // Game captured System.err while the mod started; the start message is matched as a
        // substring of that log.
        assertTrue(Game.LOG.toString(StandardCharsets.UTF_8).contains("Инициализация DalmeVan"));
        // assertSame requires the registry to return the very codec object the packet class holds,
        // looked up by the id dalmevan:selection_sync.
        assertSame(SelectionSyncPacket.CODEC, PayloadTypeRegistry.playC2S()
                .codec(new class_8710.class_9154<>(class_2960.method_60655("dalmevan", "selection_sync"))));
    }

    @Test
    void clientStartRegistersTheKeyAndEveryHandler() {
        assertTrue(KeyBindingHelper.KEYS.contains(SmartBuildKeybinds.TOGGLE_SELECTION_MODE));
        // One toggle gives 1D and the click on the up face of 0 63 0 sets a first point, so the
        // frame shows the HUD text and one outline.
        play(TOGGLE, "aim 0 63 0 up", "click");
        Launcher.Frame frame = LAUNCHER.frame();
        assertEquals("1D", frame.hud().drawn.get(0).text());
        assertEquals(1, frame.world().buffers.get(class_1921.method_23594()).outlines.size());
    }

    @Test
    void theKeyStepsThroughTheModesOncePerPressAndOffDropsThePoints() {
        List<SelectionMode> modes = new ArrayList<>();
        // Five presses walk the whole cycle and come back to DISABLED.
        for (int i = 0; i < 5; i++) {
            play(TOGGLE);
            modes.add(ClientSelectionInput.getCurrentMode());
        }
        assertEquals(List.of(SelectionMode.MODE_1D, SelectionMode.MODE_2D, SelectionMode.MODE_3D,
                SelectionMode.MODE_3D_OPENBOX, SelectionMode.DISABLED), modes);

        // The key held down across three ticks counts as one press: the mode moves only from
        // DISABLED to 1D.
        SmartBuildKeybinds.TOGGLE_SELECTION_MODE.setPressed(true);
        LAUNCHER.tick(3);
        SmartBuildKeybinds.TOGGLE_SELECTION_MODE.setPressed(false);
        assertEquals(SelectionMode.MODE_1D, ClientSelectionInput.getCurrentMode());

        // The click sets a first point in 1D, and three toggles move through 2D, 3D and 3D_OPENBOX
        // keeping both points; the next toggle, to DISABLED, clears them.
        play("click", TOGGLE, TOGGLE, TOGGLE);
        assertTrue(ClientPreviewCache.hasBoth());
        play(TOGGLE);
        assertFalse(ClientPreviewCache.hasFirst());
        assertEquals(null, ClientPreviewCache.getCurrent());
    }

    @Test
    void theHudShowsTheModeCentredAboveTheHotbar() {
        assertTrue(LAUNCHER.frame().hud().drawn.isEmpty());
        play(TOGGLE, TOGGLE);
        // In integer division x is 854 / 2 - width / 2, that is 427 less half the text width, and
        // y is 480 - 122 = 358.
        int width = client.field_1772.method_1727("2D");
        assertEquals(List.of(new class_332.Text("2D", 854 / 2 - width / 2, 480 - 122, 0x80FF20, true)),
                LAUNCHER.frame().hud().drawn);
    }

    @Test
    void theFirstClickOnATopFaceTakesTheBlockAbove() {
        play(TOGGLE, "aim 2 63 7 up", "click");
        assertEquals(new class_2338(2, 64, 7), ClientPreviewCache.getFirst());
    }

    @Test
    void theSecondPointFollowsTheCrosshairOrTheLookRayWithinTheMode() {
        // 2D with first point 0 64 0: the aimed block 5 63 3 differs by 5, -1, 3, so y, the
        // smallest, is locked to 64, giving 5 64 3.
        play(TOGGLE, TOGGLE, "aim 0 63 0 up", "click", "aim 5 63 3 north", "tick");
        assertEquals(new class_2338(5, 64, 3), ClientPreviewCache.getCurrent());

        // A miss: the look ray meets the plane y = 64.5 at 4.5 64.5 2.5.
        play("place 0.5 65.62 0.5 4 -1.12 2", "aim none", "tick");
        // Flooring 4.5 64.5 2.5 gives block 4 64 2.
        assertEquals(new class_2338(4, 64, 2), ClientPreviewCache.getCurrent());
    }

    @Test
    void theWireframeBoxesBothPointsAroundTheCamera() {
        // 3D: first point 2 5 7, second 0 5 9, so the expected box runs from the lowest corner 0 5
        // 7 to one past the highest, 3 6 10, before method_1014(0.002).
        play(TOGGLE, TOGGLE, TOGGLE, "aim 2 5 7 north", "click", "aim 0 5 9 north", "tick");
        List<class_4588.Outline> outlines = LAUNCHER.frame().world().buffers.get(class_1921.method_23594()).outlines;

        assertEquals(1, outlines.size());
        class_4588.Outline outline = outlines.get(0);
        assertEquals(new class_238(0, 5, 7, 3, 6, 10).method_1014(0.002), outline.box());
        // The outline is moved by the camera position, which the launcher takes from
        // player.method_33571(), times -1; the vectors are compared as text.
        assertEquals(client.field_1724.method_33571().method_1021(-1).toString(), outline.translation().toString());
        assertEquals(List.of(0.2f, 1.0f, 0.2f), List.of(outline.red(), outline.green(), outline.blue()));
        // Only a range is checked for alpha, with 1e-6 of slack for float rounding.
        assertTrue(outline.alpha() >= 0.1f - 1e-6 && outline.alpha() <= 0.7f + 1e-6, "alpha " + outline.alpha());
    }

    @Test
    void theSecondClickSendsTheConstrainedSelectionAndSwitchesOff() {
        // 1D with first point 0 64 0: the aimed block 5 65 3 differs by 5, 1, 3, so only x, the
        // largest, follows, giving 5 64 0.
        play(TOGGLE, "aim 0 63 0 up", "click", "aim 5 65 3 north", "click");

        assertEquals(List.of(new Selection(new class_2338(0, 64, 0), new class_2338(5, 64, 0), SelectionMode.MODE_1D)),
                Game.COMPLETED.stream().map(Game.Completed::selection).toList());
        assertEquals(SelectionMode.DISABLED, ClientSelectionInput.getCurrentMode());
        assertFalse(ClientPreviewCache.hasFirst());
    }

    @Test
    void theServerStoresAReceivedSelectionWithItsModeAndTellsListeners() {
        // Through the networking stub the packet is encoded, decoded and handed to the server's
        // receiver at once, with no click.
        SelectionSyncPacket.send(a, b, SelectionMode.MODE_3D_OPENBOX);

        Selection expected = new Selection(a, b, SelectionMode.MODE_3D_OPENBOX);
        // The server keys the selection by the player's UUID from method_5667.
        assertEquals(Optional.of(expected), SelectionAPI.getSelection(client.field_1724.method_5667()));
        assertEquals(List.of(new Game.Completed(client.field_1724, expected)), Game.COMPLETED);
    }

    @Test
    void otherModsSetReadAndClearSelectionsThroughTheApi() {
        class_1657 player = client.field_1724;
        SelectionAPI.setSelection(player, a, b);

        // setSelection without a mode stores MODE_3D.
        Selection expected = new Selection(a, b, SelectionMode.MODE_3D);
        assertEquals(Optional.of(expected), SelectionAPI.getSelection(player));
        assertEquals(Optional.of(expected), SelectionAPI.getSelection(player.method_5667()));
        assertTrue(SelectionAPI.hasSelection(player));
        SelectionAPI.clearSelection(player);
        assertFalse(SelectionAPI.hasSelection(player));
        assertEquals(Optional.empty(), SelectionAPI.getSelection(player));
    }

    @Test
    void leavingDropsThePlayersSelectionAndStoppingDropsEveryOne() {
        // A second player who never joined: disconnecting the launcher's connection drops only its
        // player's selection, and stopping drops the rest.
        class_1657 other = new class_1657(UUID.randomUUID());
        SelectionAPI.setSelection(client.field_1724, a, b);
        SelectionAPI.setSelection(other, a, b);
        class_3244 connection = ClientPlayNetworking.connection;

        ServerPlayConnectionEvents.DISCONNECT.invoker().onPlayDisconnect(connection, connection.server);
        assertFalse(SelectionAPI.hasSelection(client.field_1724));
        assertTrue(SelectionAPI.hasSelection(other));
        ServerLifecycleEvents.SERVER_STOPPING.invoker().onServerStopping(connection.server);
        assertFalse(SelectionAPI.hasSelection(other));
    }
}
