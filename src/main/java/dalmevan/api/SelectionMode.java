/*
 * Selection modes that the client cycles through with next(), wrapping from MODE_3D_OPENBOX back
 * to DISABLED. getDisplayName supplies the HUD label.
 */
package dalmevan.api;

public enum SelectionMode {
    DISABLED,
    MODE_1D,        // Линия
    MODE_2D,        // Плоскость
    MODE_3D,        // Куб
    MODE_3D_OPENBOX; // 3D бокс с отверстием

    public SelectionMode next() {
        return switch (this) {
            case DISABLED -> MODE_1D;
            case MODE_1D -> MODE_2D;
            case MODE_2D -> MODE_3D;
            case MODE_3D -> MODE_3D_OPENBOX;
            case MODE_3D_OPENBOX -> DISABLED;
        };
    }

    public String getDisplayName() {
        return switch (this) {
            // An empty label is one case in which SelectionModeHUD draws nothing.
            case DISABLED -> "";
            case MODE_1D -> "1D";
            case MODE_2D -> "2D";
            case MODE_3D -> "3D";
            case MODE_3D_OPENBOX -> "3D Box";
        };
    }
}
