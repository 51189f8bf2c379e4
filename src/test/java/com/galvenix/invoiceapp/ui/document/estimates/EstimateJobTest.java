package com.galvenix.invoiceapp.ui.document.estimates;

import static com.galvenix.invoiceapp.FromStart.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galvenix.invoiceapp.data.models.clientitem.Item;
import com.galvenix.invoiceapp.data.models.document.Estimate;
import com.galvenix.invoiceapp.data.models.document.Invoice;
import com.galvenix.invoiceapp.data.models.commons.DocType;
import com.galvenix.invoiceapp.invoicemaker.billingapp.R;
import com.galvenix.invoiceapp.ui.upgrade.UpgradeToPremiumActivity;
import com.galvenix.invoiceapp.ui.document.invoices.CreateOrEditInvoiceActivity;
import com.galvenix.invoiceapp.ui.archive.ArchiveActivity;
import com.galvenix.invoiceapp.ui.home.MainActivity;
import com.galvenix.invoiceapp.ui.clients.CreateOrEditClientActivity;
import unnamed.ArchiveEstimatesFragment;

import java.math.BigDecimal;

import org.junit.Before;
import unnamed.AppDatabase;
import com.galvenix.invoiceapp.data.models.templatedata.Template;
import com.galvenix.invoiceapp.ui.document.preview.PreviewActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPopupMenu;

import unnamed.EstimatesFragment;
import unnamed.PreferenceStore2;

/**
 * The estimate jobs from the app's start: the Estimates tab's add button opens the editor, which
 * takes an item and a new header and saves; the tab lists the estimate; its row opens the detail
 * screen, which converts it to an invoice and exports it; the row menu copies, archives and
 * deletes it.
 */
@RunWith(RobolectricTestRunner.class)
public class EstimateJobTest {

    @Before
    public void afterOnboarding() {
        fresh("estimates", "my_templates", "clients");
    }

    private static MainActivity startOnEstimatesTab() throws InterruptedException {
        MainActivity main = start();
        main.binding.bottomNav.tabEstimates.performClick();
        settle();
        return main;
    }

    private static EstimatesFragment tab(MainActivity main) {
        return (EstimatesFragment) main.getSupportFragmentManager().findFragmentByTag("estimates");
    }

    /** Creates an estimate as a user does: add button, item, header, save; returns the main screen. */
    private static Estimate createEstimate(MainActivity main) throws InterruptedException {
        main.binding.btnNew.performClick();
        settle();
        Intent toEditor = next(main, CreateOrEditEstimateActivity.class);
        CreateOrEditEstimateActivity editor = Robolectric.buildActivity(CreateOrEditEstimateActivity.class, toEditor).setup().get();
        waitUntil(() -> editor.estimate.getEstimateDetail().getNumber().startsWith("EST"));

        // The add-item button opens the item screen, whose item comes back into the list.
        editor.binding.btnAddItem.performClick();
        settle();
        Intent toItem = shadowOf(editor).getNextStartedActivity();
        Item desk = new Item();
        desk.setItemName("Desk");
        desk.setItemUnit("pc");
        desk.setItemPrice(new BigDecimal("50"));
        desk.getItemDiscount().setDiscountType(com.galvenix.invoiceapp.data.models.commons.DiscountType.FLAT);
        desk.getItemDiscount().setDiscountValue(new BigDecimal("10"));
        desk.setItemDiscountAmount(new BigDecimal("10"));
        // The item editor hands its amount back cut to cents (40.00).
        desk.setItemAmount(new BigDecimal("40.00"));
        shadowOf(editor).receiveResult(toItem, Activity.RESULT_OK, new Intent().putExtra("item", desk));
        settle();
        assertEquals(0, new BigDecimal("40").compareTo(editor.estimate.getTotalAmount()));
        // The line's row is the invoice editor's: quantity with its unit, and its discount.
        RecyclerView.Adapter lines = editor.adapterEstimateItems;
        RecyclerView.ViewHolder row = lines.onCreateViewHolder((RecyclerView) editor.binding.recyclerViewItems, 0);
        lines.onBindViewHolder(row, 0);
        assertTrue(((TextView) row.itemView.findViewById(R.id.tvItemPriceQty)).getText().toString().startsWith("1 pc x "));
        assertEquals(View.VISIBLE, row.itemView.findViewById(R.id.llDiscount).getVisibility());

        // With no clients yet, Bill To opens the client form; the new client is reported at once,
        // so the lists reload even if the estimate is then left.
        if (count("SELECT COUNT(*) FROM clients") == 0) {
            editor.binding.cardBillTo.performClick();
            settle();
            Intent toClient = next(editor, CreateOrEditClientActivity.class);
            CreateOrEditClientActivity client = Robolectric.buildActivity(CreateOrEditClientActivity.class, toClient).setup().get();
            client.binding.clientName.setText("Ada");
            shadowOf(client).clickMenuItem(R.id.menu_save);
            settle();
            shadowOf(editor).receiveResult(toClient, Activity.RESULT_OK, shadowOf(client).getResultIntent());
            settle();
            assertTrue(shadowOf(editor).getResultIntent().getBooleanExtra("new_client_created", false));
        }

        // The header card opens the estimate details; its PO number comes back to the editor.
        editor.binding.cardEstimateDetail.performClick();
        settle();
        Intent toInfo = next(editor, CreateOrEditEstimateInfoActivity.class);
        CreateOrEditEstimateInfoActivity info = Robolectric.buildActivity(CreateOrEditEstimateInfoActivity.class, toInfo).setup().get();
        settle();
        info.binding.poNumber.setText("PO-7");
        shadowOf(info).clickMenuItem(R.id.menu_save);
        assertTrue(info.isFinishing());
        shadowOf(editor).receiveResult(toInfo, Activity.RESULT_OK, shadowOf(info).getResultIntent());
        settle();
        assertEquals(editor.getString(R.string.text_po_number) + ", PO-7", ((TextView) editor.findViewById(R.id.tvPoNumber)).getText().toString());

        editor.binding.btnSaveEstimate.performClick();
        waitUntil(editor::isFinishing);
        Intent result = shadowOf(editor).getResultIntent();
        shadowOf(main).receiveResult(toEditor, Activity.RESULT_OK, result);
        settle();
        return result.getParcelableExtra("estimate");
    }

