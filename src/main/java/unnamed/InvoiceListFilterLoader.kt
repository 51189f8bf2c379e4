/*
 * Loads a customer's invoices sorted by the chosen option and narrows them with the list filter.
 * The same date, client and currency tests are reused for estimates, by converting each to an
 * invoice, and for expenses, which add a vendor test. When the filter is off every item passes; a
 * zero date bound, the all-clients or all-vendors label, or an empty currency code switches off
 * just that one test.
 */
package unnamed

import com.galvenix.invoiceapp.data.models.document.Estimate
import com.galvenix.invoiceapp.data.models.document.Invoice
import com.galvenix.invoiceapp.data.models.document.InvoiceSortOption
import com.galvenix.invoiceapp.data.models.expensedata.Expense
import com.galvenix.invoiceapp.data.models.others.InvoiceFilter
import kotlinx.coroutines.CoroutineScope

public class InvoiceListFilterLoader(private val invoice_list_viewmodel: InvoiceListViewModel, public val customerId: Long, public val sort_order: InvoiceSortOption, public val filter: InvoiceFilter) :
    suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        val invoices = invoice_list_viewmodel.repository.getInvoicesSorted(customerId, null, true, sort_order)
        return applyInvoiceFilter(invoices, filter)
    }
}

/** The invoices the list's filter (ExportTask's dialog) lets through: issue dates, client, currency; all while it is off. */
fun applyInvoiceFilter(invoices: List<Invoice>, filter: InvoiceFilter): List<Invoice> = invoices.filter { invoice ->
    val date = invoice.invoiceDetail.issueDate
    // && binds tighter than ||, so the whole chain of tests is the alternative to a disabled
    // filter; both bounds are inclusive, e.g. from 100 and to 200 keep dates 100 and 200.
    !filter.filterOn || (filter.issueDateFrom == 0L || date >= filter.issueDateFrom) &&
        (filter.issueDateTo == 0L || date <= filter.issueDateTo) &&
        (filter.clientName == AppUtils.getAllClientsLabel() || invoice.clientInfo.clientName == filter.clientName) &&
        (filter.currencyCode.isEmpty() || invoice.businessInfo.currencyInfo.currencyCode == filter.currencyCode)
}

/** The estimates the same filter lets through (EstimateListCoroutine, the archived estimates). */
fun List<Estimate>.filter(by: InvoiceFilter): List<Estimate> = filter { applyInvoiceFilter(listOf(it.toInvoice()), by).isNotEmpty() }

/** The expenses the same filter lets through (the archived expenses): dates, vendor, client, currency. */
fun applyExpenseFilter(expenses: List<Expense>, filter: InvoiceFilter): List<Expense> = expenses.filter { expense ->
    val date = expense.expenseDetail.date
    // Same shape as the invoice test, with vendorName checked against its own all-vendors label
    // before the client check.
    !filter.filterOn || (filter.issueDateFrom == 0L || date >= filter.issueDateFrom) &&
        (filter.issueDateTo == 0L || date <= filter.issueDateTo) &&
        (filter.vendorName == AppUtils.getAllVendorsLabel() || expense.vendorName == filter.vendorName) &&
        (filter.clientName == AppUtils.getAllClientsLabel() || expense.clientName == filter.clientName) &&
        (filter.currencyCode.isEmpty() || expense.currencyInfo.currencyCode == filter.currencyCode)
}
