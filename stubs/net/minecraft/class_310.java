package net.minecraft;

/**
 * Stand-in for Minecraft's client (Minecraft is not served here): the one instance, with the
 * fields that the mod reads and the host fills.
 */
public class class_310 {
    private static final class_310 INSTANCE = new class_310();

    /** The player, null until one joins. */
    public class_1657 field_1724;
    /** The world, null until one is joined. */
    public class_638 field_1687;
    public final class_315 field_1690 = new class_315();
    /** What the crosshair points at. */
    public class_239 field_1765;
    public final class_327 field_1772 = new class_327();
    private final class_1041 window = new class_1041();

    public static class_310 method_1551() {
        return INSTANCE;
    }

    public class_1041 method_22683() {
        return window;
    }
}
