/*
 * Server-side entry point. On initialization it logs a message and registers the network
 * receivers. It also hooks two lifecycle events so that selection state in SelectionManager is
 * dropped for a player who disconnects, and dropped entirely when the server stops.
 */
package dalmevan;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import dalmevan.network.NetworkHandler;
import dalmevan.selection.SelectionManager;

public class DalmeVan implements ModInitializer {
    public static final String MODID = "dalmevan";
    public static final Logger LOGGER = LoggerFactory.getLogger(MODID);

    @Override
    public void onInitialize() {
        LOGGER.info("Инициализация DalmeVan");

        NetworkHandler.registerServerReceivers();

        // Очистка выделения при отключении игрока
        ServerPlayConnectionEvents.DISCONNECT.register(
                (handler, server) -> {
                    // Removes the entry keyed by the UUID from method_5667, the same key that
                    // SelectionAPI passes to SelectionManager.
                    SelectionManager.clearSelection(handler.method_32311().method_5667());
                }
        );

        // Очистка всех выделений при выключении сервера
        ServerLifecycleEvents.SERVER_STOPPING.register(server -> {
            SelectionManager.clearAll();
        });
    }
}
