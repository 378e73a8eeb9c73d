/*
 * Draws the live selection as a pulsing green wireframe box after translucent world rendering,
 * using the two points in ClientPreviewCache. It draws only while a selection mode is active and
 * only once both points exist.
 */
package dalmevan.client;

import net.fabricmc.fabric.api.client.rendering.v1.WorldRenderContext;
import net.minecraft.class_1921;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_310;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_761;

/**
 * Отрисовывает wireframe-границы выделения в мире.
 */
public class SelectionWireframeRenderer {
    private static final class_310 MC = class_310.method_1551();

    public void render(WorldRenderContext context) {
        if (MC.field_1687 == null || MC.field_1724 == null) {
            return;
        }

        if (!ClientSelectionInput.isSelectionActive()) {
            return;
        }

        class_2338 start = ClientPreviewCache.getFirst();
        class_2338 end = ClientPreviewCache.getCurrent();

        // For each axis, the box spans from the smaller coordinate to the larger plus one, so the
        // blocks at both ends are covered. Example: (2,5,0) and (0,5,3) give x 0..3, y 5..6, z
        // 0..4, then grown by 0.002 on each side.
        if (start == null || end == null) {
            return;
        }

        // Вычисляем AABB для выделения
        class_238 box = new class_238(
                Math.min(start.method_10263(), end.method_10263()),
                Math.min(start.method_10264(), end.method_10264()),
                Math.min(start.method_10260(), end.method_10260()),
                Math.max(start.method_10263(), end.method_10263()) + 1,
                Math.max(start.method_10264(), end.method_10264()) + 1,
                Math.max(start.method_10260(), end.method_10260()) + 1
        ).method_1014(0.002);

        class_4587 matrices = context.matrixStack();
        // Pushed here and popped at the end, so the camera translation does not carry into later
        // rendering on the shared matrix stack.
        matrices.method_22903();

        // Смещаем координаты к центру камеры
        double camX = context.camera().method_19326().field_1352;
        double camY = context.camera().method_19326().field_1351;
        double camZ = context.camera().method_19326().field_1350;
        // Makes the world-space box coordinates camera-relative by subtracting the camera position
        // read from method_19326.
        matrices.method_22904(-camX, -camY, -camZ);

        // Анимированный цвет
        float pulse = 0.4f + 0.3f * (float) Math.sin(System.currentTimeMillis() * 0.005);

        // Получаем буфер для рендеринга линий
        class_4588 vertexConsumer = context.consumers().getBuffer(class_1921.method_23594());

        // Рисуем wireframe куб
        class_761.method_22982(
                matrices,
                vertexConsumer,
                box,
                0.2f, 1.0f, 0.2f,  // Цвет (R, G, B)
                pulse  // Прозрачность (Alpha)
        );

        // Pops the entry pushed above. The alpha used just before is 0.4 + 0.3·sin(ms·0.005), so
        // it swings between 0.1 and 0.7 with a period of about 1.26 seconds.
        matrices.method_22909();
    }
}
