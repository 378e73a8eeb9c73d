/*
 * Checks two server rules directly, without the launcher. Listeners on SelectionCompleteEvent run
 * in registration order, and one that throws stops the later ones and passes its exception to the
 * caller. SelectionSyncPacket's codec gives back an equal packet for every mode. No reset runs
 * here, and the three listeners added stay registered on the static event for later tests.
 */
package dalmevan;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.junit.jupiter.api.Test;

import net.minecraft.class_1657;
import net.minecraft.class_2338;
import net.minecraft.class_2540;

import dalmevan.api.Selection;
import dalmevan.api.SelectionCompleteEvent;
import dalmevan.api.SelectionMode;
import dalmevan.network.SelectionSyncPacket;

/** The rules the server jobs rest on: the completion event's order and the payload's codec. */
class ServerRulesTest {
    @Test
    void listenersRunInRegistrationOrderAndAThrowingOneStopsTheRest() {
        class_1657 player = new class_1657(UUID.randomUUID());
        Selection selection = new Selection(new class_2338(0, 0, 0), new class_2338(1, 1, 1), SelectionMode.MODE_3D);
        Selection failing = new Selection(new class_2338(0, 0, 0), new class_2338(1, 1, 1), SelectionMode.MODE_2D);
        List<String> calls = new ArrayList<>();
        SelectionCompleteEvent.EVENT.register((who, done) -> calls.add("first"));
        SelectionCompleteEvent.EVENT.register((who, done) -> {
            // Compared by reference, so only the failing object throws; it differs from selection
            // only in its mode.
            if (done == failing) {
                throw new IllegalStateException("listener failed");
            }
            calls.add("second");
        });
        SelectionCompleteEvent.EVENT.register((who, done) -> calls.add("third"));

        SelectionCompleteEvent.EVENT.invoker().onSelectionComplete(player, selection);
        assertEquals(List.of("first", "second", "third"), calls);
        calls.clear();
        assertThrows(IllegalStateException.class,
                () -> SelectionCompleteEvent.EVENT.invoker().onSelectionComplete(player, failing));
        // The second listener threw before recording anything, and the third never ran.
        assertEquals(List.of("first"), calls);
    }

    @Test
    void aSyncPacketSurvivesTheCodecInEveryMode() {
        for (SelectionMode mode : SelectionMode.values()) {
            // Corners with negative, large and mixed-sign coordinates.
            SelectionSyncPacket packet = new SelectionSyncPacket(new class_2338(-30000, -64, 29999),
                    new class_2338(7, 320, -1), mode);
            class_2540 buf = new class_2540();
            SelectionSyncPacket.CODEC.encode(buf, packet);
            // Decoding reads back the buffer just written; the check relies on the packet's
            // equals.
            assertEquals(packet, SelectionSyncPacket.CODEC.decode(buf));
        }
    }
}
