package com.galvenix.invoiceapp.ui.clients;

import kotlin.Triple;
import kotlin.Pair;
import static org.junit.Assert.assertEquals;

import com.galvenix.invoiceapp.data.models.document.Invoice;

import org.junit.Test;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.List;

import unnamed.DashboardAmountLoader;
import unnamed.DashboardCountLoader;
import unnamed.DataPair;

/** The client dashboard's amounts for a client with a paid, an unpaid and a partly paid invoice past its due date. */
public class ClientStatementAmountsTest {

    private static final long DAY = 24L * 60 * 60 * 1000;

    private static Invoice invoice(String total, Invoice.InvoiceStatus status, String advance, String partlyPaid, long dueDate) {
        Invoice invoice = new Invoice();
        invoice.getInvoiceDetail().setDueDate(dueDate);
        invoice.setTotalAmount(new BigDecimal(total));
        invoice.setInvoiceStatus(status);
        invoice.setTotalAdvanceAmount(new BigDecimal(advance));
        invoice.setPartiallyPaidAmount(new BigDecimal(partlyPaid));
        return invoice;
    }

    @Test
    public void paidOpenAndReceivedTotals() {
        long now = System.currentTimeMillis();
        List<Invoice> invoices = Arrays.asList(
                invoice("100.00", Invoice.InvoiceStatus.PAID, "0", "0", now - 10 * DAY),
                invoice("50.00", Invoice.InvoiceStatus.UNPAID, "10", "0", now + 5 * DAY),
                invoice("80.00", Invoice.InvoiceStatus.PARTIALLY_PAID, "0", "30", now - 3 * DAY));

        // Unpaid: 50 less its advance of 10, and 80 less the 30 paid in part (a partly paid invoice
        // is not overdue); the paid one past its date is not overdue.
        DataPair<BigDecimal, Integer> unpaid = DashboardCountLoader.summary(invoices, 1);
        assertEquals(new BigDecimal("90.00"), unpaid.first);
        assertEquals(Integer.valueOf(2), unpaid.second);

        // Overdue: no unpaid invoice is past its due date.
        DataPair<BigDecimal, Integer> overdue = DashboardCountLoader.summary(invoices, 0);
        assertEquals(new BigDecimal("0.00"), overdue.first);
        assertEquals(Integer.valueOf(0), overdue.second);

        // Received so far: 100 + 10 advance + 30 in part; one invoice of each kind.
        Pair received = DashboardAmountLoader.paidSummary(invoices);
        assertEquals(new BigDecimal("140.00"), received.getFirst());
        assertEquals(new Triple<>(1, 1, 1), received.getSecond());
    }
}
