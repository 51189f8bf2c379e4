package com.galvenix.invoiceapp.ui.archive;

import static com.galvenix.invoiceapp.FromStart.invoiceRow;
import static com.galvenix.invoiceapp.FromStart.tint;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.galvenix.invoiceapp.FromStart;
import android.app.Application;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.galvenix.invoiceapp.data.models.businessdata.Business;
import com.galvenix.invoiceapp.data.models.document.Invoice;
import com.galvenix.invoiceapp.data.models.templatedata.Template;
import com.galvenix.invoiceapp.invoicemaker.billingapp.R;
import com.galvenix.invoiceapp.ui.more.MoreTabTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import com.galvenix.invoiceapp.data.models.document.InvoiceSortOption;
import android.widget.ListView;
import android.widget.Spinner;
import com.galvenix.invoiceapp.data.models.commons.ImageShareMode;
import unnamed.AppDatabase;
import unnamed.InvoiceShareAction;
import unnamed.SettingsViewModel;
import unnamed.DataFormatPickerDialog;
import unnamed.BusinessViewModel;
import unnamed.Converters;
import unnamed.InvoiceStatusConverter;
import unnamed.MoreFragment;
import unnamed.InvoicesFragment;
import unnamed.InvoicePrinter;
import unnamed.InvoiceTemplateBuilder;
import unnamed.Context2;
import com.galvenix.invoiceapp.ui.upgrade.UpgradeToPremiumActivity;
import unnamed.PreferenceStore2;

/** The archive from the More tab: four tabs; an archived invoice is restored from its tab. */
@RunWith(RobolectricTestRunner.class)
public class ArchiveJobTest {

    /** An archived invoices row of the business, every column filled the way the converters store it. */
    private static void insertArchivedInvoice(SQLiteDatabase db, long businessId, String number) {
        ContentValues values = archived(invoiceRow(db), businessId);
        values.put("invoice_status", InvoiceStatusConverter.fromStatus(Invoice.InvoiceStatus.UNPAID));
        values.put("invoice_number", number);
        db.insertOrThrow("invoices", null, values);
    }

    /** The document row made archived for the business, with the columns the converters read filled. */
    private static ContentValues archived(ContentValues values, long businessId) {
        values.put("business_id", businessId);
        values.put("currency_code", "USD");
        values.put("template", Converters.toJson(new Template()));
        values.put("discount_type", "FLAT");
        values.put("discount_value", "0");
        values.put("round_off_method", "NO_ROUNDING");
        values.put("signature_data", new byte[0]);
        values.put("is_archived", 1);
        return values;
    }

    /** An archived estimates (or delivery_notes) row of the business for the client, filled as insertArchivedInvoice fills its row. */
    private static void insertArchived(SQLiteDatabase db, String table, long businessId, String number, long clientId, String client) {
        boolean estimate = table.equals("estimates");
        ContentValues values = archived(FromStart.documentRow(db, table, estimate ? "estimate_id" : "delivery_note_id"), businessId);
        values.put("client_id", clientId);
        values.put("client_name", client);
        values.put(estimate ? "estimate_status" : "delivery_status", "PENDING");
        values.put(estimate ? "estimate_number" : "delivery_note_number", number);
        if (!estimate) {
            values.remove("discount_type");
            values.remove("discount_value");
            values.remove("round_off_method");
        }
        db.insertOrThrow(table, null, values);
    }

    /** The archive, opened from the More tab's Archived card. */
    private static ArchiveActivity openArchive(MoreFragment more) throws InterruptedException {
        more._binding.cardArchived.performClick();
        ShadowLooper.idleMainLooper();
        ArchiveActivity archive = Robolectric.buildActivity(ArchiveActivity.class, shadowOf(more.requireActivity()).getNextStartedActivity()).setup().get();
        settle();
        return archive;
    }