    @Test
    public void createFromTheTabWithHeaderAndItemIsSavedAndListed() throws Exception {
        MainActivity main = startOnEstimatesTab();
        AppDatabase.getInstance(app()).getWritableDatabase().execSQL("UPDATE businesses SET default_due_days = 30");
        Estimate saved = createEstimate(main);
        assertEquals(1, count("SELECT COUNT(*) FROM estimates WHERE estimate_id = " + saved.getEstimateId()));
        assertEquals("PO-7", saved.getEstimateDetail().getPoNumber());
        // A new estimate is due after the business's default due days.
        assertEquals(30, saved.getEstimateDetail().getDueDays());
        assertEquals(1, PreferenceStore2.getInstance(app()).prefs.getInt("free_estimates_created", 0));
        RecyclerView list = tab(main).binding.recyclerView;
        waitUntil(() -> list.getAdapter().getItemCount() == 1);
        // The filter tabs: a new estimate is pending, not approved.
        tab(main).binding.btnFilterApproved.performClick();
        waitUntil(() -> list.getAdapter().getItemCount() == 0);
        tab(main).binding.btnFilterPending.performClick();
        waitUntil(() -> list.getAdapter().getItemCount() == 1);
        // The tab chosen is drawn apart from the others.
        org.junit.Assert.assertNotEquals(tint(tab(main).binding.btnFilterApproved), tint(tab(main).binding.btnFilterPending));
        // On the next start the listed estimate leaves no room for the archive notice.
        EstimatesFragment again = tab(startOnEstimatesTab());
        waitUntil(() -> again.binding.recyclerView.getAdapter().getItemCount() == 1);
        assertEquals(View.GONE, again.binding.includeArchiveNotice.cardArchive.getVisibility());
    }

    /** A new estimate takes the terms, notes and payment methods of the business's last estimate. */
    @Test
    public void theHeaderRefusesANumberAnotherEstimateHas() throws Exception {
        MainActivity main = startOnEstimatesTab();
        String taken = createEstimate(main).getEstimateDetail().getNumber();
        main.binding.btnNew.performClick();
        settle();
        CreateOrEditEstimateActivity editor = Robolectric.buildActivity(CreateOrEditEstimateActivity.class, next(main, CreateOrEditEstimateActivity.class)).setup().get();
        waitUntil(() -> editor.estimate.getEstimateDetail().getNumber().startsWith("EST"));
        editor.binding.cardEstimateDetail.performClick();
        settle();
        CreateOrEditEstimateInfoActivity info = Robolectric.buildActivity(CreateOrEditEstimateInfoActivity.class, next(editor, CreateOrEditEstimateInfoActivity.class)).setup().get();
        settle();
        info.binding.numberLayout.setText(taken);
        shadowOf(info).clickMenuItem(R.id.menu_save);
        settle();
        assertNotNull(info.binding.numberLayout.getError());
        assertFalse(info.isFinishing());
        info.binding.numberLayout.setText("EST99");
        shadowOf(info).clickMenuItem(R.id.menu_save);
        settle();
        assertTrue(info.isFinishing());
    }

    /** After an older estimate is saved again, a new estimate's number is one no estimate has. */
    @Test
    public void aNewEstimateSkipsTheNumbersTakenAfterAnOlderOneIsSavedAgain() throws Exception {
        MainActivity main = startOnEstimatesTab();
        Estimate first = createEstimate(main);
        createEstimate(main);
        CreateOrEditEstimateActivity edit = Robolectric.buildActivity(CreateOrEditEstimateActivity.class,
                new Intent(app(), CreateOrEditEstimateActivity.class).putExtra("estimate", first)).setup().get();
        settle();
        edit.binding.btnSaveEstimate.performClick();
        waitUntil(edit::isFinishing);

        main.binding.btnNew.performClick();
        settle();
        CreateOrEditEstimateActivity editor = Robolectric.buildActivity(CreateOrEditEstimateActivity.class, next(main, CreateOrEditEstimateActivity.class)).setup().get();
        waitUntil(() -> editor.estimate.getEstimateDetail().getNumber().startsWith("EST"));
        String number = editor.estimate.getEstimateDetail().getNumber();
        assertEquals("no estimate has " + number, 0, count("SELECT COUNT(*) FROM estimates WHERE estimate_number = '" + number + "'"));
    }

