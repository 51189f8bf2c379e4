/*
 * Adapts two targets to a float property for animations, choosing the target by kind. For kind 0,
 * o reads a ProgressDrawable's stored fraction scaled up by 10000, and s writes it back scaled
 * down. Setting on kind 0 can also drive a second, lazily built animator: levels between 1000 and
 * 9000 animate a value toward 1 and others toward 0. Any other kind reads and writes through
 * MaterialButton's static helpers.
 */
package unnamed;

import com.google.android.material.motion.MotionUtils;
import android.animation.ValueAnimator;
import android.content.Context;
import android.view.animation.LinearInterpolator;

import com.galvenix.invoiceapp.invoicemaker.billingapp.R;
import com.google.android.material.button.MaterialButton;

public final class ProgressProperty extends y81 {
    public final int kind;

    public ProgressProperty(int kind) {
        super();
        this.kind = kind;
    }

    @Override
    public final float o(Object target) {
        switch (this.kind) {
            case 0:
                // Scales the fraction to a 0–10000 level; for example, 0.25 reads as 2500.
                return ((ProgressDrawable) target).D.b * 10000.0f;
            default:
                return MaterialButton.b((MaterialButton) target);
        }
    }

    @Override
    public final void s(Object target, float f) {
        switch (this.kind) {
            case 0:
                ProgressDrawable progressDrawable = (ProgressDrawable) target;
                // This is the inverse of the scaling in o; for example, f of 2500 stores 0.25.
                progressDrawable.D.b = f / 10000.0f;
                progressDrawable.invalidateSelf();
                // The cast truncates toward zero, so 999.9 becomes 999 and falls outside the range
                // checked below.
                int level = (int) f;
                // Everything after this runs only when progressDrawable.o.a(true) is true.
                // Otherwise only the progress fraction changes.
                if (progressDrawable.o.a(true)) {
                    Context context = progressDrawable.n;
                    if (progressDrawable.H == null) {
                        LinearInterpolator linearInterpolator = InterpolatorHolder.a;
                        progressDrawable.J = MotionUtils.resolveThemeInterpolator(context, R.attr.motionEasingStandardInterpolator, linearInterpolator);
                        progressDrawable.K = MotionUtils.resolveThemeInterpolator(context, R.attr.motionEasingEmphasizedAccelerateInterpolator, linearInterpolator);
                        ValueAnimator valueAnimator = new ValueAnimator();
                        progressDrawable.H = valueAnimator;
                        valueAnimator.setDuration(500L);
                        progressDrawable.H.setFloatValues(0.0f, 1.0f);
                        progressDrawable.H.setInterpolator(null);
                        progressDrawable.H.addUpdateListener(new AnimationUpdateListener(1, progressDrawable));
                    }
                    float levelValue = level;
                    // Both bounds are inclusive: a level of 1000 or 5000 targets 1, while 999 or
                    // 9001 targets 0.
                    boolean inRange = levelValue >= 1000.0f && levelValue <= 9000.0f;
                    float targetValue = inRange ? 1.0f : 0.0f;
                    float currentValue = progressDrawable.E;
                    ValueAnimator animator = progressDrawable.H;
                    // On a change of target, any running animation is cancelled and E is updated
                    // first. Then the animator plays forward with J toward 1, or in reverse with K
                    // toward 0.
                    if (targetValue != currentValue) {
                        if (animator.isRunning()) {
                            progressDrawable.H.cancel();
                        }
                        progressDrawable.E = targetValue;
                        if (inRange) {
                            progressDrawable.I = progressDrawable.J;
                            progressDrawable.H.start();
                            return;
                        } else {
                            progressDrawable.I = progressDrawable.K;
                            progressDrawable.H.reverse();
                            return;
                        }
                    }
                    // With the target unchanged, a running animation is left to finish; otherwise
                    // D.d snaps straight to the target and the drawable redraws.
                    if (animator.isRunning()) {
                        return;
                    }
                    progressDrawable.D.d = targetValue;
                    progressDrawable.invalidateSelf();
                    return;
                }
                return;
            default:
                // Every kind other than 0 writes through MaterialButton.c.
                MaterialButton.c((MaterialButton) target, f);
                return;
        }
    }
}
