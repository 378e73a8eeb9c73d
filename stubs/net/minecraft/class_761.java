package net.minecraft;

/** Stand-in for Minecraft's world renderer (Minecraft is not served here). */
public class class_761 {
    /** Draws the edges of box into consumer, moved by the matrix stack's translation. */
    public static void method_22982(class_4587 matrices, class_4588 consumer, class_238 box,
                                    float red, float green, float blue, float alpha) {
        consumer.outlines.add(new class_4588.Outline(box, matrices.translation(), red, green, blue, alpha));
    }
}
