/*
 * Defines the selection-mode toggle binding, which DalmeVanClient registers and
 * ClientSelectionInput polls each tick.
 */
package dalmevan.client;

import net.minecraft.class_304;

public class SmartBuildKeybinds {
    public static final String CATEGORY = "key.categories.dalmevan";

    // По умолчанию клавиша не назначена
    public static final class_304 TOGGLE_SELECTION_MODE = new class_304(
            "key.dalmevan.toggle_selection_mode",
            -1,
            CATEGORY
    );
}
