package net.minecraft;

import java.util.UUID;

/** Stand-in for Minecraft's player (Minecraft is not served here). */
public class class_1657 extends class_1297 {
    public class_1657(UUID uuid) {
        super(uuid);
    }
}
