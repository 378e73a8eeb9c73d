package net.minecraft.server;

/** Stand-in for Minecraft's server (Minecraft is not served here): the host's one thread is its thread. */
public class MinecraftServer {
    /** Runs task on the server thread, which here is the caller's, so at once. */
    public void execute(Runnable task) {
        task.run();
    }
}
