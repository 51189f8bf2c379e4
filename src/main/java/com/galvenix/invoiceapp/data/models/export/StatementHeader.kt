/*
 * Groups the summary fields of a statement: currency, date range, business, client and the three
 * totals.
 */
package com.galvenix.invoiceapp.data.models.export

import com.galvenix.invoiceapp.data.models.businessdata.Business
import com.galvenix.invoiceapp.data.models.clientitem.Client

/**
 * Unlike Statement, the dates and totals here are held as String rather than Long or BigDecimal.
 */
data class StatementHeader(
    var currency: String,
    var fromDate: String,
    var toDate: String,
    var business: Business,
    var client: Client,
    var totalSales: String,
    var totalPaid: String,
    var totalDue: String
)
