/*
 * Shows or hides a clear-text end icon beside an EditText, animating it in with a scale from 0.8
 * to 1 plus a fade from 0 to 1, and out with a fade from 1 to 0. The constructor reads durations
 * and interpolators from theme attributes, and createAnimators builds animatorSet and
 * hideAnimator. createAnimators must run before animateIconVisibility, which dereferences both
 * animators. shouldShowIcon decides visibility from focus and text length, and the same listener
 * objects serve the icon and the edit text.
 */
package unnamed;

import android.animation.AnimatorSet;
import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.view.View;
import android.widget.EditText;

import com.galvenix.invoiceapp.invoicemaker.billingapp.R;

public final class ClearTextEndIconDelegate extends EndIconDelegate {
  /**
   * getOnFocusChangeListener and getOnEditTextFocusChangeListener both return this single
   * focusChangeListener instance.
   */
  public final ClickListener clickListener = new ClickListener(3, this);
  public final FocusListener focusChangeListener = new FocusListener(0, this);

  public EditText editText;
  public final int animationFadeInDuration;
  public final int animationFadeOutDuration;
  public final TimeInterpolator scaleAnimationInterpolator;
  public final TimeInterpolator scaleAnimationReverseInterpolator;
  public AnimatorSet animatorSet;
  public ValueAnimator hideAnimator;

  public ClearTextEndIconDelegate(EndCompoundLayout endIconLayout) {
    super(endIconLayout);
    // The numbers and InterpolatorHolder values are the fallbacks passed to MotionAttrs along with
    // each theme attribute.
    animationFadeInDuration =
        MotionAttrs.resolveInt(
            endIconLayout.getContext(),
            R.attr.motionDurationShort3,
            100);
    animationFadeOutDuration =
        MotionAttrs.resolveInt(
            endIconLayout.getContext(),
            R.attr.motionDurationShort3,
            150);
    scaleAnimationInterpolator =
        MotionAttrs.resolveInterpolator(
            endIconLayout.getContext(),
            R.attr.motionEasingLinearInterpolator,
            InterpolatorHolder.linear);
    scaleAnimationReverseInterpolator =
        MotionAttrs.resolveInterpolator(
            endIconLayout.getContext(),
            R.attr.motionEasingEmphasizedInterpolator,
            InterpolatorHolder.emphasized);
  }

  @Override
  public void initialize() {
    if (compoundLayout.suffixText != null) {
      return;
    }
    animateIconVisibility(shouldShowIcon());
  }

  @Override
  public int getIconContentDescription() {
    return R.string.clear_text_end_icon_content_description;
  }

  @Override
  public int getIconDrawable() {
    return R.drawable.mtrl_ic_cancel;
  }

  @Override
  public View.OnFocusChangeListener getOnFocusChangeListener() {
    return focusChangeListener;
  }

  @Override
  public View.OnClickListener getOnIconClickListener() {
    return clickListener;
  }

  @Override
  public View.OnFocusChangeListener getOnEditTextFocusChangeListener() {
    return focusChangeListener;
  }

  @Override
  public void setEditText(EditText editText) {
    this.editText = editText;
    // Applies the starting visibility at once, without running either animator.
    endLayout.setEndIconVisible(shouldShowIcon());
  }

  @Override
  public void onEditTextFocusChangedFromDelegate(boolean hasFocus) {
    if (compoundLayout.suffixText == null) return;
    animateIconVisibility(hasFocus);
  }

  @Override
  public void createAnimators() {
    // Show path: the scale and opacity animators have different interpolators and durations, so
    // the two halves of animatorSet may finish at different times.
    ValueAnimator scaleAnimator = ValueAnimator.ofFloat(0.8f, 1f);
    scaleAnimator.setInterpolator(scaleAnimationReverseInterpolator);
    scaleAnimator.setDuration(animationFadeOutDuration);
    scaleAnimator.addUpdateListener(new AnimationUpdateListener(this, 1));

    ValueAnimator opacityAnimator = ValueAnimator.ofFloat(0f, 1f);
    opacityAnimator.setInterpolator(scaleAnimationInterpolator);
    opacityAnimator.setDuration(animationFadeInDuration);
    opacityAnimator.addUpdateListener(new AnimationUpdateListener(this, 0));

    animatorSet = new AnimatorSet();
    animatorSet.playTogether(scaleAnimator, opacityAnimator);
    animatorSet.addListener(new AnimationStatusListener(this, 0));

    // Hide path uses the same kind of update listener as the opacity animator, running from 1 down
    // to 0.
    hideAnimator = ValueAnimator.ofFloat(1f, 0f);
    hideAnimator.setInterpolator(scaleAnimationInterpolator);
    hideAnimator.setDuration(animationFadeInDuration);
    hideAnimator.addUpdateListener(new AnimationUpdateListener(this, 0));
    hideAnimator.addListener(new AnimationStatusListener(this, 1));
  }

  @Override
  public void onPostLayout() {
    if (editText != null) {
      // Posting defers the task until after the current layout pass has finished.
      editText.post(new TaskRunnable(2, this));
    }
  }

  public void animateIconVisibility(boolean visible) {
    // True when compoundLayout.hasEndIcon() already equals the requested visibility; the started
    // animator is then ended at once, so the icon jumps to its final state instead of animating.
    boolean isIconVisible = (compoundLayout.hasEndIcon() == visible);
    // A show request is ignored while animatorSet is running, so repeated focus events do not
    // restart it; a hide request always cancels the show and restarts hideAnimator.
    if (visible && !animatorSet.isRunning()) {
      hideAnimator.cancel();
      animatorSet.start();
      if (isIconVisible) {
        animatorSet.end();
      }
    } else if (!visible) {
      animatorSet.cancel();
      hideAnimator.start();
      if (isIconVisible) {
        hideAnimator.end();
      }
    }
  }

  /**
   * Example: a focused field holding "a" shows the icon; emptying it, or moving focus off both the
   * field and the icon, hides it; a null editText always hides it.
   */
  public boolean shouldShowIcon() {
    return editText != null
        && (editText.hasFocus() || iconView.hasFocus())
        && editText.getText().length() > 0;
  }
}
