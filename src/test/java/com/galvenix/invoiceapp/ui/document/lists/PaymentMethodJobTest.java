/*
 * Checks the payment method flow end to end: a method is written on its list screen reached from
 * Settings, saved as one row and listed once, then picked first from the invoice editor's payment
 * pick screen. The invoice then holds a PaymentMethod whose description is the text that was
 * typed.
 */
package com.galvenix.invoiceapp.ui.document.lists;

import static com.galvenix.invoiceapp.FromStart.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.galvenix.invoiceapp.data.models.document.PaymentMethod;
import com.galvenix.invoiceapp.invoicemaker.billingapp.R;
import com.galvenix.invoiceapp.ui.document.invoices.CreateOrEditInvoiceActivity;
import com.galvenix.invoiceapp.ui.document.payment.PaymentMethodActivity;
import com.galvenix.invoiceapp.ui.document.payment.PaymentMethodSelectActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Payment methods: written on their list screen (Settings), picked into an invoice. */
@RunWith(RobolectricTestRunner.class)
public class PaymentMethodJobTest {
    @Before
    public void afterOnboarding() {
        fresh("payment_methods");
    }

    @Test
    public void paymentMethodWrittenInSettingsIsPickedIntoAnInvoice() {
        // Adds the description through the list screen and returns that screen, so the test can
        // count its list rows.
        PaymentMethodActivity methods = addToListScreen(R.id.cardPaymentMethod, PaymentMethodActivity.class, "Bank transfer to IBAN DE00 1234");
        assertEquals(1, rows("payment_methods"));
        assertEquals(1, methods.binding.recyclerView.getChildCount());

        CreateOrEditInvoiceActivity editor = pickFirstIntoInvoice(R.id.cardPaymentMethod, PaymentMethodSelectActivity.class);
        // The editor's payment method list is untyped, so the first entry is cast before its
        // description is compared with the typed text.
        PaymentMethod picked = (PaymentMethod) editor.invoice.getPaymentMethodList().get(0);
        assertEquals("Bank transfer to IBAN DE00 1234", picked.getPaymentMethodDesc());
    }
}
