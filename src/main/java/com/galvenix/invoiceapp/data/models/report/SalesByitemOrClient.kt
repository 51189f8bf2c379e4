/*
 * Describes one item or client in a sales breakdown: a float count and its formatted text, a
 * BigDecimal total, a color int and a percent share. Every field except name is mutable.
 */
package com.galvenix.invoiceapp.data.models.report

import java.math.BigDecimal

data class SalesByitemOrClient(val name: String,
                                var count: Float = 0.0f,
                                var totalSalesAmount: BigDecimal = BigDecimal.ZERO,
                                var color: Int = 0,
                               var countFormatted: String,
                               var percent: Double)
