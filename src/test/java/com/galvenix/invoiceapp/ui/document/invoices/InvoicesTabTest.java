package com.galvenix.invoiceapp.ui.document.invoices;

import static com.galvenix.invoiceapp.FromStart.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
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
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import unnamed.AppDatabase;
import unnamed.DataFormatPickerDialog;
import unnamed.InvoiceRepository;
import unnamed.InvoicePrinter;
import unnamed.InvoiceTemplateBuilder;
import unnamed.Context2;
import com.galvenix.invoiceapp.ui.upgrade.UpgradeToPremiumActivity;
import com.galvenix.invoiceapp.data.models.templatedata.Template;
import unnamed.InvoiceTemplateController;

/**
 * The invoices tab from the app's start: it lists the business's invoices (newest issue date
 * first), the filter menu keeps one client's, the sort menu orders them by total, and a row opens
 * the invoice. Its filter has no status choice (InvoiceFilter holds dates, client, vendor, currency):
 * All lists every status, in the one order chosen, each row with its status line; the status tabs
 * list one status each, unpaid invoices split into not overdue and overdue.
 */
@RunWith(RobolectricTestRunner.class)
public class InvoicesTabTest {

    @Before
    public void afterOnboarding() {
        fresh("invoices");
    }

    private static InvoiceTemplateController tab(MainActivity main) {
        return (InvoiceTemplateController) main.getSupportFragmentManager().findFragmentByTag("invoices");
    }

    /** The tab's list, laid out tall enough for every row (the invoice cards fill the small screen). */
    private static RecyclerView list(MainActivity main) {
        RecyclerView list = tab(main).requireView().findViewById(R.id.recyclerView);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        return list;
    }

