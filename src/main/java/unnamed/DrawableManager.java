/*
 * A single eagerly created instance hands out drawables by delegating to
 * ContextCompat.getDrawable, which resolves the resource against the given context's theme.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

/** The shared drawable loader CommonUtils.getDrawableCompat reads from. */
public final class DrawableManager {
    private static final DrawableManager INSTANCE = new DrawableManager();

    public static DrawableManager getInstance() {
        return INSTANCE;
    }

    public Drawable getDrawable(Context context, int id) {
        return ContextCompat.getDrawable(context, id);
    }
}
