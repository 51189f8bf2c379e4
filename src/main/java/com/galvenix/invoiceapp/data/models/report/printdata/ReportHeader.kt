package com.galvenix.invoiceapp.data.models.report.printdata

/**
 * The head of a printed report.
 */
data class ReportHeader(
    var reportTitle: String = "",
    var businessName: String = "",
    var currency: String = "",
    var fromDate: String = "",
    var toDate: String = "",
)
