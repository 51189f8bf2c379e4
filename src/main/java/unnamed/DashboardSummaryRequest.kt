/*
 * Runs one dashboard or lookup query, chosen by `kind`, as a suspend block that takes a coroutine
 * scope. Kind 0 sums ledger amounts for `referenceId` under a filter, cuts the sum to two
 * decimals, counts rows with a `BusinessSumQuery`, and returns both as a `DataPair`. Kind 1 runs a
 * kind-0 request on `Dispatchers.IO` and posts that pair to its callback. Every other kind runs an
 * id query against a view model's repository database and posts the raw result. What `target` and
 * `source` hold depends on which constructor built the request.
 */
package unnamed

import com.galvenix.invoiceapp.data.models.others.DashboardFilter

import java.math.BigDecimal
import java.math.RoundingMode

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The private constructor takes untyped slots, and each branch of `invoke` casts them to the types
 * its constructor stored.
 */
class DashboardSummaryRequest private constructor(
    val kind: Int,
    val target: Any?,
    val referenceId: Long,
    val source: Any?,
    val callback: Any?,
) : suspend (CoroutineScope) -> Any? {

    /**
     * Kind 1: the view model goes into `target`, the filter into `source`, and the result callback
     * into `callback`.
     */
    constructor(referenceId: Long, viewModel: SummaryViewModel, result: ResultCallback<Any?>, filter: DashboardFilter) :
        this(1, viewModel, referenceId, filter, result)

    /**
     * The lookup kinds store the callback in `target` and the view model in `source`, with no
     * separate callback. Kinds 2 to 5 pick a branch, and any other value falls to the detail
     * lookup.
     */
    constructor(result: ResultCallback<Any?>, viewModel: ApplicationViewModel, referenceId: Long, kind: Int) :
        this(kind, result, referenceId, viewModel, null)

    /**
     * Kind 0 has no callback, because the caller uses its return value directly. Kind 1 builds one
     * of these to run on the IO dispatcher.
     */
    constructor(viewModel: SummaryViewModel, referenceId: Long, filter: DashboardFilter) :
        this(0, viewModel, referenceId, filter, null)

    override suspend fun invoke(scope: CoroutineScope): Any? {
        return when (kind) {
            0 -> {
                val filter = source as DashboardFilter
                val ledgerRepository = (target as SummaryViewModel).ledgerRepository
                // The sum comes back untyped and is read as a `Number` below.
                val total = ledgerRepository.sumAmounts(referenceId, filter)
                // The double is read as its shortest decimal, and DOWN truncates toward zero.
                // For example, 0.29 stays 0.29, and -1.237 becomes -1.23.
                val amount = BigDecimal.valueOf((total as Number).toDouble()).setScale(2, RoundingMode.DOWN)
                // The count uses the same repository database as the sum and is scoped by the
                // filter's currency and date range.
                val count = CursorUtil.performQuery(
                    ledgerRepository.dao.database,
                    true,
                    false,
                    BusinessSumQuery(referenceId, filter.currencyCode, filter.startDate, filter.endDate, 3)
                )
                // The pair holds the truncated amount first and the row count second.
                DataPair(amount, (count as Number).toInt())
            }
            1 -> {
                // Suspends until the kind-0 query finishes on the IO dispatcher, so the callback
                // only ever gets a complete pair.
                val summary = withContext(
                    Dispatchers.IO,
                    DashboardSummaryRequest(target as SummaryViewModel, referenceId, source as DashboardFilter)
                ) as DataPair<*, *>
                (callback as ResultCallback<Any?>).postData(summary)
                // Lookup and posting kinds return `Unit`, and only kind 0 returns data.
                Unit
            }
            2 -> {
                val result = target as ResultCallback<Any?>
                val repository = (source as ItemLookupViewModel).repository
                // Posts the query result as it is returned, with no conversion.
                result.postData(CursorUtil.performQuery(repository.dao.database, true, false, IdQuery(26, referenceId)))
                Unit
            }
            3 -> {
                val result = target as ResultCallback<Any?>
                val repository = (source as EntryLookupViewModel).repository
                result.postData(CursorUtil.performQuery(repository.dao.database, true, false, IdQuery(27, referenceId)))
                Unit
            }
            4 -> {
                val result = target as ResultCallback<Any?>
                val repository = (source as RecordLookupViewModel).repository
                result.postData(CursorUtil.performQuery(repository.dao.database, true, false, IdQuery(28, referenceId)))
                Unit
            }
            5 -> {
                val result = target as ResultCallback<Any?>
                val repository = (source as TaxViewModel).repository
                val taxDao = repository.dao
                // Unlike the other lookups, this query object also receives the DAO itself.
                result.postData(CursorUtil.performQuery(taxDao.database, true, false, DaoIdQuery(5, referenceId, taxDao)))
                Unit
            }
            else -> {
                // Reached for any kind other than 0 to 5, and it needs a `DetailLookupViewModel`
                // in `source`.
                val result = target as ResultCallback<Any?>
                val repository = (source as DetailLookupViewModel).repository
                result.postData(CursorUtil.performQuery(repository.dao.database, true, false, IdQuery(29, referenceId)))
                Unit
            }
        }
    }
}
