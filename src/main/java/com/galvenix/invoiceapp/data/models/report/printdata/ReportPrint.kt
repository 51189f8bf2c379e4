package com.galvenix.invoiceapp.data.models.report.printdata

import unnamed.DefaultConstructorMarker
/**
 * What a printed sales report shows: head, column titles, totals and body rows.
 */
data class ReportPrint(
    var reportHeader: ReportHeader = ReportHeader(),
    var reportColumnsTitles: ReportColumns = ReportColumns(),
    var reportColumnsTotals: ReportColumns = ReportColumns(),
    var reportItems: MutableList<ReportColumns> = mutableListOf(),
    var reportFor: ReportFor,
) {
    /**
     * The call Java makes to leave out the first four arguments (bits 0 to 3 of [mask]).
     */
    constructor(
        reportHeader: ReportHeader?, reportColumnsTitles: ReportColumns?, reportColumnsTotals: ReportColumns?,
        reportItems: MutableList<ReportColumns>?, reportFor: ReportFor, mask: Int, marker: DefaultConstructorMarker?,
    ) : this(
        if (mask and 1 != 0 || reportHeader == null) ReportHeader() else reportHeader,
        if (mask and 2 != 0 || reportColumnsTitles == null) ReportColumns() else reportColumnsTitles,
        if (mask and 4 != 0 || reportColumnsTotals == null) ReportColumns() else reportColumnsTotals,
        if (mask and 8 != 0 || reportItems == null) mutableListOf() else reportItems,
        reportFor,
    )

    constructor(reportFor: ReportFor) : this(
        ReportHeader(), ReportColumns(), ReportColumns(), mutableListOf(), reportFor
    )

    /** The report printed; the first has one row per day, the others one per item or client. */
    enum class ReportFor {
        SALES_TRENDING,
        SALES_BY_ITEMS,
        SALES_BY_CLIENTS
    }
}
