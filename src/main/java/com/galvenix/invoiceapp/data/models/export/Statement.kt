/*
 * Carries one invoice's figures for a statement export, with amounts as BigDecimal and dates as
 * Long.
 */
package com.galvenix.invoiceapp.data.models.export

import com.galvenix.invoiceapp.data.models.clientitem.Item
import java.math.BigDecimal

/**
 * The items field defaults to a new empty list per instance.
 */
data class Statement(
    var date: Long,
    var invoiceNumber: String,
    var total: BigDecimal,
    var paid: BigDecimal,
    var paidOn:Long,
    var due: BigDecimal,
    var items: MutableList<Item> = mutableListOf()
)
