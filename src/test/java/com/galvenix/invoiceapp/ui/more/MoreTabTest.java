/*
 * Robolectric tests of the More tab, reached through FromStart's start() and a tap on the More
 * tab. openMoreTab is public so that other screens' tests, such as the receipts test, can start
 * from the same place. opened taps one card and returns where the started intent points: the class
 * name for an explicit intent, or the action for an implicit one. The premium test flips
 * preference flags and calls onProStatusChanged after each change, then checks which subscription
 * views show. fresh() runs before each test, and dropThePaidState clears the store after each one,
 * so paid flags stay inside the test that set them.
 */
package com.galvenix.invoiceapp.ui.more;

import static com.galvenix.invoiceapp.FromStart.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import com.galvenix.invoiceapp.ui.archive.ArchiveActivity;
import com.galvenix.invoiceapp.ui.backup.BackupAndRestoreActivity;
import com.galvenix.invoiceapp.ui.business.CreateBusinessActivity;
import com.galvenix.invoiceapp.ui.dashboard.DashboardActivity;
import com.galvenix.invoiceapp.ui.document.delivery.DeliveryNotesActivity;
import com.galvenix.invoiceapp.ui.expense.ExpensesActivity;
import com.galvenix.invoiceapp.ui.export.ExportActivity;
import com.galvenix.invoiceapp.ui.home.MainActivity;
import com.galvenix.invoiceapp.ui.receipt.ReceiptsActivity;
import com.galvenix.invoiceapp.ui.report.SalesReportActivity;
import com.galvenix.invoiceapp.ui.settings.SettingsActivity;
import com.galvenix.invoiceapp.ui.support.AboutActivity;
import com.galvenix.invoiceapp.ui.upgrade.UpgradeToPremiumActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import unnamed.FragmentMoreBinding;
import unnamed.MoreFragment;
import unnamed.PreferenceStore2;

/** The More tab: each card opens its screen; the subscription cards follow the premium state. */
@RunWith(RobolectricTestRunner.class)
public class MoreTabTest {
    private static SharedPreferences prefs() {
        return PreferenceStore2.getInstance(RuntimeEnvironment.getApplication()).prefs;
    }

    @Before
    public void reset() {
        fresh();
    }

    /**
     * The activity is started, switched to the More tab and idled, then the fragment tagged "more"
     * is looked up. Anything the start opened is then dropped, so the caller's first
     * getNextStartedActivity belongs to its own tap.
     */
    public static MoreFragment openMoreTab() {
        MainActivity activity = start();
        activity.binding.bottomNav.tabMore.performClick();
        ShadowLooper.idleMainLooper();
        MoreFragment more = (MoreFragment) activity.getSupportFragmentManager().findFragmentByTag("more");
        assertNotNull(more);
        // Draining matters because the queue is first in, first out.
        while (shadowOf(activity).getNextStartedActivity() != null) {
            // drop what the start opened
        }
        return more;
    }

    /**
     * Each call consumes one started intent, so cards must be checked one at a time in the order
     * they are tapped.
     */
    private static String opened(MoreFragment more, View card) {
        // A card with no size on the screen cannot be tapped.
        assertTrue(card.isShown() && card.getHeight() > 0);
        card.performClick();
        ShadowLooper.idleMainLooper();
        Intent next = shadowOf(more.requireActivity()).getNextStartedActivity();
        // For example, btnUpgradePro yields UpgradeToPremiumActivity's class name, while
        // cardRateUs, which has no component, yields Intent.ACTION_VIEW.
        return next.getComponent() != null ? next.getComponent().getClassName() : next.getAction();
    }

