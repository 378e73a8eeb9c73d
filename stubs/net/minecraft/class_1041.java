package net.minecraft;

/** Stand-in for Minecraft's window (Minecraft is not served here), at the game's first size, 854 x 480. */
public class class_1041 {
    public int method_4486() {
        return 854;
    }

    public int method_4502() {
        return 480;
    }
}
