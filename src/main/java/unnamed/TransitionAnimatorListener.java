/*
 * Forwards animator start and end events to a TransitionHost's listeners, with kind choosing which
 * event is handled. Kind 0 reports starts, kind 1 ends the host's animation and reports ends, and
 * every other case only calls the superclass.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import java.util.ArrayList;

public final class TransitionAnimatorListener extends AnimatorListenerAdapter {
    public final int kind;
    public final TransitionHost transition;

    public TransitionAnimatorListener(TransitionHost transition, int kind) {
        super();
        this.kind = kind;
        this.transition = transition;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        switch (kind) {
            case 1:
                {
                    super.onAnimationEnd(animator);
                    TransitionHost transition = this.transition;
                    // The host's endAnimation runs before any listener hears onTransitionEnd.
                    TransitionHost.endAnimation(transition);
                    ArrayList listeners = transition.listeners;
                    // No listener is notified when the list is null or the host is muted.
                    if (listeners != null && !transition.muted) {
                        for (TransitionHostListener listener : (ArrayList<TransitionHostListener>) listeners) {
                            listener.onTransitionEnd(transition);
                        }
                    }
                    return;
                }
            default:
                super.onAnimationEnd(animator);
                return;
        }
    }

    @Override
    public void onAnimationStart(Animator animator) {
        switch (kind) {
            // Kind 1 reaches the default here, so its starts are not reported; likewise kind 0
            // ends go to the default in onAnimationEnd.
            case 0:
                {
                    super.onAnimationStart(animator);
                    TransitionHost transition = this.transition;
                    ArrayList listeners = transition.listeners;
                    if (listeners != null && !transition.muted) {
                        for (TransitionHostListener listener : (ArrayList<TransitionHostListener>) listeners) {
                            listener.onTransitionStart(transition);
                        }
                    }
                    return;
                }
            default:
                super.onAnimationStart(animator);
                return;
        }
    }
}
