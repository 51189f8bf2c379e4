package unnamed

import com.galvenix.invoiceapp.data.models.businessdata.Business
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The coroutine block CreateOrEditInvoiceActivity.chooseBusiness launches (kind 11): finds the
 * next free invoice number for the business (generateInvoiceNumber in ExportCoroutine.kt) and
 * sends it on results. The ref argument is the caller's unused result holder.
 */
class ExportCoroutine(
    @JvmField val business: Business,
    @JvmField val ref: Any?,
    @JvmField val viewModel: InvoiceListViewModel,
    @JvmField val results: LiveEvent<Any?>,
    completion: Continuation<*>?,
    @JvmField val kind: Int
) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        generateInvoiceNumber(business, viewModel.invoiceStore) { number -> results.send(number) }
    }
}
