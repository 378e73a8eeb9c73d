/*
 * Four selection modes that cycle in a fixed ring, each with a short label; the disabled mode's
 * label is empty.
 */
package dalmevan.client;

public enum SelectionMode {
    DISABLED,   // 3D -> disabled
    MODE_1D,
    MODE_2D,
    MODE_3D;

    /**
     * Each call steps to the following constant and wraps at the end, so four calls from any mode
     * return that mode.
     */
    public SelectionMode next() {
        return switch (this) {
            case DISABLED -> SelectionMode.MODE_1D;
            case MODE_1D -> SelectionMode.MODE_2D;
            case MODE_2D -> SelectionMode.MODE_3D;
            case MODE_3D -> SelectionMode.DISABLED;
        };
    }

    public String getDisplayName() {
        return switch (this) {
            case DISABLED -> "";
            case MODE_1D ->  "1D";
            case MODE_2D ->  "2D";
            case MODE_3D ->  "3D";
        };
    }
}
