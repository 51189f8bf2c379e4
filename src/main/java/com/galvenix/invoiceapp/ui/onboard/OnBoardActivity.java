/*
 * Runs a four-page onboarding intro. onCreate binds the layout and hooks the continue card to a
 * listener that receives this activity. It then shows the page for currentPage through
 * updateIndicators, starts the entry animations, and starts an animated arrow that is mirrored for
 * right-to-left locales. currentPage is the only page state: updateIndicators maps a position of 0
 * to 3 to one highlighted indicator and its intro string. getEdgeToEdgeConfig overrides the base
 * activity's hook with one config object built per instance.
 */
package com.galvenix.invoiceapp.ui.onboard;

import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ViewAnimator;

import com.galvenix.invoiceapp.invoicemaker.billingapp.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat;
import unnamed.BaseActivity;
import unnamed.ClickListener;
import unnamed.EdgeToEdgeConfig;
import unnamed.ErrorUtils;
import unnamed.LocaleUtils;
import unnamed.SalesTimeBinding;
import unnamed.ViewUtils;

public final class OnBoardActivity extends BaseActivity {

    public SalesTimeBinding binding;
    /**
     * Starts at the int default of 0, so the first page is highlighted when onCreate calls
     * updateIndicators.
     */
    public int currentPage;

    /**
     * Built once per activity with the fixed argument 244 and returned unchanged by
     * getEdgeToEdgeConfig.
     */
    public final EdgeToEdgeConfig pageScope = new EdgeToEdgeConfig(244);

