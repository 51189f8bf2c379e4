/*
 * Loads one kind of invoice data, picked by the version number, and posts it to the LiveEvent the
 * object was built with. Most branches run a query through performSuspending on a store's
 * database, while version 1 asks the view model for overdue invoices and version 4 tries the
 * invoice store first and then the recent-invoice store. The class is itself a suspend function of
 * a CoroutineScope, so it fits a coroutine builder's block parameter.
 */
package unnamed

import unnamed.AppDatabase.performSuspending
import com.galvenix.invoiceapp.data.models.document.InvoiceSortOption
import kotlinx.coroutines.CoroutineScope
import unnamed.DatabaseQueryTask as InvoiceIdQuery
import unnamed.InvoiceLoader2 as InvoiceDaoQuery
import unnamed.BusinessDataQuery as RecentInvoiceQuery
import com.galvenix.invoiceapp.data.models.document.Invoice
import com.galvenix.invoiceapp.data.models.document.RecentInvoice

class InvoiceLoadCoroutine(private val resultEvent: LiveEvent<Any?>,
                           private val viewModel: InvoiceListViewModel,
                           private val invoiceId: Long,
                           private val version: Int) : suspend (CoroutineScope) -> Unit {

    /** The form DispatchAction launches (its continuation argument is unused). */
    constructor(resultEvent: LiveEvent<Any?>, viewModel: InvoiceListViewModel, invoiceId: Long, @Suppress("UNUSED_PARAMETER") continuation: Any?, version: Int) :
        this(resultEvent, viewModel, invoiceId, version)

    /**
     * The scope is not used, so launching this object runs the same version switch as calling it
     * directly.
     */
    override suspend fun invoke(scope: CoroutineScope) = invoke()

    suspend operator fun invoke() {
        // Any version other than 0 to 4 takes the else branch, which runs InvoiceIdQuery with code
        // 20.
        when (version) {
            0 -> resultEvent.postValue(
                performSuspending(
                    viewModel.invoiceStore.dao.db,
                    false,
                    true,
                    InvoiceIdQuery(21, invoiceId)
                )
            )

            1 -> {
                // Here invoiceId is passed as getOverdueInvoices' first argument, with the result
                // ordered newest issue date first.
                val result = viewModel.getOverdueInvoices(invoiceId, InvoiceSortOption.ISSUE_DATE_DESC)
                resultEvent.postValue(result)
            }

            2 -> resultEvent.postValue(
                performSuspending(
                    viewModel.invoiceStore.dao.db,
                    true,
                    false,
                    InvoiceIdQuery(22, invoiceId)
                )
            )

            // Versions 3 and 4 both run InvoiceDaoQuery on the invoice store's DAO and differ only
            // in its last argument, 0 or 1.
            3 -> {
                val dao = viewModel.invoiceStore.dao
                resultEvent.postValue(
                    performSuspending(dao.db, true, false, InvoiceDaoQuery(invoiceId, dao, 0))
                )
            }

            4 -> {
                val dao = viewModel.invoiceStore.dao
                val invoice =
                    performSuspending(dao.db, true, false, InvoiceDaoQuery(invoiceId, dao, 1)) as Invoice?
                if (invoice != null) {
                    resultEvent.postValue(invoice)
                } else {
                    // Fall back to the stored recent invoice
                    val recentDao = viewModel.recentInvoiceRepository.dao
                    // When the invoice store returns null, the recent-invoice store is queried
                    // with the same id; if that is null too, the event receives null.
                    val recentInvoice =
                        performSuspending(
                            recentDao.db,
                            true,
                            false,
                            RecentInvoiceQuery(4, invoiceId, recentDao)
                        ) as RecentInvoice?
                    resultEvent.postValue(recentInvoice?.toInvoice())
                }
            }

            else -> resultEvent.postValue(
                performSuspending(
                    viewModel.invoiceStore.dao.db,
                    false,
                    true,
                    InvoiceIdQuery(20, invoiceId)
                )
            )
        }
    }
}
