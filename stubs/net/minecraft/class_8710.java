package net.minecraft;

/** Stand-in for Minecraft's custom payload (Minecraft is not served here). */
public interface class_8710 {
    class_9154<? extends class_8710> method_56479();

    /** The payload's type, named by its identifier. */
    record class_9154<T extends class_8710>(class_2960 id) {
    }
}
