/*
 * Calls the mod's client helpers directly on hand-made input. SelectionConstraints gets a fixed
 * first point 1 1 1, and VirtualPositionCalculator runs after the launcher places the eye and
 * look. The last tests press the use key through launcher lines and check where the first point
 * lands.
 */
package dalmevan.client;

import static dalmevan.Game.TOGGLE;
import static dalmevan.Game.play;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import net.minecraft.class_2338;
import net.minecraft.class_304;
import net.minecraft.class_310;

import dalmevan.Game;
import dalmevan.api.SelectionMode;

/** The rules the client jobs rest on: the mode constraints, the virtual point of a miss, and the use key. */
class ClientRulesTest {
    private final class_2338 first = new class_2338(1, 1, 1);

    @BeforeEach
    void reset() {
        Game.reset();
    }

    private class_2338 constrain(class_2338 current, SelectionMode mode) {
        return SelectionConstraints.applyModeConstraints(first, current, mode);
    }

    private static class_2338 virtual(class_2338 first, SelectionMode mode) {
        return VirtualPositionCalculator.calculateVirtualPosition(first, mode, 100.0);
    }

    @Test
    void oneDKeepsTheLargestAxisWithTiesToXThenY() {
        assertEquals(new class_2338(5, 0, 0), SelectionConstraints.applyModeConstraints(
                new class_2338(0, 0, 0), new class_2338(5, 2, -3), SelectionMode.MODE_1D));
        // Offsets from 1 1 1 are 1, -7, 3: y is largest, so only y follows the current point.
        assertEquals(new class_2338(1, -6, 1), constrain(new class_2338(2, -6, 4), SelectionMode.MODE_1D));
        assertEquals(new class_2338(1, 1, 10), constrain(new class_2338(2, 3, 10), SelectionMode.MODE_1D));
        // Offsets 4, 4, 4 tie and x wins; on the next line offsets 1, 4, 4 tie between y and z,
        // and y wins.
        assertEquals(new class_2338(5, 1, 1), constrain(new class_2338(5, 5, 5), SelectionMode.MODE_1D));
        assertEquals(new class_2338(1, 5, 1), constrain(new class_2338(2, 5, 5), SelectionMode.MODE_1D));
    }

    @Test
    void twoDLocksTheSmallestAxisWithTiesToXThenY() {
        assertEquals(new class_2338(4, 0, 6), SelectionConstraints.applyModeConstraints(
                new class_2338(0, 0, 0), new class_2338(4, 1, 6), SelectionMode.MODE_2D));
        // Offsets 1, 4, 6: x is smallest and is locked to 1.
        assertEquals(new class_2338(1, 5, 7), constrain(new class_2338(2, 5, 7), SelectionMode.MODE_2D));
        assertEquals(new class_2338(5, 7, 1), constrain(new class_2338(5, 7, 2), SelectionMode.MODE_2D));
        // Ties: offsets 3, 3, 3 lock x; offsets 4, 2, 2 on the next line lock y.
        assertEquals(new class_2338(1, 4, 4), constrain(new class_2338(4, 4, 4), SelectionMode.MODE_2D));
        assertEquals(new class_2338(5, 1, 3), constrain(new class_2338(5, 3, 3), SelectionMode.MODE_2D));
    }

    @Test
    void threeDTheBoxAndAMissingPointPassThrough() {
        class_2338 current = new class_2338(6, 3, -2);
        for (SelectionMode mode : new SelectionMode[] {SelectionMode.MODE_3D, SelectionMode.MODE_3D_OPENBOX, SelectionMode.DISABLED}) {
            assertEquals(current, constrain(current, mode));
        }
        // A null first point returns the current point unchanged; a null current point gives null.
        assertEquals(current, SelectionConstraints.applyModeConstraints(null, current, SelectionMode.MODE_1D));
        assertNull(constrain(null, SelectionMode.MODE_2D));
    }

