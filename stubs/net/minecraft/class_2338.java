package net.minecraft;

/** Stand-in for Minecraft's block position (Minecraft is not served here): x, y and z of a block. */
public record class_2338(int x, int y, int z) {
    public int method_10263() {
        return x;
    }

    public int method_10264() {
        return y;
    }

    public int method_10260() {
        return z;
    }

    /** The position one block up. */
    public class_2338 method_10084() {
        return new class_2338(x, y + 1, z);
    }
}
