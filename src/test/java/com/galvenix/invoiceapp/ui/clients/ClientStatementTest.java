package com.galvenix.invoiceapp.ui.clients;

import static com.galvenix.invoiceapp.FromStart.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintJob;
import android.print.PrintManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galvenix.invoiceapp.data.models.clientitem.Client;
import com.galvenix.invoiceapp.data.models.clientitem.ClientStatementType;
import com.galvenix.invoiceapp.data.models.clientitem.Item;
import com.galvenix.invoiceapp.data.models.document.Invoice;
import com.galvenix.invoiceapp.data.models.export.StatementHeader;
import com.galvenix.invoiceapp.invoicemaker.billingapp.R;
import com.galvenix.invoiceapp.ui.home.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.math.BigDecimal;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import unnamed.AppDatabase;
import unnamed.ClientStatementDialog;
import unnamed.ClientsListFragment;
import unnamed.InvoiceRepository;
import unnamed.StatementPrintAdapter;

/** The client dashboard's statement, from the Clients tab: downloaded as a PDF, or printed. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ClientStatementTest.PrintManagerShadow.class)
public class ClientStatementTest {

    /** The print service: keeps the last job's adapter (the host has no print service). */
    @Implements(PrintManager.class)
    public static class PrintManagerShadow {
        static PrintDocumentAdapter adapter;

        @Implementation
        protected PrintJob print(String name, PrintDocumentAdapter documentAdapter, PrintAttributes attributes) {
            adapter = documentAdapter;
            return null;
        }
    }

    /**
     * The Clients tab with one client of the given name and invoices ({total, status, part paid}, one item),
     * then its row: the dashboard.
     */
    private static ClientDashboardActivity clientDashboard(String name, String[]... invoices) throws InterruptedException {
        MainActivity main = main();
        ContentValues row = new ContentValues();
        row.put("client_business_id", count("SELECT MIN(business_id) FROM businesses"));
        row.put("client_name", name);
        AppDatabase.getInstance(app()).getWritableDatabase().insert("clients", null, row);
        main.binding.bottomNav.tabClients.performClick();
        settle();
        ClientsListFragment tab = (ClientsListFragment) main.getSupportFragmentManager().findFragmentByTag("clients");
        InvoiceRepository repository = new InvoiceRepository(app());
        for (int i = 0; i < invoices.length; i++) {
            AppDatabase.getInstance(app()).getWritableDatabase().execSQL("INSERT INTO invoices (invoice_id) VALUES (" + (i + 1) + ")");
            Invoice invoice = new Invoice();
            invoice.setInvoiceId(i + 1);
            invoice.setBusinessInfo(tab.business);
            invoice.setClientInfo((Client) tab.adapter.items.get(0));
            invoice.setTotalAmount(new BigDecimal(invoices[i][0]));
            invoice.setInvoiceStatus(Invoice.InvoiceStatus.valueOf(invoices[i][1]));
            invoice.setPartiallyPaidAmount(new BigDecimal(invoices[i][2]));
            Item work = new Item();
            work.setItemName("Work");
            work.setItemAmount(invoice.getTotalAmount());
            invoice.getItems().add(work);
            BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> repository.update(invoice, continuation));
        }
        RecyclerView list = (RecyclerView) tab.binding.q;
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        settle();
        return Robolectric.buildActivity(ClientDashboardActivity.class, next(main, ClientDashboardActivity.class)).setup().get();
    }

    /** The PDF (as PdfDocumentShadow writes it) has one page: a short statement fits on the first. */
    private static boolean onePage(File pdf) throws IOException {
        return new String(Files.readAllBytes(pdf.toPath()), StandardCharsets.ISO_8859_1).contains("/Type /Pages /Kids [3 0 R ] /Count 1 ");
    }

    @Before
    public void freshStart() {
        fresh("clients", "invoices");
        PrintManagerShadow.adapter = null;
    }

    /** The dashboard's statement button: the dialog. */
    private static ClientStatementDialog statementDialog(ClientDashboardActivity dashboard) {
        dashboard.binding.btnExportStatement.performClick();
        settle();
        return (ClientStatementDialog) ShadowDialog.getLatestDialog();
    }

    /** The dialog's card (download or print). */
    private static void click(Object card) {
        ((View) card).performClick();
        settle();
    }

    /** The client's statement in Downloads. */
    private static File downloaded(String client) {
        File[] files = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
                .listFiles((dir, name) -> name.startsWith("statement_" + client) && name.endsWith(".pdf"));
        assertEquals(1, files.length);
        return files[0];
    }

    @Test
    public void statementDownloadsAsPdf() throws Exception {
        ClientDashboardActivity dashboard = clientDashboard("Ada Lovelace",
                new String[] {"100.00", "PAID", "0"});
        ClientStatementDialog dialog = statementDialog(dashboard);
        // The card that downloads says Download.
        java.util.ArrayList<View> label = new java.util.ArrayList<>();
        ((View) dialog.binding.firstView).findViewsWithText(label, dashboard.getString(R.string.text_download), View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, label.size());
        click(dialog.binding.firstView);
        File pdf = downloaded("Ada Lovelace");
        assertTrue(onePage(pdf));
        // The dashboard tells where the file went, and the button is ready for the next export.
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertTrue(message.getText().toString().endsWith(pdf.getAbsolutePath()));
        assertTrue(dashboard.binding.btnExportStatement.isEnabled());
    }

    /** Printing hands the statement to the print service; its totals for 100 paid, 50 unpaid, 80 with 30 paid, from the oldest invoice's date. */
    @Test
    public void statementPrintsWithTheClientsTotals() throws Exception {
        ClientDashboardActivity dashboard = clientDashboard("Ada Lovelace",
                new String[] {"100.00", "PAID", "0"}, new String[] {"50.00", "UNPAID", "0"},
                new String[] {"80.00", "PARTIALLY_PAID", "30.00"});
        AppDatabase.getInstance(app()).getWritableDatabase().execSQL("UPDATE invoices SET invoice_issue_date = 1578052800000 WHERE invoice_id = 1");
        click(statementDialog(dashboard).binding.secondView);
        StatementHeader header = ((StatementPrintAdapter) PrintManagerShadow.adapter).statement.getStatementHeader();
        assertEquals("Ada Lovelace", header.getClient().getClientName());
        assertTrue(header.getFromDate(), header.getFromDate().contains("2020"));
        assertTrue(header.getTotalSales(), header.getTotalSales().contains("230.00"));
        assertTrue(header.getTotalPaid(), header.getTotalPaid().contains("130.00"));
        assertTrue(header.getTotalDue(), header.getTotalDue().contains("100.00"));
        // The dashboard's balance due (unpaid and overdue) agrees.
        assertTrue(dashboard.binding.tvClientTotalBalanceDue.getText().toString().contains("100.00"));

        // The print service lays the statement out on A4 and has it written.
        PrintAttributes a4 = new PrintAttributes.Builder().setMediaSize(PrintAttributes.MediaSize.ISO_A4)
                .setMinMargins(PrintAttributes.Margins.NO_MARGINS).build();
        PrintManagerShadow.adapter.onLayout(null, a4, null, new PrintDocumentAdapter.LayoutResultCallback() { }, null);
        // The page heads its rows with the column titles.
        View page = (View) ((java.util.List<?>) org.robolectric.util.ReflectionHelpers.getField(PrintManagerShadow.adapter, "pages")).get(0);
        assertTitled(page);
        // Its rows are drawn to A4's 595 points as the download draws them to its page: scaled from the
        // 210 mm page the layouts are drawn for, not at their own size.
        float drawn = ((TextView) android.view.LayoutInflater.from(app()).inflate(R.layout.layout_client_statement_item, null).findViewById(R.id.tvDate)).getTextSize();
        assertEquals(drawn * 595 / app().getResources().getDimensionPixelOffset(R.dimen.page_width_210_dp),
                ((TextView) page.findViewById(R.id.tvDate)).getTextSize(), 0.5f);
        // The print service may ask for the laid-out statement more than once.
        for (int write = 1; write <= 2; write++) {
            File printed = new File(app().getCacheDir(), "printed" + write + ".pdf");
            try (ParcelFileDescriptor out = ParcelFileDescriptor.open(printed, ParcelFileDescriptor.MODE_CREATE | ParcelFileDescriptor.MODE_WRITE_ONLY)) {
                PrintManagerShadow.adapter.onWrite(new PageRange[] {PageRange.ALL_PAGES}, out, null, new PrintDocumentAdapter.WriteResultCallback() { });
            }
            assertTrue(onePage(printed));
        }
    }

    /** The detailed statement (each invoice with its items), picked in the dialog, downloads and is offered first next time. */
    @Test
    public void detailedStatementDownloadsAndIsRemembered() throws Exception {
        ClientDashboardActivity dashboard = clientDashboard("Ada Lovelace", new String[] {"100.00", "PAID", "0"});
        ClientStatementDialog dialog = statementDialog(dashboard);
        AutoCompleteTextView type = (AutoCompleteTextView) dialog.binding.thirdView;
        type.getOnItemClickListener().onItemClick(null, null, ClientStatementType.DETAILED.ordinal(), 0);
        click(dialog.binding.firstView);
        assertTrue(onePage(downloaded("Ada Lovelace")));
        type = (AutoCompleteTextView) statementDialog(dashboard).binding.thirdView;
        assertEquals(dashboard.getString(R.string.text_detail_statement), type.getText().toString());
    }

    /** The detailed statement's item line gives the quantity and the item's amount (its line total: 2 at 50.00 make 100.00), not 2 × 100.00. */
    @Test
    public void detailedStatementItemLineReadsQuantityAndAmount() throws Exception {
        ClientDashboardActivity dashboard = clientDashboard("Ada Lovelace", new String[] {"100.00", "PAID", "0"});
        Item work = item("Work", "100.00");
        work.setItemPrice(new BigDecimal("50.00"));
        work.setItemQuantity(new BigDecimal("2"));
        AppDatabase.getInstance(app()).getWritableDatabase().execSQL("UPDATE invoices SET item_list = ? WHERE invoice_id = 1",
                new Object[] {unnamed.Converters.toJson(java.util.Collections.singletonList(work))});
        ClientStatementDialog dialog = statementDialog(dashboard);
        ((AutoCompleteTextView) dialog.binding.thirdView).getOnItemClickListener().onItemClick(null, null, ClientStatementType.DETAILED.ordinal(), 0);
        click(dialog.binding.secondView);
        PrintAttributes a4 = new PrintAttributes.Builder().setMediaSize(PrintAttributes.MediaSize.ISO_A4)
                .setMinMargins(PrintAttributes.Margins.NO_MARGINS).build();
        PrintManagerShadow.adapter.onLayout(null, a4, null, new PrintDocumentAdapter.LayoutResultCallback() { }, null);
        View page = (View) ((java.util.List<?>) org.robolectric.util.ReflectionHelpers.getField(PrintManagerShadow.adapter, "pages")).get(0);
        String line = ((TextView) page.findViewById(R.id.tvQuantityAmount)).getText().toString();
        assertTrue(line, line.startsWith("Qty 2") && line.contains("100.00"));
        assertTitled(page);
        // The invoice row and its item line are in the page's small print, as its column titles are.
        float titles = ((TextView) ((ViewGroup) page.findViewById(R.id.statementTitleColumnsLayout)).getChildAt(0)).getTextSize();
        assertEquals(titles, ((TextView) page.findViewById(R.id.tvInvoiceNumber)).getTextSize(), 0.5f);
        assertEquals(titles, ((TextView) page.findViewById(R.id.tvQuantityAmount)).getTextSize(), 0.5f);
    }

    /** The page's column titles row names the date, total, paid and due columns. */
    private static void assertTitled(View page) {
        java.util.ArrayList<View> found = new java.util.ArrayList<>();
        for (int title : new int[] {R.string.text_date, R.string.text_total, R.string.text_paid, R.string.text_due}) {
            page.findViewById(R.id.statementTitleColumnsLayout).findViewsWithText(found, app().getString(title), View.FIND_VIEWS_WITH_TEXT);
        }
        assertEquals(4, found.size());
        // The business block and the period are labelled: From (business), From <date> To <date>.
        assertEquals("From", ((TextView) page.findViewById(R.id.tvTplFrom)).getText().toString());
        assertEquals("From", ((TextView) page.findViewById(R.id.tvReportFromDateText)).getText().toString());
        assertEquals("To", ((TextView) page.findViewById(R.id.tvReportToDateText)).getText().toString());
    }
}
