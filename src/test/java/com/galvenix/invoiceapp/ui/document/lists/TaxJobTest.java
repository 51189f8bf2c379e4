/*
 * Checks the tax flow end to end: a tax named VAT at rate 18 is created on the tax list screen
 * from Settings and stored as one row, and the list view turns visible with one row. It is then
 * picked first from the invoice editor's tax pick screen, and the invoice holds a Tax with that
 * name.
 */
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
        // Creates the tax through the list screen's add flow and returns the screen.
        TaxActivity taxes = addTax("VAT", "18");
        assertEquals(1, rows("taxes"));
        // With one tax the list view is visible, so the row counted next is shown to the user.
        assertEquals(View.VISIBLE, taxes.binding.recyclerView.getVisibility());
        assertEquals(1, taxes.binding.recyclerView.getChildCount());

        CreateOrEditInvoiceActivity editor = pickFirstIntoInvoice(R.id.cardAddTax, TaxSelectActivity.class);
        // The invoice's tax list is untyped, so its first entry is cast to Tax before its name is
        // checked.
        Tax picked = (Tax) editor.invoice.getTaxList().get(0);
        assertEquals("VAT", picked.getTaxName());
    }
}
