/*
 * Holds mutable invoice filter criteria: zero dates, an empty currency code, the AppUtils client
 * and vendor labels and a false filterOn by default.
 */
package com.galvenix.invoiceapp.data.models.others

import unnamed.AppUtils

data class InvoiceFilter (
    var issueDateFrom: Long = 0L,
    var issueDateTo: Long = 0L,
    var clientName: String = AppUtils.getAllClientsLabel(),
    var vendorName: String = AppUtils.getAllVendorsLabel(),
    var currencyCode: String = "",
    var filterOn: Boolean = false
) {
    /**
     * Resets every field in place to the constructor defaults, keeping the same instance.
     */
    fun clearFilter() {
        issueDateFrom = 0L
        issueDateTo = 0L
        clientName = AppUtils.getAllClientsLabel()
        vendorName = AppUtils.getAllVendorsLabel()
        currencyCode = ""
        filterOn = false
    }
}