    @Test
    public void aNewEstimateTakesTheLastOnesTermsNotesAndPaymentMethods() throws Exception {
        fresh("terms_conditions", "notes", "payment_methods", "recent_estimate");
        addToListScreen(R.id.cardTermsConditions, com.galvenix.invoiceapp.ui.document.terms.TermsConditionsActivity.class, "Valid for 30 days");
        addToListScreen(R.id.cardNote, com.galvenix.invoiceapp.ui.document.note.NotesActivity.class, "Thanks");
        addToListScreen(R.id.cardPaymentMethod, com.galvenix.invoiceapp.ui.document.payment.PaymentMethodActivity.class, "Bank transfer");
        MainActivity main = startOnEstimatesTab();
        main.binding.btnNew.performClick();
        settle();
        CreateOrEditEstimateActivity first = Robolectric.buildActivity(CreateOrEditEstimateActivity.class, next(main, CreateOrEditEstimateActivity.class)).setup().get();
        waitUntil(() -> first.estimate.getEstimateDetail().getNumber().startsWith("EST"));
        // With no earlier estimate, the cards ask for their lists.
        assertEquals(first.getString(R.string.text_add_invoice_terms), first.binding.tvTermsConditions.getText().toString());
        assertEquals(first.getString(R.string.text_add_note), first.binding.tvNotes.getText().toString());
        assertEquals(first.getString(R.string.text_add_invoice_pay_method), first.binding.tvPaymentMethods.getText().toString());
        pickFirst(first, R.id.cardTermsConditions, com.galvenix.invoiceapp.ui.document.terms.TermsConditionsSelectActivity.class);
        pickFirst(first, R.id.cardNotes, com.galvenix.invoiceapp.ui.document.note.NotesSelectActivity.class);
        pickFirst(first, R.id.cardPaymentMethod, com.galvenix.invoiceapp.ui.document.payment.PaymentMethodSelectActivity.class);
        first.binding.btnSaveEstimate.performClick();
        waitUntil(first::isFinishing);

        main.binding.btnNew.performClick();
        settle();
        CreateOrEditEstimateActivity second = Robolectric.buildActivity(CreateOrEditEstimateActivity.class, next(main, CreateOrEditEstimateActivity.class)).setup().get();
        waitUntil(() -> "EST00002".equals(second.estimate.getEstimateDetail().getNumber()));
        waitUntil(() -> second.estimate.getTermsConditionsList().size() == 1
                && second.estimate.getNoteList() != null && second.estimate.getNoteList().size() == 1
                && second.estimate.getPaymentMethodList().size() == 1);
        assertEquals("Valid for 30 days", second.binding.tvTermsConditions.getText().toString());
        assertEquals("Thanks", second.binding.tvNotes.getText().toString());
        assertEquals("Bank transfer", second.binding.tvPaymentMethods.getText().toString());
    }

