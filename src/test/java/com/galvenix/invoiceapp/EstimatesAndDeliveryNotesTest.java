package com.galvenix.invoiceapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.galvenix.invoiceapp.data.models.clientitem.Item;
import com.galvenix.invoiceapp.data.models.commons.DocType;
import com.galvenix.invoiceapp.data.models.document.Estimate;
import com.galvenix.invoiceapp.data.models.document.Invoice;
import com.galvenix.invoiceapp.data.models.document.delivery.DeliveryNote;
import com.galvenix.invoiceapp.invoicemaker.billingapp.R;
import com.galvenix.invoiceapp.ui.document.delivery.CreateOrEditDeliveryNoteActivity;
import com.galvenix.invoiceapp.ui.document.delivery.DeliveryNotesActivity;
import com.galvenix.invoiceapp.ui.document.estimates.CreateOrEditEstimateActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.math.BigDecimal;

import unnamed.DeliveryNoteViewModel;
import unnamed.SettingsViewModel;

/** Estimates and delivery notes: the editors, the conversion and the free limits. */
@RunWith(RobolectricTestRunner.class)
public class EstimatesAndDeliveryNotesTest {

    private static Item item(String name, String amount) {
        Item item = new Item();
        item.setItemName(name);
        item.setItemAmount(new BigDecimal(amount));
        return item;
    }

    @Test
    public void estimateEditorTotalsItems() {
        Estimate estimate = new Estimate();
        estimate.getItems().add(item("Desk", "40"));
        estimate.getItems().add(item("Chair", "60"));
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), CreateOrEditEstimateActivity.class)
                .putExtra("estimate", estimate);
        CreateOrEditEstimateActivity activity = Robolectric.buildActivity(CreateOrEditEstimateActivity.class, intent).setup().get();
        activity.updateSubtotal();
        assertEquals(0, new BigDecimal("100").compareTo(activity.estimate.getTotalAmount()));
    }

    @Test
    public void estimateConvertsToInvoiceWithItemsAndTotals() {
        Estimate estimate = new Estimate();
        estimate.getItems().add(item("Desk", "40"));
        estimate.setSubTotalAmount(new BigDecimal("40"));
        estimate.setTotalTaxAmount(new BigDecimal("4"));
        estimate.setTotalAmount(new BigDecimal("44"));
        Invoice invoice = estimate.toInvoice(false);
        assertEquals(DocType.INVOICE, invoice.getDocType());
        assertEquals("Desk", invoice.getItems().get(0).getItemName());
        assertEquals(0, new BigDecimal("40").compareTo(invoice.getSubTotalAmount()));
        assertEquals(0, new BigDecimal("44").compareTo(invoice.getTotalAmount()));
    }

    @Test
    public void deliveryNotesListShowsItsTabs() {
        DeliveryNotesActivity activity = Robolectric.buildActivity(DeliveryNotesActivity.class).setup().get();
        assertTrue(activity.findViewById(R.id.btnFilterAll).isSelected());
        assertEquals(R.id.btnFilterAll, activity.selectedFilterId);
    }

    @Test
    public void deliveryNoteEditorStartsANewNote() {
        CreateOrEditDeliveryNoteActivity activity = Robolectric.buildActivity(CreateOrEditDeliveryNoteActivity.class).setup().get();
        assertFalse(activity.isEditMode);
        assertEquals(DeliveryNote.DeliveryStatus.PENDING, activity.deliveryNote.getDeliveryStatus());
        activity.findViewById(R.id.cardDeliveryStatus).performClick();
        assertEquals(DeliveryNote.DeliveryStatus.DELIVERED, activity.deliveryNote.getDeliveryStatus());
        assertEquals(activity.getString(R.string.text_delivered), ((TextView) activity.findViewById(R.id.tvDeliveryStatus)).getText().toString());
    }

    @Test
    public void deliveryNoteNumbersCountUp() {
        assertEquals("DLN00042", DeliveryNoteViewModel.Companion.nextNumber("DLN00041"));
        assertEquals("DLN100", DeliveryNoteViewModel.Companion.nextNumber("DLN99"));
    }

    @Test
    public void freeLimits() {
        Application app = ApplicationProvider.getApplicationContext();
        SettingsViewModel settings = new SettingsViewModel(app);
        assertTrue(settings.canCreateEstimate());
        assertTrue(settings.canCreateDeliveryNote());
        settings.preferences.prefs.edit().putInt("free_estimates_created", 3).putInt("free_delivery_note_created", 3).apply();
        assertFalse(settings.canCreateEstimate());
        assertFalse(settings.canCreateDeliveryNote());

        DeliveryNote note = new DeliveryNote();
        note.setExportCount(1);
        assertTrue(settings.canExportDeliveryNote(note));
        note.setExportCount(2);
        assertFalse(settings.canExportDeliveryNote(note));
        Estimate estimate = new Estimate();
        estimate.setExportCount(2);
        assertFalse(settings.canExportEstimate(estimate));
    }

    @Test
    public void freeDeliveryNoteIsCountedOnSave() {
        CreateOrEditDeliveryNoteActivity activity = Robolectric.buildActivity(CreateOrEditDeliveryNoteActivity.class).setup().get();
        new unnamed.DeliveryNoteResultHandler2(activity, 12).invoke(7L);
        assertEquals(7L, activity.deliveryNote.getDeliveryNoteId());
        assertEquals(1, activity.getViewModel().preferences.prefs.getInt("free_delivery_note_created", 0));
    }
}
