/*
 * Holds one day's row of sales data: a Long day key, two display labels, an invoice count and
 * BigDecimal totals, all with defaults.
 */
package com.galvenix.invoiceapp.data.models.report

import java.math.BigDecimal

data class SalesByDay(
    val day: Long = 0,
    val dayFormatted: String = "",
    val dayFormattedChart: String = "",
    val invoiceCount: Int = 0,
    val totalSalesAmount: BigDecimal = BigDecimal.ZERO,
    val totalPaidAmount: BigDecimal = BigDecimal.ZERO
)
