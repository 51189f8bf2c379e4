package com.galvenix.invoiceapp.ui.report;

import static com.galvenix.invoiceapp.FromStart.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.TextView;

import com.galvenix.invoiceapp.data.models.businessdata.Business;
import com.galvenix.invoiceapp.data.models.clientitem.Item;
import com.galvenix.invoiceapp.data.models.clientitem.Client;
import com.galvenix.invoiceapp.data.models.document.Estimate;
import com.galvenix.invoiceapp.data.models.document.delivery.DeliveryNote;
import com.galvenix.invoiceapp.data.models.expensedata.Expense;
import com.galvenix.invoiceapp.ui.export.ExportActivity;
import com.galvenix.invoiceapp.data.models.document.Invoice;
import com.galvenix.invoiceapp.data.models.templatedata.Template;
import com.galvenix.invoiceapp.ui.dashboard.DashboardActivity;
import com.galvenix.invoiceapp.ui.home.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Function;

import unnamed.AppDatabase;
import unnamed.Converters;
import unnamed.DeliveryNoteDaoImpl;
import unnamed.ExpenseViewModel;
import unnamed.ExportBinding;
import unnamed.ExportCategory;
import unnamed.ExportFragment;
import unnamed.InvoiceStatusConverter;
import unnamed.MoreFragment;
import unnamed.PreferenceStore2;

/** Issue 11 from the app's start (More tab): the dashboard, the sales reports and the CSV export. */
@RunWith(RobolectricTestRunner.class)
public class ReportsJobTest {
    static final long DAY = 24L * 60 * 60 * 1000;
    Application app;
    SQLiteDatabase db;
    long businessId;

    @Before
    public void freshData() {
        app = app();
        fresh("invoices", "businesses", "clients", "items", "expenses", "estimates", "delivery_notes");
        db = AppDatabase.getDatabase(app).getWritableDatabase();
        Business business = new Business();
        business.setBusinessName("Acme");
        business.getCurrencyInfo().setCurrencyCode("USD");
        businessId = AppDatabase.getDatabase(app).businessDao().insert(business);
        PreferenceStore2.getInstance(app).prefs.edit().putLong("selected_business_id", businessId).commit();
    }

    /** An invoices row with every column filled as the converters store it. */
    void invoice(String client, Invoice.InvoiceStatus status, long issueDate, long dueDate, String total, Item... items) {
        ContentValues values = new ContentValues();
        try (Cursor columns = db.rawQuery("PRAGMA table_info(invoices)", null)) {
            while (columns.moveToNext()) {
                String name = columns.getString(1);
                String type = columns.getString(2);
                if (name.equals("invoice_id")) continue;
                if (type.equals("INTEGER")) values.put(name, 0L);
                else if (type.equals("NUMERIC") || name.endsWith("_amount") || name.equals("total_balance_due")) values.put(name, "0");
                else if (name.endsWith("_list") || name.equals("attachments")) values.put(name, "[]");
                else if (!type.equals("BLOB")) values.put(name, "");
            }
        }
        values.put("business_id", businessId);
        values.put("client_id", (long) client.hashCode());
        values.put("client_name", client);
        values.put("currency_code", "USD");
        values.put("invoice_number", "INV-" + total);
        values.put("invoice_status", InvoiceStatusConverter.fromStatus(status));
        values.put("invoice_issue_date", issueDate);
        values.put("invoice_due_date", dueDate);
        values.put("total_amount", total);
        values.put("item_list", Converters.toJson(Arrays.asList(items)));
        values.put("template", Converters.toJson(new Template()));
        values.put("discount_type", "FLAT");
        values.put("discount_value", "0");
        values.put("signature_data", new byte[0]);
        values.put("round_off_method", "NO_ROUNDING");
        db.insertOrThrow("invoices", null, values);
    }

    static Item item(long id, String name, String price) {
        Item item = new Item();
        item.setItemId(id);
        item.setItemName(name);
        item.setItemPrice(new java.math.BigDecimal(price));
        item.setItemAmount(new java.math.BigDecimal(price));
        return item;
    }

    /** The launcher, then the More tab. */
    public static MainActivity startOnMore() {
        MainActivity main = main();
        main.binding.bottomNav.tabMore.performClick();
        settle();
        return main;
    }

