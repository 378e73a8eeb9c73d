package net.minecraft;

/** Stand-in for Minecraft's vector of three doubles (Minecraft is not served here). */
public class class_243 {
    public final double field_1352;
    public final double field_1351;
    public final double field_1350;

    public class_243(double x, double y, double z) {
        field_1352 = x;
        field_1351 = y;
        field_1350 = z;
    }

    /** The centre of a block. */
    public static class_243 method_24953(class_2338 pos) {
        return new class_243(pos.method_10263() + 0.5, pos.method_10264() + 0.5, pos.method_10260() + 0.5);
    }

    public class_243 method_1019(class_243 other) {
        return new class_243(field_1352 + other.field_1352, field_1351 + other.field_1351, field_1350 + other.field_1350);
    }

    public class_243 method_1020(class_243 other) {
        return method_1019(other.method_1021(-1));
    }

    public class_243 method_1021(double factor) {
        return new class_243(field_1352 * factor, field_1351 * factor, field_1350 * factor);
    }

    /** The unit vector in the same direction; a zero vector stays zero. */
    public class_243 method_1029() {
        double length = Math.sqrt(method_1026(this));
        // Only an exactly zero length keeps the vector as it is in this stub, unlike Minecraft,
        // which also returns the zero vector for very short vectors.
        return length == 0 ? this : method_1021(1 / length);
    }

    public double method_1026(class_243 other) {
        return field_1352 * other.field_1352 + field_1351 * other.field_1351 + field_1350 * other.field_1350;
    }

    public double method_1022(class_243 other) {
        class_243 difference = method_1020(other);
        return Math.sqrt(difference.method_1026(difference));
    }

    @Override
    public String toString() {
        return "(" + field_1352 + ", " + field_1351 + ", " + field_1350 + ")";
    }
}
