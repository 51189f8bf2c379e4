/*
 * Each instance is one run of a suspend block that queries one estimate by id and hands the result
 * to the callback's g. kind picks the query. Kinds 0, 1, 2 and 5 build SuspendQuery with codes 7,
 * 8, 10 and 9. Kinds 3 and 4 build EstimateQuery2 with last argument 0 or 1, and only kind 4 can
 * make a second query against the recent estimates dao. invoke calls l to make a fresh copy bound
 * to the completion and runs o on it, so label always starts at 0 for a new run.
 */
package unnamed

import com.galvenix.invoiceapp.data.models.document.Estimate
import com.galvenix.invoiceapp.data.models.document.RecentEstimate
import unnamed.AnyMutableLiveData as b02

/** Runs one of six estimate queries for [estimateId] and publishes the result to [callback]. */
class RecentEstimateLoader : yx2, Function2<Any?, Any?, Any?> {
    /**
     * Holds the callback across a suspension, since o's local target does not survive between the
     * first call and the resume. Every resume path reads it back with !!, so it is set before
     * label moves past 0.
     */
    var savedTarget: b02? = null
    /**
     * Resume point of o: 0 before any query, 1 after the first query, and 2 only for kind 4 after
     * the recent-estimate query. Any other value ends in ErrorLog.log and a null return.
     */
    var label: Int = 0
    /**
     * Values 0 to 4 select their own branch in o, and every other value runs the branch written
     * for kind 5.
     */
    val kind: Int
    val callback: b02
    val estimateSource: EstimateViewModel
    val estimateId: Long

    constructor(
        callback: b02,
        estimateSource: EstimateViewModel,
        estimateId: Long,
        completion: n50?,
        kind: Int,
    ) : super(2, completion) {
        this.kind = kind
        this.callback = callback
        this.estimateSource = estimateSource
        this.estimateId = estimateId
    }

    /**
     * p1 reaches l but is not used there; p2 must be the completion. The result is the suspended
     * marker, Unit, or null on an unknown label.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? =
        (l(p2 as n50, p1) as RecentEstimateLoader).o(Unit)

    /**
     * Copies every field into a new instance with the same kind, except that any kind outside 0 to
     * 4 is rebuilt as 5, which o handles the same way.
     */
    override fun l(completion: n50, value: Any?): n50 =
        when (kind) {
            0 -> RecentEstimateLoader(callback, estimateSource, estimateId, completion, 0)
            1 -> RecentEstimateLoader(callback, estimateSource, estimateId, completion, 1)
            2 -> RecentEstimateLoader(callback, estimateSource, estimateId, completion, 2)
            3 -> RecentEstimateLoader(callback, estimateSource, estimateId, completion, 3)
            4 -> RecentEstimateLoader(callback, estimateSource, estimateId, completion, 4)
            else -> RecentEstimateLoader(callback, estimateSource, estimateId, completion, 5)
        }

