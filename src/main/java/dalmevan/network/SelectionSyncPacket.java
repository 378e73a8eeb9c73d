/*
 * Carries two positions and a SelectionMode from client to server. The client calls send, and
 * CODEC encodes and decodes the payload through write and read. On the server, receive queues a
 * task that stores the selection in SelectionManager under the player's UUID and then fires
 * SelectionCompleteEvent.
 */
package dalmevan.network;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_2338;
import net.minecraft.class_2540;
import net.minecraft.class_8710;
import net.minecraft.class_9139;

import dalmevan.api.Selection;
import dalmevan.api.SelectionCompleteEvent;
import dalmevan.api.SelectionMode;
import dalmevan.selection.SelectionManager;

public record SelectionSyncPacket(
        class_2338 first,
        class_2338 second,
        SelectionMode mode
) implements class_8710 {
    public static final class_8710.class_9154<SelectionSyncPacket> ID = new class_8710.class_9154<>(NetworkHandler.SELECTION_SYNC_ID);
    public static final class_9139<class_2540, SelectionSyncPacket> CODEC =
            class_9139.method_56438(SelectionSyncPacket::write, SelectionSyncPacket::read);

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return ID;
    }

    /**
     * The field order here (first, second, mode) is the wire format that read depends on.
     */
    public static void write(SelectionSyncPacket packet, class_2540 buf) {
        buf.method_10807(packet.first);
        buf.method_10807(packet.second);
        buf.method_10817(packet.mode);
    }

    /**
     * Reads in the same order write used; reordering either method alone would assign bytes to the
     * wrong fields.
     */
    public static SelectionSyncPacket read(class_2540 buf) {
        class_2338 first = buf.method_10811();
        class_2338 second = buf.method_10811();
        SelectionMode mode = buf.method_10818(SelectionMode.class);
        return new SelectionSyncPacket(first, second, mode);
    }

    public static void receive(SelectionSyncPacket packet, ServerPlayNetworking.Context context) {
        // The update runs as a task on the server's executor, so map writes and listener calls
        // happen there.
        context.server().execute(() -> {
            // Stored before the event fires, so listeners that query SelectionManager already see
            // the new selection.
            SelectionManager.setSelection(context.player().method_5667(), packet.first, packet.second, packet.mode);

            // Fire the selection complete event
            Selection selection = new Selection(packet.first, packet.second, packet.mode);
            SelectionCompleteEvent.EVENT.invoker().onSelectionComplete(context.player(), selection);
        });
    }

    /**
     * Client-side counterpart of receive: the payload goes out under ID and is encoded by CODEC.
     */
    public static void send(class_2338 first, class_2338 second, SelectionMode mode) {
        ClientPlayNetworking.send(new SelectionSyncPacket(first, second, mode));
    }
}
