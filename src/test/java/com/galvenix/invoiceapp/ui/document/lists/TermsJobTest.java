/*
 * Checks the terms and conditions flow end to end: a text is written on its list screen reached
 * from Settings, saved as one row and listed once, then picked first from the invoice editor's
 * terms pick screen. The invoice then holds a TermsConditions entry carrying the written text.
 */
package com.galvenix.invoiceapp.ui.document.lists;

import static com.galvenix.invoiceapp.FromStart.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.galvenix.invoiceapp.data.models.document.TermsConditions;
import com.galvenix.invoiceapp.invoicemaker.billingapp.R;
import com.galvenix.invoiceapp.ui.document.invoices.CreateOrEditInvoiceActivity;
import com.galvenix.invoiceapp.ui.document.terms.TermsConditionsActivity;
import com.galvenix.invoiceapp.ui.document.terms.TermsConditionsSelectActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Terms and conditions: written on their list screen (Settings), picked into an invoice. */
@RunWith(RobolectricTestRunner.class)
public class TermsJobTest {
    @Before
    public void afterOnboarding() {
        fresh("terms_conditions");
    }

    @Test
    public void termsWrittenInSettingsArePickedIntoAnInvoice() {
        // Adds the text through the list screen and returns that screen, so its rows can be
        // counted.
        TermsConditionsActivity terms = addToListScreen(R.id.cardTermsConditions, TermsConditionsActivity.class, "Payment due in 30 days");
        assertEquals(1, rows("terms_conditions"));
        assertEquals(1, terms.binding.recyclerView.getChildCount());

        CreateOrEditInvoiceActivity editor = pickFirstIntoInvoice(R.id.cardTermsConditions, TermsConditionsSelectActivity.class);
        // The first entry of the invoice's untyped terms list is cast before its description is
        // compared.
        TermsConditions picked = (TermsConditions) editor.invoice.getTermsConditionsList().get(0);
        assertEquals("Payment due in 30 days", picked.getTermsAndConditionsDesc());
    }
}
