/*
 * Builds an invoice export list for one business and filter and passes it to the callback, with
 * caseIdx choosing how the list is produced.
 */
package unnamed

import com.galvenix.invoiceapp.data.models.businessdata.CurrencyInfo
import com.galvenix.invoiceapp.data.models.others.ExportFilter

class ExportInvoicesAction(
    private val caseIdx: Int,
    private val vm: ReportViewModel,
    private val businessId: Long,
    private val filter: ExportFilter,
    private val currencyInfo: CurrencyInfo,
    private val callback: ResultCallback<List<Any?>>
) {

    suspend operator fun invoke() {
        if (caseIdx == 0) {
            val task = BusinessDataTask(vm, businessId, filter, currencyInfo)
            // Case 0 hands BusinessDataTask to the IO dispatcher through CoroutineLauncher, while
            // the other branch calls the repository and groupByDay in the caller's context.
            val result = CoroutineLauncher.withContext(AppDispatchers.io, task)
            callback.onResult(result)
        } else {
            val invoices = vm.repository.exportInvoices(businessId, filter)
            val result = vm.groupByDay(invoices, currencyInfo)
            callback.onResult(result)
        }
    }
}
