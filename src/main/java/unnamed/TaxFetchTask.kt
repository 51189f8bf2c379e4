/*
 * Runs a TaxQuery built from tax and caseId against the tax view model's database, suspending
 * until it finishes, then posts whatever the query returned on channel.
 */
package unnamed

import com.galvenix.invoiceapp.data.models.document.Tax
import unnamed.AnyLiveEvent as LiveEvent

class TaxFetchTask(
    private val channel: LiveEvent,
    private val taxViewModel: TaxViewModel,
    private val tax: Tax?,
    private val caseId: Int,
) {

    suspend fun fetch() {
        val dao = taxViewModel.holder.dao
        val execute = CursorUtil.execute(
            dao.database,
            false,
            true,
            TaxQuery(dao, tax, caseId)
        )
        channel.post(execute)
    }
}
