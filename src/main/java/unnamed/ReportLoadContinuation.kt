/*
 * Runs one of three jobs in a coroutine, selected by kind, and the fields primary, extra and
 * secondary hold different types for each kind. Kind 0 emits either a result computed on the IO
 * dispatcher from the shared ReportDataProvider or the view model's total amount. Kind 1 gets
 * invoices from the provider or a database query, builds a report on the Default dispatcher and
 * emits it. Kind 2 stores a PNG of a bitmap as a Signature and emits the insert result. The
 * factories and secondary constructors fix the field layout each kind expects.
 */
package unnamed

import android.graphics.Bitmap
import com.galvenix.invoiceapp.data.models.businessdata.CurrencyInfo
import com.galvenix.invoiceapp.data.models.document.Signature
import com.galvenix.invoiceapp.data.models.others.ReportFilter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import java.io.ByteArrayOutputStream

class ReportLoadContinuation private constructor(
    private val kind: Int,
    private val fromCache: Boolean,
    private val primary: Any?,
    private val businessId: Long,
    private val extra: Any?,
    private val secondary: Any?,
    private var callback: LiveEvent<Any?>?
) : suspend (CoroutineScope) -> Unit {

    /** The launch forms of [byCache] and [withInfo]. */
    constructor(fromCache: Boolean, callback: LiveEvent<Any?>, vm: ReportViewModel, businessId: Long, filter: ReportFilter, @Suppress("UNUSED_PARAMETER") continuation: Any?) :
        this(0, fromCache, callback, businessId, filter, vm, null)

    /**
     * Kind 1 layout: primary is the view model, extra the filter, secondary the currency info, and
     * callback the event.
     */
    constructor(fromCache: Boolean, vm: ReportViewModel, businessId: Long, filter: ReportFilter, callback: LiveEvent<Any?>, info: CurrencyInfo, @Suppress("UNUSED_PARAMETER") continuation: Any?) :
        this(1, fromCache, vm, businessId, filter, info, callback)

    override suspend fun invoke(scope: CoroutineScope) {
        run()
    }

    /**
     * Any kind other than 1 or 2 runs runLoad, whose casts throw if the fields are not in the kind
     * 0 layout.
     */
    suspend fun run() = when (kind) {
        1 -> runLoadWithInfo()
        2 -> runSignature()
        else -> runLoad()
    }

    private suspend fun runLoad() {
        // Kind 0 layout: primary is the event, secondary the view model and extra the filter;
        // callback stays null.
        val b = primary as LiveEvent<Any?>
        val cl = secondary as ReportViewModel
        val filter = extra as ReportFilter
        if (fromCache) {
            val ok = ReportDataProvider.getInstance()
            val result = CoroutineLauncher.withContext(Dispatchers.IO, CachedReportLoader(ok, null))
            b.emit(result)
        } else {
            val result = cl.computeTotalAmount(businessId, filter)
            b.emit(result)
        }
    }

    private suspend fun runLoadWithInfo() {
        val cl = primary as ReportViewModel
        val filter = extra as ReportFilter
        val list = if (fromCache) {
            // From cache, the provider singleton supplies the invoices, and the filter is used
            // only by the report loader.
            ReportDataProvider.getInstance().invoices
        } else {
            val d = cl.repository
            val a1 = d.dao
            gr.l(
                a1.database, true, false,
                ReportInvoicesQuery(businessId, filter.issueDateStart, filter.issueDateEnd, filter.currencyCode, a1)
            )
        }
        // The report itself is built off the calling dispatcher
        val result = CoroutineLauncher.withContext(Dispatchers.Default, ReportLoader(cl, list as List<Any?>, secondary as CurrencyInfo, filter, null, 1))
        // Both kind 1 creation paths take a non-null callback, so this assertion holds for them.
        callback!!.emit(result)
    }

    private suspend fun runSignature() {
        val bitmap = primary as Bitmap
        // Quality 100 is passed, but PNG is lossless and ignores the quality value.
        val bs = ByteArrayOutputStream().also { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }.toByteArray()
        // For signatures, fromCache is not a cache choice. It is stored as the makeAutoBold flag.
        val signature = Signature(signatureBusinessId = businessId, signatureData = bs, makeAutoBold = fromCache)
        val x = extra as LiveEvent<Any?>
        // Kind 2 layout: primary is the bitmap, extra the event, secondary the signature
        // view-model state.
        val d = (secondary as SignatureViewModelState).repository
        val a1 = d.dao
        val o1 = gr.l(a1.database, false, true, SignatureInsert(a1, signature, 0))
        x.emit(o1)
    }

    companion object {
        fun byCache(fromCache: Boolean, callback: LiveEvent<Any?>, vm: ReportViewModel, businessId: Long, filter: ReportFilter): ReportLoadContinuation {
            return ReportLoadContinuation(0, fromCache, callback, businessId, filter, vm, null)
        }

        fun withInfo(fromCache: Boolean, vm: ReportViewModel, businessId: Long, filter: ReportFilter, callback: LiveEvent<Any?>, info: CurrencyInfo): ReportLoadContinuation {
            return ReportLoadContinuation(1, fromCache, vm, businessId, filter, info, callback)
        }

        fun bitmap(bitmap: Bitmap, businessId: Long, fromCache: Boolean, callback: LiveEvent<Any?>, ds: SignatureViewModelState): ReportLoadContinuation {
            return ReportLoadContinuation(2, fromCache, bitmap, businessId, callback, ds, null)
        }
    }
}
