/*
 * Holds the client's in-progress selection as two static points. first is set by the first click;
 * current is the preview end, updated each tick or by the second click. The input handler, the
 * preview updater and the renderer share this state, and null means unset.
 */
package dalmevan.client;

import net.minecraft.class_2338;

/**
 * Кеш точек предпросмотра выделения на клиенте.
 */
public class ClientPreviewCache {
    private static class_2338 first = null;
    private static class_2338 current = null;

    public static void setFirst(class_2338 pos) {
        first = pos;
    }

    public static class_2338 getFirst() {
        return first;
    }

    public static void setCurrent(class_2338 pos) {
        current = pos;
    }

    public static class_2338 getCurrent() {
        return current;
    }

    public static void clear() {
        first = null;
        current = null;
    }

    public static boolean hasFirst() {
        return first != null;
    }

    public static boolean hasBoth() {
        return first != null && current != null;
    }
}
