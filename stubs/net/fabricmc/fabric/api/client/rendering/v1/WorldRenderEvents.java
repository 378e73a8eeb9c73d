package net.fabricmc.fabric.api.client.rendering.v1;

import net.fabricmc.fabric.api.event.Event;
import net.fabricmc.fabric.api.event.EventFactory;

/** Stand-in for Fabric API's world render events (not served here). */
public final class WorldRenderEvents {
    public static final Event<AfterTranslucent> AFTER_TRANSLUCENT = EventFactory.createArrayBacked(
            AfterTranslucent.class, listeners -> context -> {
                for (AfterTranslucent listener : listeners) {
                    listener.afterTranslucent(context);
                }
            });

    public interface AfterTranslucent {
        void afterTranslucent(WorldRenderContext context);
    }
}
