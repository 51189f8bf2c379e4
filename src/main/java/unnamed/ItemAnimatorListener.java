/*
 * Resets an item view when its animation ends and reports that item as finished to the adapter.
 * The listener detaches itself from the animator, restores alpha to 1 and both translations to 0,
 * and calls dispatchFinished. It then removes the holder from runningAnimations and calls
 * finishIfDone. kind picks which holder of the pair, first or second, is reported.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewPropertyAnimator;

public final class ItemAnimatorListener extends AnimatorListenerAdapter
{
    // 0 finishes the first holder of the pair, any other value the second
    public final int kind;
    public final ItemAnimatorAdapter adapter;
    public final ItemHolder holder;
    public final ViewPropertyAnimator animator;
    public final View itemView;
    
    public ItemAnimatorListener(final ItemAnimatorAdapter adapter, final ItemHolder holder, final ViewPropertyAnimator animator, final View itemView, final int kind) {
        super();
        this.kind = kind;
        this.adapter = adapter;
        this.holder = holder;
        this.animator = animator;
        this.itemView = itemView;
    }
    
    @Override
    public final void onAnimationEnd(final Animator animator) {
        switch (this.kind) {
            default: {
                // Clearing the listener stops this instance from being called again if the same
                // ViewPropertyAnimator runs another animation on the view.
                this.animator.setListener(null);
                this.itemView.setAlpha(1.0f);
                this.itemView.setTranslationX(0.0f);
                this.itemView.setTranslationY(0.0f);
                this.adapter.dispatchFinished(this.holder.second);
                // The removal comes before finishIfDone, so the check already sees this animation
                // as gone.
                this.adapter.runningAnimations.remove(this.holder.second);
                this.adapter.finishIfDone();
                break;
            }
            case 0: {
                this.animator.setListener(null);
                this.itemView.setAlpha(1.0f);
                this.itemView.setTranslationX(0.0f);
                this.itemView.setTranslationY(0.0f);
                this.adapter.dispatchFinished(this.holder.first);
                this.adapter.runningAnimations.remove(this.holder.first);
                this.adapter.finishIfDone();
                break;
            }
        }
    }
    
    @Override
    public final void onAnimationStart(final Animator animator) {
        // Nothing to do when the animation starts
    }
}
