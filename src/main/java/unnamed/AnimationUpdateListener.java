/*
 * Routes a ValueAnimator update to one of several targets, chosen by the kind fixed at
 * construction. The target's runtime type must match its kind, or the cast in onAnimationUpdate
 * throws. Kinds 0 to 3 push the animated value or fraction into a clock hand, a progress state, a
 * view or a drawable. Any other kind invalidates the parent of a controller's view.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.View;

import com.google.android.material.timepicker.ClockHandView;

public final class AnimationUpdateListener implements android.animation.ValueAnimator.AnimatorUpdateListener {
   public final int kind;
   public final Object target;

   /**
    * Fixes kind 4, which falls to the default branch.
    */
   public AnimationUpdateListener(SalesItemsCallback salesItemsCallback, View view) {
      this.kind = 4;
      this.target = salesItemsCallback;
   }

   public AnimationUpdateListener(int kind, Object target) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final void onAnimationUpdate(ValueAnimator valueAnimator) {
      switch (this.kind) {
         case 0:
            ClockHandView clockHandView = (ClockHandView) this.target;
            int i = ClockHandView.I;
            clockHandView.c((Float) valueAnimator.getAnimatedValue(), true);
            return;
         case 1:
            ProgressDrawable progressDrawable = (ProgressDrawable) this.target;
            // Takes the fraction from the drawable's own animator, not from the callback argument,
            // and runs it through its interpolator.
            progressDrawable.rootDrawable.animationFraction = progressDrawable.interpolator.getInterpolation(progressDrawable.animator.getAnimatedFraction());
            return;
         case 2:
            AlphaTarget alphaTarget = (FadeTarget) this.target;
            float f = ((Float) valueAnimator.getAnimatedValue()).floatValue();
            alphaTarget.view.setAlpha(f);
            return;
         case 3:
            DrawableHolder drawableHolder = (DrawableHolder) this.target;
            float f3 = ((Float) valueAnimator.getAnimatedValue()).floatValue();
            // The value is treated as 0 to 1 and scaled to the 0 to 255 alpha range, so 0.5 gives
            // 127 after truncation.
            drawableHolder.drawable.setAlpha((int) (f3 * 255.0f));
            drawableHolder.alpha = f3;
            return;

      default:
            ((View) ((ActionModeController) ((SalesItemsCallback) this.target).controller).view.getParent()).invalidate();
      }
   }
}
