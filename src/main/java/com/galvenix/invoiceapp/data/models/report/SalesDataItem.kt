/*
 * Holds a name with a float count and a Double sales total, both defaulting to zero.
 */
package com.galvenix.invoiceapp.data.models.report

data class SalesDataItem(val name: String,
                         val count: Float = 0.0f,
                         val totalSalesAmount: Double = 0.0)