    @Test
    void aMissInOneDReachesTheRayPointNearestTheFirstPointsLine() {
        play("place 0.5 65.5 0.5 0 -1 0.1");
        // Here the line is vertical through the block centre x 7.5, z 2.5. The ray's z is 0.5 +
        // 0.1t, which reaches 2.5 at t = 20, where y is 65.5 - 20 = 45.5, giving 45.
        assertEquals(new class_2338(7, 45, 2), virtual(new class_2338(7, 40, 2), SelectionMode.MODE_1D));
        // A ray turning away from the line, and one near parallel to it: both give the eye's coordinate.
        play("place 0.5 65.62 0.5 1 0.1 0");
        // The line along x at height 64.5 is closest to the ray at t = -11.2, behind the eye, so
        // the eye's x of 0.5 gives 0.
        assertEquals(new class_2338(0, 64, 0), virtual(new class_2338(2, 64, 0), SelectionMode.MODE_1D));
        play("place 0.5 65.62 0.5 1 0.0005 0");
        assertEquals(new class_2338(0, 70, 0), virtual(new class_2338(2, 70, 0), SelectionMode.MODE_1D));
    }

    @Test
    void aMissInTwoDMeetsThePlaneAcrossTheSmallestLookComponent() {
        play("place 0.5 65.5 0.5 1 -2 4");
        // The smallest look component is x, so the plane is x = 3.5; t = 3 gives y 65.5 - 6 = 59.5
        // and z 0.5 + 12 = 12.5, block 3 59 12.
        assertEquals(new class_2338(3, 59, 12), virtual(new class_2338(3, 60, 0), SelectionMode.MODE_2D));
        play("place 0.5 65.5 0.5 4 2 -1");
        // Smallest component z: the plane z = -4.5 is reached at t = 5, where x is 20.5 and y
        // 75.5.
        assertEquals(new class_2338(20, 75, -5), virtual(new class_2338(0, 0, -5), SelectionMode.MODE_2D));
        // Near parallel to the plane, and a plane behind the eye: both give the eye's own block.
        play("place 2.5 65.5 3.5 1 -0.0005 1");
        // The result keeps the eye's x and z, 2 and 3, and the first point's y, 60.
        assertEquals(new class_2338(2, 60, 3), virtual(new class_2338(9, 60, 9), SelectionMode.MODE_2D));
        play("place 2.5 65.5 3.5 4 1 2");
        assertEquals(new class_2338(2, 60, 3), virtual(new class_2338(9, 60, 9), SelectionMode.MODE_2D));
    }

    @Test
    void aMissInThreeDLiesAsFarBeyondTheFirstPointAsItIsAway() {
        play("place 0.5 65.5 0.5 0 0 1");
        // The first point's centre z of 10.5 is 10 from the eye's 0.5; as far again along the look
        // gives 20.5, block 20.
        assertEquals(new class_2338(0, 65, 20), virtual(new class_2338(0, 65, 10), SelectionMode.MODE_3D));
        assertEquals(new class_2338(0, 65, 10), virtual(new class_2338(0, 65, -10), SelectionMode.MODE_3D_OPENBOX));
    }

    @Test
    void aHeldButtonPlacesOnePointAndAButtonHeldWhenAModeStartsCounts() {
        class_304 use = class_310.method_1551().field_1690.field_1904;
        use.setPressed(true);
        play("aim 2 63 7 north", TOGGLE);
        assertEquals(new class_2338(2, 63, 7), ClientPreviewCache.getFirst());

        play("aim 9 63 7 north", "tick 3");
        assertTrue(Game.COMPLETED.isEmpty());
        // Held through the modes and off, then on again: a new press.
        play(TOGGLE, TOGGLE, TOGGLE, TOGGLE, TOGGLE);
        use.setPressed(false);
        // Back in 1D, the held key set a new first point at the aimed 9 63 7, and no selection
        // completed on the way.
        assertEquals(new class_2338(9, 63, 7), ClientPreviewCache.getFirst());
        assertTrue(Game.COMPLETED.isEmpty());
    }

    @Test
    void aMissWithNothingCachedTakesThePlayersBlock() {
        play("place 3.5 71.62 -4.5 0 0 1", TOGGLE, "click");
        // Eye 3.5 71.62 -4.5 puts the feet at y 70; flooring -4.5 gives -5, so the player's block
        // is 3 70 -5.
        assertEquals(new class_2338(3, 70, -5), ClientPreviewCache.getFirst());
    }
}
