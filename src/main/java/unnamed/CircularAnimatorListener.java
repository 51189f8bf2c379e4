/*
 * Forwards animator events to an IndicatorDrawable, with type choosing which event matters. Type 1
 * completes the indicator when the animation ends, and type 0 advances its color segment on each
 * repeat. Every other case only calls the base adapter.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class CircularAnimatorListener extends AnimatorListenerAdapter {
    public final int type;
    public final IndicatorDrawable indicator;

    public CircularAnimatorListener(IndicatorDrawable indicatorDrawable, int i) {
        this.type = i;
        this.indicator = indicatorDrawable;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public void onAnimationEnd(Animator animator) {
        switch (this.type) {
            case 1:
                super.onAnimationEnd(animator);
                IndicatorDrawable indicatorDrawable = this.indicator;
                // The indicator completes first; after that, the callback, if one is set, receives
                // the indicator's state.
                indicatorDrawable.onAnimationComplete();
                ko animationCallback = indicatorDrawable.callback;
                if (animationCallback != null) {
                    animationCallback.a((de1) indicatorDrawable.state);
                    break;
                }
                break;
            default:
                super.onAnimationEnd(animator);
                break;
        }
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public void onAnimationRepeat(Animator animator) {
        switch (this.type) {
            case 0:
                super.onAnimationRepeat(animator);
                IndicatorDrawable indicatorDrawable = this.indicator;
                // Adds ANGLE_STEPS.length to the index and wraps it by the color count; for
                // example, with 4 steps and 3 colors, index 2 becomes (2 + 4) % 3 = 0.
                indicatorDrawable.segmentIndex = (indicatorDrawable.segmentIndex + IndicatorDrawable.ANGLE_STEPS.length) % indicatorDrawable.spec.colors.length;
                break;
            default:
                super.onAnimationRepeat(animator);
                break;
        }
    }
}