    /** Clicks a view of [from] and builds the activity it starts. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T follow(Activity from, View view, Class<T> expected) {
        view.performClick();
        ShadowLooper.idleMainLooper();
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), next.getComponent().getClassName());
        T activity = Robolectric.buildActivity(expected, next).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    public static <T extends Activity> T fromMore(Function<MoreFragment, View> card, Class<T> expected) {
        MainActivity main = startOnMore();
        MoreFragment more = (MoreFragment) main.getSupportFragmentManager().findFragmentByTag("more");
        return follow(main, card.apply(more), expected);
    }

    /** Runs the main looper until the background loads have delivered. */
    public static void waitFor(BooleanSupplier done, java.util.function.Supplier<String> shown) {
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out: " + shown.get(), System.currentTimeMillis() < end);
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    @Test
    public void dashboardShowsTheBusinessTotals() {
        long now = System.currentTimeMillis();
        invoice("Jane", Invoice.InvoiceStatus.PAID, now - 20 * DAY, now - 10 * DAY, "100");
        invoice("Bob", Invoice.InvoiceStatus.UNPAID, now - 9 * DAY, now - 2 * DAY, "50");
        invoice("Bob", Invoice.InvoiceStatus.UNPAID, now - DAY, now + 5 * DAY, "25");
        Client client = new Client();
        client.setClientBusinessId(businessId);
        AppDatabase.getDatabase(app).clientDao().insert(client);
        for (Item stock : new Item[] {item(0, "Paint", "1"), item(0, "Brush", "2")}) {
            stock.setItemBusinessId(businessId);
            AppDatabase.getDatabase(app).itemDao().insert(stock);
        }
        Expense expense = new Expense();
        expense.setBusinessId(businessId);
        expense.getCurrencyInfo().setCurrencyCode("USD");
        expense.setTotalAmount(new java.math.BigDecimal("30"));
        new ExpenseViewModel(app).saveExpense(expense);

        DashboardActivity dashboard = fromMore(m -> m.binding.cardDashboard, DashboardActivity.class);
        waitFor(() -> text(dashboard.binding.tvTotalOverdue).length() > 0 && text(dashboard.binding.tvTotalSales).length() > 0
                        && text(dashboard.binding.tvTotalPaid).length() > 0 && text(dashboard.binding.tvTotalUnpaid).length() > 0
                        && text(dashboard.binding.tvTotalBalanceDue).length() > 0 && text(dashboard.binding.tvTotalItems).length() > 0
                        && text(dashboard.binding.tvTotalProfit).length() > 0,
                () -> text(dashboard.binding.tvTotalSales) + "|" + text(dashboard.binding.tvTotalPaid));

        assertEquals("Acme", ((com.google.android.material.appbar.MaterialToolbar) ((unnamed.TypedDelegate) dashboard.binding.includeToolbar).view).getSubtitle());
        assertTrue(text(dashboard.binding.tvTotalSales), text(dashboard.binding.tvTotalSales).contains("175.00"));
        assertTrue(text(dashboard.binding.tvTotalPaid), text(dashboard.binding.tvTotalPaid).contains("100.00"));
        // Unpaid leaves out the overdue invoices, and Balance due is the two, as the client dashboard's.
        assertTrue(text(dashboard.binding.tvTotalUnpaid), text(dashboard.binding.tvTotalUnpaid).contains("25.00"));
        assertEquals("1 " + app.getString(com.galvenix.invoiceapp.invoicemaker.billingapp.R.string.text_invoice), text(dashboard.binding.tvUnpaidInvoiceCount));
        assertTrue(text(dashboard.binding.tvTotalOverdue), text(dashboard.binding.tvTotalOverdue).contains("50.00"));
        assertEquals("1 " + app.getString(com.galvenix.invoiceapp.invoicemaker.billingapp.R.string.text_invoice), text(dashboard.binding.tvOverdueInvoiceCount));
        assertTrue(text(dashboard.binding.tvTotalBalanceDue), text(dashboard.binding.tvTotalBalanceDue).contains("75.00"));
        assertEquals("2 Invoices (unpaid 1, overdue 1)", text(dashboard.binding.tvBalanceDueCount));
        assertEquals("1 Client", text(dashboard.binding.tvTotalClient));
        assertEquals("2 Items", text(dashboard.binding.tvTotalItems));
        // Expenses are the expenses', and the profit is what was paid less them.
        assertTrue(text(dashboard.binding.tvTotalExpense), text(dashboard.binding.tvTotalExpense).contains("30.00"));
        assertEquals("1 " + app.getString(com.galvenix.invoiceapp.invoicemaker.billingapp.R.string.text_expense), text(dashboard.binding.tvExpenseCount));
        assertTrue(text(dashboard.binding.tvTotalProfit), text(dashboard.binding.tvTotalProfit).contains("70.00"));

        // A partly paid invoice past its due date is not overdue (its row says paid partially): Overdue keeps Bob's 50.
        invoice("Ann", Invoice.InvoiceStatus.PARTIALLY_PAID, now - 9 * DAY, now - 3 * DAY, "40");
        db.execSQL("UPDATE invoices SET partially_paid_amount = '10' WHERE invoice_number = 'INV-40'");
        DashboardActivity again = fromMore(m -> m.binding.cardDashboard, DashboardActivity.class);
        waitFor(() -> text(again.binding.tvOverdueInvoiceCount).length() > 0, () -> text(again.binding.tvTotalOverdue));
        assertTrue(text(again.binding.tvTotalOverdue), text(again.binding.tvTotalOverdue).contains("50.00"));
        assertEquals("1 " + app.getString(com.galvenix.invoiceapp.invoicemaker.billingapp.R.string.text_invoice), text(again.binding.tvOverdueInvoiceCount));
        waitFor(() -> text(again.binding.tvBalanceDueCount).length() > 0, () -> text(again.binding.tvTotalBalanceDue));
        assertTrue(text(again.binding.tvTotalBalanceDue), text(again.binding.tvTotalBalanceDue).contains("105.00"));
        assertEquals("3 Invoices (unpaid 2, overdue 1)", text(again.binding.tvBalanceDueCount));
    }

    @Test
    public void salesReportsByClientItemAndTime() {
        long now = System.currentTimeMillis();
        // The host's external storage holds its public Downloads, as a phone's does (Robolectric keeps them apart).
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageDirectory(android.os.Environment.getExternalStoragePublicDirectory(
                android.os.Environment.DIRECTORY_DOWNLOADS).getParentFile().toPath());
        invoice("Jane", Invoice.InvoiceStatus.PAID, now - 2 * DAY, 0, "30", item(1, "Paint", "10"), item(2, "Brush", "20"));
        invoice("Bob", Invoice.InvoiceStatus.UNPAID, now - DAY, 0, "10", item(1, "Paint", "10"));
        // Set by the test only: the charts of clients and items are for premium users.
        PreferenceStore2.getInstance(app).prefs.edit().putBoolean("subscription", true)
                .putBoolean("report_demo_dialog_displayed", true).commit();

        SalesReportActivity hub = fromMore(m -> m.binding.cardSalesReport, SalesReportActivity.class);
        waitFor(() -> text(hub.binding.tvTotalSales).length() > 0 && hub.clientSalesAdapter != null && hub.clientSalesAdapter.items.size() == 2,
                () -> text(hub.binding.tvTotalSales) + "|" + (hub.clientSalesAdapter == null ? null : hub.clientSalesAdapter.items));
        assertTrue(text(hub.binding.tvTotalSales), text(hub.binding.tvTotalSales).contains("40.00"));

        SalesByClientsActivity clients = follow(hub, hub.binding.btnSalesByClients, SalesByClientsActivity.class);
        waitFor(() -> clients.adapter != null && clients.adapter.items.size() == 2, () -> String.valueOf(clients.adapter == null ? null : clients.adapter.items));
        assertEquals("Jane", clients.adapter.items.get(0).getName());
        // The share card's Download lays out the report's page, the clients' rows and their total on it, and writes the PDF.
        assertEquals("Download", ((android.widget.TextView) clients.binding.includeCardShareSales.tvThirdOption).getText().toString());
        ((View) clients.binding.includeCardShareSales.tvThirdOption).performClick();
        java.io.File saved = unnamed.ExportUtils.getExportFile(clients, "", unnamed.Context2.DOWNLOAD).getParentFile();
        waitFor(() -> Arrays.stream(saved.listFiles()).anyMatch(f -> f.getName().endsWith(".pdf") && f.length() > 0),
                () -> Arrays.toString(saved.list()));
        // It is announced (a notification opening it through the app's FileProvider) and a message says where it went.
        String where = app.getString(com.galvenix.invoiceapp.invoicemaker.billingapp.R.string.text_pdf_export_message);
        waitFor(() -> message() != null && message().startsWith(where + "\n") && message().endsWith(".pdf"), () -> "message: " + message());
        assertEquals(1, shadowOf((android.app.NotificationManager) app.getSystemService(android.content.Context.NOTIFICATION_SERVICE)).getAllNotifications().size());
        // Titled as the items and trend reports' downloads: the report's name, exported as PDF.
        assertEquals("Sales by clients exported as PDF", shadowOf(shadowOf((android.app.NotificationManager) app.getSystemService(
                android.content.Context.NOTIFICATION_SERVICE)).getAllNotifications().get(0)).getContentTitle().toString());
        assertEquals(Arrays.asList("Jane", "Bob"), clients.reportPrint.getReportItems().stream().map(r -> r.getReportColumnFirst()).collect(java.util.stream.Collectors.toList()));
        assertEquals("40.00", clients.reportPrint.getReportColumnsTotals().getReportColumnFourth());
        // Its header names the report and the business; the file is named after the report.
        String title = app.getString(com.galvenix.invoiceapp.invoicemaker.billingapp.R.string.text_sales_by_clients);
        assertEquals("Acme", clients.reportPrint.getReportHeader().getBusinessName());
        assertTrue(Arrays.toString(saved.list()), Arrays.stream(saved.list()).anyMatch(name -> name.startsWith(title + "_")));
        // The share card's Share, as the items report's, shares the PDF with image sharing off, and with it on asks how
        // first: the answer Images shares the report's pages as images.
        while (shadowOf(clients).getNextStartedActivity() != null) {
            // drop the download's notification permission request
        }
        ((View) clients.binding.includeCardShareSales.tvFourthOption).performClick();
        waitFor(() -> shadowOf(clients).peekNextStartedActivity() != null, () -> "nothing shared");
        Intent shared = shadowOf(clients).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("application/pdf", shared.getType());
        new unnamed.SettingsViewModel(app).setImageShareMode(com.galvenix.invoiceapp.data.models.commons.ImageShareMode.COMBINED);
        ((View) clients.binding.includeCardShareSales.tvFourthOption).performClick();
        settle();
        assertNull(shadowOf(clients).peekNextStartedActivity());
        android.widget.ListView how = ((androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog()).getListView();
        how.performItemClick(how.getAdapter().getView(0, null, how), 0, 0);
        waitFor(() -> shadowOf(clients).peekNextStartedActivity() != null, () -> "nothing shared");
        shared = shadowOf(clients).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND_MULTIPLE, shared.getAction());
        assertEquals("image/*", shared.getType());

        SalesByItemsActivity items = follow(hub, hub.binding.btnSalesByItems, SalesByItemsActivity.class);
        waitFor(() -> items.reportView != null && items.reportView.items.size() == 2, () -> String.valueOf(items.reportView == null ? null : items.reportView.items));
        // Its rows take their colours in turn, as the clients report's do (an uncoloured row's share bar is not seen).
        Function<List<com.galvenix.invoiceapp.data.models.report.SalesByitemOrClient>, List<Integer>> colours = list -> list.stream()
                .map(r -> r.getColor()).collect(java.util.stream.Collectors.toList());
        assertEquals(colours.apply(clients.adapter.items), colours.apply(items.reportView.items));
        // Each row's count shows with its unit, as the first-commit SalesReportCoroutine gives it (count, then text_qty).
        String qty = app.getString(com.galvenix.invoiceapp.invoicemaker.billingapp.R.string.text_qty);
        assertEquals(Arrays.asList("2 " + qty, "1 " + qty), items.reportView.items.stream()
                .map(r -> r.getCountFormatted()).collect(java.util.stream.Collectors.toList()));

        SalesByTimeActivity time = follow(hub, hub.binding.btnSalesByTime, SalesByTimeActivity.class);
        waitFor(() -> time.reportView != null && !time.reportView.items.isEmpty(), () -> String.valueOf(time.reportView == null ? null : time.reportView.items));
        // The trend's Download saves its PDF too (the first-commit SalesByTimeCallback's download case).
        ((View) ((unnamed.EmptyLayoutBinding) time.binding.includeCardShareSales).tvThirdOption).performClick();
        String trend = app.getString(com.galvenix.invoiceapp.invoicemaker.billingapp.R.string.text_sales_trending);
        waitFor(() -> Arrays.stream(saved.list()).anyMatch(name -> name.startsWith(trend + "_") && name.endsWith(".pdf")), () -> Arrays.toString(saved.list()));

        // The period's last option, a custom range, asks for the dates: yesterday alone, to its end, takes in Bob's invoice of
        // that day and leaves Jane's out; the period field then shows the range, and a cancelled range puts that back.
        customRange(clients, utcMidnight(now - DAY), utcMidnight(now - DAY));
        waitFor(() -> clients.adapter.items.size() == 1, () -> String.valueOf(clients.adapter.items));
        assertEquals("Bob", clients.adapter.items.get(0).getName());
        String range = unnamed.DateRangeUtils.formatDateRange(now - DAY, now - DAY, clients.business.getCurrencyInfo().getDateFormatPattern());
        assertEquals(range, text(clients.binding.tvReportDays));
        customRange(clients, null, null);
        assertEquals(range, text(clients.binding.tvReportDays));
    }

    /**
     * Below API 30 without storage granted, the clients and trend reports' Download ask for it first, as the items
     * report's does (the first-commit ConfirmationDialog kinds 14 to 16); once it is granted, the items and trend reports
     * save the PDF and say where it went, as their Download does with storage already granted.
     */
    @Test
    public void reportDownloadsBelowApi30AskForStorageFirst() {
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageDirectory(android.os.Environment.getExternalStoragePublicDirectory(
                android.os.Environment.DIRECTORY_DOWNLOADS).getParentFile().toPath());
        invoice("Jane", Invoice.InvoiceStatus.PAID, System.currentTimeMillis() - DAY, 0, "30", item(1, "Paint", "30"));
        PreferenceStore2.getInstance(app).prefs.edit().putBoolean("subscription", true)
                .putBoolean("report_demo_dialog_displayed", true).commit();
        String ask = app.getString(com.galvenix.invoiceapp.invoicemaker.billingapp.R.string.text_permission_message_report);
        String where = app.getString(com.galvenix.invoiceapp.invoicemaker.billingapp.R.string.text_pdf_export_message);
        String storage = android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
        SalesReportActivity hub = fromMore(m -> m.binding.cardSalesReport, SalesReportActivity.class);

        SalesByClientsActivity clients = follow(hub, hub.binding.btnSalesByClients, SalesByClientsActivity.class);
        waitFor(() -> clients.adapter != null && clients.adapter.items.size() == 1, () -> "no clients report");
        belowApi30(clients.binding.includeCardShareSales.tvThirdOption);
        assertEquals(ask, message());

        SalesByItemsActivity items = follow(hub, hub.binding.btnSalesByItems, SalesByItemsActivity.class);
        waitFor(() -> items.reportView != null && items.reportView.items.size() == 1, () -> "no items report");
        SalesByTimeActivity time = follow(hub, hub.binding.btnSalesByTime, SalesByTimeActivity.class);
        waitFor(() -> time.reportView != null && !time.reportView.items.isEmpty(), () -> "no trend report");
        for (unnamed.BaseActivity report : new unnamed.BaseActivity[] {items, time}) {
            belowApi30(report == items ? items.binding.includeCardShareSales.tvSharePdfHorizontal
                    : ((unnamed.EmptyLayoutBinding) time.binding.includeCardShareSales).tvThirdOption);
            assertEquals(ask, message());
            // Allow asks the system; the answer is granted.
            ((androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog())
                    .getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
            settle();
            shadowOf(app).grantPermissions(storage);
            report.onRequestPermissionsResult(1, new String[] {storage}, new int[] {0});
            waitFor(() -> message() != null && message().startsWith(where + "\n") && message().endsWith(".pdf"), () -> "message: " + message());
            shadowOf(app).denyPermissions(storage);
        }
    }

    /** Clicks the view as on a phone below API 30 (Android 10). */
    private static void belowApi30(Object view) {
        int sdk = android.os.Build.VERSION.SDK_INT;
        org.robolectric.util.ReflectionHelpers.setStaticField(android.os.Build.VERSION.class, "SDK_INT", 29);
        try {
            ((View) view).performClick();
        } finally {
            org.robolectric.util.ReflectionHelpers.setStaticField(android.os.Build.VERSION.class, "SDK_INT", sdk);
        }
        settle();
    }

    /** The text of the message dialog showing, if one is. */
    private static String message() {
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        if (!(dialog instanceof androidx.appcompat.app.AlertDialog) || !dialog.isShowing()) return null;
        TextView text = dialog.findViewById(android.R.id.message);
        return text == null ? null : String.valueOf(text.getText());
    }

    /** Picks the clients report's last period, a custom range, and chooses the days from and to (UTC midnights) in its picker, or cancels it. */
    private static void customRange(SalesByClientsActivity clients, Long from, Long to) {
        android.widget.AutoCompleteTextView period = clients.binding.tvReportDays;
        pickPeriod(period, String.valueOf(period.getAdapter().getItem(period.getAdapter().getCount() - 1)));
        androidx.fragment.app.Fragment picker = clients.getSupportFragmentManager().findFragmentByTag("date_range_picker");
        if (from == null) {
            ((androidx.fragment.app.DialogFragment) picker).getDialog().cancel();
            ShadowLooper.idleMainLooper();
        } else {
            choose(picker, new androidx.core.util.Pair<>(from, to));
        }
    }

    /** A period runs to the end of its last day: an invoice of noon on this month's last day is in This month, on the sales report and the dashboard. */
    @Test
    public void thisMonthTakesInItsLastDay() {
        java.util.Calendar last = java.util.Calendar.getInstance();
        last.set(java.util.Calendar.DAY_OF_MONTH, last.getActualMaximum(java.util.Calendar.DAY_OF_MONTH));
        last.set(java.util.Calendar.HOUR_OF_DAY, 12);
        invoice("Jane", Invoice.InvoiceStatus.PAID, last.getTimeInMillis(), 0, "30", item(1, "Paint", "30"));
        String[] days = app.getResources().getStringArray(com.galvenix.invoiceapp.invoicemaker.billingapp.R.array.report_days);

        SalesReportActivity hub = fromMore(m -> m.binding.cardSalesReport, SalesReportActivity.class);
        pickPeriod(hub.binding.tvReportDays, days[5]);
        // Last month's paid total too: after noon on the month's last day the first period's paid total is 30.00 as well.
        waitFor(() -> text(hub.binding.tvTotalSales).length() > 0 && !text(hub.binding.tvTotalSales).contains("30.00")
                && text(hub.binding.tvTotalPaid).length() > 0 && !text(hub.binding.tvTotalPaid).contains("30.00"), () -> text(hub.binding.tvTotalPaid));
        pickPeriod(hub.binding.tvReportDays, days[2]);
        waitFor(() -> text(hub.binding.tvTotalSales).contains("30.00") && text(hub.binding.tvTotalPaid).contains("30.00"), () -> text(hub.binding.tvTotalSales));
        // The loading dialog the pick showed goes once the report is in, and does not come up later.
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        assertTrue("the loading dialog stays", !hub.snackbarHelper.isShowing());

        DashboardActivity dashboard = fromMore(m -> m.binding.cardDashboard, DashboardActivity.class);
        waitFor(() -> text(dashboard.binding.tvTotalSales).contains("30.00"), () -> text(dashboard.binding.tvTotalSales));
        pickPeriod(dashboard.binding.periodView, days[5]);
        waitFor(() -> !text(dashboard.binding.tvTotalSales).contains("30.00"), () -> text(dashboard.binding.tvTotalSales));
        pickPeriod(dashboard.binding.periodView, days[2]);
        waitFor(() -> text(dashboard.binding.tvTotalSales).contains("30.00"), () -> text(dashboard.binding.tvTotalSales));

        com.galvenix.invoiceapp.ui.export.ExportActivity export = fromMore(m -> m.binding.cardExport, com.galvenix.invoiceapp.ui.export.ExportActivity.class);
        waitFor(() -> export.business != null, () -> "no business");
        export.binding.invoicesView.performClick();
        ShadowLooper.idleMainLooper();
        waitFor(() -> export.getSupportFragmentManager().findFragmentByTag("INVOICE") != null, () -> "no export dialog");
        unnamed.ExportFragment dialog = (unnamed.ExportFragment) export.getSupportFragmentManager().findFragmentByTag("INVOICE");
        pickPeriod((android.widget.AutoCompleteTextView) dialog.binding.dateRangeInput, days[5]);
        waitFor(() -> dialog.exportCount == 0, () -> "count " + dialog.exportCount);
        pickPeriod((android.widget.AutoCompleteTextView) dialog.binding.dateRangeInput, days[2]);
        waitFor(() -> dialog.exportCount == 1, () -> "count " + dialog.exportCount);

        // The first period, Last 30 days, runs to the end of today too, as picking it does: an invoice of later today is in.
        invoice("Bob", Invoice.InvoiceStatus.PAID, unnamed.DateRanges.endOfToday() - 1000, 0, "5", item(1, "Paint", "5"));
        SalesReportActivity again = fromMore(m -> m.binding.cardSalesReport, SalesReportActivity.class);
        waitFor(() -> text(again.binding.tvTotalSales).contains("5.00"), () -> text(again.binding.tvTotalSales));
    }

    /** Picks the period of that name in a period field, as a tap on it in the list does. */
    static void pickPeriod(android.widget.AutoCompleteTextView field, String period) {
        for (int i = 0; i < field.getAdapter().getCount(); i++) {
            if (period.equals(String.valueOf(field.getAdapter().getItem(i)))) {
                field.setText(period, false);
                field.getOnItemClickListener().onItemClick(null, null, i, 0);
                ShadowLooper.idleMainLooper();
                return;
            }
        }
        throw new AssertionError(period);
    }

    /** The UTC midnight of the day (in the default time zone) of millis: that day in Material's date pickers. */
    static long utcMidnight(long millis) {
        java.util.Calendar day = java.util.Calendar.getInstance();
        day.setTimeInMillis(millis);
        java.util.Calendar utc = java.util.Calendar.getInstance(java.util.TimeZone.getTimeZone("UTC"));
        utc.clear();
        utc.set(day.get(java.util.Calendar.YEAR), day.get(java.util.Calendar.MONTH), day.get(java.util.Calendar.DAY_OF_MONTH));
        return utc.getTimeInMillis();
    }

    /** East of UTC (Auckland), a custom range from 1 March takes in an invoice of 1 March, 9:00. */
    @Test
    public void aCustomRangeStartsAtTheFirstDaysLocalMidnight() {
        java.util.TimeZone zone = java.util.TimeZone.getDefault();
        java.util.TimeZone.setDefault(java.util.TimeZone.getTimeZone("Pacific/Auckland"));
        try {
            java.util.Calendar march1 = java.util.Calendar.getInstance();
            march1.clear();
            march1.set(2025, java.util.Calendar.MARCH, 1, 9, 0);
            invoice("Jane", Invoice.InvoiceStatus.PAID, march1.getTimeInMillis(), 0, "30", item(1, "Paint", "30"));
            PreferenceStore2.getInstance(app).prefs.edit().putBoolean("subscription", true)
                    .putBoolean("report_demo_dialog_displayed", true).commit();
            SalesReportActivity hub = fromMore(m -> m.binding.cardSalesReport, SalesReportActivity.class);
            SalesByClientsActivity clients = follow(hub, hub.binding.btnSalesByClients, SalesByClientsActivity.class);
            waitFor(() -> clients.adapter != null, () -> "no report");
            // The picker gives the days picked, 1 and 2 March, as UTC midnights.
            customRange(clients, utcMidnight(march1.getTimeInMillis()), utcMidnight(march1.getTimeInMillis() + DAY));
            waitFor(() -> clients.adapter.items.size() == 1, () -> String.valueOf(clients.adapter.items));
        } finally {
            java.util.TimeZone.setDefault(zone);
        }
    }

    @Test
    public void exportInvoicesWritesTheirRowsToCsv() throws Exception {
        long now = System.currentTimeMillis();
        invoice("Jane", Invoice.InvoiceStatus.PAID, now - 2 * DAY, 0, "30", item(1, "Paint", "30"));
        invoice("Bob", Invoice.InvoiceStatus.UNPAID, now - DAY, 0, "10", item(1, "Paint", "10"));
        java.io.File downloads = android.os.Environment.getExternalStoragePublicDirectory(android.os.Environment.DIRECTORY_DOWNLOADS);

        com.galvenix.invoiceapp.ui.export.ExportActivity export = fromMore(m -> m.binding.cardExport, com.galvenix.invoiceapp.ui.export.ExportActivity.class);
        waitFor(() -> export.business != null, () -> "no business");
        // A later start: the shared currency list is empty until something reads it.
        com.galvenix.invoiceapp.data.models.businessdata.CurrencyListSingleton.getInstance().setCurrencyList(new java.util.ArrayList<>());
        export.binding.invoicesView.performClick();
        ShadowLooper.idleMainLooper();
        waitFor(() -> export.getSupportFragmentManager().findFragmentByTag("INVOICE") != null,
                () -> org.robolectric.shadows.ShadowToast.getTextOfLatestToast() + "|" + export.binding.invoicesView.getAlpha() + "|" + export.getSupportFragmentManager().getFragments());
        unnamed.ExportFragment dialog = (unnamed.ExportFragment) export.getSupportFragmentManager().findFragmentByTag("INVOICE");
        waitFor(() -> dialog.exportCount == 2, () -> "count " + dialog.exportCount);
        // Its currency picker offers every currency, not All and the business's alone.
        assertTrue(((android.widget.AutoCompleteTextView) dialog.binding.reportsDir).getAdapter().getCount() > 2);
        // Last 7 days picked, then a custom range opened and cancelled: the period field shows Last 7 days again.
        android.widget.AutoCompleteTextView period = (android.widget.AutoCompleteTextView) dialog.binding.priorityReportsDir;
        String lastWeek = String.valueOf(period.getAdapter().getItem(1));
        pickPeriod(period, lastWeek);
        pickPeriod(period, String.valueOf(period.getAdapter().getItem(period.getAdapter().getCount() - 1)));
        ((androidx.fragment.app.DialogFragment) export.getSupportFragmentManager().findFragmentByTag("date_range_picker")).getDialog().cancel();
        ShadowLooper.idleMainLooper();
        assertEquals(lastWeek, period.getText().toString());
        // Below API 30 without storage, Export says why it is needed and Allow asks (the first-commit ExportPermissionDialog):
        // refused, the app's settings are offered and nothing is written; granted, the CSV is written.
        String storage = android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
        for (int answer : new int[] {-1, 0}) {
            belowApi30(dialog.binding.exportButton);
            assertEquals(app.getString(com.galvenix.invoiceapp.invoicemaker.billingapp.R.string.text_permission_csv_export), message());
            ((androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog())
                    .getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
            settle();
            org.robolectric.shadows.ShadowActivity.PermissionsRequest asked = shadowOf(export).getLastRequestedPermission();
            assertEquals(storage, asked.requestedPermissions[0]);
            if (answer == 0) shadowOf(app).grantPermissions(storage);
            export.onRequestPermissionsResult(asked.requestCode, new String[] {storage}, new int[] {answer});
            // The system's answer also ends the request, so the next one is asked.
            org.robolectric.util.ReflectionHelpers.setField(export, "mHasCurrentPermissionsRequest", false);
            settle();
            if (answer != 0) {
                android.app.Dialog refused = org.robolectric.shadows.ShadowDialog.getLatestDialog();
                assertTrue(refused instanceof unnamed.ConfirmationDialog && ((unnamed.ConfirmationDialog) refused).kind == 1);
                assertNull(csv(downloads, "invoices_"));
                refused.dismiss();
            }
        }
        waitFor(() -> csv(downloads, "invoices_") != null, () -> java.util.Arrays.toString(downloads.list()));

        java.util.List<String> lines = java.nio.file.Files.readAllLines(csv(downloads, "invoices_").toPath());
        assertEquals(3, lines.size());
        assertTrue(lines.get(1), lines.get(1).contains("Jane") && lines.get(1).contains("30"));
        assertTrue(lines.get(2), lines.get(2).contains("Bob") && lines.get(2).contains("10"));
    }

    /** The export screen made again (turned) with a tile's dialog open starts without it, and its tiles open again. */
    @Test
    public void theExportScreenIsMadeAgainWithADialogOpen() throws Exception {
        invoice("Jane", Invoice.InvoiceStatus.PAID, System.currentTimeMillis() - DAY, 0, "30", item(1, "Paint", "30"));
        ExportActivity started = fromMore(m -> m.binding.cardExport, ExportActivity.class);
        org.robolectric.android.controller.ActivityController<ExportActivity> screen =
                Robolectric.buildActivity(ExportActivity.class, started.getIntent()).setup();
        waitFor(() -> screen.get().business != null, () -> "no business");
        screen.get().binding.invoicesView.performClick();
        waitFor(() -> screen.get().getSupportFragmentManager().findFragmentByTag("INVOICE") != null, () -> "no dialog");
        screen.recreate();
        ShadowLooper.idleMainLooper();
        assertNull(screen.get().getSupportFragmentManager().findFragmentByTag("INVOICE"));
        waitFor(() -> screen.get().business != null, () -> "no business");
        screen.get().binding.invoicesView.performClick();
        waitFor(() -> screen.get().getSupportFragmentManager().findFragmentByTag("INVOICE") != null, () -> "no dialog");
    }

    /** The other eight tiles: each writes the rows put in, as its writer lays them out, one data row a record (a sales client by id). */
    @Test
    public void everyOtherTileWritesItsRowsToCsv() throws Exception {
        long now = System.currentTimeMillis();
        Item twoPaints = item(1, "Paint", "10");
        twoPaints.setItemQuantity(new java.math.BigDecimal(2));
        invoice("Jane", Invoice.InvoiceStatus.PAID, now - 2 * DAY, 0, "30", twoPaints, item(2, "Brush", "20"));
        invoice("Bob", Invoice.InvoiceStatus.UNPAID, now - DAY, 0, "10", item(1, "Paint", "10"));
        // Bob renamed since: still one client row.
        invoice("Bob", Invoice.InvoiceStatus.UNPAID, now - DAY, 0, "0");
        db.execSQL("UPDATE invoices SET client_name = 'Bob Doe' WHERE invoice_number = 'INV-0'");
        AppDatabase data = AppDatabase.getDatabase(app);
        Business business = data.businessDao().get(businessId);
        for (String name : new String[] {"Ann", "Carl"}) {
            Estimate estimate = new Estimate();
            estimate.setBusinessInfo(business);
            estimate.getClientInfo().setClientName(name + " est");
            data.estimateDao().insert(estimate);
            DeliveryNote note = new DeliveryNote();
            note.setBusinessInfo(business);
            note.getClientInfo().setClientName(name + " note");
            com.galvenix.invoiceapp.data.models.document.TermsConditions terms = new com.galvenix.invoiceapp.data.models.document.TermsConditions();
            terms.setTermsAndConditionsDesc(name + " terms");
            note.getTermsConditionsList().add(terms);
            new DeliveryNoteDaoImpl(data).insert(note);
            Client client = new Client();
            client.setClientBusinessId(businessId);
            client.setClientName(name + " client");
            data.clientDao().insert(client);
            Item stock = item(0, name + " stock", "5");
            stock.setItemBusinessId(businessId);
            data.itemDao().insert(stock);
            Expense expense = new Expense();
            expense.setBusinessId(businessId);
            expense.setVendorName(name + " vendor");
            new ExpenseViewModel(app).saveExpense(expense);
        }
        java.io.File downloads = android.os.Environment.getExternalStoragePublicDirectory(android.os.Environment.DIRECTORY_DOWNLOADS);
        ExportActivity export = fromMore(m -> m.binding.cardExport, ExportActivity.class);
        waitFor(() -> export.business != null, () -> "no business");
        ExportBinding b = export.binding;
        // tile, its kind, the file's prefix, what the data rows hold (sales by items: name, quantity)
        Object[][] tiles = {
                {b.salesByItemsView, ExportCategory.SALES_BY_ITEMS, "sales_by_items_", "\"Paint\",\"3\"", "\"Brush\",\"1\""},
                {b.estimatesView, ExportCategory.ESTIMATE, "estimates_", "Ann est", "Carl est"},
                {b.deliveryNotesView, ExportCategory.DELIVERY_NOTE, "delivery_notes_", "Ann note", "Carl note", "\"Carl terms\""},
                {b.clientsView, ExportCategory.CLIENT, "clients_", "Ann client", "Carl client"},
                {b.itemsView, ExportCategory.ITEM, "items_", "Ann stock", "Carl stock"},
                {b.expensesView, ExportCategory.EXPENSES, "expenses_", "Ann vendor", "Carl vendor"},
                {b.salesTrendingView, ExportCategory.SALES_TRENDING, "sales_trend_", "30.00", "10.00"},
                {b.salesByClientsView, ExportCategory.SALES_BY_CLIENTS, "sales_by_clients_", "Jane", "Bob"},
        };
        for (Object[] tile : tiles) {
            String kind = ((ExportCategory) tile[1]).name();
            ((View) tile[0]).performClick();
            waitFor(() -> export.getSupportFragmentManager().findFragmentByTag(kind) != null,
                    () -> kind + " " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
            ExportFragment dialog = (ExportFragment) export.getSupportFragmentManager().findFragmentByTag(kind);
            waitFor(() -> dialog.exportCount == 2, () -> kind + " count " + dialog.exportCount);
            dialog.binding.exportButton.performClick();
            waitFor(() -> csv(downloads, (String) tile[2]) != null, () -> kind + " " + Arrays.toString(downloads.list()));
            List<String> rows = Files.readAllLines(csv(downloads, (String) tile[2]).toPath());
            assertEquals(kind + rows, 3, rows.size());
            for (int i = 3; i < tile.length; i++) {
                assertTrue(kind + rows, String.join("\n", rows.subList(1, 3)).contains((String) tile[i]));
            }
        }
    }

    /**
     * A tile is dimmed (its tap only says there is nothing to export) when its own kind has no
     * records: an estimate and an item leave the estimates and items tiles open and the sales
     * tiles dimmed (an expense opens the expenses tile); an invoice then opens the sales tiles.
     */
    @Test
    public void exportTilesFollowTheirOwnRecords() throws Exception {
        AppDatabase data = AppDatabase.getDatabase(app);
        Estimate estimate = new Estimate();
        estimate.setBusinessInfo(data.businessDao().get(businessId));
        data.estimateDao().insert(estimate);
        Item stock = item(0, "Stock", "5");
        stock.setItemBusinessId(businessId);
        data.itemDao().insert(stock);
        Expense expense = new Expense();
        expense.setBusinessId(businessId);
        new ExpenseViewModel(app).saveExpense(expense);
        ExportActivity export = fromMore(m -> m.binding.cardExport, ExportActivity.class);
        ExportBinding b = loadedTiles(export);
        String shown = "estimates " + b.estimatesView.getAlpha() + " items " + b.itemsView.getAlpha() + " expenses " + b.expensesView.getAlpha()
                + " sales by items " + b.salesByItemsView.getAlpha() + " sales trending " + b.salesTrendingView.getAlpha();
        assertEquals(shown, "estimates 1.0 items 1.0 expenses 1.0 sales by items 0.5 sales trending 0.5", shown);

        invoice("Jane", Invoice.InvoiceStatus.PAID, System.currentTimeMillis() - DAY, 0, "30", item(1, "Paint", "30"));
        ExportBinding again = loadedTiles(Robolectric.buildActivity(ExportActivity.class, export.getIntent()).setup().get());
        shown = "sales by items " + again.salesByItemsView.getAlpha() + " sales trending " + again.salesTrendingView.getAlpha()
                + " sales by clients " + again.salesByClientsView.getAlpha();
        assertEquals(shown, "sales by items 1.0 sales trending 1.0 sales by clients 1.0", shown);
    }

    /**
     * Sales trending, from the sales report: a tap on its period field lists the report periods, and the one picked is reported over;
     * opened after a custom range on the sales report, its period field names the range.
     */
    @Test
    public void salesTrendingOffersItsPeriods() {
        invoice("Jane", Invoice.InvoiceStatus.PAID, System.currentTimeMillis() - DAY, 0, "30", item(1, "Paint", "30"));
        SalesReportActivity hub = fromMore(m -> m.binding.cardSalesReport, SalesReportActivity.class);
        SalesByTimeActivity time = follow(hub, hub.binding.btnSalesByTime, SalesByTimeActivity.class);
        waitFor(() -> time.reportView != null && !time.reportView.items.isEmpty(), () -> "no report");
        android.widget.AutoCompleteTextView period = (android.widget.AutoCompleteTextView) time.binding.tvReportDays;
        String[] days = app.getResources().getStringArray(com.galvenix.invoiceapp.invoicemaker.billingapp.R.array.report_days);
        assertEquals(days.length, period.getAdapter() == null ? 0 : period.getAdapter().getCount());
        // A tap on the field opens its list; its first choice, Last 7 days, picked.
        long now = android.os.SystemClock.uptimeMillis();
        period.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, 1, 1, 0));
        period.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_UP, 1, 1, 0));
        assertTrue("a tap opens no list", period.isPopupShowing());
        pickPeriod(period, days[0]);
        assertEquals(days[0], time.reportTitle);

        // Opened after a custom range picked on the sales report, its period field names that range, as its dates do.
        pickPeriod(hub.binding.tvReportDays, days[days.length - 1]);
        choose(hub.getSupportFragmentManager().findFragmentByTag("date_range_picker"),
                new androidx.core.util.Pair<>(utcMidnight(System.currentTimeMillis() - 3 * DAY), utcMidnight(System.currentTimeMillis())));
        String range = text(hub.binding.tvReportDays);
        SalesByTimeActivity again = follow(hub, hub.binding.btnSalesByTime, SalesByTimeActivity.class);
        waitFor(() -> again.reportView != null && !again.reportView.items.isEmpty(), () -> "no report");
        assertEquals(range, text((View) again.binding.tvReportDays));
    }

