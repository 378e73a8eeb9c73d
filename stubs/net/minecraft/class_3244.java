package net.minecraft;

import net.minecraft.server.MinecraftServer;

/** Stand-in for Minecraft's server-side play network handler (Minecraft is not served here): one player's connection. */
public class class_3244 {
    private final class_1657 player;
    public final MinecraftServer server;

    public class_3244(class_1657 player, MinecraftServer server) {
        this.player = player;
        this.server = server;
    }

    public class_1657 method_32311() {
        return player;
    }
}
