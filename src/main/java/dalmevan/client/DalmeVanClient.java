package dalmevan.client;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.fabricmc.fabric.api.client.rendering.v1.WorldRenderEvents;

import dalmevan.DalmeVan;

/**
 * Клиентская часть мода.
 * Аналогично DalmeVan, этот класс только инициализирует модули.
 */
public class DalmeVanClient implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
        DalmeVan.LOGGER.info("Инициализация клиентской части DalmeVan");

        // 1. Регистрация клавиш
        KeyBindingHelper.registerKeyBinding(SmartBuildKeybinds.TOGGLE_SELECTION_MODE);

        // 2. Регистрация тиковых обработчиков
        ClientTickEvents.END_CLIENT_TICK.register(new ClientPreviewUpdater()::onClientTick);

        // 3. Регистрация обработчиков ввода (правая кнопка мыши)
        new ClientInputHandler();

        // 4. Регистрация рендерера
        WorldRenderEvents.AFTER_TRANSLUCENT.register(new SelectionWireframeRenderer()::render);

        // 5. Регистрация HUD
        HudRenderCallback.EVENT.register(new SelectionModeHUD()::render);
    }
}
