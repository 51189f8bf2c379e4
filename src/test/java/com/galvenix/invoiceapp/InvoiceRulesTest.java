/*
 * Checks the free-tier rules of SettingsViewModel on plain models, with no screen involved. An
 * invoice may be exported while its export count is below two, and a template is usable only when
 * it is not premium.
 */
package com.galvenix.invoiceapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.galvenix.invoiceapp.data.models.document.Invoice;
import com.galvenix.invoiceapp.data.models.templatedata.Template;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.SettingsViewModel;

/** The free tier's limits the invoice screens rest on: two exports an invoice, no premium templates. */
@RunWith(RobolectricTestRunner.class)
public class InvoiceRulesTest {

    @Test
    public void freeUserExportsAnInvoiceTwice() {
        SettingsViewModel settings = new SettingsViewModel(RuntimeEnvironment.getApplication());
        Invoice invoice = new Invoice();
        // Export counts 0 and 1 pass, and 2 is refused.
        assertTrue(settings.canExportInvoice(invoice));
        invoice.setExportCount(1);
        assertTrue(settings.canExportInvoice(invoice));
        invoice.setExportCount(2);
        assertFalse(settings.canExportInvoice(invoice));
    }

    @Test
    public void freeUserCannotUsePremiumTemplates() {
        SettingsViewModel settings = new SettingsViewModel(RuntimeEnvironment.getApplication());
        Template free = new Template();
        Template premium = new Template();
        premium.setPremium(true);
        assertTrue(settings.canUseTemplate(free));
        assertFalse(settings.canUseTemplate(premium));
        // A new Invoice starts at export count 0, which the first check in
        // freeUserExportsAnInvoiceTwice rests on.
        assertEquals(0, new Invoice().getExportCount());
    }
}
