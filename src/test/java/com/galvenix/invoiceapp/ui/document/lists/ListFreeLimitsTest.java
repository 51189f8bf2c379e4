/*
 * Checks that each of the five document lists (taxes, terms, notes, payment methods and
 * signatures) sends a free user who already has one entry to the upgrade screen when add is
 * pressed, both on its list screen and on its pick screen reached from the invoice editor. A
 * subscription flag in the preferences lets the same press open the add dialog instead. oneOfEach
 * writes the rows straight into the database, and pressAdd reports whichever came up: a started
 * screen's class name or a new dialog. The last test shows that the stored free count is reset
 * from the real list when the list screen opens.
 */
package com.galvenix.invoiceapp.ui.document.lists;

import static com.galvenix.invoiceapp.FromStart.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;

import com.galvenix.invoiceapp.invoicemaker.billingapp.R;
import com.galvenix.invoiceapp.ui.document.invoices.CreateOrEditInvoiceActivity;
import com.galvenix.invoiceapp.ui.document.note.NotesActivity;
import com.galvenix.invoiceapp.ui.document.note.NotesSelectActivity;
import com.galvenix.invoiceapp.ui.document.payment.PaymentMethodActivity;
import com.galvenix.invoiceapp.ui.document.payment.PaymentMethodSelectActivity;
import com.galvenix.invoiceapp.ui.document.signature.SignaturesActivity;
import com.galvenix.invoiceapp.ui.document.signature.SignaturesSelectActivity;
import com.galvenix.invoiceapp.ui.document.tax.TaxActivity;
import com.galvenix.invoiceapp.ui.document.tax.TaxSelectActivity;
import com.galvenix.invoiceapp.ui.document.terms.TermsConditionsActivity;
import com.galvenix.invoiceapp.ui.document.terms.TermsConditionsSelectActivity;
import com.galvenix.invoiceapp.ui.upgrade.UpgradeToPremiumActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import unnamed.AppDatabase;
import unnamed.PreferenceStore2;

/** Each list keeps a free user to one entry, on its list screen and on its pick screen; premium is not counted. */
@RunWith(RobolectricTestRunner.class)
public class ListFreeLimitsTest {
    /**
     * Every table that oneOfEach writes to, so all of them are handed to fresh before each test.
     */
    private static final String[] TABLES = {"taxes", "terms_conditions", "notes", "payment_methods", "signatures"};

    @Before
    public void afterOnboarding() {
        // Runs before every test, so rows seeded by one test never count toward another test's
        // limit.
        fresh(TABLES);
    }

    /** One entry of each list for the business the screens fall back to (a fresh install has none). */
    private static void oneOfEach() {
        // Each triple is table, business-id column and text column; signatures are left out here
        // because their data is bytes rather than text, so they are inserted separately below.
        String[][] rows = {{"taxes", "tax_business_id", "tax_name"}, {"terms_conditions", "terms_business_id", "terms_conditions_desc"},
                {"notes", "note_business_id", "note"}, {"payment_methods", "payment_business_id", "payment_method_desc"}};
        for (String[] row : rows) {
            ContentValues values = new ContentValues();
            values.put(row[1], 1L);
            values.put(row[2], "Existing");
            // A tax row also needs display names and a rate besides its name; the other lists only
            // carry the one text column.
            if (row[0].equals("taxes")) {
                values.put("tax_display_name", "Existing");
                values.put("tax_display_name_for_template", "Existing");
                values.put("tax_rate", "5");
            }
            // Each entry starts unticked, so it counts toward the limit without already being
            // chosen for a document.
            values.put("is_selected", 0);
            AppDatabase.getInstance(app()).getWritableDatabase().insert(row[0], null, values);
        }
        ContentValues signature = new ContentValues();
        signature.put("signature_business_id", 1L);
        // Non-empty bytes, so the signature row holds some data.
        signature.put("signature_data", new byte[]{1, 2, 3});
        AppDatabase.getInstance(app()).getWritableDatabase().insert("signatures", null, signature);
    }

