package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for Minecraft's vertex consumer (Minecraft is not served here): it keeps the outlines drawn into it. */
public class class_4588 {
    public final List<Outline> outlines = new ArrayList<>();

    /** A box outline, drawn moved by translation. */
    public record Outline(class_238 box, class_243 translation, float red, float green, float blue, float alpha) {
    }
}
