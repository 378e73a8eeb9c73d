package net.minecraft;

/** Stand-in for Minecraft's axis-aligned box (Minecraft is not served here). */
public record class_238(double minX, double minY, double minZ, double maxX, double maxY, double maxZ) {
    /** The box grown by amount on every side. */
    public class_238 method_1014(double amount) {
        return new class_238(minX - amount, minY - amount, minZ - amount, maxX + amount, maxY + amount, maxZ + amount);
    }
}
