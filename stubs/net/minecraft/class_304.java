package net.minecraft;

/** Stand-in for Minecraft's key binding (Minecraft is not served here): the host presses and releases it. */
public class class_304 {
    private final String translationKey;
    private boolean pressed;

    public class_304(String translationKey, int code, String category) {
        this.translationKey = translationKey;
    }

    public String getTranslationKey() {
        return translationKey;
    }

    public void setPressed(boolean pressed) {
        this.pressed = pressed;
    }

    public boolean method_1434() {
        return pressed;
    }
}
