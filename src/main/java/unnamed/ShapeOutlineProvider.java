/*
 * Supplies a ShapeableImageView's outline from a ShapeDrawable sized to the view's r rectangle.
 * getOutline leaves the outline untouched when the view's y is null; otherwise it builds x from y
 * on first use and reuses it.
 */
package unnamed;

import android.graphics.Outline;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewOutlineProvider;

import com.google.android.material.imageview.ShapeableImageView;

public final class ShapeOutlineProvider extends ViewOutlineProvider
{
    /**
     * Reused on every call so that getOutline allocates no Rect; rounding r overwrites it each
     * time.
     */
    public final Rect bounds = new Rect();
    public final ShapeableImageView view;

    public ShapeOutlineProvider(ShapeableImageView shapeableImageView)
    {
        this.view = shapeableImageView;
    }

    @Override
    public final void getOutline(View view, Outline outline)
    {
        ShapeableImageView shapeableImageView = this.view;
        if (shapeableImageView.y == null)
        {
            return;
        }
        if (shapeableImageView.x == null)
        {
            // Created once; later calls keep this drawable even if y changes.
            shapeableImageView.x = new ShapeDrawable(shapeableImageView.y);
        }
        RectF rectF = shapeableImageView.r;
        Rect rect = this.bounds;
        rectF.round(rect);
        shapeableImageView.x.setBounds(rect);
        shapeableImageView.x.getOutline(outline);
    }
}
