package unnamed

import android.content.Context
import com.galvenix.invoiceapp.data.models.businessdata.Business
import com.galvenix.invoiceapp.data.models.businessdata.CurrencyInfo
import com.galvenix.invoiceapp.data.models.document.Invoice
import com.galvenix.invoiceapp.data.models.expensedata.Expense
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The coroutine blocks of ExportCoroutine.kt's jobs, by kind:
 * 6 (CreateOrEditExpenseActivity.loadBusiness) finds the next free expense number for the
 * business (generateExpenseNumber) and sends it on results.
 * 11 (CreateOrEditInvoiceActivity.chooseBusiness) finds the next free invoice number for the
 * business (generateInvoiceNumber) and sends it on results; the ref argument is the caller's
 * unused result holder.
 * 7 and 8 (the export screen) write the expenses or the invoices to a CSV file
 * (exportExpensesCsv, exportInvoicesCsv) and hand its path to the callback.
 * 12 (BackupAndRestoreActivity, "this device") writes a backup of all the data to the app's Backup
 * folder (createBackup) and sends the outcome on results.
 */
class ExportCoroutine private constructor(
    @JvmField val kind: Int,
    @JvmField val business: Business?,
    @JvmField val viewModel: InvoiceListViewModel?,
    @JvmField val results: b02<Any?>?,
    @JvmField val context: Context?,
    @JvmField val documents: List<*>?,
    @JvmField val currencyInfo: CurrencyInfo?,
    @JvmField val callback: PathCallback?,
    @JvmField val backupViewModel: HomeViewModel? = null,
    @JvmField val expenseViewModel: ExpenseViewModel? = null
) : suspend (CoroutineScope) -> Unit {

    /** Kind 12: the device backup. */
    constructor(
        results: LiveEvent<Any?>,
        viewModel: HomeViewModel,
        @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
    ) : this(12, null, null, results, null, null, null, null, viewModel)

    constructor(
        business: Business,
        @Suppress("UNUSED_PARAMETER") ref: Any?,
        viewModel: InvoiceListViewModel,
        results: LiveEvent<Any?>,
        @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
        kind: Int
    ) : this(kind, business, viewModel, results, null, null, null, null)

    /** Kind 6: the next expense number. */
    constructor(
        business: Business,
        @Suppress("UNUSED_PARAMETER") ref: Any?,
        viewModel: ExpenseViewModel,
        results: b02<Any?>,
        @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
        kind: Int
    ) : this(kind, business, null, results, null, null, null, null, null, viewModel)

    /** Kind 8: the invoices' CSV. */
    constructor(
        context: Context,
        documents: List<*>,
        business: Business,
        currencyInfo: CurrencyInfo,
        callback: PathCallback,
        @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
        kind: Int
    ) : this(kind, business, null, null, context, documents, currencyInfo, callback)

    /** Kind 7: the expenses' CSV. */
    constructor(
        context: Context,
        documents: List<*>,
        currencyInfo: CurrencyInfo,
        business: Business,
        callback: PathCallback,
        @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
        kind: Int
    ) : this(kind, business, null, null, context, documents, currencyInfo, callback)

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            7 -> exportExpensesCsv(context!!, documents as List<Expense>, currencyInfo!!, business!!, callback!!)
            8 -> exportInvoicesCsv(context!!, documents as List<Invoice>, business!!, currencyInfo!!, callback!!)
            6 -> generateExpenseNumber(business!!, expenseViewModel!!.dao) { number -> results!!.postValue(number) }
            12 -> createBackup(backupViewModel!!) { outcome -> results!!.postValue(outcome) }
            else -> generateInvoiceNumber(business!!, viewModel!!.invoiceStore) { number -> results!!.postValue(number) }
        }
    }
}
