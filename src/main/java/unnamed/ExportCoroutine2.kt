/*
 * A coroutine state machine that loads one export data set for a business, chosen by variant, and
 * posts it to callback. invoke builds a fresh copy through l and runs o on it. At label 0, o saves
 * the callback, moves to label 1 and starts the query with itself as continuation. If the query
 * returns COROUTINE_SUSPENDED, o returns it and, once resumed, runs at label 1 with the loaded
 * value as result; otherwise it posts at once.
 */
package unnamed

import com.galvenix.invoiceapp.data.models.others.ExportFilter

class ExportCoroutine2(
    @JvmField val callback: LiveValue,
    @JvmField val repositories: ExportRepositories,
    @JvmField val businessId: Long,
    @JvmField val filter: ExportFilter?,
    completion: n50?,
    @JvmField val variant: Int
) : yx2(2, completion), Function2<Any?, Any?, Any?> {

    @JvmField
    var savedCallback: LiveValue? = null

    /**
     * 0 before the query starts and 1 once it has been started. Any other value makes o log a
     * failure and return null.
     */
    @JvmField
    var label: Int = 0

    override fun invoke(scope: Any?, completion: Any?): Any? {
        val coroutineScope = scope as CoroutineScope2
        return (l(completion as n50, coroutineScope) as ExportCoroutine2).o(Unit)
    }

    /**
     * Every copy starts at label 0 with no saved callback, and the scope value is not kept.
     */
    override fun l(completion: n50, value: Any?): n50 {
        val issueDateStart = filter
        return ExportCoroutine2(callback, repositories, businessId, issueDateStart, completion, variant)
    }

    override fun o(result: Any?): Any? {
        val unit = Unit
        val suspended = m60.COROUTINE_SUSPENDED
        val filter = this.filter
        var target = callback
        val loaded: Any?
        if (label != 0) {
            if (label != 1) {
                ErrorLog.fail("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            target = savedCallback!!
            // A failed resumption is rethrown here, so nothing is posted for it.
            ResultUtils.throwOnFailure(result)
            loaded = result
        } else {
            ResultUtils.throwOnFailure(result)
            savedCallback = target
            label = 1
            val from = filter?.issueDateStart
            val to = filter?.issueDateEnd
            val currencyCode = filter?.currencyInfo?.currencyCode

            // Each variant loads one export source; the result is posted to the callback.
            loaded = when (variant) {
                // Variants 0 and 1 read the date-range DAO, 2 and 3 the currency-filtered DAO, 4,
                // 5 and 8 the dashboard's invoice DAO, and 6 the filtered-export DAO. Variant 7
                // and any other value fall to loadForExport, which receives the whole filter. Each
                // DAO cast throws ClassCastException if the repository holds another
                // implementation.
                0 -> {
                    val dao = repositories.dateRangeRepository.dao as DateRangeDaoImpl
                    gr.l(this, dao.db, true, false, DateRangeQuery(businessId, from, to))
                }
                1 -> {
                    val dao = repositories.dateRangeRepository.dao as DateRangeDaoImpl
                    gr.l(this, dao.db, true, false, DateRangeDaoQuery(businessId, from, to, dao))
                }
                2 -> {
                    val dao = repositories.currencyFilteredRepository.dao as CurrencyFilteredDaoImpl
                    gr.l(this, dao.db, true, false, ExportCountQuery(businessId, from, to, currencyCode, 0))
                }
                3 -> {
                    val dao = repositories.currencyFilteredRepository.dao as CurrencyFilteredDaoImpl
                    gr.l(this, dao.db, true, false, MultiTaskDaoLambda(businessId, from, to, currencyCode, dao, 0))
                }
                4 -> {
                    val dao = repositories.dashboardRepository.database
                    gr.l(this, dao.db, true, false, ExportCountQuery(businessId, from, to, currencyCode, 1))
                }
                5 -> {
                    val dao = repositories.dashboardRepository.database
                    gr.l(this, dao.db, true, false, MultiTaskDaoLambda(businessId, from, to, currencyCode, dao, 1))
                }
                6 -> {
                    val dao = repositories.filteredExportRepository.dao as FilteredExportDaoImpl
                    gr.l(this, dao.db, true, false, ExportCountQuery(businessId, from, to, currencyCode, 4))
                }
                8 -> {
                    // The business's item count (items have no dates or currency).
                    val dao = repositories.dashboardRepository.database
                    gr.l(this, dao.db, true, false, DatabaseQueryTask(23, businessId))
                }
                else -> repositories.filteredExportRepository.loadForExport(businessId, filter, this)
            }
            if (loaded === suspended) {
                return suspended
            }
        }
        // Reached right after a query that did not suspend, or after resumption, and posts the
        // loaded value unchanged.
        target.post(loaded)
        return unit
    }
}
