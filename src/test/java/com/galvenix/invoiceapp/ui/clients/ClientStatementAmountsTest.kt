package com.galvenix.invoiceapp.ui.clients

import com.galvenix.invoiceapp.data.models.document.Invoice
import org.junit.Assert.assertEquals
import org.junit.Test
import unnamed.DashboardAmountLoader
import unnamed.DashboardCountLoader
import unnamed.p53
import java.math.BigDecimal

/** The client dashboard's amounts for a client with a paid, an unpaid and a partly paid invoice. */
class ClientStatementAmountsTest {
    private val invoices = listOf(
        Invoice(totalAmount = BigDecimal("100.00"), invoiceStatus = Invoice.InvoiceStatus.PAID),
        Invoice(totalAmount = BigDecimal("50.00"), invoiceStatus = Invoice.InvoiceStatus.UNPAID, totalAdvanceAmount = BigDecimal("10")),
        Invoice(totalAmount = BigDecimal("80.00"), invoiceStatus = Invoice.InvoiceStatus.PARTIALLY_PAID, partiallyPaidAmount = BigDecimal("30"))
    )

    @Test
    fun paidAndOpenTotals() {
        val paid = DashboardCountLoader.summary(invoices, 1)
        assertEquals(BigDecimal("100.00"), paid.first)
        assertEquals(1, paid.second)

        // Open: 50 - 10 advance, and 80 - 30 paid in part.
        val open = DashboardCountLoader.summary(invoices, 0)
        assertEquals(BigDecimal("90.00"), open.first)
        assertEquals(2, open.second)

        // Paid so far: 100 + 10 advance + 30 in part; one invoice of each kind.
        val received = DashboardAmountLoader.paidSummary(invoices)
        assertEquals(BigDecimal("140.00"), received.n)
        assertEquals(p53(1, 1, 1), received.o)
    }
}
