package net.fabricmc.fabric.api.networking.v1;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_1657;
import net.minecraft.class_8710;
import net.minecraft.server.MinecraftServer;

/** Stand-in for Fabric API's server play networking (not served here): the receiver of each payload type. */
public final class ServerPlayNetworking {
    private static final Map<class_8710.class_9154<?>, PlayPayloadHandler<?>> RECEIVERS = new HashMap<>();

    public static <T extends class_8710> void registerGlobalReceiver(class_8710.class_9154<T> type,
                                                                      PlayPayloadHandler<T> handler) {
        RECEIVERS.put(type, handler);
    }

    /** Hands a payload that came in from a player to the receiver of its type; a type with none is an error. */
    @SuppressWarnings("unchecked")
    public static <T extends class_8710> void receive(T payload, Context context) {
        PlayPayloadHandler<T> handler = (PlayPayloadHandler<T>) RECEIVERS.get(payload.method_56479());
        if (handler == null) {
            throw new IllegalStateException("No receiver registered for payload " + payload.method_56479());
        }
        handler.receive(payload, context);
    }

    public interface PlayPayloadHandler<T extends class_8710> {
        void receive(T payload, Context context);
    }

    /** The server a payload came to and the player who sent it. */
    public record Context(MinecraftServer server, class_1657 player) {
    }
}
