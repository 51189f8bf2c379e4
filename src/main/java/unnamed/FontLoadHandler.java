/*
 * Applies a typeface to the holder's target until cancelled is set. onIndexChanged uses the
 * typeface given at construction, and applyTypeface uses the one passed in. In both, the target
 * refreshes only when updateTypeface reports a change.
 */
package unnamed;

import android.graphics.Typeface;

public final class FontLoadHandler extends CommonUtils {
    public final SwitchableDelegate holder;
    public final Typeface typeface;
    /**
     * Once true, both callbacks return without touching the target.
     */
    public boolean cancelled;

    public FontLoadHandler(SwitchableDelegate holder, Typeface tf) {
        this.typeface = tf;
        this.holder = holder;
    }

    @Override
    public final void onIndexChanged(int reason) {
        if (!this.cancelled) {
            // holder.target must be a TypefaceTarget, or the cast throws ClassCastException.
            TypefaceTarget view = (TypefaceTarget) this.holder.target;
            Typeface toApply = this.typeface;
            if (view.updateTypeface(toApply)) {
                view.refresh(false);
            }
        }
    }

    @Override
    public final void applyTypeface(Typeface font, boolean fake) {
        if (!this.cancelled) {
            TypefaceTarget view = (TypefaceTarget) this.holder.target;
            if (view.updateTypeface(font)) {
                view.refresh(false);
            }
        }
    }
}
