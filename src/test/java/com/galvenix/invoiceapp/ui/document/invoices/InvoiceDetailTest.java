package com.galvenix.invoiceapp.ui.document.invoices;

import static com.galvenix.invoiceapp.FromStart.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.widget.EditText;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.galvenix.invoiceapp.data.models.businessdata.Business;
import com.galvenix.invoiceapp.data.models.document.Invoice;
import com.galvenix.invoiceapp.invoicemaker.billingapp.R;
import com.galvenix.invoiceapp.ui.home.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.math.BigDecimal;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import unnamed.AppDatabase;
import unnamed.InvoiceRepository;
import unnamed.InvoiceStatusDialog;
import unnamed.InvoiceTemplateController;

/**
 * An invoice opened from the invoices tab: its status is marked (a partial payment must stay
 * below the total), and its copy is saved as a new invoice with a number of its own.
 */
@RunWith(RobolectricTestRunner.class)
public class InvoiceDetailTest {

    @Before
    public void afterOnboarding() {
        fresh("invoices");
    }

    private static InvoiceTemplateController tab(MainActivity main) {
        return (InvoiceTemplateController) main.getSupportFragmentManager().findFragmentByTag("invoices");
    }

    private static String[] row(String number) {
        try (Cursor c = AppDatabase.getInstance(app()).getReadableDatabase().rawQuery(
                "SELECT invoice_status, partially_paid_amount, COUNT(*) FROM invoices WHERE invoice_number = ?", new String[]{number})) {
            c.moveToFirst();
            return new String[]{c.getString(0), c.getString(1), c.getString(2)};
        }
    }

    private static long count() {
        try (Cursor c = AppDatabase.getInstance(app()).getReadableDatabase().rawQuery("SELECT COUNT(*) FROM invoices", null)) {
            c.moveToFirst();
            return c.getLong(0);
        }
    }

