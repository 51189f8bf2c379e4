/*
 * Exercises UpgradeToPremiumActivity, both opened from a real More tab click and built directly.
 * Its plan views are read through the b binding, and store answers are fed by hand into its
 * purchaseListener. prefs is the PreferenceStore2 file that both tests check for the subscription
 * and lifetime_pro flags. The first test picks a plan and presses continue and restore with no
 * store, and expects no purchase to start, no flag to be written and no screen to open. The second
 * shows that only an owned purchase moves on to AlreadyPremiumActivity.
 */
package com.galvenix.invoiceapp.ui.upgrade;

import static com.galvenix.invoiceapp.FromStart.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;

import com.android.billingclient.api.Purchase;
import com.galvenix.invoiceapp.InvoiceMakerApp;
import com.galvenix.invoiceapp.invoicemaker.billingapp.R;
import com.galvenix.invoiceapp.ui.more.MoreTabTest;

import java.util.List;

import org.json.JSONException;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import unnamed.MoreFragment;
import unnamed.PreferenceStore2;

/** The paywall from the More tab: plans, no purchase without a store; an owned plan leads to the already-premium screen. */
@RunWith(RobolectricTestRunner.class)
public class UpgradeJobsTest {
    private SharedPreferences prefs;

    @Before
    public void reset() {
        fresh();
        // Read after fresh() has run, so each test checks the preferences as set up for it.
        prefs = PreferenceStore2.getInstance(app()).prefs;
    }

    @Test
    public void choosingAPlanWithoutAStoreBuysNothing() {
        MoreFragment more = MoreTabTest.openMoreTab();
        more._binding.btnUpgradePro.performClick();
        ShadowLooper.idleMainLooper();
        Intent started = shadowOf(more.requireActivity()).getNextStartedActivity();
        UpgradeToPremiumActivity paywall = Robolectric.buildActivity(UpgradeToPremiumActivity.class, started).setup().get();
        // Idled again so work the paywall posts while starting has run before its views are read.
        ShadowLooper.idleMainLooper();

        // The yearly plan, chosen at the start, is a frame of the upgrade colour around its plan on
        // white, with the discount on the frame; the others' plans sit on their light fill.
        android.view.View yearly = paywall.b.yearlyLayout;
        int white = paywall.getColor(R.color.white);
        // When the yearly layout has a background, the default colour of its tint list must equal
        // white.
        assertEquals(white, yearly.getBackground() == null ? 0 : yearly.getBackgroundTintList().getDefaultColor());
        // The discount label must not be a direct child of the yearly layout, since it sits on the
        // surrounding frame.
        assertFalse(paywall.b.yearlyDiscount.getParent() == yearly);
        paywall.findViewById(R.id.cardMonthly).performClick();
        assertTrue(paywall.findViewById(R.id.cardMonthly).isSelected());
        assertFalse(paywall.findViewById(R.id.cardYearly).isSelected());
        // After tapping monthly, the selection moves off the yearly card and the price line ends
        // with a slash and the month word.
        assertTrue(paywall.b.continuePrice.getText().toString().endsWith("/" + paywall.getString(R.string.text_month_text)));

        paywall.b.continueCard.performClick();
        paywall.b.restoreButton.performClick();
        ShadowLooper.idleMainLooper();
        InvoiceMakerApp app = (InvoiceMakerApp) RuntimeEnvironment.getApplication();
        // Neither continue nor restore may start a purchase, write a flag or open a screen.
        assertFalse(app.getBillingManager().purchaseStarted);
        assertFalse(prefs.getBoolean("subscription", false) || prefs.getBoolean("lifetime_pro", false));
        assertNull(shadowOf(paywall).getNextStartedActivity());

        paywall.b.closeIcon.performClick();
        // The close icon finishes the paywall.
        assertTrue(paywall.isFinishing());
    }

    /**
     * Builds a Purchase from JSON with the given purchaseState and a fixed product id and token.
     * The signature argument is empty.
     */
    private static Purchase purchase(int state) throws JSONException {
        return new Purchase("{\"productId\":\"invoice_app_purchase\",\"purchaseState\":" + state
                + ",\"purchaseToken\":\"t\"}", "");
    }

    @Test
    public void onlyAnOwnedPlanOpensTheAlreadyPremiumScreenAndItWritesNoFlag() throws JSONException {
        UpgradeToPremiumActivity paywall = Robolectric.buildActivity(UpgradeToPremiumActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        // The store's answers, as the test gives them: a pending purchase is not owned.
        paywall.purchaseListener.onProductsLoaded();
        // Each answer is given as onProductsLoaded followed by onPurchasesUpdated. State 4 opens
        // nothing and leaves the paywall open.
        paywall.purchaseListener.onPurchasesUpdated(List.of(purchase(4)));
        ShadowLooper.idleMainLooper();
        assertNull(shadowOf(paywall).getNextStartedActivity());
        assertFalse(paywall.isFinishing());

        paywall.purchaseListener.onProductsLoaded();
        // State 0 starts AlreadyPremiumActivity and finishes the paywall.
        paywall.purchaseListener.onPurchasesUpdated(List.of(purchase(0)));
        ShadowLooper.idleMainLooper();
        Intent next = shadowOf(paywall).getNextStartedActivity();
        assertEquals(AlreadyPremiumActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(paywall.isFinishing());
        // The subscription flag stays false after the owned purchase: this listener path writes no
        // flag.
        assertFalse(prefs.getBoolean("subscription", false));

        AlreadyPremiumActivity premium = Robolectric.buildActivity(AlreadyPremiumActivity.class, next).setup().get();
        premium.findViewById(R.id.ivClose).performClick();
        // The close icon on the already-premium screen finishes it.
        assertTrue(premium.isFinishing());
    }
}
