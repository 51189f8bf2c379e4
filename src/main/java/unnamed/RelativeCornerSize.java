/*
 * A corner size that scales with the shape's bounds: a fixed fraction of the shorter side.
 */
package unnamed;

import android.graphics.RectF;

import java.util.Arrays;

public final class RelativeCornerSize implements com.google.android.material.shape.CornerSize {
    public final float fraction;

    public RelativeCornerSize(float percent) {
        fraction = percent;
    }

    @Override
    public final float getCornerSize(RectF bounds) {
        // For example, bounds of 100 by 40 with a fraction of 0.5 give a corner size of 20.
        return Math.min(bounds.width(), bounds.height()) * fraction;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (!(obj instanceof RelativeCornerSize)) {
            return false;
        } else {
            // Compares the raw floats exactly, with no tolerance.
            return fraction == ((RelativeCornerSize) obj).fraction;
        }
    }

    @Override
    public final int hashCode() {
        Object[] array = {Float.valueOf(fraction)};
        return Arrays.hashCode(array);
    }

    @Override
    public final String toString() {
        // The cast truncates toward zero, so a fraction of 0.125 prints as 12%.
        return (int) (fraction * 100) + "%";
    }
}
