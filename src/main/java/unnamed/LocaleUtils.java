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

    /** Whether the context's layout runs right to left (its locale's direction). */
    public static boolean isRtl(android.content.Context context) {
        return context.getResources().getConfiguration().getLayoutDirection() == android.view.View.LAYOUT_DIRECTION_RTL;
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
