/*
 * Holds one statement row's date, invoice number and amounts as mutable strings, each defaulting
 * to empty.
 */
package com.galvenix.invoiceapp.data.models.export

data class StatementItem(
    var date: String = "",
    var invoiceNumber: String = "",
    var total: String = "",
    var paid: String = "",
    var due: String = ""
)
