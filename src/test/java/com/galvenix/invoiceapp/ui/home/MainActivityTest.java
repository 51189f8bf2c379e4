/*
 * Robolectric tests of the app's entry point, each launching MainActivity through the package's
 * launcher intent. freshInstall empties the shared preference store before every test, and each
 * test then writes only the flags its case needs. With no flags, the start forwards to onboarding
 * and finishes. With "on_board_displayed" set, the five tabs appear. The add button on the items
 * tab reports an upgrade through SecondaryViewModel instead of opening the editor, until
 * "subscription" is set.
 */
package com.galvenix.invoiceapp.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import androidx.lifecycle.ViewModelProvider;

import com.galvenix.invoiceapp.invoicemaker.billingapp.R;
import com.galvenix.invoiceapp.ui.items.CreateOrEditItemActivity;
import com.galvenix.invoiceapp.ui.onboard.OnBoardActivity;
import com.galvenix.invoiceapp.ui.upgrade.UpgradeToPremiumActivity;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import unnamed.PreferenceStore2;
import unnamed.SecondaryViewModel;

/** The start: launcher, first-run onboarding, the five tabs, and the add button's free limit. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /** The app's own settings store (one instance for the process). */
    private static SharedPreferences prefs() {
        // The same store the app reads, so flags written here are seen by the next start().
        return PreferenceStore2.getInstance(RuntimeEnvironment.getApplication()).prefs;
    }

    @Before
    public void freshInstall() {
        // commit writes synchronously, so no flags from an earlier test in this process are still
        // in place when the next test writes its own.
        prefs().edit().clear().commit();
    }

    private static MainActivity start() {
        Context app = RuntimeEnvironment.getApplication();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Checks that the manifest's launcher entry really is MainActivity, so the tests go
        // through the real entry point.
        assertEquals(MainActivity.class.getName(), launcher.getComponent().getClassName());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, launcher).setup().get();
        // The start loads the business and the templates off the main thread: idle until they are back.
        for (int i = 0; i < 200 && activity.navSelection == null && !activity.isFinishing(); i++) {
            // Delivers whatever background loads have posted; the loop stops once the tabs are set
            // up or the activity is finishing, after at most 200 × 50 ms, about 10 seconds.
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                // Restores the interrupt flag rather than swallowing it; the loop keeps idling.
                Thread.currentThread().interrupt();
            }
        }
        // One more pass runs work posted after the last check, such as the tab fragment's
        // transaction.
        ShadowLooper.idleMainLooper();
        return activity;
    }

    @Test
    public void firstRunOpensOnboarding() {
        MainActivity activity = start();
        // Pops the first intent the activity started; on a fresh install that is the onboarding
        // screen.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(OnBoardActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void afterOnboardingTheFiveTabsShow() {
        // apply updates the in-memory preferences at once, so start() already sees the flag.
        prefs().edit().putBoolean("on_board_displayed", true).apply();
        MainActivity activity = start();
        // Exactly these five tags, in this order; the invoices tab is the one selected.
        assertEquals(Arrays.asList("invoices", "estimates", "clients", "items", "more"), activity.navSelection.tags);
        assertEquals(R.id.tabInvoice, (int) activity.navSelection.selectedTabId);
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("invoices"));
    }

    @Test
    public void addItemStopsAtTheFreeLimitUnlessPremium() {
        // Three items already counted as created by a free user, with CSV import off: the next add
        // is expected to be refused.
        prefs().edit().putBoolean("on_board_displayed", true).putBoolean("import_items_from_csv", false)
                .putInt("free_items_created", 3).apply();
        MainActivity activity = start();
        // The items tab must be current for btnNew to add an item.
        activity.binding.bottomNav.tabItems.performClick();
        activity.binding.btnNew.performClick();
        // The upgrade intent is posted to the activity-scoped SecondaryViewModel's upgradeEvent
        // rather than started; a provider on the same activity returns that same instance.
        Intent paywall = (Intent) new ViewModelProvider(activity).get(SecondaryViewModel.class).upgradeEvent.getValue();
        assertEquals(UpgradeToPremiumActivity.class.getName(), paywall.getComponent().getClassName());

        // Set by the test only: a premium user is not counted.
        prefs().edit().putBoolean("subscription", true).apply();
        while (shadowOf(activity).getNextStartedActivity() != null) {
            // drop what the start opened
        }
        activity.binding.btnNew.performClick();
        // Runs the work the click posted before the queue is read.
        ShadowLooper.idleMainLooper();
        Intent editor = shadowOf(activity).getNextStartedActivity();
        assertEquals(CreateOrEditItemActivity.class.getName(), editor.getComponent().getClassName());
    }
}
