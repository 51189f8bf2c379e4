package unnamed;

import android.graphics.RectF;

/** A corner size moved by a fixed amount (Material's AdjustedCornerSize). */
public final class InsetCornerSize implements CornerSize {
    public final float adjustment;
    public final CornerSize other;

    public InsetCornerSize(float adjustment, CornerSize other) {
        this.adjustment = adjustment;
        this.other = other;
    }

    @Override
    public float getCornerSize(RectF bounds) {
        return Math.max(0f, other.getCornerSize(bounds) + adjustment);
    }
}
