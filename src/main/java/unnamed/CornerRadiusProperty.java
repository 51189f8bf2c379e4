/*
 * Animatable float property that reads and writes one entry, chosen by cornerIndex, of a
 * CornerDrawable's cornerSizes array. A change is pushed to the drawable's listener button and
 * then redraws the drawable.
 */
package unnamed;

import com.google.android.material.button.MaterialButton;

public final class CornerRadiusProperty extends FloatValueProperty {
    public final int cornerIndex;

    public CornerRadiusProperty(int cornerIndex) {
        this.cornerIndex = cornerIndex;
    }

    @Override
    public final float getValue(Object target) {
        float[] cornerSizes = ((CornerDrawable) target).cornerSizes;
        // With no array, reads return 0 and writes are ignored.
        if (cornerSizes != null) {
            return cornerSizes[this.cornerIndex];
        }
        return 0.0F;
    }

    @Override
    public final void setValue(Object target, float value) {
        CornerDrawable drawable = (CornerDrawable) target;
        float[] cornerSizes = drawable.cornerSizes;
        if (cornerSizes != null) {
            int index = this.cornerIndex;
            // Writing the value that is already stored does nothing, so the listener update and
            // invalidateSelf are skipped.
            if (cornerSizes[index] != value) {
                cornerSizes[index] = value;
                ActivityResultCallback2 listener = drawable.sizeListener;
                if (listener != null) {
                    float cornerSize = drawable.getCornerSize();
                    MaterialButton materialButton = (MaterialButton) listener.target;
                    // The drawable's corner size is scaled by 0.11 and truncated. For example, 20
                    // gives (int) 2.2 = 2, and the button is only touched when this differs from
                    // its stored value.
                    int scaled = (int) (cornerSize * 0.11F);
                    if (materialButton.K != scaled) {
                        materialButton.K = scaled;
                        materialButton.j();
                        materialButton.invalidate();
                    }
                }
                // The drawable is invalidated whenever the value changes, even when no listener is
                // set.
                drawable.invalidateSelf();
            }
        }
    }
}
