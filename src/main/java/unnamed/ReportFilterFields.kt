package unnamed

import com.galvenix.invoiceapp.data.models.businessdata.CurrencyInfo
import com.galvenix.invoiceapp.data.models.document.Invoice
import com.galvenix.invoiceapp.data.models.others.ReportFilter

/** The reports [ReportViewModel.loadReport] tells apart. */
enum class ReportType { SALES_BY_TIME, SALES_BY_ITEM, SALES_BY_CLIENT, INVOICE_ITEMS }

/*
 * ReportViewModel.loadReport reads a filter that also names the report, the business, one invoice
 * and the currency info. This version's ReportFilter carries only the dates, the currency code and
 * the range choice, and the report screens call loadReport only in demo mode, to wait for the demo
 * data: so it is read as the by-time report of no stored business (its rows then come from the
 * demo data), no single invoice, and the default currency info with the filter's code.
 */
val ReportFilter.reportType: ReportType?
    get() = ReportType.SALES_BY_TIME

val ReportFilter.issuedBy: Long
    get() = 0L

val ReportFilter.specificId: Long?
    get() = null

val ReportFilter.currencyInfo: CurrencyInfo
    get() = CurrencyInfo().also { it.currencyCode = currencyCode }

/** The invoices the reports show in demo mode (none until the demo data is loaded into it). */
class DemoInvoiceListHolder private constructor() {
    @JvmField
    val invoices: MutableList<Invoice> = ArrayList()

    /** The item list of each demo invoice as JSON, the form the stored invoices keep it in. */
    fun getItemsJsonList(gson: GsonParser): List<String> = invoices.map { gson.toJson(it.items) }

    companion object {
        private val instance = DemoInvoiceListHolder()

        @JvmStatic
        fun getInstance(): DemoInvoiceListHolder = instance
    }
}
