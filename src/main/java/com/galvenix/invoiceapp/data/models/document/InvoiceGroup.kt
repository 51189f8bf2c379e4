/*
 * Holds one issue date, as a Long, together with a list of invoices.
 */
package com.galvenix.invoiceapp.data.models.document

data class InvoiceGroup(
    val issueDate: Long,
    val invoices: List<Invoice>
)
