package dalmevan.client;

import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_239;
import net.minecraft.class_310;
import net.minecraft.class_3965;

import dalmevan.api.SelectionMode;

/**
 * Обновляет предпросмотр выделения (виртуальную вторую точку) на клиенте каждый тик.
 */
public class ClientPreviewUpdater {
    private static final class_310 MC = class_310.method_1551();
    /**
     * Passed on as maxDistance, which only places the ray's end point used to derive the
     * direction.
     */
    private static final double MAX_VIRTUAL_DISTANCE = 100.0;

    public void onClientTick(class_310 client) {
        // Обновляем состояние выделения
        ClientSelectionInput.tick();

        if (MC.field_1687 == null || MC.field_1724 == null) {
            return;
        }

        // Проверяем активность режима
        if (!ClientSelectionInput.isSelectionActive()) {
            // Leaving the mode drops both points, so the wireframe disappears and the next first
            // click starts fresh.
            ClientPreviewCache.clear();
            return;
        }

        // Если режим активен, но первая точка еще не установлена
        if (!ClientPreviewCache.hasFirst()) {
            // Ничего не делаем - первую точку ставит ClientInputHandler
            return;
        }

        // Если первая точка есть, обновляем предпросмотр с виртуальной второй точкой
        class_2338 targetPos = null;

        // 1. Пытаемся использовать фактический луч взгляда
        if (MC.field_1765 != null) {
            if (MC.field_1765.method_17783() == class_239.class_240.field_1332) {
                // Если взгляд на блоке - используем позицию блока
                class_3965 bhr = (class_3965) MC.field_1765;
                class_2338 hitPos = bhr.method_17777();
                class_2350 face = bhr.method_17780();

                // Если смотрим в верхнюю грань - выделяем блок НАД ним
                targetPos = face == class_2350.field_11036 ? hitPos.method_10084() : hitPos;

            } else if (MC.field_1765.method_17783() == class_239.class_240.field_1333) {
                // Если взгляд не на блоке - используем виртуальную позицию
                class_2338 firstPos = ClientPreviewCache.getFirst();
                SelectionMode mode = ClientSelectionInput.getCurrentMode();

                // Создаем виртуальный луч на 100 блоков
                targetPos = VirtualPositionCalculator.calculateVirtualPosition(
                        firstPos, mode, MAX_VIRTUAL_DISTANCE
                );
            }
        }

        // Если есть целевая позиция, применяем ограничения смещения и сохраняем
        if (targetPos != null) {
            // Uses the same constraint as the final click, so the preview matches the point the
            // second click sends.
            class_2338 constrainedPos = SelectionConstraints.applyModeConstraints(
                    ClientPreviewCache.getFirst(),
                    targetPos,
                    ClientSelectionInput.getCurrentMode()
            );

            // When targetPos stays null (no hit result, or another hit type), the previous current
            // is kept.
            ClientPreviewCache.setCurrent(constrainedPos);
        }
    }
}
