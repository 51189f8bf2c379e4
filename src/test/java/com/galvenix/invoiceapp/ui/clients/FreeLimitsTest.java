/*
 * Checks each free-tier creation limit: with the stored counter one below the limit the screen's
 * create action starts anything but the upgrade screen, and at the limit it starts the upgrade
 * screen. `limit` calls `startedBy` twice, once per counter value, and each call builds a fresh
 * screen. `startedBy` sets up the activity, drains the main looper, writes the counter into the
 * shared preference store, runs the action, drains the looper again and reports which activity was
 * started next.
 */
package com.galvenix.invoiceapp.ui.clients;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.preference.PreferenceManager;

import com.galvenix.invoiceapp.ui.document.note.NotesActivity;
import com.galvenix.invoiceapp.ui.document.payment.PaymentMethodActivity;
import com.galvenix.invoiceapp.ui.document.signature.SignaturesActivity;
import com.galvenix.invoiceapp.ui.document.tax.TaxActivity;
import com.galvenix.invoiceapp.ui.document.terms.TermsConditionsActivity;
import com.galvenix.invoiceapp.ui.items.SelectItemActivity;
import com.galvenix.invoiceapp.ui.upgrade.UpgradeToPremiumActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.function.Consumer;

import unnamed.PreferenceStore2;

/**
 * Each free-tier limit: below it the screen's create action goes on, at it the paywall opens.
 * Clients and items allow 3, taxes, terms, notes, payment details and signatures 1.
 */
@RunWith(RobolectricTestRunner.class)
public class FreeLimitsTest {

    private static <T extends Activity> String startedBy(Class<T> screen, String key, int created, Consumer<T> create) {
        Intent intent = new Intent().putExtra("business_id", 1L);
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        // Runs the tasks posted during setup before the counter is written, so none of them runs
        // between the write and the action.
        shadowOf(Looper.getMainLooper()).idle();
        // The counter is written after setup, so the action reads this value and not one set while
        // the screen was created.
        PreferenceStore2.Companion.get(activity.getApplication()).prefs.edit().putInt(key, created).commit();
        create.accept(activity);
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(activity).getNextStartedActivity();
        // An empty string means nothing with a component was started. An action that only shows a
        // dialog or the create form's flow therefore passes the below-limit check.
        return started == null || started.getComponent() == null ? "" : started.getComponent().getClassName();
    }

    private static <T extends Activity> void limit(Class<T> screen, String key, int free, Consumer<T> create) {
        String paywall = UpgradeToPremiumActivity.class.getName();
        // The key doubles as the failure message. For clients (free 3), a counter of 2 must not
        // reach the paywall, and a counter of 3 must.
        assertNotEquals(key, paywall, startedBy(screen, key, free - 1, create));
        assertEquals(key, paywall, startedBy(screen, key, free, create));
    }

    @Test
    public void everyFreeLimit() {
        // Clients go through the real create button; the other screens have their create method
        // called directly.
        limit(SelectClientActivity.class, "free_clients_created", 3, a -> a.binding.btnCreate.performClick());
        limit(SelectItemActivity.class, "free_items_created", 3, SelectItemActivity::checkFreeItemLimit);
        limit(TaxActivity.class, "free_taxes_created", 1, TaxActivity::showCreateDialog);
        limit(TermsConditionsActivity.class, "free_terms_created", 1, TermsConditionsActivity::showCreateDialog);
        limit(NotesActivity.class, "free_notes_created", 1, NotesActivity::onAddNoteClicked);
        limit(PaymentMethodActivity.class, "free_payments_info_created", 1, PaymentMethodActivity::addPaymentMethod);
        limit(SignaturesActivity.class, "free_signatures_created", 1, a -> a.showSourcePicker(Collections.emptyList()));
    }
}
