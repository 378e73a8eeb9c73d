/*
 * Sets up the server side of selection syncing. It registers SelectionSyncPacket's ID and codec
 * for client-to-server play traffic, then binds a global receiver that forwards each payload to
 * SelectionSyncPacket.receive.
 */
package dalmevan.network;

import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_2960;

import dalmevan.DalmeVan;

public class NetworkHandler {

    /**
     * SelectionSyncPacket.ID wraps this value, so both classes name one channel.
     */
    public static final class_2960 SELECTION_SYNC_ID = class_2960.method_60655(DalmeVan.MODID, "selection_sync");

    public static void registerServerReceivers() {
        PayloadTypeRegistry.playC2S().register(SelectionSyncPacket.ID, SelectionSyncPacket.CODEC);
        ServerPlayNetworking.registerGlobalReceiver(SelectionSyncPacket.ID, (payload, context) ->
                SelectionSyncPacket.receive(payload, context));
    }
}
