/*
 * Checks the pick screens reached from the invoice editor. An entry made there is stored and comes
 * up ticked, and saving the pick screen hands the ticked entries back to the editor. Reopening the
 * screen shows the invoice's entries ticked, and unticking one then saving removes it from the
 * invoice. The signature case draws through the signature pad screen and expects the new signature
 * to become the invoice's signature.
 */
package com.galvenix.invoiceapp.ui.document.lists;

import static com.galvenix.invoiceapp.FromStart.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.galvenix.invoiceapp.invoicemaker.billingapp.R;
import com.galvenix.invoiceapp.ui.document.invoices.CreateOrEditInvoiceActivity;
import com.galvenix.invoiceapp.ui.document.note.NotesSelectActivity;
import com.galvenix.invoiceapp.ui.document.signature.CreateSignatureActivity;
import com.galvenix.invoiceapp.ui.document.signature.SignaturesSelectActivity;
import com.galvenix.invoiceapp.ui.document.tax.TaxSelectActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/**
 * A pick screen: an entry made there is saved and comes ticked; opened again it shows what the
 * document holds ticked, and what is unticked leaves the document.
 */
@RunWith(RobolectricTestRunner.class)
public class PickRulesTest {
    @Before
    public void afterOnboarding() {
        fresh("taxes", "notes", "signatures");
    }

    /**
     * Reads the row's select checkbox, which is how the pick screens mark what the document holds.
     */
    private static boolean ticked(android.view.View row) {
        return ((CheckBox) row.findViewById(R.id.cbSelect)).isChecked();
    }

    @Test
    public void taxMadeOnThePickScreenIsTickedKeptAndUnticked() {
        CreateOrEditInvoiceActivity editor = invoiceEditor();
        // The tax pick screen is opened from the editor's own add-tax card.
        TaxSelectActivity pick = pickScreen(editor, R.id.cardAddTax, TaxSelectActivity.class);
        pick.binding.addButton.performClick();
        settle();
        // The add button opens an AlertDialog, so the cast gives access to its fields and positive
        // button.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.etTaxName)).setText("GST");
        ((EditText) dialog.findViewById(R.id.etTaxRate)).setText("5");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        settle();
        assertEquals(1, rows("taxes"));
        // The tax just created is the only row, and it is ticked without being tapped.
        assertTrue(ticked(pick.binding.recyclerView.getChildAt(0)));
        assertTrue(shadowOf(pick).clickMenuItem(R.id.menu_save));
        // Delivers the pick screen's result to the editor; without this step the invoice would not
        // change.
        handBack(editor, pick);
        assertEquals(1, editor.invoice.getTaxList().size());
        assertTrue(((TextView) editor.findViewById(R.id.tvTaxes)).getText().toString().contains("GST"));

        // Reopened, the screen marks the tax that the invoice now holds.
        pick = pickScreen(editor, R.id.cardAddTax, TaxSelectActivity.class);
        assertEquals(1, pick.binding.recyclerView.getChildCount());
        assertTrue(ticked(pick.binding.recyclerView.getChildAt(0)));
        // Tapping the row clears its tick, so saving leaves the invoice with no tax.
        pick.binding.recyclerView.getChildAt(0).performClick();
        assertTrue(shadowOf(pick).clickMenuItem(R.id.menu_save));
        handBack(editor, pick);
        assertEquals(0, editor.invoice.getTaxList().size());
    }

    @Test
    public void noteMadeOnThePickScreenIsTickedAndKept() {
        CreateOrEditInvoiceActivity editor = invoiceEditor();
        NotesSelectActivity pick = pickScreen(editor, R.id.cardNotes, NotesSelectActivity.class);
        pick.binding.addButton.performClick();
        settle();
        // Types the note into the open dialog and confirms it, storing one note row.
        typeAndSave("Goods remain ours until paid");
        assertEquals(1, rows("notes"));
        assertTrue(ticked(pick.binding.recyclerView.getChildAt(0)));
        assertTrue(shadowOf(pick).clickMenuItem(R.id.menu_save));
        handBack(editor, pick);
        assertEquals(1, editor.invoice.getNoteList().size());

        pick = pickScreen(editor, R.id.cardNotes, NotesSelectActivity.class);
        assertEquals(1, pick.binding.recyclerView.getChildCount());
        assertTrue(ticked(pick.binding.recyclerView.getChildAt(0)));
    }

    @Test
    public void signatureDrawnOnThePickScreenIsTheChosenOne() {
        CreateOrEditInvoiceActivity editor = invoiceEditor();
        SignaturesSelectActivity pick = pickScreen(editor, R.id.cardSignature, SignaturesSelectActivity.class);
        pick.binding.addButton.performClick();
        settle();
        // The add button opens a choice of sources; the option is found by its label text, since
        // the dialog gives no id for it.
        SignatureJobTest.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), pick.getString(R.string.text_sign_now)).performClick();
        settle();
        // The sign-now option starts the pad screen for a result, and its intent is kept to build
        // that screen and to route the answer back.
        ShadowActivity.IntentForResult toPad = shadowOf(pick).getNextStartedActivityForResult();
        // Builds the pad screen from the same intent, as if it had been started by the pick
        // screen.
        CreateSignatureActivity draw = Robolectric.buildActivity(CreateSignatureActivity.class, toPad.intent).setup().get();
        SignatureJobTest.stroke(draw.binding.signaturePad);
        assertTrue(shadowOf(draw).clickMenuItem(R.id.menu_save));
        settle();
        // The pad's result intent is passed to the pick screen, which stores the signature.
        shadowOf(pick).receiveResult(toPad.intent, Activity.RESULT_OK, shadowOf(draw).getResultIntent());
        settle();
        assertEquals(1, rows("signatures"));
        assertTrue(shadowOf(pick).clickMenuItem(R.id.menu_save));
        handBack(editor, pick);
        // The invoice's signature must carry the id that the pad screen returned, with -1 when the
        // extra is absent, so the new signature is the chosen one.
        assertEquals(shadowOf(draw).getResultIntent().getLongExtra("signature_id", -1), editor.invoice.getSignature().getSignatureId());
        assertEquals(android.view.View.VISIBLE, editor.findViewById(R.id.ivSignature).getVisibility());
    }
}
