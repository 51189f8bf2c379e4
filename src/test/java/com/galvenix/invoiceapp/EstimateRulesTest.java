/*
 * Robolectric tests of the document models and the screens that use them: an estimate's conversion
 * to an invoice, that deepCopy and duplicate share no mutable part with their source across four
 * document types, the settings view model's free creation and export limits, and the estimate
 * editor's totals and number check. Each test builds its own documents with FromStart.item.
 */
package com.galvenix.invoiceapp;

import static com.galvenix.invoiceapp.FromStart.item;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.robolectric.RuntimeEnvironment;

import com.galvenix.invoiceapp.data.models.clientitem.Item;
import com.galvenix.invoiceapp.data.models.commons.DocType;
import com.galvenix.invoiceapp.data.models.document.Estimate;
import com.galvenix.invoiceapp.data.models.document.Invoice;
import com.galvenix.invoiceapp.data.models.document.delivery.DeliveryNote;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.math.BigDecimal;

import unnamed.SettingsViewModel;

/** The rules the estimate and delivery note jobs rest on: conversion to an invoice, free limits. */
@RunWith(RobolectricTestRunner.class)
public class EstimateRulesTest {

    @Test
    public void estimateConvertsToInvoiceWithItemsAndTotals() {
        Estimate estimate = new Estimate();
        estimate.getItems().add(item("Desk", "40"));
        estimate.setSubTotalAmount(new BigDecimal("40"));
        estimate.setTotalTaxAmount(new BigDecimal("4"));
        estimate.setTotalAmount(new BigDecimal("44"));
        // As the estimate screen's "convert to invoice" does it: a new, unpaid invoice.
        Invoice invoice = estimate.toInvoice(false).duplicate();
        assertEquals(DocType.INVOICE, invoice.getDocType());
        assertEquals(Invoice.InvoiceStatus.UNPAID, invoice.getInvoiceStatus());
        assertEquals(0L, invoice.getInvoiceId());
        assertEquals("Desk", invoice.getItems().get(0).getItemName());
        // compareTo, not equals, because BigDecimal.equals also compares scale, so 40 and 40.00
        // would not be equal under it.
        assertEquals(0, new BigDecimal("40").compareTo(invoice.getSubTotalAmount()));
        assertEquals(0, new BigDecimal("4").compareTo(invoice.getTotalTaxAmount()));
        assertEquals(0, new BigDecimal("44").compareTo(invoice.getTotalAmount()));
    }

    /** The editor's baseline (deepCopy) and a copy for a new document (duplicate) share no part with their source. */
    @Test
    public void copiesShareNoPartWithTheirSource() {
        Estimate estimate = new Estimate();
        estimate.getItems().add(item("Desk", "40"));
        Estimate baseline = estimate.deepCopy();
        estimate.getEstimateDetail().setNumber("EST99");
        // The copy must not share the detail object with the estimate, and equals must look at the
        // number; if either does not hold, the two stay equal.
        assertFalse("a changed number reads as unchanged", estimate.equals(baseline));
        // Clearing the duplicate's list leaves the source's one item, so the list is not shared;
        // the same check follows for invoice, delivery note and expense.
        estimate.duplicate().getItems().clear();
        assertEquals(1, estimate.getItems().size());

        // An invoice made by conversion gets the same checks, with the client name as the changed
        // field.
        Invoice invoice = estimate.toInvoice(false);
        Invoice invoiceBaseline = invoice.deepCopy();
        invoice.getClientInfo().setClientName("Ann");
        assertFalse(invoice.equals(invoiceBaseline));
        invoice.duplicate().getItems().clear();
        assertEquals(1, invoice.getItems().size());

        DeliveryNote note = new DeliveryNote();
        note.getItems().add(item("Desk", "40"));
        DeliveryNote noteBaseline = note.deepCopy();
        note.getDeliveryNoteDetail().setNumber("DLN99");
        assertFalse(note.equals(noteBaseline));
        note.duplicate().getItems().clear();
        assertEquals(1, note.getItems().size());

        com.galvenix.invoiceapp.data.models.expensedata.Expense expense = new com.galvenix.invoiceapp.data.models.expensedata.Expense();
        expense.getItems().add(new com.galvenix.invoiceapp.data.models.expensedata.ExpenseItem());
        expense.duplicate().getItems().clear();
        assertEquals(1, expense.getItems().size());
    }

