/*
 * Checks Invoice's money and date rules under Robolectric: balance due and paid amount as totals
 * and status change, the paid-on stamp, and overdue days against the due date. It also checks a
 * full Parcel round trip and that deepCopy duplicates list entries.
 */
package com.galvenix.invoiceapp.data.models.document

import android.os.Parcel
import com.galvenix.invoiceapp.data.models.businessdata.CurrencyInfo
import com.galvenix.invoiceapp.data.models.clientitem.Item
import com.galvenix.invoiceapp.data.models.templatedata.BackgroundInfo
import com.galvenix.invoiceapp.data.models.templatedata.Template
import java.math.BigDecimal
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class InvoiceTest {

    @Test
    fun balanceDueFollowsStatusAndIsTruncated() {
        // The balance due is 120.50 − 20 = 100.50. assertEquals on BigDecimal compares scale too,
        // so the paid amount must come back as 20.00, not 20.
        val invoice = Invoice(totalAmount = BigDecimal("120.50"), totalAdvanceAmount = BigDecimal("20"))
        assertEquals(BigDecimal("100.50"), invoice.getBalanceDue())
        assertEquals(BigDecimal("20.00"), invoice.getPaidAmount())

        invoice.totalAmount = BigDecimal("250.00")
        invoice.partiallyPaidAmount = BigDecimal("99.999")
        invoice.markInvoiceAs(Invoice.InvoiceStatus.PARTIALLY_PAID)
        // 250.00 − 99.999 gives 150.001, and the expected value keeps two places, 150.00.
        assertEquals(BigDecimal("150.00"), invoice.getBalanceDue())
        assertTrue(invoice.paidOn > 0)

        invoice.markInvoiceAs(Invoice.InvoiceStatus.PAID)
        assertEquals(BigDecimal("0.00"), invoice.getBalanceDue())
        // Back at unpaid, the paid-on stamp set by the partial payment is cleared to 0.
        invoice.markInvoiceAs(Invoice.InvoiceStatus.UNPAID)
        assertEquals(0L, invoice.paidOn)
    }

    @Test
    fun overdueOnlyWhenDueDateIsSetAndPast() {
        val invoice = Invoice()
        // Three days of milliseconds (3 × 86,400,000) before now, so the second value is −3: days
        // past due come back negative.
        invoice.invoiceDetail.dueDate = System.currentTimeMillis() - 3 * 86_400_000L
        assertEquals(true, invoice.getOverDueInfo().first)
        assertEquals(-3L, invoice.getOverDueInfo().second)
        // A due date of 0 counts as unset and is never overdue.
        invoice.invoiceDetail.dueDate = 0
        assertEquals(false, invoice.getOverDueInfo().first)
    }

    @Test
    fun invoiceWithEveryPartSurvivesParcel() {
        val invoice = Invoice(
            totalAmount = BigDecimal("118.00"),
            items = mutableListOf(Item(itemName = "Pen", itemPrice = BigDecimal("100"))),
            taxList = mutableListOf(Tax(taxName = "VAT", taxRate = BigDecimal("18"), isSelected = true)),
            termsConditionsList = mutableListOf(TermsConditions(termsAndConditionsDesc = "Pay in 7 days")),
        )
        invoice.businessInfo.currencyInfo = CurrencyInfo("Euro area", "DE", "EUR", "€", 1, 2, 2, "yyyy-MM-dd", "#,##0.00")
        invoice.businessInfo.template = Template(templateId = 3, type = 1, headerBgInfo = BackgroundInfo("#112233"), customizedId = 5)
        val parcel = Parcel.obtain()
        invoice.writeToParcel(parcel, 0)
        // Rewinds the parcel to its start; reading from where writing ended would find no data.
        parcel.setDataPosition(0)
        val back = Invoice.CREATOR.createFromParcel(parcel)
        assertEquals(invoice, back)
        // A customizedId of 5 makes the cache key custom_5, and that key must survive the round
        // trip.
        assertEquals("custom_5", back.businessInfo.template.customizedOrTemplateIdForCache)
    }

    @Test
    fun deepCopySharesNoList() {
        val invoice = Invoice(taxList = mutableListOf(Tax(taxName = "VAT")))
        val copy = invoice.deepCopy()
        // Renaming the copy's tax must leave the original's name unchanged, so the two lists do
        // not share Tax objects.
        copy.taxList[0].taxName = "GST"
        assertNotEquals(invoice.taxList[0].taxName, copy.taxList[0].taxName)
    }
}
