package dalmevan.api;

import java.util.Optional;
import java.util.UUID;

import net.minecraft.class_1657;
import net.minecraft.class_2338;

import dalmevan.selection.SelectionManager;

/**
 * Основной класс API для управления выделениями.
 * Этот класс является единственной точкой входа для работы с выделениями
 * из кода других модов.
 */
public class SelectionAPI {

    /**
     * Получает текущее выделение игрока
     * @param player игрок
     * @return Optional с выделением, если оно существует
     */
    public static Optional<Selection> getSelection(class_1657 player) {
        // Keyed by method_5667. This is the same as calling the UUID overload with
        // player.method_5667().
        return SelectionManager.getSelection(player.method_5667());
    }

    /**
     * Получает текущее выделение по UUID игрока
     * @param playerUUID UUID игрока
     * @return Optional с выделением
     */
    public static Optional<Selection> getSelection(UUID playerUUID) {
        // Reads the same store as the player overload, for callers that hold only a UUID.
        return SelectionManager.getSelection(playerUUID);
    }

    /**
     * Очищает выделение игрока
     * @param player игрок
     */
    public static void clearSelection(class_1657 player) {
        SelectionManager.clearSelection(player.method_5667());
    }

    /**
     * Устанавливает выделение для игрока (серверная сторона)
     * @param player игрок
     * @param first первая точка
     * @param second вторая точка
     */
    public static void setSelection(class_1657 player, class_2338 first, class_2338 second) {
        // The two points are passed on in the given order. Nothing here sorts them or checks a
        // mode.
        SelectionManager.setSelection(player.method_5667(), first, second);
    }

    /**
     * Проверяет, есть ли у игрока активное выделение
     * @param player игрок
     * @return true если выделение существует
     */
    public static boolean hasSelection(class_1657 player) {
        // Uses the same key as getSelection, so both calls look up the same entry.
        return SelectionManager.hasSelection(player.method_5667());
    }
}