    override fun o(result: Any?): Any? {
        val done = Unit
        val coroutineSuspended = m60.COROUTINE_SUSPENDED
        var target: b02 = callback
        var value = result
        when (kind) {
            0 -> {
                when (label) {
                    0 -> {
                        gv3.t(result)
                        val estimateRepository = estimateSource.estimateRepository
                        savedTarget = target
                        label = 1
                        // Kinds 0 and 5 pass the flags false then true, while kinds 1 to 4 pass
                        // true then false; apart from that and the SuspendQuery code, the branches
                        // are identical.
                        value = gr.l(
                            this,
                            estimateRepository.dao.database,
                            false,
                            true,
                            SuspendQuery(7, estimateId),
                        )
                        // If gr.l returns without suspending, the value falls through and is
                        // published in this same call; otherwise the resume enters label 1 with
                        // the value in result.
                        if (value == coroutineSuspended) return coroutineSuspended
                    }
                    1 -> {
                        target = savedTarget!!
                        gv3.t(result)
                    }
                    else -> {
                        ErrorLog.log("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // The value goes to g without a cast, so a null query result is published as null.
                target.g(value)
                return done
            }
            1 -> {
                when (label) {
                    0 -> {
                        gv3.t(result)
                        val estimateRepository = estimateSource.estimateRepository
                        savedTarget = target
                        label = 1
                        value = gr.l(
                            this,
                            estimateRepository.dao.database,
                            true,
                            false,
                            SuspendQuery(8, estimateId),
                        )
                        if (value == coroutineSuspended) return coroutineSuspended
                    }
                    1 -> {
                        target = savedTarget!!
                        gv3.t(result)
                    }
                    else -> {
                        ErrorLog.log("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                target.g(value)
                return done
            }
            2 -> {
                when (label) {
                    0 -> {
                        gv3.t(result)
                        val estimateRepository = estimateSource.estimateRepository
                        savedTarget = target
                        label = 1
                        value = gr.l(
                            this,
                            estimateRepository.dao.database,
                            true,
                            false,
                            SuspendQuery(10, estimateId),
                        )
                        if (value == coroutineSuspended) return coroutineSuspended
                    }
                    1 -> {
                        target = savedTarget!!
                        gv3.t(result)
                    }
                    else -> {
                        ErrorLog.log("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                target.g(value)
                return done
            }
            3 -> {
                when (label) {
                    0 -> {
                        gv3.t(result)
                        val estimateRepository = estimateSource.estimateRepository
                        savedTarget = target
                        label = 1
                        val dao = estimateRepository.dao
                        // Kinds 3 and 4 both use EstimateQuery2 on the same dao and differ only in
                        // its last argument.
                        value = gr.l(this, dao.database, true, false, EstimateQuery2(estimateId, dao, 0))
                        if (value == coroutineSuspended) return coroutineSuspended
                    }
                    1 -> {
                        target = savedTarget!!
                        gv3.t(result)
                    }
                    else -> {
                        ErrorLog.log("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                target.g(value)
                return done
            }
            4 -> {
                // Looks up the estimate first and falls back to the recent estimates.
                var recentLookup = false
                when (label) {
                    0 -> {
                        gv3.t(result)
                        val estimateRepository = estimateSource.estimateRepository
                        savedTarget = target
                        label = 1
                        val dao = estimateRepository.dao
                        value = gr.l(this, dao.database, true, false, EstimateQuery2(estimateId, dao, 1))
                        if (value == coroutineSuspended) return coroutineSuspended
                    }
                    1 -> {
                        target = savedTarget!!
                        gv3.t(result)
                    }
                    2 -> {
                        target = savedTarget!!
                        gv3.t(result)
                        recentLookup = true
                    }
                    else -> {
                        ErrorLog.log("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // recentLookup is true only when resuming at label 2, where value already holds
                // the RecentEstimate, so the estimate check and the second query are skipped.
                if (!recentLookup) {
                    val found = value as Estimate?
                    if (found != null) {
                        target.g(found)
                        return done
                    }
                    val recentRepository = estimateSource.recentEstimateRepository
                    // Saved again because the second query can suspend; the label 2 path restores
                    // it.
                    savedTarget = target
                    label = 2
                    val recentDao = recentRepository.dao as RecentEstimateDao
                    // Uses the recent dao's own db with code 3 and the same estimateId. Example:
                    // for id 42, absent from estimates but present in recent ones, the first query
                    // yields null, this query yields the RecentEstimate, and its toEstimate result
                    // is published.
                    value = gr.l(
                        this,
                        recentDao.db,
                        true,
                        false,
                        RecentEstimateQuery(3, estimateId, recentDao),
                    )
                    if (value == coroutineSuspended) return coroutineSuspended
                }
                // If no recent estimate exists either, recent is null and g receives null.
                val recent = value as RecentEstimate?
                val estimate: Estimate? = recent?.toEstimate()
                target.g(estimate)
                return done
            }
            else -> {
                when (label) {
                    0 -> {
                        gv3.t(result)
                        val estimateRepository = estimateSource.estimateRepository
                        savedTarget = target
                        label = 1
                        value = gr.l(
                            this,
                            estimateRepository.dao.database,
                            false,
                            true,
                            SuspendQuery(9, estimateId),
                        )
                        if (value == coroutineSuspended) return coroutineSuspended
                    }
                    1 -> {
                        target = savedTarget!!
                        gv3.t(result)
                    }
                    else -> {
                        ErrorLog.log("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                target.g(value)
                return done
            }
        }
    }
}
