/*
 * InsetDrawable that draws its child with the given insets but reports no padding and no minimum
 * size to its host.
 */
package unnamed;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;

public final class ZeroPaddingInsetDrawable extends InsetDrawable {
    public ZeroPaddingInsetDrawable(Drawable drawable, int insetLeft, int insetTop, int insetRight, int insetBottom) {
        super(drawable, insetLeft, insetTop, insetRight, insetBottom);
    }

    @Override
    public final boolean getPadding(Rect padding) {
        // Returning false reports no padding, and the Rect is left as it was passed in.
        return false;
    }

    @Override
    public final int getMinimumWidth() {
        // Always -1, whatever the child's size or the insets.
        return -1;
    }

    @Override
    public final int getMinimumHeight() {
        return -1;
    }
}