    @Test
    public void eachCardOpensItsScreen() {
        MoreFragment more = openMoreTab();
        FragmentMoreBinding b = more._binding;
        assertEquals(CreateBusinessActivity.class.getName(), opened(more, b.cardManageBusiness));
        assertEquals(DashboardActivity.class.getName(), opened(more, b.cardDashboard));
        assertEquals(SalesReportActivity.class.getName(), opened(more, b.cardSalesReport));
        assertEquals(DeliveryNotesActivity.class.getName(), opened(more, b.cardDeliveryNotes));
        assertEquals(ExpensesActivity.class.getName(), opened(more, b.cardExpenses));
        assertEquals(ExportActivity.class.getName(), opened(more, b.cardExport));
        assertEquals(ReceiptsActivity.class.getName(), opened(more, b.cardInvoiceReceipts));
        assertEquals(ArchiveActivity.class.getName(), opened(more, b.cardArchived));
        assertEquals(SettingsActivity.class.getName(), opened(more, b.cardSettings));
        assertEquals(AboutActivity.class.getName(), opened(more, b.cardAboutUs));
        assertEquals(BackupAndRestoreActivity.class.getName(), opened(more, b.cardBackupRestore));
        assertEquals(UpgradeToPremiumActivity.class.getName(), opened(more, b.btnUpgradePro));
        assertEquals(Intent.ACTION_VIEW, opened(more, b.cardRateUs));

        // Share and support start only when some app takes them.
        b.cardShareApp.performClick();
        b.cardSupport.performClick();
        ShadowLooper.idleMainLooper();
        // Nothing resolves these two intents yet, so neither click starts an activity.
        assertNull(shadowOf(more.requireActivity()).getNextStartedActivity());
        android.content.pm.ResolveInfo app = new android.content.pm.ResolveInfo();
        app.activityInfo = new android.content.pm.ActivityInfo();
        app.activityInfo.packageName = "other";
        app.activityInfo.name = "other.Main";
        shadowOf(more.requireActivity().getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_SEND).setType("text/plain"), app);
        shadowOf(more.requireActivity().getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_SENDTO, android.net.Uri.parse("mailto:")), app);
        // Now that a handler exists, the share tap starts an intent whose action is checked
        // directly.
        b.cardShareApp.performClick();
        ShadowLooper.idleMainLooper();
        Intent share = shadowOf(more.requireActivity()).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(Intent.ACTION_SENDTO, opened(more, b.cardSupport));
    }

    @Test
    public void theSubscriptionCardsFollowThePremiumState() {
        MoreFragment more = openMoreTab();
        FragmentMoreBinding b = more._binding;
        // Defaults for a free user: the join card shows and the manage card is hidden.
        assertEquals(View.VISIBLE, b.cardJoinPro.getVisibility());
        assertEquals(View.GONE, b.cardManageSubs.getVisibility());

        // Set by the test only: an active subscription shows its card's title, icon and text.
        prefs().edit().putBoolean("subscription", true).commit();
        // Reads the flags again; the test calls it after every change so the cards reflect the new
        // state.
        more.onProStatusChanged();
        assertTrue(b.tvProTitle.isShown() && b.ivSubPro.isShown() && b.tvPremiumUserText.isShown());
        assertEquals(more.getString(com.galvenix.invoiceapp.invoicemaker.billingapp.R.string.text_sub_active),
                b.tvPremiumUserText.getText().toString());

        // A cancelled subscription still counts, and says so.
        prefs().edit().putBoolean("subscription", true).putBoolean("subscription_canceled", true).commit();
        // With both "subscription" and "subscription_canceled" set, the manage card replaces the
        // join card, and the cancelled text replaces the premium text.
        more.onProStatusChanged();
        assertEquals(View.GONE, b.cardJoinPro.getVisibility());
        assertEquals(View.VISIBLE, b.cardManageSubs.getVisibility());
        assertTrue(b.tvProTitle.isShown());
        assertEquals(more.getString(com.galvenix.invoiceapp.invoicemaker.billingapp.R.string.text_manage_subscription),
                b.tvProTitle.getText().toString());
        assertEquals(View.VISIBLE, b.tvSubsCancelledText.getVisibility());
        assertEquals(View.GONE, b.tvPremiumUserText.getVisibility());

        // The manage card opens the store's subscriptions page for this package, built from the
        // package name at run time.
        b.cardManageSubs.performClick();
        ShadowLooper.idleMainLooper();
        Intent manage = shadowOf(more.requireActivity()).getNextStartedActivity();
        assertEquals("https://play.google.com/store/account/subscriptions?package=" + more.requireContext().getPackageName(),
                manage.getDataString());

        // "lifetime_pro" added on top of the cancelled subscription: the premium text shows again,
        // the cancelled text hides, and the title switches to the pro version string.
        prefs().edit().putBoolean("lifetime_pro", true).commit();
        more.onProStatusChanged();
        assertEquals(View.VISIBLE, b.tvPremiumUserText.getVisibility());
        assertEquals(View.GONE, b.tvSubsCancelledText.getVisibility());
        assertEquals(more.getString(com.galvenix.invoiceapp.invoicemaker.billingapp.R.string.text_pro_version),
                b.tvProTitle.getText().toString());
        assertTrue(b.tvProTitle.isShown());
    }

    /** The paid state some tests set stays with them. */
    @After
    public void dropThePaidState() {
        // Same store as prefs(); commit makes the clear synchronous before the next test starts.
        PreferenceStore2.getInstance(RuntimeEnvironment.getApplication()).prefs.edit().clear().commit();
    }
}
