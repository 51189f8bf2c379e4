/*
 * Loads dashboard figures and range query results inside coroutines, with one class acting as the
 * suspendable body for five kinds. invoke always goes through create, which builds a fresh
 * instance of the same kind from owner, argument and the two dates, so each launch starts at label
 * 0. invokeSuspend then advances label and keeps in spilled whatever it needs after a suspension.
 * Kind 1 runs a kind-0 instance on the IO dispatcher and passes the resulting total and count pair
 * to its callback. Kinds 2 to 4 hand the result of one database read straight to the callback.
 */
package unnamed

import com.galvenix.invoiceapp.data.models.others.DashboardFilter
import java.math.BigDecimal
import java.math.RoundingMode
import unnamed.AnyResultCallback as ResultCallback
import androidx.lifecycle.AndroidViewModel
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * Coroutine body selected by [kind]: 0 loads the dashboard total and count for a filter,
 * 1 runs kind 0 on the IO dispatcher and posts the pair, 2 to 4 post the result of a range query.
 */
class DashboardSummaryCollector : CoroutineLambda, TwoArgFunction {
    /**
     * Resume point: 0 before the first step. Kind 0 uses 1 and 2 for its two awaited reads, and
     * the other kinds use 1 for their single await. Any other value is rejected.
     */
    @JvmField
    var label: Int = 0

    /**
     * Picks the branch in create and in invokeSuspend; it is fixed for each instance and copied
     * into every instance that create builds.
     */
    @JvmField
    val kind: Int

    /** Value kept across a suspension: the callback, or the rounded total for kind 0. */
    @JvmField
    var spilled: Any? = null

    /**
     * The DashboardViewModel for kinds 0 and 1, the result callback for kinds 2 to 4.
     */
    @JvmField
    val owner: Any?

    @JvmField
    val startDate: Long

    /**
     * Both dates are passed unchanged into every read this class starts.
     */
    @JvmField
    val endDate: Long

    /**
     * The DashboardFilter for kinds 0 and 1, and the range view model for kinds 2 to 4; create
     * casts it by kind.
     */
    @JvmField
    val argument: Any?

    constructor(
        startDate: Long,
        endDate: Long,
        viewModel: DashboardViewModel,
        completion: CoroutineContinuation?,
        callback: ResultCallback,
        filter: DashboardFilter,
    ) : super(2, completion) {
        // Kind 1 stores its callback in spilled at construction, because its only suspension is
        // the withContext call and the callback is needed after it.
        kind = 1
        spilled = callback
        owner = viewModel
        this.startDate = startDate
        this.endDate = endDate
        argument = filter
    }

    constructor(
        callback: ResultCallback,
        viewModel: AndroidViewModel,
        startDate: Long,
        endDate: Long,
        completion: CoroutineContinuation?,
        kind: Int,
    ) : super(2, completion) {
        // Serves kinds 2 to 4. The kind must match the concrete view model type, or the cast in
        // create throws.
        this.kind = kind
        owner = callback
        argument = viewModel
        this.startDate = startDate
        this.endDate = endDate
    }

    constructor(
        viewModel: DashboardViewModel,
        startDate: Long,
        endDate: Long,
        filter: DashboardFilter,
        completion: CoroutineContinuation?,
    ) : super(2, completion) {
        // Kind 0 has no callback: it returns its pair, which is how kind 1 gets the value from
        // withContext.
        kind = 0
        owner = viewModel
        this.startDate = startDate
        this.endDate = endDate
        argument = filter
    }

