package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for Minecraft's draw context (Minecraft is not served here): it keeps the text drawn on it. */
public class class_332 {
    public final List<Text> drawn = new ArrayList<>();

    public void method_51433(class_327 textRenderer, String text, int x, int y, int color, boolean shadow) {
        drawn.add(new Text(text, x, y, color, shadow));
    }

    public record Text(String text, int x, int y, int color, boolean shadow) {
    }
}
