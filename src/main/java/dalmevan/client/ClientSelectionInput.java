/*
 * Owns the client's selection mode as static state. tick, called each client tick by
 * ClientPreviewUpdater, advances the mode one step through SelectionMode.next on each press of the
 * toggle key. Reaching DISABLED, whether by key or through setMode, also clears
 * ClientPreviewCache.
 */
package dalmevan.client;

import net.minecraft.class_310;

import dalmevan.api.SelectionMode;

public class ClientSelectionInput {
    private static final class_310 MC = class_310.method_1551();
    private static SelectionMode currentMode = SelectionMode.DISABLED;
    private static boolean wasKeyDown = false;

    public static void tick() {
        // Обработка нажатия клавиши переключения режима
        boolean isKeyDown = SmartBuildKeybinds.TOGGLE_SELECTION_MODE.method_1434();

        // Acts only when the key goes down, so holding the key advances the mode once.
        if (isKeyDown && !wasKeyDown) {
            // При нажатии переключаем режим
            currentMode = currentMode.next();

            // Если вышли из режима, очищаем кеш
            if (currentMode == SelectionMode.DISABLED) {
                ClientPreviewCache.clear();
            }
        }

        wasKeyDown = isKeyDown;
    }

    public static boolean isSelectionActive() {
        return currentMode != SelectionMode.DISABLED;
    }

    public static SelectionMode getCurrentMode() {
        return currentMode;
    }

    public static void setMode(SelectionMode mode) {
        currentMode = mode;
        if (mode == SelectionMode.DISABLED) {
            ClientPreviewCache.clear();
        }
    }
}
