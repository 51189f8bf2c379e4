/*
 * Builds four invoices whose due dates are set relative to now, then checks the dashboard's
 * amount-and-count pairs. `salesTotals` covers all invoices, `statusTotals` covers the paid ones,
 * and `OverdueInvoiceTotals` covers the unpaid ones past their due date net of advances. In each
 * `DataPair` the first value is the amount and the second is the count.
 */
package com.galvenix.invoiceapp.ui.dashboard;

import static org.junit.Assert.assertEquals;

import com.galvenix.invoiceapp.data.models.document.Invoice;

import org.junit.Test;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import kotlin.Unit;

import unnamed.DataPair;
import unnamed.OverdueInvoiceTotals;
import unnamed.SummaryViewModel;

/** The business dashboard's sums (sales, paid) and its overdue rule. */
public class DashboardSumsTest {
    /**
     * One day in milliseconds: 86,400,000.
     */
    private static final long DAY = 24L * 60 * 60 * 1000;

    /**
     * A due date of 0 stands for an invoice with no due date.
     */
    private static Invoice invoice(String total, Invoice.InvoiceStatus status, String advance, long dueDate) {
        Invoice invoice = new Invoice();
        invoice.setTotalAmount(new BigDecimal(total));
        invoice.setInvoiceStatus(status);
        invoice.setTotalAdvanceAmount(new BigDecimal(advance));
        invoice.getInvoiceDetail().setDueDate(dueDate);
        return invoice;
    }

    @Test
    public void salesPaidUnpaidAndOverdue() {
        long now = System.currentTimeMillis();
        List<Invoice> invoices = Arrays.asList(
                invoice("100.00", Invoice.InvoiceStatus.PAID, "0", now - 10 * DAY),
                invoice("50.00", Invoice.InvoiceStatus.UNPAID, "10", now - 3 * DAY),
                invoice("40.00", Invoice.InvoiceStatus.UNPAID, "0", now + 5 * DAY),
                invoice("30.00", Invoice.InvoiceStatus.UNPAID, "0", 0L));

        // 100.00 + 50.00 + 40.00 + 30.00 = 220.00 over 4 invoices, whatever their status.
        // BigDecimal equals also compares scale, so the sum must keep two decimals.
        DataPair<BigDecimal, Integer> sales = SummaryViewModel.salesTotals(invoices);
        assertEquals(new BigDecimal("220.00"), sales.first);
        assertEquals(Integer.valueOf(4), sales.second);

        // Only the 100.00 invoice is PAID, giving 100.00 and a count of 1.
        DataPair<BigDecimal, Integer> paid = SummaryViewModel.statusTotals(invoices);
        assertEquals(new BigDecimal("100.00"), paid.first);
        assertEquals(Integer.valueOf(1), paid.second);

        // The dashboard hands the unpaid invoices to OverdueInvoiceTotals: only the one past its due
        // date counts (a future one and one with no due date are not overdue), and the advance is
        // taken off.
        List<Invoice> open = new ArrayList<>();
        for (Invoice invoice : invoices) {
            if (invoice.getInvoiceStatus() == Invoice.InvoiceStatus.UNPAID) {
                open.add(invoice);
            }
        }
        // The coroutine body is invoked directly, so it runs synchronously on the test thread,
        // with `Calendar.getInstance()` as the current time, and its Object result is cast.
        @SuppressWarnings("unchecked")
        DataPair<BigDecimal, Integer> overdue = (DataPair<BigDecimal, Integer>)
                new OverdueInvoiceTotals(open, Calendar.getInstance(), null, 0).invokeSuspend(Unit.INSTANCE);
        // Only the invoice due 3 days ago qualifies: 50.00 less its 10 advance gives 40.00, with a
        // count of 1.
        assertEquals(new BigDecimal("40.00"), overdue.first);
        assertEquals(Integer.valueOf(1), overdue.second);
    }
}
