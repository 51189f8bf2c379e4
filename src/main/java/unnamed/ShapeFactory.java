package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

/**
 * Drawables for the document pages: the rounded field boxes of the templates, and template
 * background images looked up by drawable name.
 */
public final class ShapeFactory {
    public final Context context;

    public ShapeFactory(Context context) {
        this.context = context;
    }

    /** A rounded box in the given colour, filled or drawn as a 1dp outline. */
    public static Drawable background(ShapeFactory factory, int color, boolean stroke) {
        float density = factory.context.getResources().getDisplayMetrics().density;
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setCornerRadius(4.0f * density);
        if (stroke) {
            drawable.setStroke(Math.max(1, Math.round(density)), color);
        } else {
            drawable.setColor(color);
        }
        return drawable;
    }

    /** The app drawable of that name, or null when there is none. */
    public Drawable loadDrawable(Context context, String name) {
        int id = context.getResources().getIdentifier(name, "drawable", context.getPackageName());
        return id == 0 ? null : context.getDrawable(id);
    }
}
