package unnamed;

import android.content.Context;
import android.util.TypedValue;

import androidx.core.content.ContextCompat;

/**
 * Resolves colours for the screens; the data code also reaches the app's database through it
 * ({@link #getInstance(Context)}, see {@link AppDatabase}).
 */
public final class ColorResolver {
    private static final ColorResolver INSTANCE = new ColorResolver();

    private ColorResolver() {
    }

    public static ColorResolver getInstance() {
        return INSTANCE;
    }

    public static AppDatabase getInstance(Context context) {
        return AppDatabase.getDatabase(context);
    }

    /** A downloaded export's file; see {@link AppStorage#createExportFile(String)}. */
    public static java.io.File fromPath(String fileName) {
        return AppStorage.createExportFile(fileName);
    }

    public static int resolveColor(Context context, int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }

    /** The screens' name of {@link #resolveColor}. */
    public static int getColor(Context context, int colorRes) {
        return resolveColor(context, colorRes);
    }

    /** The colour a theme attribute (such as colorTertiary) points at in the context's theme. */
    public int getSystemPrimaryColor(Context context, int attr) {
        TypedValue value = new TypedValue();
        context.getTheme().resolveAttribute(attr, value, true);
        return value.resourceId != 0 ? ContextCompat.getColor(context, value.resourceId) : value.data;
    }
}
