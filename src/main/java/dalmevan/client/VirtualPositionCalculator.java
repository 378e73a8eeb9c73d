/*
 * Estimates a preview end point when the crosshair hits no block. It casts a ray from the player's
 * eye along the look vector and derives, per mode, a block position tied to the first point.
 * MODE_1D finds a point on the ray relative to a line through first along the ray's dominant axis.
 * MODE_2D intersects the ray with a plane at first's coordinate plus 0.5 on the axis the ray moves
 * least along. The 3D modes step past first's projection on the ray. Results are floored;
 * DISABLED, a missing player or a null first give null.
 */
package dalmevan.client;

import net.minecraft.class_1297;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_310;

import dalmevan.api.SelectionMode;

public class VirtualPositionCalculator {

    public static class_2338 calculateVirtualPosition(
            class_2338 firstPos,
            SelectionMode mode,
            double maxDistance) {

        class_310 mc = class_310.method_1551();
        if (mc.field_1724 == null || firstPos == null) {
            return null;
        }

        class_1297 player = mc.field_1724;
        class_243 eyePos = player.method_33571();
        class_243 lookVec = player.method_5828(1.0f);

        // endPos serves only to recover the ray direction below, so maxDistance does not bound how
        // far a result may lie.
        class_243 endPos = eyePos.method_1019(lookVec.method_1021(maxDistance));

        return switch (mode) {
            case MODE_1D -> calculateFor1D(firstPos, eyePos, endPos);
            case MODE_2D -> calculateFor2D(firstPos, eyePos, endPos);
            case MODE_3D, MODE_3D_OPENBOX -> calculateFor3D(firstPos, eyePos, endPos);
            default -> null;
        };
    }

    private static class_2338 calculateFor1D(
            class_2338 first,
            class_243 rayStart,
            class_243 rayEnd) {

        class_243 direction = rayEnd.method_1020(rayStart).method_1029();
        class_243 firstVec = class_243.method_24953(first);

        double absDx = Math.abs(direction.field_1352);
        double absDy = Math.abs(direction.field_1351);
        double absDz = Math.abs(direction.field_1350);

        // Follows the dominant axis of the direction. t picks the ray point nearest first's line
        // along that axis. A ray whose sideways part is under 0.001 runs near parallel to the line
        // and gives rayStart, as in the plane projections below.
        if (absDx >= absDy && absDx >= absDz) {
            double perp = direction.field_1351 * direction.field_1351 + direction.field_1350 * direction.field_1350;
            // For the x-dominant case, t uses only y and z: ((fy−sy)·dy + (fz−sz)·dz)/(dy²+dz²).
            // Example: eye (0,3,0), direction (0.8,−0.6,0), firstVec (5.5,0.5,0.5) give t =
            // 1.5/0.36 ≈ 4.17. The point's x is then 3.33, so the result is (3, first y, first z).
            double t = perp < 1e-6 ? 0 : ((firstVec.field_1351 - rayStart.field_1351) * direction.field_1351
                    + (firstVec.field_1350 - rayStart.field_1350) * direction.field_1350) / perp;
            // A negative t would put the point behind the eye; clamping to 0 makes the result take
            // the eye's coordinate on the chosen axis.
            if (t < 0) t = 0;

            class_243 point = rayStart.method_1019(direction.method_1021(t));
            return new class_2338((int) Math.floor(point.field_1352), first.method_10264(), first.method_10260());

        } else if (absDy >= absDx && absDy >= absDz) {
            // The same scheme with y as the dominant axis, measured in x and z. Ties between axes
            // go to x, then y, by the order of the tests.
            double perp = direction.field_1352 * direction.field_1352 + direction.field_1350 * direction.field_1350;
            double t = perp < 1e-6 ? 0 : ((firstVec.field_1352 - rayStart.field_1352) * direction.field_1352
                    + (firstVec.field_1350 - rayStart.field_1350) * direction.field_1350) / perp;
            if (t < 0) t = 0;

            class_243 point = rayStart.method_1019(direction.method_1021(t));
            return new class_2338(first.method_10263(), (int) Math.floor(point.field_1351), first.method_10260());

        } else {
            // The z-dominant case, measured in x and y.
            double perp = direction.field_1352 * direction.field_1352 + direction.field_1351 * direction.field_1351;
            double t = perp < 1e-6 ? 0 : ((firstVec.field_1352 - rayStart.field_1352) * direction.field_1352
                    + (firstVec.field_1351 - rayStart.field_1351) * direction.field_1351) / perp;
            if (t < 0) t = 0;

            class_243 point = rayStart.method_1019(direction.method_1021(t));
            return new class_2338(first.method_10263(), first.method_10264(), (int) Math.floor(point.field_1350));
        }
    }

