package unnamed;

import android.content.Context;
import android.util.TypedValue;

/** Reads theme attributes; one shared instance, created on first need. */
public final class ThemeResolver {
    public static ThemeResolver instance;
    public final int kind;

    public ThemeResolver(int kind) {
        this.kind = kind;
    }

    /** The data of the theme attribute (a colour for colour attributes). */
    public static int resolveAttributeData(Context context, int attr) {
        TypedValue value = new TypedValue();
        context.getTheme().resolveAttribute(attr, value, true);
        return value.data;
    }
}
