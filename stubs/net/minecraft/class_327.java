package net.minecraft;

/** Stand-in for Minecraft's text renderer (Minecraft is not served here): every glyph is 6 pixels wide. */
public class class_327 {
    public int method_1727(String text) {
        return 6 * text.length();
    }
}
