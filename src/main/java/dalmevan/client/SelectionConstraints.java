/*
 * Snaps a second point to the shape of the current mode before it is previewed or sent. MODE_1D
 * leaves movement along one axis from first, and MODE_2D along two. The 3D modes, and any other
 * mode, pass the point through unchanged.
 */
package dalmevan.client;

import net.minecraft.class_2338;

import dalmevan.api.SelectionMode;

/**
 * Применяет ограничения смещения во вторую видимую точку выделения
 */
public class SelectionConstraints {
    public static class_2338 applyModeConstraints(class_2338 first, class_2338 current, SelectionMode mode) {
        // With either point null there is nothing to snap against, so current, possibly null, is
        // returned as it is.
        if (first == null || current == null) {
            return current;
        }

        return switch (mode) {
            case MODE_1D -> constrain1D(first, current);
            case MODE_2D -> constrain2D(first, current);
            case MODE_3D, MODE_3D_OPENBOX -> current;
            default -> current;
        };
    }

    private static class_2338 constrain1D(class_2338 first, class_2338 current) {
        int dx = Math.abs(current.method_10263() - first.method_10263());
        int dy = Math.abs(current.method_10264() - first.method_10264());
        int dz = Math.abs(current.method_10260() - first.method_10260());

        // Keeps only the axis with the largest distance from first; ties go to x, then y. Example:
        // first (0,0,0) and current (5,2,-7) give dx 5, dy 2, dz 7, so z wins and the result is
        // (0,0,-7).
        if (dx >= dy && dx >= dz) {
            return new class_2338(current.method_10263(), first.method_10264(), first.method_10260());
        } else if (dy >= dx && dy >= dz) {
            return new class_2338(first.method_10263(), current.method_10264(), first.method_10260());
        } else {
            return new class_2338(first.method_10263(), first.method_10264(), current.method_10260());
        }
    }

    private static class_2338 constrain2D(class_2338 first, class_2338 current) {
        int dx = Math.abs(current.method_10263() - first.method_10263());
        int dy = Math.abs(current.method_10264() - first.method_10264());
        int dz = Math.abs(current.method_10260() - first.method_10260());

        // Flattens the axis with the smallest distance onto first's value; ties go to x, then y.
        // Example: first (0,0,0) and current (5,2,-7) give dy 2 as the smallest, so the result is
        // (5,0,-7).
        if (dx <= dy && dx <= dz) {
            return new class_2338(first.method_10263(), current.method_10264(), current.method_10260());
        } else if (dy <= dx && dy <= dz) {
            return new class_2338(current.method_10263(), first.method_10264(), current.method_10260());
        } else {
            return new class_2338(current.method_10263(), current.method_10264(), first.method_10260());
        }
    }
}
