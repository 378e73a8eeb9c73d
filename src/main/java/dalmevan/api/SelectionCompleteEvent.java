/*
 * Declares a Fabric event for a finished selection. Its array-backed invoker passes the same
 * player and selection to every registered listener, in array order.
 */
package dalmevan.api;

import net.fabricmc.fabric.api.event.Event;
import net.fabricmc.fabric.api.event.EventFactory;
import net.minecraft.class_1657;

public interface SelectionCompleteEvent {
    Event<SelectionCompleteEvent> EVENT = EventFactory.createArrayBacked(
            SelectionCompleteEvent.class,
            listeners -> (player, selection) -> {
                for (SelectionCompleteEvent listener : listeners) {
                    listener.onSelectionComplete(player, selection);
                }
            }
    );

    void onSelectionComplete(class_1657 player, Selection selection);
}
