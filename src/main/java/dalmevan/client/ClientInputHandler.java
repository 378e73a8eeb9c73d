/*
 * Turns right-clicks into two-point selections on the client. A tick handler, registered when the
 * class is constructed, detects each new press while a mode is active and picks a target position
 * from the crosshair hit. The first click stores that position as the first point in
 * ClientPreviewCache. The second click constrains the target to the current mode, sends both
 * points and the mode to the server, then clears the cache and sets the mode to DISABLED, so each
 * selection takes two clicks.
 */
package dalmevan.client;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_239;
import net.minecraft.class_310;
import net.minecraft.class_3965;

import dalmevan.api.SelectionMode;
import dalmevan.network.SelectionSyncPacket;

public class ClientInputHandler {
    private final class_310 mc = class_310.method_1551();
    /**
     * Holds the button state from the previous tick. Comparing it with the current state makes a
     * held button fire handleRightClick once, not on every tick.
     */
    private boolean wasRightClickDown = false;

    public ClientInputHandler() {
        ClientTickEvents.END_CLIENT_TICK.register(this::onClientTick);
    }

    private void onClientTick(class_310 client) {
        if (mc.field_1724 == null || mc.field_1687 == null) {
            return;
        }

        // Проверяем, активен ли режим выделения
        if (!ClientSelectionInput.isSelectionActive()) {
            // Reset while no mode is active, so a button held at the moment a mode turns on counts
            // as a press on the first active tick.
            wasRightClickDown = false;
            return;
        }

        // Обрабатываем нажатие правой кнопки мыши
        boolean isRightClickDown = mc.field_1690.field_1904.method_1434();

        if (isRightClickDown && !wasRightClickDown) {
            handleRightClick();
        }

        wasRightClickDown = isRightClickDown;
    }

    private void handleRightClick() {
        // With no crosshair target at all, the click does nothing.
        if (mc.field_1765 == null) return;

        class_2338 targetPos = null;

        // On a block hit, the target is the clicked block, or clickedPos.method_10084() when the
        // hit face is field_11036. This matches what ClientPreviewUpdater previews.
        if (mc.field_1765.method_17783() == class_239.class_240.field_1332) {
            class_3965 hitResult = (class_3965) mc.field_1765;
            class_2338 clickedPos = hitResult.method_17777();
            class_2350 face = hitResult.method_17780();

            // Определяем позицию для размещения блока
            if (face == class_2350.field_11036) {
                targetPos = clickedPos.method_10084();
            } else {
                targetPos = clickedPos;
            }
        } else if (mc.field_1765.method_17783() == class_239.class_240.field_1333) {
            // Если взгляд не на блоке, используем последнюю позицию или позицию игрока
            targetPos = ClientPreviewCache.getCurrent();
            // On a miss with no cached preview, falls back to the player's method_24515 position.
            // Any other hit type leaves targetPos null, and the check below ignores the click.
            if (targetPos == null && mc.field_1724 != null) {
                targetPos = mc.field_1724.method_24515();
            }
        }

        if (targetPos == null) return;

        // The cache, not a local flag, records which click this is. Clearing the cache elsewhere,
        // for example by toggling the mode, restarts at the first click.
        if (!ClientPreviewCache.hasFirst()) {
            // Первый клик - устанавливаем первую точку
            ClientPreviewCache.setFirst(targetPos);
            // current is set to the same point so that the renderer, which needs both points,
            // draws a one-block box at once.
            ClientPreviewCache.setCurrent(targetPos);
        } else {
            // Второй клик - завершаем выделение
            class_2338 first = ClientPreviewCache.getFirst();
            SelectionMode mode = ClientSelectionInput.getCurrentMode();

            // Применяем ограничения смещения
            class_2338 constrainedPos = SelectionConstraints.applyModeConstraints(first, targetPos, mode);

            // Сохраняем в кеш клиента
            ClientPreviewCache.setCurrent(constrainedPos);

            // Отправляем на сервер (авто-завершение)
            SelectionSyncPacket.send(first, constrainedPos, mode);

            // Сбрасываем режим выделения
            ClientPreviewCache.clear();
            // Because the mode ends at DISABLED, the next selection needs the mode toggled on
            // again.
            ClientSelectionInput.setMode(SelectionMode.DISABLED);
        }
    }
}