    /** The invoice numbers the tab's rows show, top to bottom. */
    private static List<String> rows(MainActivity main) {
        RecyclerView list = list(main);
        List<String> numbers = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            numbers.add(((TextView) list.getChildAt(i).findViewById(R.id.textInvoiceNumber)).getText().toString());
        }
        return numbers;
    }

    private static void store(Business business, String number, String client, String total, long issued,
                              Invoice.InvoiceStatus status) throws Exception {
        Invoice invoice = new Invoice();
        invoice.setInvoiceStatus(status);
        invoice.setBusinessInfo(business);
        invoice.getInvoiceDetail().setNumber(number);
        invoice.getInvoiceDetail().setIssueDate(issued);
        invoice.getClientInfo().setClientName(client);
        invoice.setTotalAmount(new BigDecimal(total));
        InvoiceRepository repository = new InvoiceRepository((android.app.Application) app());
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, done) -> repository.insert(invoice, done));
    }

    private static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The status tab of that label, clicked; its invoices are listed once loaded. */
    private static void statusTab(MainActivity main, String label) {
        ViewGroup tabs = (ViewGroup) tab(main).requireView().findViewById(R.id.btnFilterAll).getParent();
        for (int i = 0; i < tabs.getChildCount(); i++) {
            if (label.equals(((TextView) tabs.getChildAt(i)).getText().toString())) {
                tabs.getChildAt(i).performClick();
            }
        }
        settle();
    }

    @Test
    public void listFilterSortAndOpen() throws Exception {
        // The first start sets up the business in use; its invoices are there when the app opens again.
        Business business = tab(start()).business;
        assertNotNull(business);
        store(business, "INV1", "Ann", "30", 1_000_000L, Invoice.InvoiceStatus.UNPAID);
        store(business, "INV2", "Bob", "10", 2_000_000L, Invoice.InvoiceStatus.UNPAID);
        store(business, "INV3", "Ann", "20", 3_000_000L, Invoice.InvoiceStatus.UNPAID);
        MainActivity main = start();
        assertEquals(Arrays.asList("INV3", "INV2", "INV1"), rows(main));

        // Filter: one client's invoices. Every currency is on offer, also on a later start, when no
        // screen has read the shared list yet.
        com.galvenix.invoiceapp.data.models.businessdata.CurrencyListSingleton.getInstance().setCurrencyList(new java.util.ArrayList<>());
        shadowOf(main).clickMenuItem(R.id.action_filter);
        settle();
        AlertDialog filter = (AlertDialog) ShadowDialog.getLatestDialog();
        Spinner clients = find(filter.getWindow().getDecorView(), Spinner.class);
        android.view.ViewGroup fields = (android.view.ViewGroup) clients.getParent();
        assertTrue(((Spinner) fields.getChildAt(fields.indexOfChild(clients) + 2)).getCount() > 2);
        for (int i = 0; i < clients.getCount(); i++) {
            if ("Ann".equals(clients.getItemAtPosition(i))) {
                clients.setSelection(i);
            }
        }
        // Its dates show in the business's date format (Settings), as the app's date ranges do; a
        // start before every invoice keeps them all.
        android.widget.Button from = find(filter.getWindow().getDecorView(), android.widget.Button.class);
        from.performClick();
        android.app.DatePickerDialog picker = (android.app.DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(1969, java.util.Calendar.DECEMBER, 31);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        java.util.Calendar day = java.util.Calendar.getInstance();
        day.clear();
        day.set(1969, java.util.Calendar.DECEMBER, 31);
        assertEquals(new java.text.SimpleDateFormat(business.getCurrencyInfo().getDateFormatPattern()).format(day.getTime()), from.getText().toString());
        filter.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        assertEquals(Arrays.asList("INV3", "INV1"), rows(main));

        // Sort: the largest total first.
        shadowOf(main).clickMenuItem(R.id.action_sort);
        settle();
        DataFormatPickerDialog sort = (DataFormatPickerDialog) ShadowDialog.getLatestDialog();
        RecyclerView options = sort.findViewById(R.id.recyclerView);
        options.getChildAt(5).performClick(); // "total amount, descending", the sixth order
        sort.findViewById(R.id.btnSave).performClick();
        settle();
        assertEquals(Arrays.asList("INV1", "INV3"), rows(main));

        // A row opens that invoice.
        RecyclerView list = tab(main).requireView().findViewById(R.id.recyclerView);
        list.getChildAt(0).performClick();
        Intent opened = shadowOf(main).getNextStartedActivity();
        while (opened != null && !InvoiceDetailActivity.class.getName().equals(opened.getComponent().getClassName())) {
            opened = shadowOf(main).getNextStartedActivity();
        }
        assertNotNull(opened);
        assertEquals("INV1", ((Invoice) opened.getParcelableExtra("invoice")).getInvoiceDetail().getNumber());
        // Deleted there, it is off the tab once the detail closes.
        InvoiceDetailActivity detail = Robolectric.buildActivity(InvoiceDetailActivity.class, opened).setup().get();
        settle();
        new unnamed.InvoiceDetailCallback(detail, 0).invoke();
        answer("INV1");
        shadowOf(main).receiveResult(opened, shadowOf(detail).getResultCode(), shadowOf(detail).getResultIntent());
        settle();
        assertEquals(Arrays.asList("INV3"), rows(main));
    }

    /** A row's long-press menu shares the invoice (asked how when image sharing is on; the share sheet opens on its document) and deletes it once asked; the archive notice opens the archive. */
    @Test
    public void rowMenuSharesAndDeletesTheInvoice() throws Exception {
        store(tab(start()).business, "INV1", "Ann", "30", 1_000_000L, Invoice.InvoiceStatus.UNPAID);
        MainActivity main = start();
        // Duplicate opens the copy's editor; a client made in it shows in the Clients tab, seen before, once the copy reports back.
        main.binding.bottomNav.tabClients.performClick();
        settle();
        main.binding.bottomNav.tabInvoices.performClick();
        settle();
        list(main).getChildAt(0).performLongClick();
        settle();
        ((ViewGroup) find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), TextView.class).getParent()).getChildAt(4).performClick();
        Intent toCopy = shadowOf(main).getNextStartedActivityForResult().intent;
        unnamed.ClientsListFragment clients = (unnamed.ClientsListFragment) main.getSupportFragmentManager().findFragmentByTag("clients");
        int listed = clients.adapter.getItemCount();
        android.content.ContentValues client = new android.content.ContentValues();
        client.put("client_business_id", tab(main).business.getBusinessId());
        client.put("client_name", "Ann");
        long ann = AppDatabase.getDatabase(app()).getWritableDatabase().insert("clients", null, client);
        shadowOf(main).receiveResult(toCopy, android.app.Activity.RESULT_OK, new Intent().putExtra("new_client_created", true));
        waitUntil(() -> clients.adapter.getItemCount() == listed + 1);
        AppDatabase.getDatabase(app()).getWritableDatabase().delete("clients", "client_id = ?", new String[] {String.valueOf(ann)});
        new unnamed.SettingsViewModel((android.app.Application) app()).setImageShareMode(com.galvenix.invoiceapp.data.models.commons.ImageShareMode.COMBINED);
        list(main).getChildAt(0).performLongClick();
        settle();
        // The sheet's title is the invoice number; the first entry under it is Share, which asks how (image sharing is on): as a PDF.
        TextView title = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), TextView.class);
        assertEquals("INV1", title.getText().toString());
        ((ViewGroup) title.getParent()).getChildAt(1).performClick();
        android.widget.ListView how = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        how.performItemClick(how.getAdapter().getView(1, null, how), 1, 1);
        waitUntil(() -> shadowOf(main).peekNextStartedActivity() != null
                && Intent.ACTION_CHOOSER.equals(shadowOf(main).peekNextStartedActivity().getAction()));
        // Past a free user's two exports of an invoice, the upgrade screen opens instead.
        Invoice used = new Invoice();
        used.setExportCount(2);
        tab(main).onInvoiceAction(used, new InvoicePrinter(new InvoiceTemplateBuilder(main), tab(main)), new Template(), Context2.SHARE);
        next(main, UpgradeToPremiumActivity.class);

        // Delete, the sheet's last entry, names the invoice and removes it once confirmed.
        list(main).getChildAt(0).performLongClick();
        settle();
        ViewGroup sheet = (ViewGroup) find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), TextView.class).getParent();
        sheet.getChildAt(sheet.getChildCount() - 1).performClick();
        settle();
        AlertDialog delete = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Are you sure you want to delete invoice 'INV1'?", ((TextView) delete.findViewById(android.R.id.message)).getText().toString());
        delete.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil(() -> list(main).getAdapter().getItemCount() == 0);
        assertEquals(0, count("SELECT COUNT(*) FROM invoices"));

        // The archive notice opens the archive on its invoices tab.
        tab(main).requireView().findViewById(R.id.includeArchiveNotice).performClick();
        assertEquals("invoice", next(main, com.galvenix.invoiceapp.ui.archive.ArchiveActivity.class).getStringExtra("archived_document_type"));
    }

    /** The archive notice shows on an empty list only, and only when the business has archived invoices. */
    @Test
    public void archiveNoticeForAnEmptyListWithArchivedInvoices() throws Exception {
        MainActivity main = start();
        settle();
        assertEquals(View.GONE, tab(main).requireView().findViewById(R.id.includeArchiveNotice).getVisibility());
        store(tab(main).business, "INV1", "Ann", "30", 1_000_000L, Invoice.InvoiceStatus.UNPAID);
        main = start();
        settle();
        assertEquals(1, rows(main).size());
        assertEquals(View.GONE, tab(main).requireView().findViewById(R.id.includeArchiveNotice).getVisibility());
        AppDatabase.getInstance(app()).getWritableDatabase().execSQL("UPDATE invoices SET is_archived = 1");
        MainActivity again = start();
        waitUntil(() -> tab(again).requireView().findViewById(R.id.includeArchiveNotice).getVisibility() == View.VISIBLE);
    }

    /** Paid, unpaid and partly paid invoices are listed together, newest first across the statuses; a status tab lists its own. */
    @Test
    public void everyStatusInOneOrder() throws Exception {
        Business business = tab(start()).business;
        store(business, "LATER", "Ann", "5", 500_000L, Invoice.InvoiceStatus.UNPAID);
        store(business, "UNPAID", "Ann", "10", 1_000_000L, Invoice.InvoiceStatus.UNPAID);
        store(business, "PARTLY", "Ann", "20", 2_000_000L, Invoice.InvoiceStatus.PARTIALLY_PAID);
        store(business, "PAID", "Ann", "30", 3_000_000L, Invoice.InvoiceStatus.PAID);
        AppDatabase.getInstance(app()).getWritableDatabase().execSQL("UPDATE invoices SET invoice_due_date = ? WHERE invoice_number = 'UNPAID'",
                new Object[]{System.currentTimeMillis() - 3 * 86_400_000L});
        MainActivity main = start();
        assertEquals(Arrays.asList("PAID", "PARTLY", "UNPAID", "LATER"), rows(main));
        // Three days past its due date, the unpaid row says so (as the list adapter words it).
        assertEquals("Overdue - 3 days", ((TextView) list(main).getChildAt(2).findViewById(R.id.textStatus)).getText().toString());
        // The status tabs: Overdue lists the unpaid invoice past its due date, Unpaid the other, Paid the paid one.
        statusTab(main, "Overdue");
        assertEquals(Arrays.asList("UNPAID"), rows(main));
        statusTab(main, "Unpaid");
        assertEquals(Arrays.asList("LATER"), rows(main));
        statusTab(main, "Paid");
        assertEquals(Arrays.asList("PAID"), rows(main));
        // The tab chosen is drawn apart from the others.
        org.junit.Assert.assertNotEquals(tint(tab(main).requireView().findViewById(R.id.btnFilterAll)), tint(tab(main).requireView().findViewById(R.id.btnFilterPaid)));
    }
}
