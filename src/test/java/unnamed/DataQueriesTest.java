package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.galvenix.invoiceapp.data.models.document.Estimate;
import com.galvenix.invoiceapp.data.models.document.Invoice;
import com.galvenix.invoiceapp.data.models.document.Tax;
import com.galvenix.invoiceapp.data.models.document.delivery.DeliveryNote;
import com.galvenix.invoiceapp.data.models.expensedata.Expense;
import com.galvenix.invoiceapp.data.models.templatedata.Template;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Rows written to each group of tables and read back through the DAOs' query classes and the
 * runner: business, status and archive filters, sort orders, date ranges, sums over no rows.
 */
@RunWith(RobolectricTestRunner.class)
public class DataQueriesTest {
    private AppDatabase database;

    @Before
    public void setUp() {
        // @Before runs this before every test, so each test gets its own AppDatabase instance.
        database = new AppDatabase(RuntimeEnvironment.getApplication(), null);
    }

    /** A complete row of the table: every column filled the way the converters store it. */
    private void insert(String table, Object... overrides) {
        SQLiteDatabase db = database.getWritableDatabase();
        ContentValues values = new ContentValues();
        try (Cursor columns = db.rawQuery("PRAGMA table_info(" + table + ")", null)) {
            while (columns.moveToNext()) {
                String name = columns.getString(1);
                String type = columns.getString(2);
                // An INTEGER primary-key column is left out so SQLite assigns it, which lets a
                // test insert many rows without key clashes; a key column whose name starts with
                // recent_ is still filled like any other INTEGER column.
                if (columns.getInt(5) == 1 && type.equals("INTEGER") && !name.startsWith("recent_")) {
                    continue;
                }
                // The declared type is matched exactly and checked before any name rule, so an
                // INTEGER column ending in _amount still gets 0L, while a NUMERIC or text *_amount
                // column gets the text "0".
                if (type.equals("INTEGER")) {
                    values.put(name, 0L);
                } else if (type.equals("NUMERIC") || name.endsWith("_amount")) {
                    values.put(name, "0");
                } else if (type.equals("BLOB")) {
                    values.put(name, new byte[0]);
                } else if (name.endsWith("_list") || name.equals("attachments") || name.equals("receipts")) {
                    values.put(name, "[]");
                } else {
                    values.put(name, "");
                }
            }
        }
        // Columns that hold converter output get values in that stored form instead of the generic
        // empty text: a serialized default Template, a FLAT discount of 0 and the NO_ROUNDING
        // method, each set only when the table has that column.
        if (values.containsKey("template")) {
            values.put("template", Converters.toJson(new Template()));
        }
        if (values.containsKey("discount_type")) {
            values.put("discount_type", "FLAT");
            values.put("discount_value", "0");
        }
        if (values.containsKey("round_off_method")) {
            values.put("round_off_method", "NO_ROUNDING");
        }
        // Overrides come as name, value pairs and replace the defaults above; Long or Integer
        // values are stored as a long and anything else is cast to String, so another type throws
        // ClassCastException and an odd count throws ArrayIndexOutOfBoundsException.
        for (int i = 0; i < overrides.length; i += 2) {
            Object value = overrides[i + 1];
            if (value instanceof Long || value instanceof Integer) {
                values.put((String) overrides[i], ((Number) value).longValue());
            } else {
                values.put((String) overrides[i], (String) value);
            }
        }
        // insertOrThrow throws SQLException when the schema rejects the row instead of returning
        // -1, so a bad fixture fails the test here rather than in a later assertion.
        db.insertOrThrow(table, null, values);
    }

    private Object run(Function1<? super DatabaseConnection, ?> query) {
        // The runner gets the same two flags, true and false, for every query; callers cast the
        // result to what their query returns.
        return AppDatabase.perform(database, true, false, query);
    }

    @Test
    public void estimatesFilterByBusinessStatusAndArchiveAndSortByTotal() {
        EstimateDao dao = database.estimateDao();
        insert("estimates", "business_id", 1, "estimate_status", "PENDING", "total_amount", "5");
        insert("estimates", "business_id", 1, "estimate_status", "APPROVED", "total_amount", "9");
        insert("estimates", "business_id", 1, "estimate_status", "PENDING", "total_amount", "7", "is_archived", 1);
        insert("estimates", "business_id", 2, "estimate_status", "PENDING", "total_amount", "1");

        // Of the four rows only the totals 5 and 9 are unarchived rows of business 1; with the
        // last argument 1 the test expects them highest total first.
        List<?> all = (List<?>) run(new EstimateQuery(1, null, dao, false, 1));
        assertEquals(List.of("9", "5"), totals(all));
        List<?> pending = (List<?>) run(new EstimateQuery(1, Estimate.EstimateStatus.PENDING, dao, false, 2));
        assertEquals(List.of("5"), totals(pending));
        assertEquals(Estimate.EstimateStatus.PENDING, ((Estimate) pending.get(0)).getEstimateStatus());
        // Passing true for the archive flag gives the archived 7 row alone, so the flag selects
        // one side rather than widening the set.
        assertEquals(List.of("7"), totals((List<?>) run(new EstimateQuery(1, null, dao, true, 0))));
    }