    /** A new estimate keeps the last one's tax after that tax is saved again in Settings (its row is then unselected). */
    @Test
    public void aNewEstimateKeepsTheLastOnesTaxSavedAgainInSettings() throws Exception {
        fresh("taxes", "recent_estimate");
        addTax("VAT", "18");
        MainActivity main = startOnEstimatesTab();
        main.binding.btnNew.performClick();
        settle();
        CreateOrEditEstimateActivity first = Robolectric.buildActivity(CreateOrEditEstimateActivity.class, next(main, CreateOrEditEstimateActivity.class)).setup().get();
        waitUntil(() -> first.estimate.getEstimateDetail().getNumber().startsWith("EST"));
        pickFirst(first, R.id.cardAddTax, com.galvenix.invoiceapp.ui.document.tax.TaxSelectActivity.class);
        first.binding.btnSaveEstimate.performClick();
        waitUntil(first::isFinishing);

        // Settings, Taxes: the row's edit dialog saved as it is.
        com.galvenix.invoiceapp.ui.document.tax.TaxActivity taxes = listScreen(R.id.cardTax, com.galvenix.invoiceapp.ui.document.tax.TaxActivity.class);
        taxes.binding.recyclerView.getChildAt(0).findViewById(R.id.btnEdit).performClick();
        android.widget.PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(R.id.action_edit));
        settle();
        ((androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        settle();

        main.binding.btnNew.performClick();
        settle();
        CreateOrEditEstimateActivity second = Robolectric.buildActivity(CreateOrEditEstimateActivity.class, next(main, CreateOrEditEstimateActivity.class)).setup().get();
        waitUntil(() -> "EST00002".equals(second.estimate.getEstimateDetail().getNumber()));
        settle();
        assertEquals(1, second.estimate.getTaxList().size());
        assertEquals("VAT (18%)", second.binding.tvTaxes.getText().toString());
        // The other tests' new estimates start with no tax.
        fresh("taxes", "recent_estimate");
    }

    /** Picks the first row of the pick screen the editor's card opens, and saves it back. */
    private static void pickFirst(Activity editor, int cardId, Class<? extends Activity> cls) {
        Activity pick = pickScreen(editor, cardId, cls);
        ((RecyclerView) pick.findViewById(R.id.recyclerView)).getChildAt(0).performClick();
        assertTrue(shadowOf(pick).clickMenuItem(R.id.menu_save));
        handBack(editor, pick);
    }

    /** The Estimates tab with a new estimate: its row opens the detail screen. */
    private static EstimateDetailActivity createdEstimateDetail() throws InterruptedException {
        MainActivity main = startOnEstimatesTab();
        createEstimate(main);
        row(tab(main).binding.recyclerView, 0).performClick();
        settle();
        EstimateDetailActivity detail = Robolectric.buildActivity(EstimateDetailActivity.class, next(main, EstimateDetailActivity.class)).setup().get();
        waitUntil(() -> detail.findViewById(R.id.btnInvoice).hasOnClickListeners());
        return detail;
    }

    @Test
    public void detailConvertsToAnInvoiceAndExportsTwiceFree() throws Exception {
        EstimateDetailActivity detail = createdEstimateDetail();

        // Convert: the invoice editor opens on an invoice with the estimate's items and totals.
        detail.findViewById(R.id.btnInvoice).performClick();
        settle();
        Intent toInvoice = next(detail, CreateOrEditInvoiceActivity.class);
        Invoice invoice = savedInvoice(toInvoice).getParcelableExtra("invoice");
        assertEquals("Desk", invoice.getItems().get(0).getItemName());
        assertEquals(0, new BigDecimal("40").compareTo(invoice.getTotalAmount()));
        assertEquals(Invoice.InvoiceStatus.UNPAID, invoice.getInvoiceStatus());
        assertEquals(DocType.INVOICE, invoice.getDocType());

        // Two free exports, then the paywall; a share opens the share sheet on the document.
        detail.findViewById(R.id.btnShare).performClick();
        settle();
        waitUntil(() -> shadowOf(detail).peekNextStartedActivity() != null);
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(detail).getNextStartedActivity().getAction());
        // Print offers Download or Print; Download saves the estimate's PDF in Downloads.
        detail.findViewById(R.id.btnPrint).performClick();
        ((androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        String number = detail.estimate.getEstimateDetail().getNumber();
        java.io.File downloads = android.os.Environment.getExternalStoragePublicDirectory(android.os.Environment.DIRECTORY_DOWNLOADS);
        waitUntil(() -> { String[] pdfs = downloads.list((dir, name) -> name.startsWith(number + "_") && name.endsWith(".pdf")); return pdfs != null && pdfs.length == 1; });
        assertEquals(2, detail.estimate.getExportCount());
        assertEquals(detail.getString(R.string.text_out_of_credits),
                ((TextView) detail.findViewById(R.id.tvExports)).getText().toString());
        // A third share opens the upgrade screen.
        detail.findViewById(R.id.btnShare).performClick();
        next(detail, UpgradeToPremiumActivity.class);

        // The page card's preview: a customized template picked and saved is the estimate's.
        detail.findViewById(R.id.llTemplatePage).performClick();
        settle();
        Template picked = pickCustomizedTemplate(detail, next(detail, PreviewActivity.class), detail.estimate.getBusinessInfo().getBusinessId());
        assertEquals(2, picked.getTemplateId());
        assertEquals(picked, detail.getTemplate());
        assertEquals(picked, detail.estimate.getBusinessInfo().getTemplate());
        // An archived estimate's page card shows all its pages.
        detail.estimate.setArchived(true);
        detail.findViewById(R.id.llTemplatePage).performClick();
        settle();
        next(detail, com.galvenix.invoiceapp.ui.document.preview.PreviewAllPagesActivity.class);
    }

    /** At the free limits, the detail's Duplicate and Invoice open the upgrade screen, as the row menu's do. */
    @Test
    public void detailCopyAndConvertAtTheFreeLimitsOpenTheUpgradeScreen() throws Exception {
        EstimateDetailActivity detail = createdEstimateDetail();
        PreferenceStore2.getInstance(app()).prefs.edit().putInt("free_estimates_created", 3).putInt("free_invoices_created", 3).commit();
        for (int button : new int[] {R.id.btnDuplicate, R.id.btnInvoice}) {
            detail.findViewById(button).performClick();
            settle();
            next(detail, UpgradeToPremiumActivity.class);
        }
    }

    /** With image sharing on, the detail's Share asks how first; nothing goes out before the answer. */
    @Test
    public void detailShareWithImageSharingOnAsksHow() throws Exception {
        EstimateDetailActivity detail = createdEstimateDetail();
        new unnamed.SettingsViewModel(app()).setImageShareMode(com.galvenix.invoiceapp.data.models.commons.ImageShareMode.COMBINED);
        detail.findViewById(R.id.btnShare).performClick();
        settle();
        assertEquals(0, detail.estimate.getExportCount());
        assertEquals(2, ((androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog()).getListView().getCount());
    }

    /** The tab's toolbar has the filter and sort items: the number order ignores case; the filter, one client picked, lists that client's estimates. */
    @Test
    public void theToolbarFilterListsOneClientsEstimates() throws Exception {
        MainActivity main = startOnEstimatesTab();
        long businessId = tab(main).getBusiness().getBusinessId();
        android.database.sqlite.SQLiteDatabase db = AppDatabase.getInstance(app()).getWritableDatabase();
        String[][] rows = {{"EST-1", "1", "Ada", "9.00"}, {"EST-2", "2", "Bob", "10.00"}, {"est-0", "3", "Cy", "1.00"}};
        for (String[] row : rows) {
            android.content.ContentValues values = documentRow(db, "estimates", "estimate_id");
            values.put("total_amount", row[3]);
            values.put("business_id", businessId);
            values.put("currency_code", "USD");
            values.put("template", unnamed.Converters.toJson(new Template()));
            values.put("discount_type", "FLAT");
            values.put("discount_value", "0");
            values.put("round_off_method", "NO_ROUNDING");
            values.put("signature_data", new byte[0]);
            values.put("estimate_status", "PENDING");
            values.put("estimate_number", row[0]);
            values.put("client_id", Long.parseLong(row[1]));
            values.put("client_name", row[2]);
            db.insertOrThrow("estimates", null, values);
        }
        // Sorted by amount, highest first: 10.00 before 9.00.
        PreferenceStore2.getInstance(app()).prefs.edit().putString("estimate_sort_option", "total_amount_desc").commit();
        main = startOnEstimatesTab();
        assertEquals(3, tab(main).adapter.getItemCount());
        assertEquals("EST-2", tab(main).adapter.getItem(0).getEstimateDetail().getNumber());
        android.view.Menu menu = main.binding.toolbarLayout.toolbar.getMenu();
        assertNotNull(menu.findItem(R.id.action_sort));
        // The sort item's number order, ascending (the third), ignores case, as the invoices' does: est-0 first.
        assertTrue(menu.performIdentifierAction(R.id.action_sort, 0));
        settle();
        pickInDialog(2);
        assertEquals("est-0", tab(main).adapter.getItem(0).getEstimateDetail().getNumber());
        assertEquals("EST-2", tab(main).adapter.getItem(2).getEstimateDetail().getNumber());
        // A status tab keeps the search in the box, as on the Invoices tab.
        tab(main).onQueryChanged("ada");
        settle();
        assertEquals(1, tab(main).adapter.getItemCount());
        tab(main).binding.btnFilterPending.performClick();
        settle();
        assertEquals(1, tab(main).adapter.getItemCount());
        assertEquals("EST-1", tab(main).adapter.getItem(0).getEstimateDetail().getNumber());
        tab(main).onQueryChanged("");
        tab(main).binding.btnFilterAll.performClick();
        settle();
        assertTrue(menu.performIdentifierAction(R.id.action_filter, 0));
        settle();
        androidx.appcompat.app.AlertDialog filter = (androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        android.widget.Spinner clients = spinner(filter.getWindow().getDecorView());
        for (int i = 0; i < clients.getCount(); i++) {
            if ("Bob".equals(clients.getItemAtPosition(i))) {
                clients.setSelection(i);
            }
        }
        filter.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        assertEquals(1, tab(main).adapter.getItemCount());
        assertEquals("EST-2", tab(main).adapter.getItem(0).getEstimateDetail().getNumber());
    }

    /** The detail's status button offers the statuses: the one picked is saved and shown. */
    @Test
    public void theStatusPickedOnTheDetailIsSavedAndShown() throws Exception {
        EstimateDetailActivity detail = createdEstimateDetail();
        TextView status = detail.findViewById(R.id.tvEstimateStatus);
        status.performClick();
        settle();
        // The statuses are offered, as on the tab's row; the one picked (Cancel) is saved and shown.
        android.widget.PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        assertEquals(detail.getString(R.string.text_cancel), menu.getMenu().getItem(2).getTitle().toString());
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().getItem(2));
        settle();
        assertEquals(detail.getString(R.string.text_cancel), status.getText().toString());
        assertEquals(1, count("SELECT COUNT(*) FROM estimates WHERE estimate_status = 'CANCEL'"));
    }

    /**
     * An archived estimate's status stays as it is, from the archive's row and from its detail, and
     * its detail's attachments do not open the editor on it: a toast says it cannot be edited.
     */
    @Test
    public void anArchivedEstimatesStatusIsNotChanged() throws Exception {
        MainActivity main = startOnEstimatesTab();
        createEstimate(main);
        AppDatabase.getInstance(app()).getWritableDatabase().execSQL("UPDATE estimates SET attachments = ?",
                new Object[]{"[{\"uriPath\":\"file:///site.jpg\",\"fileName\":\"site.jpg\"}]"});
        longPress(tab(main).binding.recyclerView, 0, 5);
        answer("will be moved to the archive");
        waitUntil(() -> tab(main).adapter.getItemCount() == 0);
        tab(main).binding.includeArchiveNotice.root.performClick();
        ArchiveActivity archive = Robolectric.buildActivity(ArchiveActivity.class, next(main, ArchiveActivity.class)).setup().get();
        settle();
        ArchiveEstimatesFragment archived = (ArchiveEstimatesFragment) archive.getSupportFragmentManager().findFragmentByTag("archived_estimates");
        waitUntil(() -> archived.adapter.getItemCount() == 1);
        row(archived.binding.recyclerView, 0).findViewById(R.id.btnEstimateRowStatus).performClick();
        settle();
        assertEquals(archive.getString(R.string.text_edit_disabled_estimate), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        org.robolectric.shadows.ShadowToast.reset();

        row(archived.binding.recyclerView, 0).performClick();
        EstimateDetailActivity detail = Robolectric.buildActivity(EstimateDetailActivity.class, next(archive, EstimateDetailActivity.class)).setup().get();
        waitUntil(() -> detail.findViewById(R.id.tvEstimateStatus).hasOnClickListeners());
        detail.findViewById(R.id.tvEstimateStatus).performClick();
        settle();
        assertEquals(detail.getString(R.string.text_edit_disabled_estimate), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertEquals(1, count("SELECT COUNT(*) FROM estimates WHERE estimate_status = 'PENDING'"));
        org.robolectric.shadows.ShadowToast.reset();

        assertEquals(View.VISIBLE, detail.findViewById(R.id.flAttach).getVisibility());
        detail.findViewById(R.id.flAttach).performClick();
        settle();
        assertEquals(detail.getString(R.string.text_edit_disabled_estimate), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    /** The detail's toolbar: edit opens the editor on the estimate; archive, after the question, closes the screen on the archived estimate; delete removes it. */
    @Test
    public void detailToolbarEditsArchivesThenDeletes() throws Exception {
        EstimateDetailActivity detail = createdEstimateDetail();
        // Opened and left unchanged, Back leaves without asking: the amounts read back as saved (40.00).
        assertTrue(shadowOf(detail).clickMenuItem(R.id.action_edit_invoice));
        settle();
        CreateOrEditEstimateActivity unchanged = Robolectric.buildActivity(CreateOrEditEstimateActivity.class, next(detail, CreateOrEditEstimateActivity.class)).setup().get();
        settle();
        unchanged.onBackPressed();
        assertTrue("an unchanged estimate asked before leaving", unchanged.isFinishing());
        assertTrue(shadowOf(detail).clickMenuItem(R.id.action_edit_invoice));
        settle();
        Intent toEditor = next(detail, CreateOrEditEstimateActivity.class);
        Estimate toEdit = toEditor.getParcelableExtra("estimate");
        assertEquals(detail.estimate.getEstimateId(), toEdit.getEstimateId());
        // The saved edit (a second desk) is what the detail shows afterwards.
        CreateOrEditEstimateActivity editor = Robolectric.buildActivity(CreateOrEditEstimateActivity.class, toEditor).setup().get();
        settle();
        editor.binding.btnAddItem.performClick();
        settle();
        Item desk = new Item();
        desk.setItemName("Desk");
        desk.setItemPrice(new BigDecimal("40"));
        desk.setItemAmount(new BigDecimal("40"));
        shadowOf(editor).receiveResult(shadowOf(editor).getNextStartedActivity(), Activity.RESULT_OK, new Intent().putExtra("item", desk));
        settle();
        // A template picked there is the one the detail then shares and prints with.
        editor.binding.cardEstimateTemplate.performClick();
        Template picked = new Template();
        picked.setCustomizedId(5);
        shadowOf(editor).receiveResult(next(editor, com.galvenix.invoiceapp.ui.document.customize.templates.SelectTemplateActivity.class), Activity.RESULT_OK, new Intent().putExtra("template", picked));
        editor.binding.btnSaveEstimate.performClick();
        waitUntil(editor::isFinishing);
        shadowOf(detail).receiveResult(toEditor, Activity.RESULT_OK, shadowOf(editor).getResultIntent());
        settle();
        assertEquals(5, detail.getTemplate().getCustomizedId());
        assertEquals(0, new BigDecimal("80").compareTo(detail.estimate.getTotalAmount()));
        assertTrue(((TextView) detail.findViewById(R.id.tvEstimateAmount)).getText().toString().contains("80"));

        assertTrue(shadowOf(detail).clickMenuItem(R.id.action_archive));
        settle();
        answerYes();
        waitUntil(detail::isFinishing);
        assertEquals(1, count("SELECT COUNT(*) FROM estimates WHERE is_archived = 1"));

        EstimateDetailActivity again = createdEstimateDetail();
        assertTrue(shadowOf(again).clickMenuItem(R.id.action_delete_invoice));
        settle();
        answerYes();
        waitUntil(again::isFinishing);
        assertEquals(1, count("SELECT COUNT(*) FROM estimates"));
    }

    /** The invoice editor the intent opens, saved: its result. */
    private static Intent savedInvoice(Intent toInvoice) {
        CreateOrEditInvoiceActivity invoiceEditor = Robolectric.buildActivity(CreateOrEditInvoiceActivity.class, toInvoice).setup().get();
        settle();
        invoiceEditor.saveInvoice();
        settle();
        return shadowOf(invoiceEditor).getResultIntent();
    }

    private static void answerYes() {
        ((androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog())
                .getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
    }

    @Test
    public void rowMenuSharesCopiesArchivesAndDeletes() throws Exception {
        MainActivity main = startOnEstimatesTab();
        createEstimate(main);
        EstimatesFragment tab = tab(main);
        RecyclerView list = tab.binding.recyclerView;

        // Share: with image sharing on it asks how first; as images, the share sheet opens on the
        // estimate's pages, a free user's export counted.
        new unnamed.SettingsViewModel((android.app.Application) app()).setImageShareMode(com.galvenix.invoiceapp.data.models.commons.ImageShareMode.COMBINED);
        int dialogs = org.robolectric.shadows.ShadowDialog.getShownDialogs().size();
        longPress(list, 0, 0);
        settle();
        assertEquals("Share asks how (image sharing on)", dialogs + 1, org.robolectric.shadows.ShadowDialog.getShownDialogs().size());
        android.widget.ListView how = ((androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog()).getListView();
        how.performItemClick(how.getAdapter().getView(0, null, how), 0, 0);
        Intent[] sheet = new Intent[1];
        waitUntil(() -> {
            for (Intent next; (next = shadowOf(main).getNextStartedActivity()) != null; ) {
                if (Intent.ACTION_CHOOSER.equals(next.getAction())) sheet[0] = next;
            }
            return sheet[0] != null;
        });
        assertEquals("image/*", ((Intent) sheet[0].getParcelableExtra(Intent.EXTRA_INTENT)).getType());
        assertEquals(1, count("SELECT export_count FROM estimates"));

        // Copy: the editor opens on the copy, which is saved as a second estimate.
        longPress(list, 0, 3);
        settle();
        Intent toCopy = next(main, CreateOrEditEstimateActivity.class);
        assertTrue(toCopy.getBooleanExtra("copy_estimate_request", false));
        Estimate offered = toCopy.getParcelableExtra("estimate");
        assertEquals(0, offered.getEstimateId());
        assertEquals(Estimate.EstimateStatus.PENDING, offered.getEstimateStatus());
        CreateOrEditEstimateActivity copy = Robolectric.buildActivity(CreateOrEditEstimateActivity.class, toCopy).setup().get();
        settle();
        copy.binding.btnSaveEstimate.performClick();
        waitUntil(copy::isFinishing);
        assertEquals(2, count("SELECT COUNT(*) FROM estimates"));
        shadowOf(main).receiveResult(toCopy, shadowOf(copy).getResultCode(), shadowOf(copy).getResultIntent());
        waitUntil(() -> list.getAdapter().getItemCount() == 2);

        // Invoice: the saved invoice marks its estimate as invoiced.
        longPress(list, 0, 4);
        settle();
        Intent toInvoice = next(main, CreateOrEditInvoiceActivity.class);
        shadowOf(main).receiveResult(toInvoice, Activity.RESULT_OK, savedInvoice(toInvoice));
        settle();
        assertEquals(1, count("SELECT COUNT(*) FROM estimates WHERE is_invoice_created = 1"));
        // ... and the invoices tab lists the new invoice with the others (the main screen's tabs reload).
        unnamed.InvoiceTemplateController invoices = (unnamed.InvoiceTemplateController) main.getSupportFragmentManager().findFragmentByTag("invoices");
        waitUntil(() -> invoices.adapter.getItemCount() == count("SELECT COUNT(*) FROM invoices"));

        // Archive the first row, after the question: it leaves the list; delete the other: none left.
        longPress(list, 0, 5);
        answer("will be moved to the archive");
        assertTrue(org.robolectric.shadows.ShadowToast.getTextOfLatestToast().endsWith(" archived"));
        assertEquals(1, count("SELECT COUNT(*) FROM estimates WHERE is_archived = 1"));
        waitUntil(() -> list.getAdapter().getItemCount() == 1);
        longPress(list, 0, 6);
        unnamed.DialogBase delete = (unnamed.DialogBase) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(((android.widget.TextView) delete.findViewById(android.R.id.message)).getText().toString().startsWith("Are you sure you want to delete estimate '"));
        delete.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        assertEquals(1, count("SELECT COUNT(*) FROM estimates"));
        waitUntil(() -> list.getAdapter().getItemCount() == 0);

        // The archive lists the archived one; its filter (EstimateListCoroutine) lets no other currency through.
        tab.binding.includeArchiveNotice.root.performClick();
        Intent toArchive = next(main, ArchiveActivity.class);
        ArchiveActivity archive = Robolectric.buildActivity(ArchiveActivity.class, toArchive).setup().get();
        settle();
        ArchiveEstimatesFragment archived = (ArchiveEstimatesFragment) archive.getSupportFragmentManager().findFragmentByTag("archived_estimates");
        waitUntil(() -> archived.adapter.getItemCount() == 1);
        archived.getInvoiceFilter().setFilterOn(true);
        archived.getInvoiceFilter().setCurrencyCode("XYZ");
        archived.observeArchive();
        waitUntil(() -> archived.adapter.getItemCount() == 0);
        // Unarchive asks too; the estimate goes back and the archive reports it to the tab.
        archived.getInvoiceFilter().setFilterOn(false);
        archived.observeArchive();
        waitUntil(() -> archived.adapter.getItemCount() == 1);
        longPress(archived.binding.recyclerView, 0, 5);
        answer("will be moved back to the estimates list");
        waitUntil(() -> archived.adapter.getItemCount() == 0);
        assertEquals(Activity.RESULT_OK, shadowOf(archive).getResultCode());
        shadowOf(main).receiveResult(toArchive, Activity.RESULT_OK, null);
        waitUntil(() -> list.getAdapter().getItemCount() == 1);

        // The notice's button asks first; Dismiss hides the notice for good. It says what it does.
        assertEquals(main.getString(R.string.text_dismiss), tab.binding.includeArchiveNotice.buttonArchive.getText().toString());
        tab.binding.includeArchiveNotice.buttonArchive.performClick();
        assertTrue(PreferenceStore2.getInstance(app()).prefs.getBoolean("archive_notice", true));
        ((unnamed.DialogBase) org.robolectric.shadows.ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        assertEquals(false, PreferenceStore2.getInstance(app()).prefs.getBoolean("archive_notice", true));
    }

    /** An estimate saved with a picked image attached, opened from the tab once it has loaded. */
    private static EstimateDetailActivity estimateWithAnAttachment(MainActivity main) throws Exception {
        main.binding.btnNew.performClick();
        Intent toEditor = next(main, CreateOrEditEstimateActivity.class);
        CreateOrEditEstimateActivity editor = Robolectric.buildActivity(CreateOrEditEstimateActivity.class, toEditor).setup().get();
        waitUntil(() -> editor.estimate.getEstimateDetail().getNumber().startsWith("EST"));

        // With nothing attached, the attachments card shows its add icon and what it is for.
        assertTrue(editor.binding.icAddAttachment.isShown() && editor.binding.tvAttachmentDesc.getText().length() > 0);
        // Attachment from the gallery: the source sheet, then the picked image.
        editor.binding.cardAddAttachment.performClick();
        settle();
        clickText(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), editor.getString(R.string.text_from_gallery));
        settle();
        Intent toGallery = shadowOf(editor).getNextStartedActivity();
        java.io.File photo = new java.io.File(app().getCacheDir(), "site.jpg");
        java.nio.file.Files.write(photo.toPath(), new byte[]{1, 2, 3});
        shadowOf(editor).receiveResult(toGallery, Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(photo)));
        settle();
        assertEquals(1, editor.estimate.getAttachments().size());
        editor.binding.btnSaveEstimate.performClick();
        waitUntil(editor::isFinishing);
        shadowOf(main).receiveResult(toEditor, Activity.RESULT_OK, shadowOf(editor).getResultIntent());

        // The tab lists it; its row opens the detail.
        RecyclerView list = tab(main).binding.recyclerView;
        waitUntil(() -> list.getAdapter().getItemCount() == 1);
        row(list, 0).performClick();
        EstimateDetailActivity detail = Robolectric.buildActivity(EstimateDetailActivity.class, next(main, EstimateDetailActivity.class)).setup().get();
        waitUntil(() -> detail.findViewById(R.id.flAttach).hasOnClickListeners());
        return detail;
    }

    @Test
    public void attachmentsOpenTheSavedEstimateForEditing() throws Exception {
        MainActivity main = startOnEstimatesTab();
        EstimateDetailActivity detail = estimateWithAnAttachment(main);
        // The detail shows the attachment; tapping it opens the estimate in the editor, whose
        // added item is saved over the same row.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.flAttach).getVisibility());
        detail.findViewById(R.id.flAttach).performClick();
        Intent toEdit = next(detail, CreateOrEditEstimateActivity.class);
        CreateOrEditEstimateActivity edit = Robolectric.buildActivity(CreateOrEditEstimateActivity.class, toEdit).setup().get();
        settle();
        assertTrue(edit.isExistingEstimate && !edit.copyEstimateRequest);
        // With an attachment, the add button below it has something to tap.
        assertTrue(edit.binding.btnAddAttachment.isShown() && edit.binding.btnAddAttachment.getHeight() > 0);
        // A gallery answer without an image is told, and nothing is attached.
        edit.binding.btnAddAttachment.performClick();
        settle();
        clickText(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), edit.getString(R.string.text_from_gallery));
        settle();
        shadowOf(edit).receiveResult(shadowOf(edit).getNextStartedActivity(), Activity.RESULT_OK, new Intent());
        settle();
        assertEquals("Unable to choose the document", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertEquals(1, edit.estimate.getAttachments().size());
        edit.binding.btnAddItem.performClick();
        settle();
        Item lamp = new Item();
        lamp.setItemName("Lamp");
        lamp.setItemAmount(new BigDecimal("15"));
        shadowOf(edit).receiveResult(shadowOf(edit).getNextStartedActivity(), Activity.RESULT_OK, new Intent().putExtra("item", lamp));
        settle();
        edit.binding.btnSaveEstimate.performClick();
        waitUntil(edit::isFinishing);
        assertEquals(1, count("SELECT COUNT(*) FROM estimates"));
        Estimate saved = shadowOf(edit).getResultIntent().getParcelableExtra("estimate");
        assertEquals(1, saved.getItems().size());
        assertEquals(1, saved.getAttachments().size());
        // The detail shows the saved estimate.
        shadowOf(detail).receiveResult(toEdit, Activity.RESULT_OK, shadowOf(edit).getResultIntent());
        settle();
        assertTrue(((TextView) detail.findViewById(R.id.tvEstimateAmount)).getText().toString().contains("15"));
        assertEquals(1, PreferenceStore2.getInstance(app()).prefs.getInt("free_estimates_created", 0));
        // Deleted from the detail, the estimate takes its stored attachment with it.
        java.io.File stored = new java.io.File(android.net.Uri.parse(saved.getAttachments().get(0).getUriPath()).getPath());
        assertTrue(stored.exists());
        assertTrue(shadowOf(detail).clickMenuItem(R.id.action_delete_invoice));
        settle();
        answerYes();
        waitUntil(detail::isFinishing);
        assertFalse(stored.exists());
    }

    /**
     * Send hands the attachment (kept in the app's own folder) on beside the PDF as separate files:
     * every file goes out as a content URI of the app's FileProvider, as a file:// URI leaving the
     * app makes the phone refuse to start the share sheet (FileUriExposedException).
     */
    @Test
    public void sendHandsTheAttachmentOnThroughTheFileProvider() throws Exception {
        EstimateDetailActivity detail = estimateWithAnAttachment(startOnEstimatesTab());
        detail.findViewById(R.id.btnSend).performClick();
        settle();
        waitUntil(() -> shadowOf(detail).peekNextStartedActivity() != null);
        Intent chooser = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        java.util.List<android.net.Uri> files = send.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        assertEquals(2, files.size());
        for (android.net.Uri file : files) {
            assertEquals(file.toString(), "content", file.getScheme());
        }
    }

    /**
     * A subscriber's print (attachments in the PDF, Settings' switch on) lays out the estimate's
     * attachment pages after its own (the attachments' cover, then the attachment), as its share
     * and download do. Print hands the print service the screen printer's adapter, whose layout is run.
     */
    @Test
    public void printTakesASubscribersAttachmentsAsShareDoes() throws Exception {
        EstimateDetailActivity detail = estimateWithAnAttachment(startOnEstimatesTab());
        // Set by the test only: attachments in the PDF are for subscribers.
        PreferenceStore2.getInstance(app()).prefs.edit().putBoolean("subscription", true).commit();
        unnamed.InvoicePrinter printer = new unnamed.InvoicePrinter(new unnamed.InvoiceTemplateBuilder(detail), detail);
        unnamed.InvoicePrintAdapter print = new unnamed.InvoicePrintAdapter(printer.scope, detail, detail.estimate.toInvoice(true),
                printer, new unnamed.AmountFormatter(), detail.getTemplate());
        print.onLayout(null, new android.print.PrintAttributes.Builder().setMediaSize(android.print.PrintAttributes.MediaSize.ISO_A4)
                .setResolution(new android.print.PrintAttributes.Resolution("pdf", "pdf", 300, 300))
                .setMinMargins(android.print.PrintAttributes.Margins.NO_MARGINS).build(), null, null, null);
        waitUntil(() -> !print.holder.bitmaps.isEmpty());
        int shared = unnamed.InvoicePrinter.buildDocumentPages(printer, detail, detail.estimate.toInvoice(true),
                new unnamed.AmountFormatter(), detail.getTemplate(), 1240, 0, 96).size();
        assertTrue(shared > 1);
        assertEquals("the pages share and download give", shared, print.holder.bitmaps.size());
        // Each printed page is drawn over a whole A4 sheet, so it is laid out at the page's own size.
        for (android.graphics.Bitmap page : print.holder.bitmaps) {
            assertEquals(detail.getResources().getDimensionPixelOffset(R.dimen.page_height_297dp), page.getHeight());
        }
        // The print service may ask for the laid-out document more than once: each copy holds its pages once.
        for (int write = 1; write <= 2; write++) {
            java.io.File printed = new java.io.File(detail.getCacheDir(), "printed" + write + ".pdf");
            try (android.os.ParcelFileDescriptor out = android.os.ParcelFileDescriptor.open(printed,
                    android.os.ParcelFileDescriptor.MODE_CREATE | android.os.ParcelFileDescriptor.MODE_WRITE_ONLY)) {
                print.onWrite(new android.print.PageRange[] {android.print.PageRange.ALL_PAGES}, out, new android.os.CancellationSignal(),
                        new android.print.PrintDocumentAdapter.WriteResultCallback() { });
            }
            String pdf = new String(java.nio.file.Files.readAllBytes(printed.toPath()), java.nio.charset.StandardCharsets.ISO_8859_1);
            assertEquals("write " + write, shared, java.util.regex.Pattern.compile("/MediaBox ").matcher(pdf).results().count());
        }
    }

    /** Clicks the view (or its nearest clickable parent) showing the text. */
    private static boolean clickText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            View target = view;
            while (!target.isClickable() && target.getParent() instanceof View) {
                target = (View) target.getParent();
            }
            return target.performClick();
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (clickText(group.getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The row's view, the list laid out on a phone-sized screen. */
    private static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Long-presses a row and picks the menu entry at the given position. */
    private static void longPress(RecyclerView list, int row, int action) {
        row(list, row).performLongClick();
        android.widget.PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().getItem(action));
    }
}