    /**
     * Clears all four indicators before marking one, so exactly one is selected for positions 0 to
     * 3. Any other position, such as 4 or -1, matches no case, which leaves every indicator
     * unselected and the intro text as it was.
     */
    public final void updateIndicators(int position) {
        // Reset all indicators to unselected state first
        ((ImageView) binding.indicatorFirst).setImageResource(R.drawable.onboard_indicator);
        ((ImageView) binding.indicatorSecond).setImageResource(R.drawable.onboard_indicator);
        ((ImageView) binding.indicatorThird).setImageResource(R.drawable.onboard_indicator);
        ((ImageView) binding.indicatorFourth).setImageResource(R.drawable.onboard_indicator);

        // Update indicators based on the current position
        switch (position) {
            // Position 0 highlights the first indicator and shows the first intro string; cases 1
            // to 3 follow the same pattern for their own indicator and string.
            case 0:
                ((ImageView) binding.indicatorFirst).setImageResource(R.drawable.onboard_indicator_selected);
                ((MaterialTextView) binding.tvIntroText).setText(R.string.text_onboard_first);
                break;
            case 1:
                ((ImageView) binding.indicatorSecond).setImageResource(R.drawable.onboard_indicator_selected);
                ((MaterialTextView) binding.tvIntroText).setText(R.string.text_onboard_second);
                break;
            case 2:
                ((ImageView) binding.indicatorThird).setImageResource(R.drawable.onboard_indicator_selected);
                ((MaterialTextView) binding.tvIntroText).setText(R.string.text_onboard_third);
                break;
            case 3:
                ((ImageView) binding.indicatorFourth).setImageResource(R.drawable.onboard_indicator_selected);
                ((MaterialTextView) binding.tvIntroText).setText(R.string.text_onboard_fourth);
                break;
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated with no parent; the cast below needs the layout root to be a FrameLayout.
        View view = getLayoutInflater().inflate(R.layout.activity_onboard, null, false);
        // id always holds the ID currently being looked up, so a failed lookup falls through every
        // enclosing if to the throw at the end, which reports that view.
        int id = R.id.btnContinue;
        MaterialCardView btnContinue = (MaterialCardView) ViewUtils.findChildById(view, R.id.btnContinue);
        if (btnContinue != null) {
            id = R.id.ivArrow;
            ImageView ivArrow = (ImageView) ViewUtils.findChildById(view, R.id.ivArrow);
            if (ivArrow != null) {
                id = R.id.ivIntroFour;
                // ivIntroFour, and ivIntroThree and ivIntroTwo below, are only checked for
                // presence and are not kept in the binding, but a missing one still stops setup
                // with the exception.
                if ((ImageView) ViewUtils.findChildById(view, R.id.ivIntroFour) != null) {
                    id = R.id.ivIntroOne;
                    ImageView ivIntroOne = (ImageView) ViewUtils.findChildById(view, R.id.ivIntroOne);
                    if (ivIntroOne != null) {
                        id = R.id.ivIntroThree;
                        if ((ImageView) ViewUtils.findChildById(view, R.id.ivIntroThree) != null) {
                            id = R.id.ivIntroTwo;
                            if ((ImageView) ViewUtils.findChildById(view, R.id.ivIntroTwo) != null) {
                                id = R.id.llIndicator;
                                LinearLayout llIndicator = (LinearLayout) ViewUtils.findChildById(view, R.id.llIndicator);
                                if (llIndicator != null) {
                                    id = R.id.tvIntroText;
                                    MaterialTextView tvIntroText = (MaterialTextView) ViewUtils.findChildById(view, R.id.tvIntroText);
                                    if (tvIntroText != null) {
                                        id = R.id.tvNext;
                                        MaterialTextView tvNext = (MaterialTextView) ViewUtils.findChildById(view, R.id.tvNext);
                                        if (tvNext != null) {
                                            id = R.id.viewAnimator;
                                            ViewAnimator viewAnimator = (ViewAnimator) ViewUtils.findChildById(view, R.id.viewAnimator);
                                            if (viewAnimator != null) {
                                                id = R.id.viewIndicatorFirst;
                                                ImageView viewIndicatorFirst = (ImageView) ViewUtils.findChildById(view, R.id.viewIndicatorFirst);
                                                if (viewIndicatorFirst != null) {
                                                    id = R.id.viewIndicatorFourth;
                                                    ImageView viewIndicatorFourth = (ImageView) ViewUtils.findChildById(view, R.id.viewIndicatorFourth);
                                                    if (viewIndicatorFourth != null) {
                                                        id = R.id.viewIndicatorSecond;
                                                        ImageView viewIndicatorSecond = (ImageView) ViewUtils.findChildById(view, R.id.viewIndicatorSecond);
                                                        if (viewIndicatorSecond != null) {
                                                            id = R.id.viewIndicatorThird;
                                                            ImageView viewIndicatorThird = (ImageView) ViewUtils.findChildById(view, R.id.viewIndicatorThird);
                                                            if (viewIndicatorThird != null) {
                                                                FrameLayout root = (FrameLayout) view;
                                                                // Holds the root and the eleven views found above;
                                                                // the four indicator images and the intro text are
                                                                // what updateIndicators changes.
                                                                binding = new SalesTimeBinding(root, btnContinue, ivArrow,
                                                                        ivIntroOne, llIndicator, tvIntroText, tvNext, viewAnimator,
                                                                        viewIndicatorFirst, viewIndicatorFourth, viewIndicatorSecond,
                                                                        viewIndicatorThird);
                                                                this.setContentView(root);
                                                                ((MaterialCardView) binding.btnContinue).setOnClickListener(new ClickListener(15, this));

                                                                // Initialize indicators
                                                                updateIndicators(currentPage);

                                                                // Load animations
                                                                Animation slideInRight = AnimationUtils.loadAnimation(this, R.anim.slide_in_right);
                                                                // Together with the in-animation above, it is set on
                                                                // the ViewAnimator, so each page change slides the
                                                                // new child in from the right and the old one out to
                                                                // the left.
                                                                Animation slideOutLeft = AnimationUtils.loadAnimation(this, R.anim.slide_out_left);
                                                                // Loaded from the same resource as slideInRight but
                                                                // as a separate Animation object, so the intro text
                                                                // does not share state with the ViewAnimator's
                                                                // in-animation.
                                                                Animation slideInFromRight = AnimationUtils.loadAnimation(this, R.anim.slide_in_right);
                                                                // One instance is started on both the continue card
                                                                // and the indicator row, so the two slide in
                                                                // together.
                                                                Animation slideInFromBottom = AnimationUtils.loadAnimation(this, R.anim.slide_up);
                                                                // Loads R.anim.slide_down and is started only on the
                                                                // first intro image.
                                                                Animation slideOutToTop = AnimationUtils.loadAnimation(this, R.anim.slide_down);

                                                                ((ViewAnimator) binding.viewAnimator).setInAnimation(slideInRight);
                                                                ((ViewAnimator) binding.viewAnimator).setOutAnimation(slideOutLeft);

                                                                ((MaterialTextView) binding.tvIntroText).setVisibility(View.VISIBLE);
                                                                ((MaterialTextView) binding.tvIntroText).startAnimation(slideInFromRight);
                                                                ((MaterialCardView) binding.btnContinue).startAnimation(slideInFromBottom);
                                                                ((LinearLayout) binding.llIndicator).startAnimation(slideInFromBottom);
                                                                ((ImageView) binding.ivIntroOne).startAnimation(slideOutToTop);

                                                                // Apply RTL flip if locale is RTL
                                                                if (LocaleUtils.isRtl(this)) {
                                                                    ((ImageView) binding.ivArrow).setScaleX(-1f);
                                                                }
                                                                // Start the arrow animation
                                                                final AnimatedVectorDrawableCompat navigationForewardAnimation = AnimatedVectorDrawableCompat.create(this, R.drawable.animated_arrow_slow);
                                                                ((ImageView) binding.ivArrow).setImageDrawable(navigationForewardAnimation);
                                                                // Started after it becomes the arrow image's
                                                                // drawable, so the running animation is what the
                                                                // arrow shows, mirrored for right-to-left locales.
                                                                navigationForewardAnimation.start();
                                                                // Returns before the throw below, which runs only
                                                                // when a required view was missing.
                                                                return;
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the remembered numeric id into its resource name for the message.
        ErrorUtils.throwNullPointer("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public final EdgeToEdgeConfig getEdgeToEdgeConfig() {
        // Returns the same instance on every call instead of building a new config.
        return this.pageScope;
    }
}
