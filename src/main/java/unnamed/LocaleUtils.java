package unnamed;

import android.graphics.Color;

/**
 * Template text helpers: colours given as "#RRGGBB" / "#AARRGGBB" strings, and the background
 * strings of a template (a "#" colour or the name of a drawable), handed on as applyBackground
 * takes them.
 */
public final class LocaleUtils {
    private LocaleUtils() {
    }

    public static int parseColor(String color) {
        return Color.parseColor(color.trim());
    }

    public static String resolveBackground(String background) {
        return background.trim();
    }

    public static String normalizePageBackground(String background) {
        return background.trim();
    }
}
