package unnamed;

import android.graphics.RectF;

/** A shape corner's size for given bounds (Material's CornerSize as the shape code names it). */
public interface CornerSize {
    float getCornerSize(RectF bounds);
}
