package com.galvenix.invoiceapp.ui.clients;

import static org.junit.Assert.assertEquals;

import com.galvenix.invoiceapp.data.models.document.Invoice;

import org.junit.Test;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.List;

import unnamed.DashboardAmountLoader;
import unnamed.DashboardCountLoader;
import unnamed.DataPair;
import unnamed.c52;
import unnamed.p53;

/** The client dashboard's amounts for a client with a paid, an unpaid and a partly paid invoice. */
public class ClientStatementAmountsTest {

    private static Invoice invoice(String total, Invoice.InvoiceStatus status, String advance, String partlyPaid) {
        Invoice invoice = new Invoice();
        invoice.setTotalAmount(new BigDecimal(total));
        invoice.setInvoiceStatus(status);
        invoice.setTotalAdvanceAmount(new BigDecimal(advance));
        invoice.setPartiallyPaidAmount(new BigDecimal(partlyPaid));
        return invoice;
    }

    @Test
    public void paidOpenAndReceivedTotals() {
        List<Invoice> invoices = Arrays.asList(
                invoice("100.00", Invoice.InvoiceStatus.PAID, "0", "0"),
                invoice("50.00", Invoice.InvoiceStatus.UNPAID, "10", "0"),
                invoice("80.00", Invoice.InvoiceStatus.PARTIALLY_PAID, "0", "30"));

        DataPair<BigDecimal, Integer> paid = DashboardCountLoader.summary(invoices, 1);
        assertEquals(new BigDecimal("100.00"), paid.first);
        assertEquals(Integer.valueOf(1), paid.second);

        // Open: 50 - 10 advance, and 80 - 30 paid in part.
        DataPair<BigDecimal, Integer> open = DashboardCountLoader.summary(invoices, 0);
        assertEquals(new BigDecimal("90.00"), open.first);
        assertEquals(Integer.valueOf(2), open.second);

        // Received so far: 100 + 10 advance + 30 in part; one invoice of each kind.
        c52 received = DashboardAmountLoader.paidSummary(invoices);
        assertEquals(new BigDecimal("140.00"), received.n);
        assertEquals(new p53(1, 1, 1), received.o);
    }
}
