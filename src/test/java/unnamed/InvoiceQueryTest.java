/*
 * Writes invoices from a shared row builder and reads them back with InvoiceQuery run by
 * AppDatabase.perform, varying only business, status, issue-date bounds and the kind of result.
 * Every row is client 7 in USD, matching the fixed filter in run, so business, status and dates
 * alone decide which rows count.
 */
package unnamed;

import static com.galvenix.invoiceapp.FromStart.invoiceRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import org.robolectric.RuntimeEnvironment;

import com.galvenix.invoiceapp.data.models.document.Invoice;
import com.galvenix.invoiceapp.data.models.templatedata.Template;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Invoices written to the schema and read back through InvoiceDao's query class and the runner. */
@RunWith(RobolectricTestRunner.class)
public class InvoiceQueryTest {
    private AppDatabase database;
    private InvoiceDaoImpl dao;

    @Before
    public void setUp() {
        database = new AppDatabase(RuntimeEnvironment.getApplication(), null);
        dao = new InvoiceDaoImpl(database);
    }

    /** A complete invoices row: every column filled the way the converters store it. */
    private void insert(long businessId, Invoice.InvoiceStatus status, long issueDate, String total) {
        SQLiteDatabase db = database.getWritableDatabase();
        // invoiceRow supplies the base values; the puts below overwrite the columns the tests
        // filter on and give the converter-read columns values in their stored form, with the
        // status written by InvoiceStatusConverter.
        ContentValues values = invoiceRow(db);
        values.put("business_id", businessId);
        values.put("client_id", 7L);
        values.put("currency_code", "USD");
        values.put("invoice_status", InvoiceStatusConverter.fromStatus(status));
        values.put("invoice_issue_date", issueDate);
        values.put("total_amount", total);
        values.put("template", Converters.toJson(new Template()));
        values.put("discount_type", "FLAT");
        values.put("discount_value", "0");
        values.put("signature_data", new byte[0]);
        values.put("round_off_method", "NO_ROUNDING");
        db.insertOrThrow("invoices", null, values);
    }

    private Object run(long businessId, Invoice.InvoiceStatus status, Long from, Long to, int kind) {
        // Currency USD and client 7 are fixed to match every inserted row; from and to may be
        // null, and kind picks what the query returns.
        return AppDatabase.perform(database, true, false,
                new InvoiceQuery(businessId, dao, status, "USD", 7L, from, to, kind));
    }

    @Test
    public void invoicesWrittenAreReadBackForTheirBusinessAndStatus() {
        insert(1, Invoice.InvoiceStatus.PAID, 1000, "12.50");
        insert(1, Invoice.InvoiceStatus.UNPAID, 1000, "3");
        insert(2, Invoice.InvoiceStatus.PAID, 1000, "40");

        List<?> invoices = (List<?>) run(1, Invoice.InvoiceStatus.PAID, null, null, 0);
        assertEquals(1, invoices.size());
        Invoice invoice = (Invoice) invoices.get(0);
        assertEquals(Invoice.InvoiceStatus.PAID, invoice.getInvoiceStatus());
        assertEquals(0, new java.math.BigDecimal("12.5").compareTo(invoice.getTotalAmount()));
        // Kind 1 gives 1 for the single PAID row of business 1, whose total is 12.50, so it counts
        // rows rather than summing them.
        assertEquals(1, ((Number) run(1, Invoice.InvoiceStatus.PAID, null, null, 1)).intValue());
    }

    @Test
    public void dateRangeBoundsAreInclusiveAndAnOpenEndDropsThatBound() {
        insert(1, Invoice.InvoiceStatus.PAID, 100, "1");
        insert(1, Invoice.InvoiceStatus.PAID, 200, "2");
        // Totals 1, 2 and 4 make each sum name its rows: 7 is all three, 6 is dates 200 and 300, 3
        // is 100 and 200, and 2 is the row at 200 alone.
        insert(1, Invoice.InvoiceStatus.PAID, 300, "4");

        // A delta of 0.0 works because these small sums are exact in a double.
        assertEquals(7.0, (Double) run(1, Invoice.InvoiceStatus.PAID, null, null, 2), 0.0);
        assertEquals(6.0, (Double) run(1, Invoice.InvoiceStatus.PAID, 200L, null, 2), 0.0);
        assertEquals(3.0, (Double) run(1, Invoice.InvoiceStatus.PAID, null, 200L, 2), 0.0);
        assertEquals(2.0, (Double) run(1, Invoice.InvoiceStatus.PAID, 200L, 200L, 2), 0.0);
    }

    @Test
    public void sumOverNoRowsIsNull() {
        insert(1, Invoice.InvoiceStatus.UNPAID, 100, "5");
        // The only row is UNPAID, so a PAID sum has no rows and gives null, as kind 3 does for
        // business 9, which has no invoices.
        assertNull(run(1, Invoice.InvoiceStatus.PAID, null, null, 2));
        assertNull(run(9, Invoice.InvoiceStatus.UNPAID, null, null, 3));
    }
}
