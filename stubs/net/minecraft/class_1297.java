package net.minecraft;

import java.util.UUID;

/**
 * Stand-in for Minecraft's entity (Minecraft is not served here): a UUID, and the eye position and
 * look direction that the host sets.
 */
public class class_1297 {
    /** How high a standing player's eyes are above the feet. */
    private static final double EYE_HEIGHT = 1.62;

    private final UUID uuid;
    private class_243 eyePos = new class_243(0.5, EYE_HEIGHT, 0.5);
    private class_243 look = new class_243(0, 0, 1);

    public class_1297(UUID uuid) {
        this.uuid = uuid;
    }

    /** Puts the eyes at eyePos, looking along look. */
    public void place(class_243 eyePos, class_243 look) {
        this.eyePos = eyePos;
        this.look = look.method_1029();
    }

    public UUID method_5667() {
        return uuid;
    }

    public class_243 method_33571() {
        return eyePos;
    }

    /** The unit look vector; nothing moves between ticks here, so tickDelta changes nothing. */
    public class_243 method_5828(float tickDelta) {
        return look;
    }

    /** The block the feet stand in. */
    public class_2338 method_24515() {
        return new class_2338((int) Math.floor(eyePos.field_1352), (int) Math.floor(eyePos.field_1351 - EYE_HEIGHT),
                (int) Math.floor(eyePos.field_1350));
    }
}
