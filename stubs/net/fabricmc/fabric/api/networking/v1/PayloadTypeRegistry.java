package net.fabricmc.fabric.api.networking.v1;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_2540;
import net.minecraft.class_8710;
import net.minecraft.class_9139;

/** Stand-in for Fabric API's payload type registry (not served here): the codec of each payload type. */
public final class PayloadTypeRegistry<B> {
    private static final PayloadTypeRegistry<class_2540> PLAY_C2S = new PayloadTypeRegistry<>();

    private final Map<class_8710.class_9154<?>, class_9139<? super B, ?>> codecs = new HashMap<>();

    /** The payloads a client sends to the server during play. */
    public static PayloadTypeRegistry<class_2540> playC2S() {
        return PLAY_C2S;
    }

    public <T extends class_8710> void register(class_8710.class_9154<T> id, class_9139<? super B, T> codec) {
        codecs.put(id, codec);
    }

    /** The codec registered for id; a type with none is an error. */
    @SuppressWarnings("unchecked")
    public <T extends class_8710> class_9139<? super B, T> codec(class_8710.class_9154<T> id) {
        class_9139<? super B, T> codec = (class_9139<? super B, T>) codecs.get(id);
        if (codec == null) {
            throw new IllegalStateException("No codec registered for payload " + id);
        }
        return codec;
    }
}
