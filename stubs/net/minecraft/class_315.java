package net.minecraft;

/** Stand-in for Minecraft's game options (Minecraft is not served here). */
public class class_315 {
    /** The use key, the right mouse button. */
    public final class_304 field_1904 = new class_304("key.use", 1, "key.categories.gameplay");
}
