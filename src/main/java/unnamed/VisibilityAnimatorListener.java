/*
 * Swaps two views around an animation, with shouldBeLifted choosing how. If it is true, the start
 * makes toHide visible and toShow transparent and invisible, and the end does nothing. If it is
 * false, the start does nothing and the end hides toHide and shows toShow fully opaque.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public final class VisibilityAnimatorListener extends AnimatorListenerAdapter {
    public final boolean shouldBeLifted;
    public final View toHide;
    public final View toShow;

    public VisibilityAnimatorListener(boolean z, View view, View view2) {
        this.shouldBeLifted = z;
        this.toHide = view;
        this.toShow = view2;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        if (this.shouldBeLifted) {
            return;
        }
        // INVISIBLE keeps the hidden view's layout space, so the layout does not shift.
        this.toHide.setVisibility(4);
        this.toShow.setAlpha(1.0f);
        this.toShow.setVisibility(0);
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        if (this.shouldBeLifted) {
            this.toHide.setVisibility(0);
            this.toShow.setAlpha(0.0f);
            this.toShow.setVisibility(4);
        }
    }
}
