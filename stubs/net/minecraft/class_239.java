package net.minecraft;

/** Stand-in for Minecraft's hit result (Minecraft is not served here): what the crosshair points at. */
public class class_239 {
    private final class_240 type;

    public class_239(class_240 type) {
        this.type = type;
    }

    public class_240 method_17783() {
        return type;
    }

    public enum class_240 {
        /** Nothing. */
        field_1333,
        /** A block. */
        field_1332
    }
}