    /**
     * The sales report's top items are those of its Sales by items report: a line of no saved item is left out of both.
     * Its quantity is the quantities sold added up: 2.1 paint and 1.1 brushes read 3.2, not 3.1999998.
     * Its top clients are those of its Sales by clients report: a client renamed since an invoice is one client.
     */
    @Test
    public void salesReportTopItemsAreTheSalesByItems() {
        Item paint = item(1, "Paint", "30");
        paint.setItemQuantity(new java.math.BigDecimal("2.1"));
        Item brush = item(2, "Brush", "11");
        brush.setItemQuantity(new java.math.BigDecimal("1.1"));
        invoice("Jane", Invoice.InvoiceStatus.PAID, System.currentTimeMillis() - DAY, 0, "46", paint, brush, item(0, "Delivery", "5"));
        invoice("Jane", Invoice.InvoiceStatus.UNPAID, System.currentTimeMillis() - DAY, 0, "12");
        db.execSQL("UPDATE invoices SET client_name = 'Jane Doe' WHERE invoice_number = 'INV-12'");
        PreferenceStore2.getInstance(app).prefs.edit().putBoolean("subscription", true)
                .putBoolean("report_demo_dialog_displayed", true).commit();
        SalesReportActivity hub = fromMore(m -> m.binding.cardSalesReport, SalesReportActivity.class);
        waitFor(() -> hub.itemSalesAdapter != null && !hub.itemSalesAdapter.isLoading && !hub.itemSalesAdapter.items.isEmpty(), () -> "no top items");
        SalesByClientsActivity clients = follow(hub, hub.binding.btnSalesByClients, SalesByClientsActivity.class);
        waitFor(() -> clients.adapter != null && !clients.adapter.items.isEmpty(), () -> "no sales by clients");
        Function<List<com.galvenix.invoiceapp.data.models.report.SalesByitemOrClient>, List<String>> names = list -> list.stream()
                .map(r -> r.getName()).collect(java.util.stream.Collectors.toList());
        assertEquals(names.apply(clients.adapter.items), names.apply(hub.clientSalesAdapter.items));
        SalesByItemsActivity items = follow(hub, hub.binding.btnSalesByItems, SalesByItemsActivity.class);
        waitFor(() -> items.reportView != null && !items.reportView.items.isEmpty(), () -> "no sales by items");
        Function<List<com.galvenix.invoiceapp.data.models.report.SalesByitemOrClient>, String> rows = list -> list.stream()
                .map(r -> r.getName() + " " + r.getTotalSalesAmount() + " " + r.getCountFormatted()).collect(java.util.stream.Collectors.joining(", "));
        assertEquals("Paint 30 2.1 Qty, Brush 11 1.1 Qty", rows.apply(items.reportView.items));
        assertEquals(rows.apply(items.reportView.items), rows.apply(hub.itemSalesAdapter.items));
        assertEquals("3.2", text(items.binding.tvQuantityCount));
        // Shared, the report's total quantity is that sum too.
        ((View) items.binding.includeCardShareSales.tvSharePdfVertical).performClick();
        waitFor(() -> shadowOf(items).peekNextStartedActivity() != null, () -> "nothing shared");
        assertEquals("3.2", items.reportPrint.getReportColumnsTotals().getReportColumnSecond());
        // A whole quantity prints as the screen shows it too: 1.1 and 0.9 brushes are 2, not 2.0.
        brush.setItemQuantity(new java.math.BigDecimal("0.9"));
        invoice("Bob", Invoice.InvoiceStatus.PAID, System.currentTimeMillis() - DAY, 0, "11", brush);
        SalesByItemsActivity whole = follow(hub, hub.binding.btnSalesByItems, SalesByItemsActivity.class);
        waitFor(() -> whole.reportView != null && whole.reportView.items.size() == 2, () -> "no sales by items");
        ((View) whole.binding.includeCardShareSales.tvSharePdfVertical).performClick();
        waitFor(() -> shadowOf(whole).peekNextStartedActivity() != null, () -> "nothing shared");
        assertEquals("Paint 2.1, Brush 2", whole.reportPrint.getReportItems().stream().map(r -> r.getReportColumnFirst() + " " + r.getReportColumnSecond())
                .collect(java.util.stream.Collectors.joining(", ")));
    }

