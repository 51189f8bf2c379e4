/*
 * Stores a second invoice numbered INV42 for the editor's business, then opens the info screen
 * from the editor's detail card. Saving with INV42 sets an error on the number field and leaves
 * the screen open. Saving with INV43 and PO-7 finishes the screen. Its result intent is then
 * handed back to the editor, whose invoice header is checked for both values.
 */
package com.galvenix.invoiceapp.ui.document.invoices;

import static com.galvenix.invoiceapp.FromStart.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.galvenix.invoiceapp.data.models.document.Invoice;
import com.galvenix.invoiceapp.invoicemaker.billingapp.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import unnamed.InvoiceRepository;

/**
 * The invoice header from the editor: the info screen refuses a number the business already uses
 * and hands the new number and PO number back to the editor.
 */
@RunWith(RobolectricTestRunner.class)
public class InvoiceInfoTest {

    @Before
    public void afterOnboarding() {
        fresh("invoices");
    }

    @Test
    public void numberAndPoNumber() throws Exception {
        CreateOrEditInvoiceActivity editor = invoiceEditor();
        settle();
        Invoice other = new Invoice();
        // Sharing the editor's business is what places INV42 among the numbers that business
        // already holds.
        other.setBusinessInfo(editor.invoice.getBusinessInfo());
        other.getInvoiceDetail().setNumber("INV42");
        InvoiceRepository repository = new InvoiceRepository((android.app.Application) app());
        // runBlocking holds the test until the repository's insert completes, so the row exists
        // before the info screen checks numbers.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, done) -> repository.insert(other, done));

        editor.binding.cardInvoiceDetail.performClick();
        settle();
        Intent toInfo = shadowOf(editor).getNextStartedActivity();
        assertEquals(CreateOrEditInvoiceInfoActivity.class.getName(), toInfo.getComponent().getClassName());
        CreateOrEditInvoiceInfoActivity info = Robolectric.buildActivity(CreateOrEditInvoiceInfoActivity.class, toInfo).setup().get();
        settle();

        info.binding.invoiceNumberField.setText("INV42");
        shadowOf(info).clickMenuItem(R.id.menu_save);
        settle();
        assertNotNull(info.binding.invoiceNumberField.getError());
        assertFalse(info.isFinishing());

        info.binding.invoiceNumberField.setText("INV43");
        info.binding.tvPONumber.setText("PO-7");
        shadowOf(info).clickMenuItem(R.id.menu_save);
        settle();
        assertTrue(info.isFinishing());
        // Activities built separately by Robolectric do not pass results to each other, so the
        // info screen's result is delivered to the editor by hand, with the intent that started
        // the info screen as the request.
        shadowOf(editor).receiveResult(toInfo, Activity.RESULT_OK, shadowOf(info).getResultIntent());
        settle();
        assertEquals("INV43", editor.invoice.getInvoiceDetail().getNumber());
        assertEquals("PO-7", editor.invoice.getInvoiceDetail().getPoNumber());
    }
}
