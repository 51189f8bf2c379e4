/*
 * Sets up a single business named "Acme" as the one selected, opens the receipts screen from the
 * More tab card, and checks that its toolbar subtitle shows that name. The setup goes straight
 * through BusinessViewModel. The navigation reuses MoreTabTest.openMoreTab, and the test then
 * waits for the screen's background load before reading the toolbar.
 */
package com.galvenix.invoiceapp.ui.receipt;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import com.galvenix.invoiceapp.FromStart;
import android.app.Application;
import android.content.Intent;

import com.galvenix.invoiceapp.data.models.businessdata.Business;
import com.galvenix.invoiceapp.ui.more.MoreTabTest;
import com.google.android.material.appbar.MaterialToolbar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import unnamed.AppDatabase;
import unnamed.BusinessViewModel;
import unnamed.MoreFragment;
import unnamed.PreferenceStore2;

/** The receipts screen from the More tab, under the name of the business in use. */
@RunWith(RobolectricTestRunner.class)
public class ReceiptsJobTest {
    @Test
    public void receiptsShowTheBusinessInUse() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        // In one edit, clear is applied before the puts whatever their order, so only the
        // onboarding flag survives and the start skips onboarding.
        PreferenceStore2.getInstance(app).prefs.edit().clear().putBoolean("on_board_displayed", true).commit();
        // With no other businesses, "Acme" is the only one the screen can pick.
        AppDatabase.getDatabase(app).getWritableDatabase().delete("businesses", null, null);
        BusinessViewModel model = new BusinessViewModel(app);
        Business business = new Business();
        business.setBusinessName("Acme");
        // Waits for the insert to return the saved business, then records it as selected.
        model.saveSelectedBusiness((Business) FromStart.settle(model.createBusiness(business)));

        MoreFragment more = MoreTabTest.openMoreTab();
        more._binding.cardInvoiceReceipts.performClick();
        ShadowLooper.idleMainLooper();
        Intent started = shadowOf(more.requireActivity()).getNextStartedActivity();
        // Builds the receipts screen from the very intent the card started.
        ReceiptsActivity receipts = Robolectric.buildActivity(ReceiptsActivity.class, started).setup().get();
        // Waits for the stored settings to load, then gives the screen about 0.6 s (60 × 10 ms) to
        // post its own load.
        FromStart.settle(new BusinessViewModel(app).loadSettings());
        for (int i = 0; i < 60; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        // The subtitle is expected to carry the selected business's name.
        assertEquals("Acme", String.valueOf(((MaterialToolbar) receipts.findViewById(
                com.galvenix.invoiceapp.invoicemaker.billingapp.R.id.includeToolbar)).getSubtitle()));
    }
}