    /** An invoice INV7 of 100 with the given advance, stored, and its detail opened from the tab. */
    private static InvoiceDetailActivity storedInvoiceDetail(String advance) throws Exception {
        Business business = tab(start()).business;
        Invoice stored = new Invoice();
        stored.setBusinessInfo(business);
        stored.getInvoiceDetail().setNumber("INV7");
        stored.setTotalAmount(new BigDecimal("100"));
        stored.setTotalAdvanceAmount(new BigDecimal(advance));
        InvoiceRepository repository = new InvoiceRepository((android.app.Application) app());
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, done) -> repository.insert(stored, done));

        MainActivity main = start();
        RecyclerView list = tab(main).requireView().findViewById(R.id.recyclerView);
        list.getChildAt(0).performClick();
        Intent toDetail = shadowOf(main).getNextStartedActivity();
        while (!InvoiceDetailActivity.class.getName().equals(toDetail.getComponent().getClassName())) {
            toDetail = shadowOf(main).getNextStartedActivity();
        }
        InvoiceDetailActivity detail = Robolectric.buildActivity(InvoiceDetailActivity.class, toDetail).setup().get();
        waitUntil(() -> detail.binding.tvInvoiceStatus.hasOnClickListeners());
        return detail;
    }

    /** The advance paid shows with the balance due of an unpaid invoice and goes with it once paid. */
    @Test
    public void theAdvancePaidGoesWithTheBalanceDue() throws Exception {
        InvoiceDetailActivity detail = storedInvoiceDetail("20");
        assertTrue(detail.binding.tvPaidAmount.isShown());
        detail.binding.tvInvoiceStatus.performClick();
        InvoiceStatusDialog status = (InvoiceStatusDialog) ShadowDialog.getLatestDialog();
        ((RadioGroup) status.binding.statusGroup).check(R.id.rbPaid);
        status.binding.saveButton.performClick();
        settle();
        assertEquals("PAID", row("INV7")[0]);
        assertTrue(!detail.binding.tvPaidAmount.isShown());
    }

    /** Archive and, opened archived, Unarchive (toolbar) ask, say it is done and close the screen, as the first-commit ActionDispatcher 26 and 27 do. */
    @Test
    public void archiveAndUnarchiveSayItIsDoneAndClose() throws Exception {
        InvoiceDetailActivity detail = storedInvoiceDetail("0");
        assertTrue(shadowOf(detail).clickMenuItem(R.id.action_archive));
        settle();
        // The question names the invoice and the way to the archive, as the tab's row menu does (More→Archived).
        answer("Invoice 'INV7' will be moved to the archive. You can find it under 'More\u2192Archived'.");
        assertEquals("Invoice INV7 archived", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertTrue(detail.isFinishing());
        InvoiceDetailActivity archived = Robolectric.buildActivity(InvoiceDetailActivity.class,
                new Intent(app(), InvoiceDetailActivity.class).putExtra("invoice", detail.invoice)).setup().get();
        waitUntil(() -> archived.binding.tvInvoiceStatus.hasOnClickListeners());
        // Its toolbar's Edit stays, its icon dimmed (InvoiceDetailHandler 7).
        android.view.Menu menu = ((com.google.android.material.appbar.MaterialToolbar) ((unnamed.TypedDelegate) archived.binding.includeToolbar).toolbar).getMenu();
        assertEquals(65, menu.findItem(R.id.action_edit_invoice).getIcon().getAlpha());
        // Its status is not changed: a toast says it cannot be edited, as an archived estimate's.
        archived.binding.tvInvoiceStatus.performClick();
        assertEquals(archived.getString(R.string.text_edit_disabled_invoice), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertTrue(!(ShadowDialog.getLatestDialog() instanceof InvoiceStatusDialog));
        assertTrue(shadowOf(archived).clickMenuItem(R.id.action_unarchive));
        settle();
        answer("will be moved back to the invoices list");
        assertEquals("Invoice INV7 unarchived", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertTrue(archived.isFinishing());
        try (Cursor c = AppDatabase.getInstance(app()).getReadableDatabase().rawQuery("SELECT COUNT(*) FROM invoices WHERE is_archived = 1", null)) {
            c.moveToFirst();
            assertEquals(0, c.getLong(0));
        }
    }

    @Test
    public void markPaidAndCopy() throws Exception {
        InvoiceDetailActivity detail = storedInvoiceDetail("0");

        // A partial payment of the whole total is refused; 40 of 100 is kept.
        detail.binding.tvInvoiceStatus.performClick();
        InvoiceStatusDialog status = (InvoiceStatusDialog) ShadowDialog.getLatestDialog();
        ((RadioGroup) status.binding.statusGroup).check(R.id.rbPartiallyPaid);
        ((EditText) status.binding.amountInput).setText("100");
        status.binding.saveButton.performClick();
        assertTrue(status.isShowing());
        ((EditText) status.binding.amountInput).setText("40");
        status.binding.saveButton.performClick();
        settle();
        String[] saved = row("INV7");
        assertEquals("PARTIALLY_PAID", saved[0]);
        assertEquals(0, new BigDecimal("40").compareTo(new BigDecimal(saved[1])));

        // Duplicate: the editor opens on a copy, which is saved as a second invoice.
        detail.binding.btnDuplicate.performClick();
        settle();
        Intent toEditor = shadowOf(detail).getNextStartedActivity();
        assertNotNull(toEditor);
        assertTrue(toEditor.getBooleanExtra("copy_request", false));
        CreateOrEditInvoiceActivity editor = Robolectric.buildActivity(CreateOrEditInvoiceActivity.class, toEditor).setup().get();
        settle();
        String copyNumber = editor.invoice.getInvoiceDetail().getNumber();
        assertTrue(!copyNumber.equals("INV7"));
        editor.binding.btnSaveInvoice.performClick();
        settle();
        assertTrue(editor.isFinishing());
        assertEquals(2, count());
        assertEquals("1", row(copyNumber)[2]);
        assertEquals("1", row("INV7")[2]);
        // The saved copy is reported on; the original's detail stays, as the estimate's and the delivery note's do.
        shadowOf(detail).receiveResult(toEditor, android.app.Activity.RESULT_OK, shadowOf(editor).getResultIntent());
        settle();
        assertEquals(android.app.Activity.RESULT_OK, shadowOf(detail).getResultCode());
        assertTrue(!detail.isFinishing());
    }

    /**
     * Below API 30 without storage granted, Export's Download says why it is needed and Allow asks for
     * it (the first-commit answer is MultiTypeHolder's invoice kind), instead of saying it was refused;
     * once granted, the PDF is saved and the message says where, as a Download with storage granted does.
     */
    @Test
    public void downloadBelowApi30AsksForStorageFirst() throws Exception {
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageDirectory(android.os.Environment.getExternalStoragePublicDirectory(
                android.os.Environment.DIRECTORY_DOWNLOADS).getParentFile().toPath());
        InvoiceDetailActivity detail = storedInvoiceDetail("0");
        String storage = android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
        int sdk = android.os.Build.VERSION.SDK_INT;
        org.robolectric.util.ReflectionHelpers.setStaticField(android.os.Build.VERSION.class, "SDK_INT", 29);
        try {
            detail.binding.btnExport.performClick();
            android.widget.ListView choices = ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView();
            choices.performItemClick(null, 0, 0);
        } finally {
            org.robolectric.util.ReflectionHelpers.setStaticField(android.os.Build.VERSION.class, "SDK_INT", sdk);
        }
        settle();
        androidx.appcompat.app.AlertDialog prompt = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(app().getString(R.string.text_permission_message_inv), ((android.widget.TextView) prompt.findViewById(android.R.id.message)).getText().toString());
        prompt.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        assertNotNull("storage was not asked for", shadowOf(detail).getLastRequestedPermission());
        assertEquals(storage, shadowOf(detail).getLastRequestedPermission().requestedPermissions[0]);
        shadowOf(app()).grantPermissions(storage);
        detail.onRequestPermissionsResult(1, new String[] {storage}, new int[] {0});
        settle();
        String where = app().getString(R.string.text_pdf_export_message);
        waitUntil(() -> {
            android.app.Dialog shown = ShadowDialog.getLatestDialog();
            android.widget.TextView text = shown == null ? null : shown.findViewById(android.R.id.message);
            return text != null && text.getText().toString().startsWith(where + "\n") && text.getText().toString().endsWith(".pdf");
        });
        assertEquals(1, detail.invoice.getExportCount());
    }
}