    /** The tab's filter item, with the client picked in the filter and applied; the tab's list after. */
    private static RecyclerView filterByClient(ArchiveActivity archive, Fragment tab, String client) throws InterruptedException {
        // A later start: the shared currency list is empty until something reads it.
        com.galvenix.invoiceapp.data.models.businessdata.CurrencyListSingleton.getInstance().setCurrencyList(new java.util.ArrayList<>());
        assertTrue(shadowOf(archive).clickMenuItem(R.id.action_filter));
        settle();
        assertTrue(ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        AlertDialog filter = (AlertDialog) ShadowDialog.getLatestDialog();
        Spinner clients = FromStart.spinner(filter.getWindow().getDecorView());
        // The currencies (the dialog's last view) are every currency, not All and the business's only.
        android.view.ViewGroup box = (android.view.ViewGroup) clients.getParent();
        assertTrue(((Spinner) box.getChildAt(box.getChildCount() - 1)).getCount() > 2);
        for (int i = 0; i < clients.getCount(); i++) {
            if (client.equals(clients.getItemAtPosition(i))) {
                clients.setSelection(i);
            }
        }
        assertEquals(client, clients.getSelectedItem());
        filter.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        return list(tab);
    }

    private static void settle() throws InterruptedException {
        for (int i = 0; i < 40; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
    }

    private static RecyclerView list(Fragment tab) {
        return list((RecyclerView) tab.requireView().findViewById(R.id.recyclerView));
    }

    private static RecyclerView list(RecyclerView rows) {
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 2000);
        return rows;
    }

    @Test
    public void anArchivedInvoiceIsRestoredFromItsTab() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        PreferenceStore2.getInstance(app).prefs.edit().clear().putBoolean("on_board_displayed", true).commit();
        SQLiteDatabase db = AppDatabase.getDatabase(app).getWritableDatabase();
        db.delete("businesses", null, null);
        db.delete("invoices", null, null);
        BusinessViewModel model = new BusinessViewModel(app);
        Business business = new Business();
        business.setBusinessName("Acme");
        Business saved = (Business) FromStart.settle(model.createBusiness(business));
        model.saveSelectedBusiness(saved);
        insertArchivedInvoice(db, saved.getBusinessId(), "INV-7");
        unnamed.PreferenceStore2.getInstance(app).prefs.edit().putString("invoice_sort_option", "number_asc").commit();

        MoreFragment more = MoreTabTest.openMoreTab();
        ArchiveActivity archive = openArchive(more);
        Intent started = archive.getIntent();
        // The business in use under the screen's title, as on the receipts screen.
        assertEquals("Acme", String.valueOf(((androidx.appcompat.widget.Toolbar) archive.findViewById(R.id.includeToolbar)).getSubtitle()));

        Fragment invoices = archive.getSupportFragmentManager().findFragmentByTag("archived_invoices");
        RecyclerView rows = list(invoices);
        assertEquals(1, rows.getAdapter().getItemCount());
        assertEquals(InvoiceSortOption.NUMBER_ASC, ((InvoicesFragment) invoices).getSortOption());
        // The tab's Sort: the order picked ("total amount, descending", the sixth) sorts the list.
        assertTrue(shadowOf(archive).clickMenuItem(R.id.action_sort));
        DataFormatPickerDialog sort = (DataFormatPickerDialog) ShadowDialog.getLatestDialog();
        list(sort.findViewById(R.id.recyclerView)).getChildAt(5).performClick();
        sort.findViewById(R.id.btnSave).performClick();
        settle();
        assertEquals(InvoiceSortOption.TOTAL_AMOUNT_DESC, ((InvoicesFragment) invoices).getSortOption());
        // Its filter (the invoice has no client name, so all clients) keeps it listed.
        assertEquals(1, filterByClient(archive, invoices, unnamed.AppUtils.getAllClientsLabel()).getAdapter().getItemCount());
        // A free user's share past the export limit opens the upgrade screen.
        Invoice used = new Invoice();
        used.setExportCount(2);
        ((InvoicesFragment) invoices).performInvoiceAction(used, new InvoicePrinter(new InvoiceTemplateBuilder(archive), archive), new Template(), Context2.SHARE);
        ShadowLooper.idleMainLooper();
        assertEquals(UpgradeToPremiumActivity.class.getName(), shadowOf(archive).getNextStartedActivity().getComponent().getClassName());
        // With image sharing on, the row menu's Share asks how first; the answer runs the share.
        new SettingsViewModel(app).setImageShareMode(ImageShareMode.COMBINED);
        new InvoiceShareAction((InvoicesFragment) invoices, used, new InvoicePrinter(new InvoiceTemplateBuilder(archive), archive), new Template(), 0).invoke(0);
        ListView how = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        how.performItemClick(how.getAdapter().getView(0, null, how), 0, 0);
        ShadowLooper.idleMainLooper();
        assertEquals(UpgradeToPremiumActivity.class.getName(), shadowOf(archive).getNextStartedActivity().getComponent().getClassName());
        // A tap opens the invoice's detail, as an archived estimate's or delivery note's does; its Unarchive restores it.
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        org.robolectric.shadows.ShadowActivity.IntentForResult opened = shadowOf(archive).getNextStartedActivityForResult();
        assertEquals(com.galvenix.invoiceapp.ui.document.invoices.InvoiceDetailActivity.class.getName(), opened == null ? null : opened.intent.getComponent().getClassName());
        android.app.Activity detail = Robolectric.buildActivity(com.galvenix.invoiceapp.ui.document.invoices.InvoiceDetailActivity.class, opened.intent).setup().get();
        settle();
        assertTrue(shadowOf(detail).clickMenuItem(R.id.action_unarchive));
        settle();
        FromStart.answer("will be moved back to the invoices list");
        shadowOf(archive).receiveResult(opened.intent, shadowOf(detail).getResultCode(), shadowOf(detail).getResultIntent());
        settle();
        assertEquals(0, DatabaseUtils.longForQuery(db, "SELECT COUNT(*) FROM invoices WHERE is_archived = 1", null));
        assertEquals(0, list(invoices).getAdapter().getItemCount());

        // The other three tabs, each its own list of archived documents.
        int[] tabs = {R.id.tabArchivedEstimates, R.id.tabArchivedDeliveryNotes, R.id.tabArchivedExpenses};
        String[] tags = {"archived_estimates", "archived_delivery_notes", "archived_expenses"};
        for (int i = 0; i < tabs.length; i++) {
            archive.findViewById(tabs[i]).performClick();
            settle();
            Fragment tab = archive.getSupportFragmentManager().findFragmentByTag(tags[i]);
            assertTrue(tags[i], tab != null && tab.isVisible());
            assertEquals(View.VISIBLE, tab.requireView().findViewById(R.id.includeEmptyLayout).getVisibility());
            // The tab shown is drawn apart from the invoices tab left.
            org.junit.Assert.assertNotEquals(tint(archive.findViewById(R.id.tabArchivedInvoices)), tint(archive.findViewById(tabs[i])));
        }

        // The archive opened again with two archived estimates and two delivery notes (Ada's and Bob's): the estimates tab, left for
        // another and come back to, lists them; its filter item opens the filter over their clients,
        // and applying it reads the list again through the filter.
        for (String table : new String[] {"estimates", "delivery_notes"}) {
            insertArchived(db, table, saved.getBusinessId(), "D-1", 1, "Ada");
            insertArchived(db, table, saved.getBusinessId(), "D-2", 2, "Bob");
        }
        archive = Robolectric.buildActivity(ArchiveActivity.class, started).setup().get();
        settle();
        for (int tab : new int[] {R.id.tabArchivedEstimates, R.id.tabArchivedInvoices, R.id.tabArchivedEstimates}) {
            archive.findViewById(tab).performClick();
            settle();
        }
        Fragment estimates = archive.getSupportFragmentManager().findFragmentByTag("archived_estimates");
        assertEquals(2, list(estimates).getAdapter().getItemCount());
        assertEquals(1, filterByClient(archive, estimates, "Bob").getAdapter().getItemCount());
        // Its sort item opens the sort dialog.
        assertTrue(shadowOf(archive).clickMenuItem(R.id.action_sort));
        assertTrue(ShadowDialog.getLatestDialog() instanceof DataFormatPickerDialog && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();
        // With image sharing on, an archived estimate's Share (its row menu's first entry) asks how
        // first, as the archived invoices' does; as images, the share sheet opens on its pages.
        list(estimates).findViewHolderForAdapterPosition(0).itemView.performLongClick();
        android.widget.PopupMenu rowMenu = org.robolectric.shadows.ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(rowMenu).getOnMenuItemClickListener().onMenuItemClick(rowMenu.getMenu().getItem(0));
        settle();
        assertTrue("Share asks how", ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        how = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        how.performItemClick(how.getAdapter().getView(0, null, how), 0, 0);
        Intent shared = null;
        for (int i = 0; i < 300 && (shared == null || !Intent.ACTION_CHOOSER.equals(shared.getAction())); i++) {
            settle();
            shared = shadowOf(archive).getNextStartedActivity();
        }
        assertEquals("image/*", ((Intent) shared.getParcelableExtra(Intent.EXTRA_INTENT)).getType());
        // The delivery notes tab likewise: its filter item filters the archived notes by client.
        archive.findViewById(R.id.tabArchivedDeliveryNotes).performClick();
        settle();
        Fragment notes = archive.getSupportFragmentManager().findFragmentByTag("archived_delivery_notes");
        assertEquals(2, list(notes).getAdapter().getItemCount());
        assertEquals(1, filterByClient(archive, notes, "Bob").getAdapter().getItemCount());
    }

    /** With the expenses tab opened before, an archived invoice's share past the free limit opens one upgrade screen. */
    @Test
    public void thePaywallOpensOnceAfterTheExpensesTab() throws InterruptedException {
        FromStart.fresh();
        MoreFragment more = MoreTabTest.openMoreTab();
        ArchiveActivity archive = openArchive(more);
        archive.findViewById(R.id.tabArchivedExpenses).performClick();
        settle();
        archive.findViewById(R.id.tabArchivedInvoices).performClick();
        settle();
        Invoice used = new Invoice();
        used.setExportCount(2);
        ((InvoicesFragment) archive.getSupportFragmentManager().findFragmentByTag("archived_invoices"))
                .performInvoiceAction(used, new InvoicePrinter(new InvoiceTemplateBuilder(archive), archive), new Template(), Context2.SHARE);
        settle();
        assertEquals(UpgradeToPremiumActivity.class.getName(), shadowOf(archive).getNextStartedActivity().getComponent().getClassName());
        assertEquals(null, shadowOf(archive).getNextStartedActivity());
    }

    /** The archived invoices tab's toolbar search, as on the other archive tabs: a number typed lists that invoice, cleared lists all. */
    @Test
    public void theArchivedInvoicesTabSearchesByNumber() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        PreferenceStore2.getInstance(app).prefs.edit().clear().putBoolean("on_board_displayed", true).commit();
        SQLiteDatabase db = AppDatabase.getDatabase(app).getWritableDatabase();
        db.delete("invoices", null, null);
        MoreFragment more = MoreTabTest.openMoreTab();
        long businessId = ((unnamed.InvoiceTemplateController) more.requireActivity().getSupportFragmentManager()
                .findFragmentByTag("invoices")).business.getBusinessId();
        insertArchivedInvoice(db, businessId, "INV2");
        insertArchivedInvoice(db, businessId, "INV10");
        ArchiveActivity archive = openArchive(more);
        Fragment invoices = archive.getSupportFragmentManager().findFragmentByTag("archived_invoices");
        assertEquals(2, list(invoices).getAdapter().getItemCount());
        android.view.Menu menu = ((androidx.appcompat.widget.Toolbar) archive.findViewById(R.id.includeToolbar)).getMenu();
        android.view.MenuItem search = menu.getItem(0);
        assertTrue("the archived invoices tab's search", search.getActionView() instanceof androidx.appcompat.widget.SearchView);
        search.expandActionView();
        ((androidx.appcompat.widget.SearchView) search.getActionView()).setQuery("inv1", false);
        settle();
        assertEquals(1, list(invoices).getAdapter().getItemCount());
        assertEquals("INV10", ((InvoicesFragment) invoices).adapter.getInvoice(0).getInvoiceDetail().getNumber());
        ((androidx.appcompat.widget.SearchView) search.getActionView()).setQuery("", false);
        settle();
        assertEquals(2, list(invoices).getAdapter().getItemCount());
    }

    /**
     * A copy saved from an archive tab's Duplicate (archived invoices, estimates, expenses) is
     * reported back, as the archived delivery notes' is, so the list that opened the archive lists it.
     */
    @Test
    public void aCopySavedFromTheArchiveIsReportedBack() throws InterruptedException {
        FromStart.fresh("estimates"); // the archived estimates tab's first row is EST-7
        MoreFragment more = MoreTabTest.openMoreTab();
        long businessId = ((unnamed.InvoiceTemplateController) more.requireActivity().getSupportFragmentManager()
                .findFragmentByTag("invoices")).business.getBusinessId();
        Application app = RuntimeEnvironment.getApplication();
        SQLiteDatabase db = AppDatabase.getDatabase(app).getWritableDatabase();
        insertArchivedInvoice(db, businessId, "INV-7");
        insertArchived(db, "estimates", businessId, "EST-7", 1, "Ada");
        com.galvenix.invoiceapp.data.models.expensedata.Expense expense = new com.galvenix.invoiceapp.data.models.expensedata.Expense();
        expense.setBusinessId(businessId);
        expense.setArchived(true);
        new unnamed.ExpenseViewModel(app).saveExpense(expense);
        int[] tabs = {R.id.tabArchivedInvoices, R.id.tabArchivedEstimates, R.id.tabArchivedExpenses};
        String[] tags = {"archived_invoices", "archived_estimates", "archived_expenses"};
        for (int i = 0; i < tabs.length; i++) {
            ArchiveActivity archive = openArchive(more);
            archive.findViewById(tabs[i]).performClick();
            settle();
            list(archive.getSupportFragmentManager().findFragmentByTag(tags[i])).findViewHolderForAdapterPosition(0).itemView.performLongClick();
            settle();
            if (i == 0) { // the invoice's sheet: its number, then share, send, print, duplicate
                android.view.ViewGroup sheet = ShadowDialog.getLatestDialog().findViewById(com.google.android.material.R.id.design_bottom_sheet);
                ((android.view.ViewGroup) sheet.getChildAt(0)).getChildAt(4).performClick();
            } else if (i == 1) {
                android.widget.PopupMenu rowMenu = org.robolectric.shadows.ShadowPopupMenu.getLatestPopupMenu();
                shadowOf(rowMenu).getOnMenuItemClickListener().onMenuItemClick(rowMenu.getMenu().getItem(3));
            } else {
                ListView items = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
                items.performItemClick(items.getAdapter().getView(0, null, items), 0, 0);
            }
            settle();
            Intent copy = shadowOf(archive).getNextStartedActivityForResult().intent;
            shadowOf(archive).receiveResult(copy, android.app.Activity.RESULT_OK, new Intent());
            settle();
            assertEquals(tags[i], android.app.Activity.RESULT_OK, shadowOf(archive).getResultCode());
        }
        // An archived estimate's Invoice: the saved invoice marks the estimate invoiced, as the tab's does.
        ArchiveActivity archive = openArchive(more);
        archive.findViewById(R.id.tabArchivedEstimates).performClick();
        settle();
        list(archive.getSupportFragmentManager().findFragmentByTag("archived_estimates")).findViewHolderForAdapterPosition(0).itemView.performLongClick();
        settle();
        android.widget.PopupMenu rowMenu = org.robolectric.shadows.ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(rowMenu).getOnMenuItemClickListener().onMenuItemClick(rowMenu.getMenu().getItem(4));
        settle();
        Intent toInvoice = shadowOf(archive).getNextStartedActivityForResult().intent;
        shadowOf(archive).receiveResult(toInvoice, android.app.Activity.RESULT_OK, new Intent().putExtra("copy_request", true));
        settle();
        assertEquals(1, FromStart.count("SELECT COUNT(*) FROM estimates WHERE estimate_number = 'EST-7' AND is_invoice_created = 1"));
    }
}
