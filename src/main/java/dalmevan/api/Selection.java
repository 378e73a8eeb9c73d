package dalmevan.api;

import net.minecraft.class_2338;

/**
 * Выделение игрока: две угловые точки в порядке выбора и режим, в котором оно сделано.
 */
public record Selection(class_2338 first, class_2338 second, SelectionMode mode) {
}