    @Test
    public void freeLimits() {
        Application app = RuntimeEnvironment.getApplication();
        SettingsViewModel settings = new SettingsViewModel(app);
        // clear() with commit() empties the store at once, so neither counter is set and both
        // creations are allowed.
        settings.preferences.prefs.edit().clear().commit();
        assertTrue(settings.canCreateEstimate());
        assertTrue(settings.canCreateDeliveryNote());
        // apply() updates the in-memory values at once, so the checks below already read 3 of each
        // and refuse creation.
        settings.preferences.prefs.edit().putInt("free_estimates_created", 3).putInt("free_delivery_note_created", 3).apply();
        assertFalse(settings.canCreateEstimate());
        assertFalse(settings.canCreateDeliveryNote());

        DeliveryNote note = new DeliveryNote();
        note.setExportCount(1);
        // A delivery note at 1 export may export again, at 2 it may not; an estimate at 2 is
        // refused too.
        assertTrue(settings.canExportDeliveryNote(note));
        note.setExportCount(2);
        assertFalse(settings.canExportDeliveryNote(note));
        Estimate estimate = new Estimate();
        estimate.setExportCount(2);
        assertFalse(settings.canExportEstimate(estimate));
    }

    @Test
    public void editorTotalIsSubtotalLessDiscountPlusTaxOnTheRestPlusShipping() {
        Estimate estimate = new Estimate();
        estimate.getItems().add(item("Desk", "100"));
        // A 10 percent discount on the single 100 item.
        estimate.setDiscount(new com.galvenix.invoiceapp.data.models.commons.Discount(new BigDecimal("10"),
                com.galvenix.invoiceapp.data.models.commons.DiscountType.PERCENTAGE));
        com.galvenix.invoiceapp.data.models.document.Tax vat = new com.galvenix.invoiceapp.data.models.document.Tax();
        vat.setTaxRate(new BigDecimal("10"));
        estimate.getTaxList().add(vat);
        estimate.setTotalShippingAmount(new BigDecimal("5"));
        android.content.Intent intent = new android.content.Intent(RuntimeEnvironment.getApplication(),
                com.galvenix.invoiceapp.ui.document.estimates.CreateOrEditEstimateActivity.class).putExtra("estimate", estimate);
        // Built from an intent carrying the estimate, so the editor opens with the prepared item,
        // discount, tax and shipping.
        com.galvenix.invoiceapp.ui.document.estimates.CreateOrEditEstimateActivity editor = org.robolectric.Robolectric
                .buildActivity(com.galvenix.invoiceapp.ui.document.estimates.CreateOrEditEstimateActivity.class, intent).setup().get();
        // The asserts below read the estimate's totals after this call.
        editor.updateCurrency();
        // 100 - 10% = 90; tax 10% of 90 = 9; + 5 shipping.
        assertEquals(0, new BigDecimal("10").compareTo(editor.estimate.getTotalDiscountAmount()));
        // Tax is taken on the discounted 90, not on 100, which would give 10 and a total of 105.
        assertEquals(0, new BigDecimal("9").compareTo(editor.estimate.getTotalTaxAmount()));
        assertEquals(0, new BigDecimal("104").compareTo(editor.estimate.getTotalAmount()));

        // A number that is not letters then digits is not saved: the editor stays open.
        editor.estimate.getEstimateDetail().setNumber("EST-1");
        // EST-1 has a hyphen between its letters and digits, so the save is refused.
        editor.saveEstimate();
        // Runs posted work first, so a finish posted by the save would already show.
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        assertFalse(editor.isFinishing());
    }
}