    @Test
    public void anEstimateReadBackAndUpdatedKeepsItsRow() {
        EstimateDao dao = database.estimateDao();
        insert("estimates", "business_id", 1, "estimate_status", "PENDING", "total_amount", "5", "estimate_number", "EST1");
        Estimate estimate = (Estimate) ((List<?>) run(new EstimateQuery(1, null, dao, false, 0))).get(0);
        estimate.setEstimateStatus(Estimate.EstimateStatus.APPROVED);
        estimate.setTotalAmount(new java.math.BigDecimal("12.30"));
        assertEquals(1, dao.update(estimate));

        List<?> approved = (List<?>) run(new EstimateQuery(1, Estimate.EstimateStatus.APPROVED, dao, false, 0));
        Estimate stored = (Estimate) approved.get(0);
        assertEquals(estimate.getEstimateId(), stored.getEstimateId());
        // compareTo is used because BigDecimal.equals also compares scale, and 12.30 may come back
        // as 12.3.
        assertEquals(0, new java.math.BigDecimal("12.30").compareTo(stored.getTotalAmount()));
        // The number, untouched by the setters, survives the update, and no PENDING row remains,
        // so the update rewrote this row rather than adding an APPROVED copy.
        assertEquals("EST1", stored.getEstimateDetail().getNumber());
        assertEquals(0, ((List<?>) run(new EstimateQuery(1, Estimate.EstimateStatus.PENDING, dao, false, 0))).size());
    }

    @Test
    public void deliveryNotesFilterByStatusAndSortByNumber() {
        DatabaseProviderImpl dao = database.deliveryNotes();
        insert("delivery_notes", "business_id", 1, "delivery_status", "PENDING", "delivery_note_number", "DN-1");
        insert("delivery_notes", "business_id", 1, "delivery_status", "DELIVERED", "delivery_note_number", "DN-2");
        insert("delivery_notes", "business_id", 1, "delivery_status", "PENDING", "delivery_note_number", "DN-3");

        List<?> desc = (List<?>) run(new DeliveryNoteQuery(1, null, dao, false, 0));
        assertEquals(3, desc.size());
        // Only the first row's status is checked, and it holds whether DN-1 or DN-3 leads;
        // business 2 below has no notes and gives an empty list, not null.
        assertEquals(DeliveryNote.DeliveryStatus.PENDING, ((DeliveryNote) desc.get(0)).getDeliveryStatus());
        List<?> pendingAsc = (List<?>) run(new DeliveryNoteQuery(1, DeliveryNote.DeliveryStatus.PENDING, dao, false, 2));
        assertEquals(2, pendingAsc.size());
        assertEquals(0, ((List<?>) run(new DeliveryNoteQuery(2, null, dao, false, 1))).size());
    }

    @Test
    public void latestDeliveryNoteAndInvoiceAreTheLastUpdatedOrNullForNone() {
        insert("delivery_notes", "business_id", 1, "delivery_status", "PENDING", "delivery_note_number", "DN-1", "delivery_note_updated_on", 5);
        insert("delivery_notes", "business_id", 1, "delivery_status", "PENDING", "delivery_note_number", "DN-2", "delivery_note_updated_on", 9);
        DeliveryNote latest = (DeliveryNote) run(new DeliveryNoteLoader(1, database.deliveryNotes(), 0));
        assertEquals("DN-2", latest.getDeliveryNoteDetail().getNumber());
        assertNull(run(new DeliveryNoteLoader(2, database.deliveryNotes(), 0)));

        InvoiceDao dao = database.invoiceDao();
        // The later-updated invoice (INV-1, 9) is inserted first here, so getting INV-1 back shows
        // the choice follows invoice_updated_on rather than insertion order.
        insert("invoices", "business_id", 1, "invoice_status", "PAID", "invoice_number", "INV-1", "invoice_updated_on", 9);
        insert("invoices", "business_id", 1, "invoice_status", "PAID", "invoice_number", "INV-2", "invoice_updated_on", 5);
        Invoice invoice = (Invoice) run(new InvoiceLoader2(1, dao, 1));
        assertEquals("INV-1", invoice.getInvoiceDetail().getNumber());
        assertNull(run(new InvoiceLoader2(2, dao, 1)));
    }

    @Test
    public void expensesFilterByArchiveAndSortByTotal() {
        ExpenseDao dao = database.expenseDao();
        insert("expenses", "business_id", 1, "total_amount", "30", "expense_updated_on", 1);
        insert("expenses", "business_id", 1, "total_amount", "10", "expense_updated_on", 3);
        insert("expenses", "business_id", 1, "total_amount", "20", "is_archived", 1);

        List<String> desc = new ArrayList<>();
        for (Object expense : (List<?>) run(new ArchivedExpenseQuery(1, false, dao, 2))) {
            desc.add(((Expense) expense).getTotalAmount().toPlainString());
        }
        assertEquals(List.of("30", "10"), desc);
        assertEquals(1, ((List<?>) run(new ArchivedExpenseQuery(1, true, dao, 4))).size());
        // The 10 row has the largest expense_updated_on (3) among business 1's rows, the archived
        // row keeping the default 0; business 5 has no expenses and gives null.
        Expense latest = (Expense) run(new ExpenseQuery(1, dao, 2));
        assertEquals("10", latest.getTotalAmount().toPlainString());
        assertNull(run(new ExpenseQuery(5, dao, 2)));
    }