    /** A client's share of its own sales is 100%, also for a total of parts of a cent (a 12.5% tax of 72.3805 is kept as 86.1781). */
    @Test
    public void theOnlyClientsShareOfSalesIsAHundredPercent() {
        invoice("Jane", Invoice.InvoiceStatus.UNPAID, System.currentTimeMillis() - DAY, 0, "86.1781", item(1, "Paint", "76.19"));
        PreferenceStore2.getInstance(app).prefs.edit().putBoolean("subscription", true)
                .putBoolean("report_demo_dialog_displayed", true).commit();
        SalesReportActivity hub = fromMore(m -> m.binding.cardSalesReport, SalesReportActivity.class);
        SalesByClientsActivity clients = follow(hub, hub.binding.btnSalesByClients, SalesByClientsActivity.class);
        waitFor(() -> clients.adapter != null && clients.adapter.items.size() == 1, () -> String.valueOf(clients.adapter == null ? null : clients.adapter.items));
        assertEquals(100.0, clients.adapter.items.get(0).getPercent(), 0.0);
        // The row's bar is filled to that share, and its placeholder lines are hidden with the placeholder.
        androidx.recyclerview.widget.RecyclerView rows = clients.binding.recyclerView;
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 2000);
        View row = rows.findViewHolderForAdapterPosition(0).itemView;
        assertEquals(100, ((android.widget.ProgressBar) row.findViewById(com.galvenix.invoiceapp.invoicemaker.billingapp.R.id.progressBar)).getProgress());
        assertTrue(row.findViewById(com.galvenix.invoiceapp.invoicemaker.billingapp.R.id.tvClientName).isShown());
        org.junit.Assert.assertFalse(row.findViewById(com.galvenix.invoiceapp.invoicemaker.billingapp.R.id.viewOne).isShown());
    }

    /**
     * A report longer than a page, downloaded: each page is numbered n/total, and the totals row is on the last page alone.
     * Printed, the print service has those pages laid out on the A4 sheet it picks.
     */
    @Test
    @org.robolectric.annotation.Config(shadows = com.galvenix.invoiceapp.ui.clients.ClientStatementTest.PrintManagerShadow.class)
    public void aLongReportsPagesAreNumberedWithTheTotalsOnTheLast() throws Exception {
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageDirectory(android.os.Environment.getExternalStoragePublicDirectory(
                android.os.Environment.DIRECTORY_DOWNLOADS).getParentFile().toPath());
        for (int i = 0; i < 12; i++) {
            invoice("Client " + i, Invoice.InvoiceStatus.PAID, System.currentTimeMillis() - DAY, 0, String.valueOf(10 + i));
        }
        PreferenceStore2.getInstance(app).prefs.edit().putBoolean("subscription", true)
                .putBoolean("report_demo_dialog_displayed", true).commit();
        SalesReportActivity hub = fromMore(m -> m.binding.cardSalesReport, SalesReportActivity.class);
        SalesByClientsActivity clients = follow(hub, hub.binding.btnSalesByClients, SalesByClientsActivity.class);
        waitFor(() -> clients.adapter != null && clients.adapter.items.size() == 12, () -> String.valueOf(clients.adapter == null ? null : clients.adapter.items));
        ((View) clients.binding.includeCardShareSales.tvThirdOption).performClick();
        java.io.File saved = unnamed.ExportUtils.getExportFile(clients, "", unnamed.Context2.DOWNLOAD).getParentFile();
        waitFor(() -> Arrays.stream(saved.listFiles()).anyMatch(f -> f.getName().endsWith(".pdf") && f.length() > 0), () -> Arrays.toString(saved.list()));
        // The pages as the download lays them out.
        int width = ((Number) unnamed.PageUtils.getScreenSize(clients).first).intValue();
        int pageWidth = clients.getResources().getDimensionPixelOffset(com.galvenix.invoiceapp.invoicemaker.billingapp.R.dimen.page_width_210_dp);
        int pageHeight = clients.getResources().getDimensionPixelOffset(com.galvenix.invoiceapp.invoicemaker.billingapp.R.dimen.page_height_297dp);
        List<View> pages = clients.reportPrinter.buildPages(clients, clients.reportPrint, width, width * pageHeight / pageWidth, pageWidth, pageHeight);
        assertTrue(String.valueOf(pages.size()), pages.size() > 1);
        // The header's period reads From <date> To <date>.
        assertEquals("To", text(pages.get(0).findViewById(com.galvenix.invoiceapp.invoicemaker.billingapp.R.id.tvReportToDateText)));
        for (int i = 0; i < pages.size(); i++) {
            assertEquals((i + 1) + "/" + pages.size(), text(pages.get(i).findViewById(com.galvenix.invoiceapp.invoicemaker.billingapp.R.id.tvFooterPageNo)));
            assertEquals("page " + (i + 1), i == pages.size() - 1 ? View.VISIBLE : View.GONE,
                    pages.get(i).findViewById(com.galvenix.invoiceapp.invoicemaker.billingapp.R.id.reportTotalColumnsLayout).getVisibility());
        }
        // The shares total what the rows add up to: 12 clients of 10 to 21 take 100.00% (not the sum of doubles 99.99999999999999).
        assertEquals("100%", text(pages.get(pages.size() - 1).findViewById(com.galvenix.invoiceapp.invoicemaker.billingapp.R.id.tvReportTotalColumnThird)));
        // The invoices counted read as the rows' counts: 12, not 12.0.
        assertEquals("12", text(pages.get(pages.size() - 1).findViewById(com.galvenix.invoiceapp.invoicemaker.billingapp.R.id.tvReportTotalColumnSecond)));
        Class<?> printService = com.galvenix.invoiceapp.ui.clients.ClientStatementTest.PrintManagerShadow.class;
        org.robolectric.util.ReflectionHelpers.setStaticField(printService, "adapter", null);
        ((View) clients.binding.includeCardShareSales.tvSecondOption).performClick();
        waitFor(() -> org.robolectric.util.ReflectionHelpers.getStaticField(printService, "adapter") != null, () -> "nothing printed");
        android.print.PrintDocumentAdapter print = org.robolectric.util.ReflectionHelpers.getStaticField(printService, "adapter");
        android.print.PrintAttributes a4 = new android.print.PrintAttributes.Builder().setMediaSize(android.print.PrintAttributes.MediaSize.ISO_A4)
                .setMinMargins(android.print.PrintAttributes.Margins.NO_MARGINS).build();
        print.onLayout(null, a4, new android.os.CancellationSignal(), new android.print.PrintDocumentAdapter.LayoutResultCallback() { }, null);
        java.io.File printed = new java.io.File(app.getCacheDir(), "printed.pdf");
        try (android.os.ParcelFileDescriptor out = android.os.ParcelFileDescriptor.open(printed,
                android.os.ParcelFileDescriptor.MODE_CREATE | android.os.ParcelFileDescriptor.MODE_WRITE_ONLY)) {
            print.onWrite(new android.print.PageRange[] {android.print.PageRange.ALL_PAGES}, out, new android.os.CancellationSignal(),
                    new android.print.PrintDocumentAdapter.WriteResultCallback() { });
        }
        String pdf = new String(Files.readAllBytes(printed.toPath()), java.nio.charset.StandardCharsets.ISO_8859_1);
        android.print.pdf.PrintedPdfDocument sheet = new android.print.pdf.PrintedPdfDocument(app, a4);
        assertEquals(String.join(",", java.util.Collections.nCopies(pages.size(), "/MediaBox [0 0 " + sheet.getPageWidth() + " " + sheet.getPageHeight() + "]")),
                java.util.regex.Pattern.compile("/MediaBox \\[[^]]*]").matcher(pdf).results().map(r -> r.group()).collect(java.util.stream.Collectors.joining(",")));
    }

    /** The demo report (offered on the sales report's first opening): its clients and items reports print a placeholder business, as its trend does. */
    @Test
    public void demoReportsPrintThePlaceholderBusiness() {
        SalesReportActivity hub = fromMore(m -> m.binding.cardSalesReport, SalesReportActivity.class);
        settle();
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(com.galvenix.invoiceapp.invoicemaker.billingapp.R.id.btnLaunchDemo).performClick();
        settle();
        SalesReportActivity demo = nextScreen(hub, SalesReportActivity.class);
        SalesByClientsActivity clients = follow(demo, demo.binding.btnSalesByClients, SalesByClientsActivity.class);
        waitFor(() -> clients.adapter != null && !clients.adapter.items.isEmpty(), () -> "no demo clients");
        assertEquals("Your Business Name", clients.reportPrint.getReportHeader().getBusinessName());
        SalesByItemsActivity items = follow(demo, demo.binding.btnSalesByItems, SalesByItemsActivity.class);
        waitFor(() -> items.reportView != null && !items.reportView.items.isEmpty(), () -> "no demo items");
        assertEquals("Your Business Name", items.reportPrint.getReportHeader().getBusinessName());
    }

    /** A free user's sales report: a lock opens the upgrade screen, and back from it subscribed the clients are shown. */
    @Test
    public void backFromTheUpgradeScreenTheLocksAreLifted() {
        invoice("Jane", Invoice.InvoiceStatus.PAID, System.currentTimeMillis() - DAY, 0, "30");
        PreferenceStore2.getInstance(app).prefs.edit().putBoolean("report_demo_dialog_displayed", true).commit();
        SalesReportActivity hub = fromMore(m -> m.binding.cardSalesReport, SalesReportActivity.class);
        waitFor(() -> text(hub.binding.tvTotalSales).length() > 0, () -> "no report");
        assertEquals(View.VISIBLE, hub.binding.ivLockClientSales.getVisibility());
        hub.binding.ivLockClientSales.performClick();
        Intent upgrade = next(hub, com.galvenix.invoiceapp.ui.upgrade.UpgradeToPremiumActivity.class);
        // Set by the test only: the purchase went through (the upgrade screen then closes).
        PreferenceStore2.getInstance(app).prefs.edit().putBoolean("subscription", true).commit();
        shadowOf(hub).receiveResult(upgrade, Activity.RESULT_CANCELED, null);
        waitFor(() -> !hub.clientSalesAdapter.isLoading, () -> "still locked");
        assertEquals(View.GONE, hub.binding.ivLockClientSales.getVisibility());
        assertEquals("Jane", hub.clientSalesAdapter.items.get(0).getName());
    }

    /**
     * The sales report's Paid card is what was paid, as the sales trend it opens (and the
     * dashboard) count it: an invoice paid in full, a part payment and an advance on an unpaid one.
     */
    @Test
    public void salesReportPaidCountsPartPaymentsAndAdvances() {
        long now = System.currentTimeMillis();
        invoice("Jane", Invoice.InvoiceStatus.PAID, now - 3 * DAY, 0, "91.80");
        invoice("Bob", Invoice.InvoiceStatus.PARTIALLY_PAID, now - 2 * DAY, 0, "50");
        invoice("Ann", Invoice.InvoiceStatus.UNPAID, now - DAY, 0, "30");
        db.execSQL("UPDATE invoices SET partially_paid_amount=? WHERE client_name=?", new Object[] {"20", "Bob"});
        db.execSQL("UPDATE invoices SET total_advance_amount=? WHERE client_name=?", new Object[] {"10", "Ann"});
        PreferenceStore2.getInstance(app).prefs.edit().putBoolean("report_demo_dialog_displayed", true).commit();
        SalesReportActivity hub = fromMore(m -> m.binding.cardSalesReport, SalesReportActivity.class);
        waitFor(() -> text(hub.binding.tvTotalPaid).length() > 0, () -> "no paid card");
        SalesByTimeActivity time = follow(hub, hub.binding.cardTotalPaid, SalesByTimeActivity.class);
        waitFor(() -> text((View) time.binding.tvTotalSalesPaid).length() > 0, () -> "no sales trend");
        assertTrue(text(hub.binding.tvTotalPaid), text(hub.binding.tvTotalPaid).contains("121.80"));
        assertEquals(text((View) time.binding.tvTotalSalesPaid), text(hub.binding.tvTotalPaid));
        assertEquals("3 " + app.getString(com.galvenix.invoiceapp.invoicemaker.billingapp.R.string.text_invoices), text(hub.binding.tvPaidInvoicesCount));
    }

    /** The Sales by items export writes the Sales by items report's rows: by saved item, a line of no saved item left out. */
    @Test
    public void salesByItemsExportIsTheSalesByItemsReport() throws Exception {
        long now = System.currentTimeMillis();
        invoice("Jane", Invoice.InvoiceStatus.PAID, now - 2 * DAY, 0, "35", item(1, "Paint", "30.00"), item(0, "Delivery", "5.00"));
        invoice("Bob", Invoice.InvoiceStatus.PAID, now - DAY, 0, "12", item(2, "Paint", "7.00"), item(0, "Delivery", "5.00"));
        java.io.File downloads = android.os.Environment.getExternalStoragePublicDirectory(android.os.Environment.DIRECTORY_DOWNLOADS);
        ExportActivity export = fromMore(m -> m.binding.cardExport, ExportActivity.class);
        waitFor(() -> export.business != null, () -> "no business");
        export.binding.salesByItemsView.performClick();
        String kind = ExportCategory.SALES_BY_ITEMS.name();
        waitFor(() -> export.getSupportFragmentManager().findFragmentByTag(kind) != null, () -> "no dialog");
        ExportFragment dialog = (ExportFragment) export.getSupportFragmentManager().findFragmentByTag(kind);
        waitFor(() -> dialog.exportCount > 0, () -> "count " + dialog.exportCount);
        dialog.binding.exportButton.performClick();
        waitFor(() -> csv(downloads, "sales_by_items_") != null, () -> Arrays.toString(downloads.list()));
        List<String> rows = Files.readAllLines(csv(downloads, "sales_by_items_").toPath());
        assertEquals(rows.toString(), 3, rows.size());
        assertTrue(rows.toString(), rows.get(1).startsWith("\"Paint\",\"1\"") && rows.get(1).contains("\"30.00\""));
        assertTrue(rows.toString(), rows.get(2).startsWith("\"Paint\",\"1\"") && rows.get(2).contains("\"7.00\""));
        // Each share to two places, as on the screen: 30 of 37 is 81.08%, not 0.81 of the amounts' scale times 100.
        assertTrue(rows.toString(), rows.get(1).contains("81.08%") && rows.get(2).contains("18.92%"));
    }

    /** The export screen's tiles once its business and record counts have come in. */
    static ExportBinding loadedTiles(ExportActivity export) throws InterruptedException {
        waitFor(() -> export.business != null, () -> "no business");
        for (int i = 0; i < 25; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        return export.binding;
    }

    static java.io.File csv(java.io.File folder, String prefix) {
        java.io.File[] files = folder.listFiles((dir, name) -> name.startsWith(prefix) && name.endsWith(".csv"));
        return files == null || files.length == 0 ? null : files[0];
    }
}