    /**
     * Chooses the plane through first on the axis whose direction component is smallest, with ties
     * going to x, then y. The ray crosses that plane most steeply.
     */
    private static class_2338 calculateFor2D(
            class_2338 first,
            class_243 rayStart,
            class_243 rayEnd) {

        class_243 direction = rayEnd.method_1020(rayStart).method_1029();

        double absDx = Math.abs(direction.field_1352);
        double absDy = Math.abs(direction.field_1351);
        double absDz = Math.abs(direction.field_1350);

        if (absDx <= absDy && absDx <= absDz) {
            return projectToPlaneYZ(first, rayStart, direction);
        } else if (absDy <= absDx && absDy <= absDz) {
            return projectToPlaneXZ(first, rayStart, direction);
        } else {
            return projectToPlaneXY(first, rayStart, direction);
        }
    }

    private static class_2338 calculateFor3D(
            class_2338 first,
            class_243 rayStart,
            class_243 rayEnd) {

        class_243 direction = rayEnd.method_1020(rayStart).method_1029();
        class_243 firstVec = class_243.method_24953(first);

        class_243 toFirst = firstVec.method_1020(rayStart);
        double t = toFirst.method_1026(direction);

        // When first lies behind the eye, its projection is clamped to the eye, so the target sits
        // additionalDistance ahead of the eye.
        if (t < 0) t = 0;

        // Расстояние от начала луча до первой точки
        double additionalDistance = firstVec.method_1022(rayStart);

        // Вторая точка лежит на луче дальше проекции первой на additionalDistance
        class_243 targetPoint = rayStart.method_1019(direction.method_1021(t + additionalDistance));

        // Example: eye (0,0,0), direction (1,0,0), firstVec (3,4,0) give t 3 and distance 5, so
        // the target is (8,0,0).
        return new class_2338(
                (int) Math.floor(targetPoint.field_1352),
                (int) Math.floor(targetPoint.field_1351),
                (int) Math.floor(targetPoint.field_1350)
        );
    }

    /**
     * Intersects the ray with the plane x = first x + 0.5. Example: eye (0.5,70,0.5), direction
     * (0.3,−0.5,0.812), first x 3 give t = 3/0.3 = 10, so the result is (3,65,8). With |x| under
     * 0.001 the ray barely meets the plane, and the eye's y and z are used instead.
     */
    private static class_2338 projectToPlaneYZ(class_2338 first, class_243 rayStart, class_243 direction) {
        if (Math.abs(direction.field_1352) < 0.001) {
            return new class_2338(first.method_10263(), (int) Math.floor(rayStart.field_1351), (int) Math.floor(rayStart.field_1350));
        }

        double t = (first.method_10263() + 0.5 - rayStart.field_1352) / direction.field_1352;
        // A plane behind the eye gives t < 0; clamping returns the eye's own y and z while keeping
        // first's x.
        if (t < 0) t = 0;

        class_243 intersection = rayStart.method_1019(direction.method_1021(t));
        return new class_2338(first.method_10263(), (int) Math.floor(intersection.field_1351), (int) Math.floor(intersection.field_1350));
    }

    /**
     * The same scheme for the plane at first y + 0.5, used when the ray's y component is the
     * smallest.
     */
    private static class_2338 projectToPlaneXZ(class_2338 first, class_243 rayStart, class_243 direction) {
        if (Math.abs(direction.field_1351) < 0.001) {
            return new class_2338((int) Math.floor(rayStart.field_1352), first.method_10264(), (int) Math.floor(rayStart.field_1350));
        }

        double t = (first.method_10264() + 0.5 - rayStart.field_1351) / direction.field_1351;
        if (t < 0) t = 0;

        class_243 intersection = rayStart.method_1019(direction.method_1021(t));
        return new class_2338((int) Math.floor(intersection.field_1352), first.method_10264(), (int) Math.floor(intersection.field_1350));
    }

    /**
     * The same scheme for the plane at first z + 0.5, used when the ray's z component is the
     * smallest.
     */
    private static class_2338 projectToPlaneXY(class_2338 first, class_243 rayStart, class_243 direction) {
        if (Math.abs(direction.field_1350) < 0.001) {
            return new class_2338((int) Math.floor(rayStart.field_1352), (int) Math.floor(rayStart.field_1351), first.method_10260());
        }

        double t = (first.method_10260() + 0.5 - rayStart.field_1350) / direction.field_1350;
        if (t < 0) t = 0;

        class_243 intersection = rayStart.method_1019(direction.method_1021(t));
        return new class_2338((int) Math.floor(intersection.field_1352), (int) Math.floor(intersection.field_1351), first.method_10260());
    }
}
