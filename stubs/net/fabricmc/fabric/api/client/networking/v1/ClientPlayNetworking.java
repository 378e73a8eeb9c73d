package net.fabricmc.fabric.api.client.networking.v1;

import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_2540;
import net.minecraft.class_3244;
import net.minecraft.class_8710;
import net.minecraft.class_9139;

/** Stand-in for Fabric API's client play networking (not served here): sends a payload to the server. */
public final class ClientPlayNetworking {
    /** The player's connection to the server, which the host opens on joining; null before. */
    public static class_3244 connection;

    /** Writes payload with its type's codec, reads it back on the server side and hands it to the receiver. */
    @SuppressWarnings("unchecked")
    public static void send(class_8710 payload) {
        if (connection == null) {
            throw new IllegalStateException("Not connected to a server");
        }
        class_8710.class_9154<class_8710> type = (class_8710.class_9154<class_8710>) payload.method_56479();
        class_9139<? super class_2540, class_8710> codec = PayloadTypeRegistry.playC2S().codec(type);
        class_2540 buf = new class_2540();
        codec.encode(buf, payload);
        ServerPlayNetworking.receive(codec.decode(buf),
                new ServerPlayNetworking.Context(connection.server, connection.method_32311()));
    }
}