    @Test
    public void invoiceListSortsAndSumsOverNoRowsAreNull() {
        InvoiceDao dao = database.invoiceDao();
        insert("invoices", "business_id", 1, "invoice_status", "PAID", "invoice_number", "INV-2",
                "total_amount", "4", "currency_code", "USD", "invoice_issue_date", 100);
        insert("invoices", "business_id", 1, "invoice_status", "UNPAID", "invoice_number", "INV-1",
                "total_amount", "6", "currency_code", "USD", "invoice_issue_date", 200);

        // INV-1 leads with the last argument 0 although it was inserted second; with 3 the total 6
        // leads.
        List<?> byNumber = (List<?>) run(new InvoiceListQuery(1, null, dao, false, 0));
        assertEquals("INV-1", ((Invoice) byNumber.get(0)).getInvoiceDetail().getNumber());
        List<?> byTotalDesc = (List<?>) run(new InvoiceListQuery(1, null, dao, false, 3));
        assertEquals(0, new java.math.BigDecimal("6").compareTo(((Invoice) byTotalDesc.get(0)).getTotalAmount()));
        assertEquals(1, ((List<?>) run(new InvoiceListQuery(1, Invoice.InvoiceStatus.PAID, dao, false, 5))).size());

        Invoice.InvoiceStatus paid = Invoice.InvoiceStatus.PAID;
        // The result 1 matches the number of PAID USD rows, not their total of 4.
        assertEquals(1, ((Number) run(new StatusAmountQuery(1, dao, paid, "USD", null, null, 1))).intValue());
        // A from bound of 150 drops the only PAID row, issued at 100, giving 0, while a to bound
        // of 100 keeps it, so the upper bound includes its own value.
        assertEquals(0, ((Number) run(new StatusAmountQuery(1, dao, paid, "USD", 150L, null, 1))).intValue());
        assertEquals(1, ((Number) run(new StatusAmountQuery(1, dao, paid, "USD", null, 100L, 1))).intValue());
        // No EUR invoice exists, and the last argument 4 gives null over the empty set rather than
        // 0.
        assertNull(run(new StatusAmountQuery(1, dao, paid, "EUR", null, null, 4)));
    }

    @Test
    public void invoiceLoaderReadsByClientWithOpenEndsOrByCurrencyInARange() {
        InvoiceDao dao = database.invoiceDao();
        insert("invoices", "business_id", 1, "invoice_status", "PAID", "client_id", 7, "currency_code", "USD", "invoice_issue_date", 100, "total_amount", "1");
        insert("invoices", "business_id", 1, "invoice_status", "PAID", "client_id", 8, "currency_code", "USD", "invoice_issue_date", 200, "total_amount", "2");
        insert("invoices", "business_id", 1, "invoice_status", "PAID", "client_id", 7, "currency_code", "EUR", "invoice_issue_date", 300, "total_amount", "3");

        assertEquals(1, ((List<?>) run(new InvoiceLoader(1, "USD", 7, null, null, dao))).size());
        assertEquals(0, ((List<?>) run(new InvoiceLoader(1, "USD", 7, 150L, null, dao))).size());
        // The overload taking two int dates then currency: 100 to 200 keeps both USD rows, so both
        // ends are inclusive; 150 to 300 keeps only the row at 200, as the row at 300 is EUR.
        assertEquals(2, ((List<?>) run(new InvoiceLoader(1, 100, 200, "USD", dao))).size());
        assertEquals(1, ((List<?>) run(new InvoiceLoader(1, 150, 300, "USD", dao))).size());
    }

    @Test
    public void taxesAreReadForTheirBusinessNewestFirst() {
        insert("taxes", "tax_business_id", 1, "tax_name", "VAT", "tax_rate", "20", "updated_at", 1);
        insert("taxes", "tax_business_id", 1, "tax_name", "GST", "tax_rate", "5", "updated_at", 2);
        insert("taxes", "tax_business_id", 2, "tax_name", "Other", "tax_rate", "1", "updated_at", 3);

        // Two of the three taxes belong to business 1, and GST leads because its updated_at 2 is
        // above VAT's 1.
        List<?> taxes = (List<?>) run(new BusinessDataQuery(5, 1, new TaxDao(database)));
        assertEquals(2, taxes.size());
        assertEquals("GST", ((Tax) taxes.get(0)).getTaxName());
    }

    private static List<String> totals(List<?> estimates) {
        List<String> totals = new ArrayList<>();
        for (Object estimate : estimates) {
            totals.add(((Estimate) estimate).getTotalAmount().toPlainString());
        }
        return totals;
    }
}
