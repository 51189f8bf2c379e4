/*
 * Covers editing and deleting rows on the tax, note, signature and payment-method screens. Each
 * test adds a row through the shared helpers and drives the row's menu or its press. It confirms
 * through the newest dialog, then checks the database, the list and, for taxes and signatures, the
 * free-slot counter in preferences. rowMenu and confirm rely on the latest popup or dialog, so
 * each must follow the click that opened it.
 */
package com.galvenix.invoiceapp.ui.document.lists;

import static com.galvenix.invoiceapp.FromStart.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.database.Cursor;
import android.view.View;
import android.content.ContentValues;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.PopupMenu;

import androidx.appcompat.app.AlertDialog;

import com.galvenix.invoiceapp.invoicemaker.billingapp.R;
import com.galvenix.invoiceapp.ui.document.note.NotesActivity;
import com.galvenix.invoiceapp.ui.document.invoices.CreateOrEditInvoiceActivity;
import com.galvenix.invoiceapp.ui.document.payment.PaymentMethodSelectActivity;
import com.galvenix.invoiceapp.ui.document.signature.SignaturesActivity;
import com.galvenix.invoiceapp.ui.document.tax.TaxActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

import unnamed.AppDatabase;
import unnamed.PreferenceStore2;

/** A row is edited in place and deleted (after asking), which frees the free slot. */
@RunWith(RobolectricTestRunner.class)
public class ListEditDeleteTest {
    @Before
    public void afterOnboarding() {
        // The four tables these tests write to are named for each run.
        fresh("taxes", "notes", "signatures", "payment_methods");
    }

    /**
     * Returns the first column of the first row as a string. The query must return at least one
     * row, and try-with-resources closes the cursor.
     */
    private static String one(String sql) {
        try (Cursor c = AppDatabase.getInstance(app()).getReadableDatabase().rawQuery(sql, null)) {
            c.moveToFirst();
            return c.getString(0);
        }
    }

    /**
     * The edit button's click has to come first so that ShadowPopupMenu holds this row's popup.
     * The item is then passed straight to the popup's click listener, not clicked in a shown menu.
     */
    private static void rowMenu(View row, int itemId) {
        row.findViewById(R.id.btnEdit).performClick();
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(itemId));
        settle();
    }

    /**
     * Presses the positive button of whatever dialog opened most recently, so callers must have
     * just opened the dialog they mean to confirm.
     */
    private static void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
    }

    @Test
    public void taxIsEditedAndDeleted() {
        TaxActivity taxes = addTax("VAT", "18");

        rowMenu(taxes.binding.recyclerView.getChildAt(0), R.id.action_edit);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The edit dialog opens already filled with the row's current name.
        assertEquals("VAT", ((EditText) dialog.findViewById(R.id.etTaxName)).getText().toString());
        ((EditText) dialog.findViewById(R.id.etTaxRate)).setText("20");
        confirm();
        // The rate reads back as "20" and the table still has one row, so the edit updated the row
        // rather than adding one.
        assertEquals("20", one("SELECT tax_rate FROM taxes"));
        assertEquals(1, rows("taxes"));

        rowMenu(taxes.binding.recyclerView.getChildAt(0), R.id.action_delete);
        confirm();
        assertEquals(0, rows("taxes"));
        assertEquals(View.VISIBLE, ((View) taxes.binding.emptyState.root).getVisibility());
        // The getInt default of -1 makes the check fail if the counter key is missing; after the
        // delete it must read 0.
        assertEquals(0, PreferenceStore2.getInstance(app()).prefs.getInt("free_taxes_created", -1));
    }

    @Test
    public void noteIsEditedAndDeleted() {
        NotesActivity notes = addToListScreen(R.id.cardNote, NotesActivity.class, "Thanks");
        rowMenu(notes.binding.recyclerView.getChildAt(0), R.id.action_edit);
        typeAndSave("Thanks a lot");
        assertEquals("Thanks a lot", one("SELECT note FROM notes"));
        rowMenu(notes.binding.recyclerView.getChildAt(0), R.id.action_delete);
        confirm();
        assertEquals(0, rows("notes"));
        // Both the table and the adapter must be empty.
        assertEquals(0, notes.binding.recyclerView.getAdapter().getItemCount());
    }

    @Test
    public void signatureIsDeletedAfterAsking() {
        // The signature row is written directly, with business id 1 and three bytes of data,
        // rather than through a drawing screen.
        ContentValues values = new ContentValues();
        values.put("signature_business_id", 1L);
        values.put("signature_data", new byte[]{1, 2, 3});
        AppDatabase.getInstance(app()).getWritableDatabase().insert("signatures", null, values);
        SignaturesActivity signatures = listScreen(R.id.cardSignature, SignaturesActivity.class);
        // The counter already reads 1 once the list opens with the one stored row.
        assertEquals(1, PreferenceStore2.getInstance(app()).prefs.getInt("free_signatures_created", -1));
        // Signatures are deleted from a long-press, not through the row menu that rowMenu drives.
        signatures.binding.recyclerView.getChildAt(0).performLongClick();
        settle();
        confirm();
        assertEquals(0, rows("signatures"));
        assertEquals(0, PreferenceStore2.getInstance(app()).prefs.getInt("free_signatures_created", -1));
    }

    @Test
    public void paymentMethodIsEditedOnThePickScreen() {
        CreateOrEditInvoiceActivity editor = invoiceEditor();
        PaymentMethodSelectActivity pick = pickScreen(editor, R.id.cardPaymentMethod, PaymentMethodSelectActivity.class);
        pick.binding.btnAdd.performClick();
        settle();
        typeAndSave("Cash");
        // On the pick screen the row's edit button opens the editor directly, with no popup menu.
        // Both the stored description and the row title are checked afterwards.
        pick.binding.recyclerView.getChildAt(0).findViewById(R.id.btnEdit).performClick();
        settle();
        typeAndSave("Cash on delivery");
        assertEquals("Cash on delivery", one("SELECT payment_method_desc FROM payment_methods"));
        assertEquals("Cash on delivery", ((TextView) pick.binding.recyclerView.getChildAt(0).findViewById(R.id.tvTitle)).getText().toString());
    }
}