    override fun invoke(first: Any?, second: Any?): Any? {
        val kind = this.kind
        // Every kind takes the same path here: a new instance from create is started with a
        // successful Unit, so the instance that suspends is never the receiver.
        val unit = Result.success<Any?>(UnitValue.INSTANCE)
        val scope = first as CoroutineScopeHandle?
        val completion = second as CoroutineContinuation?
        return when (kind) {
            0 -> (create(completion, scope) as DashboardSummaryCollector).invokeSuspend(unit)
            1 -> (create(completion, scope) as DashboardSummaryCollector).invokeSuspend(unit)
            2 -> (create(completion, scope) as DashboardSummaryCollector).invokeSuspend(unit)
            3 -> (create(completion, scope) as DashboardSummaryCollector).invokeSuspend(unit)
            else -> (create(completion, scope) as DashboardSummaryCollector).invokeSuspend(unit)
        }
    }

    /**
     * Copies kind, owner, argument and both dates into a new instance tied to completion; for kind
     * 1 the callback comes from spilled.
     */
    override fun create(completion: CoroutineContinuation?, value: Any?): CoroutineContinuation {
        val kind = this.kind
        val argument = this.argument
        val owner = this.owner
        when (kind) {
            0 -> {
                val viewModel = owner as DashboardViewModel
                val endDate = this.endDate
                val filter = argument as DashboardFilter
                return DashboardSummaryCollector(viewModel, startDate, endDate, filter, completion)
            }
            1 -> {
                val callback = spilled as ResultCallback
                val viewModel = owner as DashboardViewModel
                val endDate = this.endDate
                val filter = argument as DashboardFilter
                return DashboardSummaryCollector(startDate, endDate, viewModel, completion, callback, filter)
            }
            2 -> {
                val callback = owner as ResultCallback
                val viewModel = argument as RangeStatsViewModel
                val endDate = this.endDate
                return DashboardSummaryCollector(callback, viewModel, startDate, endDate, completion, 2)
            }
            3 -> {
                val callback = owner as ResultCallback
                val viewModel = argument as RangeReportViewModel
                val endDate = this.endDate
                return DashboardSummaryCollector(callback, viewModel, startDate, endDate, completion, 3)
            }
            else -> {
                val callback = owner as ResultCallback
                val viewModel = argument as RangeSummaryViewModel
                val endDate = this.endDate
                return DashboardSummaryCollector(callback, viewModel, startDate, endDate, completion, 4)
            }
        }
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val result: Any? = result.getOrThrow()
        val kind = this.kind
        val unit = UnitValue.INSTANCE
        val owner = this.owner
        val suspended = CoroutineSuspendState.COROUTINE_SUSPENDED
        val argument = this.argument
        when (kind) {
            0 -> {
                val viewModel = owner as DashboardViewModel
                val label = this.label
                val total: BigDecimal
                val count: Any?
                if (label != 0 && label != 1) {
                    if (label != 2) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    total = spilled as BigDecimal
                    ResultChecks.throwOnFailure(result)
                    count = result
                } else {
                    val amount: Any?
                    if (label != 0) {
                        ResultChecks.throwOnFailure(result)
                        amount = result
                    } else {
                        ResultChecks.throwOnFailure(result)
                        val repository = viewModel.repository
                        val filter = argument as DashboardFilter
                        this.label = 1
                        // Label is set to 1 before the call, so a suspended read resumes in the
                        // label-1 path with the amount as its result.
                        amount = (suspend { repository.getTotalAmount(startDate, endDate, filter) }).startCoroutineUninterceptedOrReturn(this)
                        if (amount === suspended) {
                            return suspended
                        }
                    }
                    // Truncates toward zero at two places: 1234.567 becomes 1234.56 and -1.239
                    // becomes -1.23. The double is read as its shortest decimal, so 0.29 stays
                    // 0.29.
                    total = BigDecimal.valueOf((amount as Number).toDouble()).setScale(2, RoundingMode.DOWN)
                    val repository = viewModel.repository
                    val filter = argument as DashboardFilter
                    // The total goes into spilled before the count read because locals do not
                    // survive a suspension; the label-2 resume reads it back from there.
                    spilled = total
                    this.label = 2
                    val database = repository.database
                    val currencyCode = filter.currencyCode
                    val filterStartDate = filter.startDate
                    val filterEndDate = filter.endDate
                    // The count query gets this call's two dates together with the filter's own
                    // currency code and dates.
                    count = AppDatabase3.execute(
                        this,
                        database.db,
                        true,
                        false,
                        AdvanceClientQuery(startDate, endDate, currencyCode, filterStartDate, filterEndDate, 1)
                    )
                    if (count === suspended) {
                        return suspended
                    }
                }
                // Count is narrowed with toInt, so a count above Int.MAX_VALUE would wrap.
                // Example: amount 1234.567 and count 7 give ValuePair(1234.56, 7).
                return ValuePair(total, (count as Number).toInt())
            }
            1 -> {
                val label = this.label
                val summary: Any?
                if (label != 0) {
                    if (label != 1) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(result)
                    summary = result
                } else {
                    ResultChecks.throwOnFailure(result)
                    DispatcherRegistry.defaultDispatcher
                    val dispatcher = IoDispatcher.INSTANCE
                    val viewModel = owner as DashboardViewModel
                    val filter = argument as DashboardFilter
                    // The inner kind-0 instance has no completion of its own; withContext runs it
                    // on the IO dispatcher and returns its pair here.
                    val block = DashboardSummaryCollector(viewModel, startDate, endDate, filter, null)
                    this.label = 1
                    summary = CoroutineCalls.withContext(dispatcher, block, this)
                    if (summary === suspended) {
                        return suspended
                    }
                }
                // withContext hands back to this coroutine's own context, so the callback runs
                // there and not on IO.
                val pair = summary as ValuePair?
                (spilled as ResultCallback).onResult(pair)
                return unit
            }
            // Kinds 2 to 4 differ only in the view model type they get the application from and in
            // the first RangeQuery argument.
            2 -> {
                val label = this.label
                val callback: ResultCallback
                val value: Any?
                if (label != 0) {
                    if (label != 1) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    callback = spilled as ResultCallback
                    ResultChecks.throwOnFailure(result)
                    value = result
                } else {
                    ResultChecks.throwOnFailure(result)
                    callback = owner as ResultCallback
                    // Each run looks up the database through the view model's application instead
                    // of through a repository.
                    val database = AppDatabase.getDatabase((argument as RangeStatsViewModel).getApplication())
                    spilled = callback
                    this.label = 1
                    value = AppDatabase3.execute(this, database, true, false, RangeQuery(0, startDate, endDate))
                    if (value === suspended) {
                        return suspended
                    }
                }
                // The raw query result, null included, goes to the callback without conversion.
                callback.onResult(value)
                return unit
            }
            3 -> {
                val label = this.label
                val callback: ResultCallback
                val value: Any?
                if (label != 0) {
                    if (label != 1) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    callback = spilled as ResultCallback
                    ResultChecks.throwOnFailure(result)
                    value = result
                } else {
                    ResultChecks.throwOnFailure(result)
                    callback = owner as ResultCallback
                    val database = AppDatabase.getDatabase((argument as RangeReportViewModel).getApplication())
                    spilled = callback
                    this.label = 1
                    value = AppDatabase3.execute(this, database, true, false, RangeQuery(3, startDate, endDate))
                    if (value === suspended) {
                        return suspended
                    }
                }
                callback.onResult(value)
                return unit
            }
            else -> {
                val label = this.label
                val callback: ResultCallback
                val value: Any?
                if (label != 0) {
                    if (label != 1) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    callback = spilled as ResultCallback
                    ResultChecks.throwOnFailure(result)
                    value = result
                } else {
                    ResultChecks.throwOnFailure(result)
                    callback = owner as ResultCallback
                    val database = AppDatabase.getDatabase((argument as RangeSummaryViewModel).getApplication())
                    spilled = callback
                    this.label = 1
                    value = AppDatabase3.execute(this, database, true, false, RangeQuery(4, startDate, endDate))
                    if (value === suspended) {
                        return suspended
                    }
                }
                callback.onResult(value)
                return unit
            }
        }
    }
}
