/*
 * Drives the free-tier invoice count kept in shared preferences. Setup marks onboarding shown and
 * seeds the count at 2. The test then saves one new invoice from the editor, which raises the
 * count to 3. It reopens that same saved invoice and saves it again, and the count stays at 3.
 * Finally it taps the add button and reads the upgrade event. Every step reads and writes the same
 * preference store, so the steps must run in this order.
 */
package com.galvenix.invoiceapp.ui.document.invoices;

import static com.galvenix.invoiceapp.FromStart.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;

import androidx.lifecycle.ViewModelProvider;

import com.galvenix.invoiceapp.ui.home.MainActivity;
import com.galvenix.invoiceapp.ui.upgrade.UpgradeToPremiumActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.PreferenceStore2;
import unnamed.SecondaryViewModel;

/**
 * The free tier's invoice count: a saved new invoice counts, saving it again does not, and the
 * third one closes the add button to a free user.
 */
@RunWith(RobolectricTestRunner.class)
public class InvoiceFreeLimitTest {

    private static SharedPreferences prefs() {
        return PreferenceStore2.getInstance(app()).prefs;
    }

    @Before
    public void afterOnboarding() {
        // clear() drops counts left by earlier tests. commit() writes synchronously, so the editor
        // opened next already reads a count of 2.
        prefs().edit().clear().putBoolean("on_board_displayed", true).putInt("free_invoices_created", 2).commit();
    }

    @Test
    public void thirdSavedInvoiceReachesTheLimit() throws Exception {
        MainActivity main = main();
        CreateOrEditInvoiceActivity editor = invoiceEditor(main);
        editor.binding.btnSaveInvoice.performClick();
        settle();
        assertEquals(3, prefs().getInt("free_invoices_created", 0));

        // The saved invoice edited and saved again is not counted.
        Intent toEdit = new Intent(app(), CreateOrEditInvoiceActivity.class)
                .putExtra("invoice", (android.os.Parcelable) shadowOf(editor).getResultIntent().getParcelableExtra("invoice"));
        // The reopen is built from the first save's result extra, so the editor sees an already
        // stored invoice rather than a new one.
        CreateOrEditInvoiceActivity again = Robolectric.buildActivity(CreateOrEditInvoiceActivity.class, toEdit).setup().get();
        settle();
        again.binding.btnSaveInvoice.performClick();
        settle();
        assertEquals(3, prefs().getInt("free_invoices_created", 0));

        while (shadowOf(main).getNextStartedActivity() != null) {
            // drop what the start opened
        }
        main.binding.btnNew.performClick();
        // The add button's refusal is read from the view model's upgradeEvent value rather than
        // from the started activities, which were drained just above.
        Intent paywall = (Intent) new ViewModelProvider(main).get(SecondaryViewModel.class).upgradeEvent.getValue();
        assertEquals(UpgradeToPremiumActivity.class.getName(), paywall.getComponent().getClassName());
    }
}