    /** Presses the visible add button (the bar under a non-empty list) and says what opened. */
    private static Object pressAdd(Activity screen) {
        // Remembered so that a dialog opened by this click can be told apart from one left over
        // from an earlier press.
        Dialog before = ShadowDialog.getLatestDialog();
        // getNextStartedActivity consumes as it reads, so this empty loop drains earlier starts;
        // the start read after the click can then only come from this click.
        while (shadowOf(screen).getNextStartedActivity() != null) {
            // drop earlier starts
        }
        screen.findViewById(R.id.btnCreate).performClick();
        settle();
        // A started screen wins and its class name string is returned; only when nothing started
        // is a dialog expected. Callers therefore compare the result with a class name, or test it
        // with instanceof Dialog.
        Intent started = shadowOf(screen).getNextStartedActivity();
        if (started != null) {
            return started.getComponent().getClassName();
        }
        Dialog after = ShadowDialog.getLatestDialog();
        // Fails when the click neither started a screen nor opened a new dialog.
        assertNotSame(before, after);
        return after;
    }

    /**
     * CARDS and LISTS are index-aligned: entry i of CARDS opens entry i of LISTS, and the test
     * loops depend on that order.
     */
    private static final int[] CARDS = {R.id.cardTax, R.id.cardTermsConditions, R.id.cardNote, R.id.cardPaymentMethod, R.id.cardSignature};
    private static final Class<?>[] LISTS = {TaxActivity.class, TermsConditionsActivity.class, NotesActivity.class, PaymentMethodActivity.class, SignaturesActivity.class};
    /**
     * Ids on the invoice editor, aligned with PICKS; the tax and note ids differ from those in
     * CARDS because the editor has cards of its own.
     */
    private static final int[] EDITOR_CARDS = {R.id.cardAddTax, R.id.cardTermsConditions, R.id.cardNotes, R.id.cardPaymentMethod, R.id.cardSignature};
    private static final Class<?>[] PICKS = {TaxSelectActivity.class, TermsConditionsSelectActivity.class, NotesSelectActivity.class, PaymentMethodSelectActivity.class, SignaturesSelectActivity.class};

    /**
     * The casts are unchecked because the arrays hold Class<?>; the first loop expects the upgrade
     * screen, and the second expects a dialog once the flag is set.
     */
    @Test
    @SuppressWarnings("unchecked")
    public void listScreensSendAFreeUserWithOneEntryToTheUpgrade() {
        oneOfEach();
        for (int i = 0; i < LISTS.length; i++) {
            // Each list screen is opened through its card with the seeded entry already present,
            // so its count is one.
            Activity screen = listScreen(CARDS[i], (Class<Activity>) LISTS[i]);
            assertEquals(LISTS[i].getSimpleName(), UpgradeToPremiumActivity.class.getName(), pressAdd(screen));
        }
        // Set by the test only: a premium user gets the editor.
        PreferenceStore2.getInstance(app()).prefs.edit().putBoolean("subscription", true).commit();
        // The screens are opened again after the flag is written, so they read the new value.
        for (int i = 0; i < LISTS.length; i++) {
            Activity screen = listScreen(CARDS[i], (Class<Activity>) LISTS[i]);
            assertEquals(LISTS[i].getSimpleName(), true, pressAdd(screen) instanceof Dialog);
        }
    }

    @Test
    @SuppressWarnings("unchecked")
    public void pickScreensKeepTheSameLimit() {
        oneOfEach();
        // The list screen counts the signatures; the signature pick screen only reads the count.
        listScreen(R.id.cardSignature, SignaturesActivity.class);
        // One invoice editor serves all five pick screens, each opened from its own card.
        CreateOrEditInvoiceActivity editor = invoiceEditor();
        for (int i = 0; i < PICKS.length; i++) {
            // Every pick screen must reach the same upgrade screen that its list screen leads to.
            Activity pick = pickScreen(editor, EDITOR_CARDS[i], (Class<Activity>) PICKS[i]);
            assertEquals(PICKS[i].getSimpleName(), UpgradeToPremiumActivity.class.getName(), pressAdd(pick));
        }
    }

    @Test
    public void anEmptyListLetsAFreeUserAddAgain() {
        // The count says one tax was made while the table is empty, as after a created tax has
        // been deleted.
        PreferenceStore2.getInstance(app()).prefs.edit().putInt("free_taxes_created", 1).commit();
        TaxActivity taxes = listScreen(R.id.cardTax, TaxActivity.class);
        // The count follows the list: with no taxes left it is 0 again.
        assertEquals(0, PreferenceStore2.getInstance(app()).prefs.getInt("free_taxes_created", -1));
        // The empty list shows its own add button rather than btnCreate, so pressAdd cannot be
        // used here.
        taxes.binding.addButton.performClick();
        settle();
        // The add dialog is showing and no screen started, so the free user was let through.
        assertEquals(true, ShadowDialog.getLatestDialog().isShowing());
        assertNull(shadowOf(taxes).getNextStartedActivity());
    }
}
