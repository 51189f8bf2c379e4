/*
 * Unit checks of the onboarding screens, each built directly with Robolectric rather than from the
 * launcher. The first walks the intro pager with Continue. The second marks the first-template
 * screen's template as premium and expects Continue to open the upgrade screen. The third calls
 * finishOnboarding and checks that it stores "on_board_displayed".
 */
package com.galvenix.invoiceapp.ui.onboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import com.galvenix.invoiceapp.invoicemaker.billingapp.R;
import com.galvenix.invoiceapp.ui.document.customize.templates.SelectTemplateIntroActivity;
import com.galvenix.invoiceapp.ui.upgrade.UpgradeToPremiumActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.PreferenceStore2;

/** First run: the four intro pages, then the first-template screen, whose leaving ends the onboarding. */
@RunWith(RobolectricTestRunner.class)
public class OnboardingTest {
    @Test
    public void continueWalksTheIntroPagesThenOpensTheFirstTemplateScreen() {
        OnBoardActivity activity = Robolectric.buildActivity(OnBoardActivity.class).setup().get();
        View next = activity.findViewById(R.id.btnContinue);
        // Taps one to three each advance currentPage by one and start nothing. The fourth tap
        // starts the template screen and finishes the intro.
        for (int page = 1; page <= 3; page++) {
            next.performClick();
            assertEquals(page, activity.currentPage);
            assertNull(shadowOf(activity).getNextStartedActivity());
        }
        next.performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(SelectTemplateIntroActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    /** A free user's Continue on a pro template opens the upgrade screen. */
    @Test
    public void aProTemplateAsksForTheUpgrade() {
        // Without a "subscription" flag the user counts as free.
        PreferenceStore2.getInstance(RuntimeEnvironment.getApplication()).prefs.edit().clear().commit();
        SelectTemplateIntroActivity activity = Robolectric.buildActivity(SelectTemplateIntroActivity.class).setup().get();
        // Marks the screen's default template as premium, as picking a pro page would.
        activity.selectedTemplate.setPremium(true);
        // Its page (the pager's page listener, or a purchase update) marks it with the pro badge.
        activity.updateProVisibility();
        android.widget.ImageView badge = activity.findViewById(R.id.ivPro);
        assertTrue(badge.isShown() && badge.getDrawable() != null);
        activity.onContinue();
        // Runs the work onContinue posted, so the upgrade intent is queued before it is read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Intent upgrade = shadowOf(activity).getNextStartedActivity();
        assertEquals(UpgradeToPremiumActivity.class.getName(), upgrade.getComponent().getClassName());
    }

    @Test
    public void leavingTheFirstTemplateScreenMarksTheOnboardingDone() {
        SharedPreferences prefs = PreferenceStore2.getInstance(RuntimeEnvironment.getApplication()).prefs;
        // The flag starts false, so the assertion at the end shows that finishOnboarding set it.
        prefs.edit().clear().commit();
        assertFalse(prefs.getBoolean("on_board_displayed", false));
        SelectTemplateIntroActivity activity = Robolectric.buildActivity(SelectTemplateIntroActivity.class).setup().get();
        activity.finishOnboarding();
        assertTrue(prefs.getBoolean("on_board_displayed", false));
    }
}
