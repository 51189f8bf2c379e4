package com.galvenix.invoiceapp.data.models.report.printdata

/**
 * One four-column row of a printed report: titles, totals or a body row.
 */
data class ReportColumns(
    var reportColumnFirst: String = "",
    var reportColumnSecond: String = "",
    var reportColumnThird: String = "",
    var reportColumnFourth: String = "",
)
