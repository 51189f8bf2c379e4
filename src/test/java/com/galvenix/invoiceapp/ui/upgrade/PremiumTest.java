/*
 * Checks that BillingManager, after refresh and reconnect under Robolectric, has a client that is
 * not ready and no in-app or subscription product details, and that the default preferences have
 * neither the subscription flag nor the lifetime_pro flag set.
 */
package com.galvenix.invoiceapp.ui.upgrade;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;

import com.galvenix.invoiceapp.InvoiceMakerApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import unnamed.BillingManager;

/** Premium comes only from the store's purchases: with no store here the user stays unpaid. */
@RunWith(RobolectricTestRunner.class)
public class PremiumTest {
    @Test
    public void premiumStaysOffWithoutAPurchase() {
        InvoiceMakerApp app = (InvoiceMakerApp) RuntimeEnvironment.getApplication();
        BillingManager billing = app.getBillingManager();
        billing.refresh();
        billing.reconnect();
        // The looper is idled so any work the two calls posted has run before the state is read.
        ShadowLooper.idleMainLooper();
        // The file name is the package name plus _preferences with mode 0, the name Android uses
        // for default preferences.
        SharedPreferences prefs = app.getSharedPreferences(app.getPackageName() + "_preferences", 0);
        assertFalse(billing.billingClient.isReady());
        assertTrue(billing.inAppProductDetails.isEmpty() && billing.subscriptionProductDetails.isEmpty());
        assertFalse(prefs.getBoolean("subscription", false));
        assertFalse(prefs.getBoolean("lifetime_pro", false));
    }
}
