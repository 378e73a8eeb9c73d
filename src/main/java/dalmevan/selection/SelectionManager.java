/*
 * Keeps at most one selection per player UUID in a static map that every caller shares. Setting a
 * selection replaces any earlier one for that player, and getSelection returns an empty Optional
 * when none is stored.
 */
package dalmevan.selection;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;
import java.util.UUID;

import net.minecraft.class_2338;

import dalmevan.api.Selection;
import dalmevan.api.SelectionMode;

public class SelectionManager {

    /**
     * A plain HashMap with no locking; SelectionSyncPacket.receive writes to it from a task on the
     * server executor.
     */
    private static final Map<UUID, Selection> selections = new HashMap<>();

    public static Optional<Selection> getSelection(UUID playerUUID) {
        return Optional.ofNullable(selections.get(playerUUID));
    }

    public static void setSelection(UUID playerUUID, class_2338 pos1, class_2338 pos2) {
        setSelection(playerUUID, pos1, pos2, SelectionMode.MODE_3D);
    }

    public static void setSelection(UUID playerUUID, class_2338 pos1, class_2338 pos2, SelectionMode mode) {
        selections.put(playerUUID, new Selection(pos1, pos2, mode));
    }

    public static void clearSelection(UUID playerUUID) {
        selections.remove(playerUUID);
    }

    public static boolean hasSelection(UUID playerUUID) {
        return selections.containsKey(playerUUID);
    }

    public static void clearAll() {
        selections.clear();
    }
}
