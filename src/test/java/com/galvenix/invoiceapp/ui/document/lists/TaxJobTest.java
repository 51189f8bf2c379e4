package com.galvenix.invoiceapp.ui.document.lists;

import static com.galvenix.invoiceapp.FromStart.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.galvenix.invoiceapp.data.models.document.Tax;
import com.galvenix.invoiceapp.invoicemaker.billingapp.R;
import com.galvenix.invoiceapp.ui.document.invoices.CreateOrEditInvoiceActivity;
import com.galvenix.invoiceapp.ui.document.tax.TaxActivity;
import com.galvenix.invoiceapp.ui.document.tax.TaxSelectActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Taxes: created on their list screen (Settings), picked into an invoice. */
@RunWith(RobolectricTestRunner.class)
public class TaxJobTest {
    @Before
    public void afterOnboarding() {
        fresh("taxes");
    }

    @Test
    public void taxCreatedInSettingsIsPickedIntoAnInvoice() {
        TaxActivity taxes = listScreen(R.id.cardTax, TaxActivity.class);
        taxes.binding.addButton.performClick();
        settle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.etTaxName)).setText("VAT");
        ((EditText) dialog.findViewById(R.id.etTaxRate)).setText("18");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        assertEquals(1, rows("taxes"));
        assertEquals(View.VISIBLE, taxes.binding.recyclerView.getVisibility());
        assertEquals(1, taxes.binding.recyclerView.getChildCount());

        CreateOrEditInvoiceActivity editor = invoiceEditor();
        TaxSelectActivity pick = pickScreen(editor, R.id.cardAddTax, TaxSelectActivity.class);
        pick.binding.recyclerView.getChildAt(0).performClick();
        assertTrue(shadowOf(pick).clickMenuItem(R.id.menu_save));
        handBack(editor, pick);
        Tax picked = (Tax) editor.invoice.getTaxList().get(0);
        assertEquals("VAT", picked.getTaxName());
    }
}
