package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

/** Stand-in for Minecraft's vertex consumer provider (Minecraft is not served here): one buffer a layer. */
public class class_4597 {
    public final Map<class_1921, class_4588> buffers = new LinkedHashMap<>();

    public class_4588 getBuffer(class_1921 layer) {
        return buffers.computeIfAbsent(layer, key -> new class_4588());
    }
}
