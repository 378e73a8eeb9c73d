/*
 * Draws the current selection mode's label, centred horizontally near the bottom of the screen, on
 * each HUD render while a mode is active and a player exists.
 */
package dalmevan.client;

import net.minecraft.class_310;
import net.minecraft.class_327;
import net.minecraft.class_332;
import net.minecraft.class_9779;

import dalmevan.api.SelectionMode;

/**
 * Отображает текущий режим выделения в HUD.
 */
public class SelectionModeHUD {
    private static final class_310 MC = class_310.method_1551();

    public void render(class_332 context, class_9779 tickCounter) {
        if (MC.field_1724 == null) return;

        SelectionMode mode = ClientSelectionInput.getCurrentMode();
        if (mode == SelectionMode.DISABLED) return;

        String text = mode.getDisplayName();
        if (text.isEmpty()) return;

        class_327 textRenderer = MC.field_1772;
        int screenWidth = MC.method_22683().method_4486();
        int screenHeight = MC.method_22683().method_4502();

        // Позиция текста - внизу по центру, выше панели
        int x = screenWidth / 2;
        // Places the text 122 units above the bottom edge. x is the screen centre, shifted left by
        // half the text width; for example, width 320 and text width 12 give adjustedX 154.
        int y = screenHeight - 22 - 100;

        // Вычисляем ширину текста для центрирования
        int textWidth = textRenderer.method_1727(text);
        int adjustedX = x - (textWidth / 2);

        // Цвет текста (зеленый)
        int color = 0x80FF20;

        // Рисуем текст
        context.method_51433(textRenderer, text, adjustedX, y, color, true);
    }
}
