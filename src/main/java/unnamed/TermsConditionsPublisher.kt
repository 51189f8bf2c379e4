/*
 * Runs a terms-and-conditions database operation for a view model inside a coroutine and hands its
 * result to a callback. invoke goes through create, which copies callback, view model, conditions
 * and kind into a new instance tied to the given continuation, so each start begins at label 0.
 * invokeSuspend submits a TermsConditionsQuery through the repository's dao. If the operation
 * suspends, the run picks up the result at label 1 before calling the callback.
 */
package unnamed

import com.galvenix.invoiceapp.data.models.document.TermsConditions
import unnamed.AnyResultCallback as ResultCallback

/** Runs a terms-and-conditions write of the given [kind] in a transaction and posts its result. */
class TermsConditionsPublisher(
    @JvmField val callback: ResultCallback,
    @JvmField val viewModel: TermsViewModel,
    @JvmField val conditions: TermsConditions,
    completion: CoroutineContinuation?,
    @JvmField val kind: Int,
) : CoroutineLambda(2, completion), TwoArgFunction {
    /**
     * Holds the callback across the suspension. It is set just before the database call, so it
     * stays null in an instance that has not reached that point.
     */
    @JvmField
    var spilledCallback: ResultCallback? = null

    /**
     * 0 before the database call and 1 after it; any other value is rejected as a resume before
     * invoke.
     */
    @JvmField
    var label: Int = 0

    override fun invoke(first: Any?, second: Any?): Any? {
        val kind = this.kind
        val unit = UnitValue.INSTANCE
        val scope = first as CoroutineScopeHandle?
        val completion = second as CoroutineContinuation?
        return when (kind) {
            0 -> (create(completion, scope) as TermsConditionsPublisher).invokeSuspend(unit)
            else -> (create(completion, scope) as TermsConditionsPublisher).invokeSuspend(unit)
        }
    }

    override fun create(completion: CoroutineContinuation?, value: Any?): CoroutineContinuation {
        // Only kind 0 is kept as is: every other kind gives a new instance of kind 1.
        when (kind) {
            0 -> {
                val conditions = this.conditions
                return TermsConditionsPublisher(callback, viewModel, conditions, completion, 0)
            }
            else -> {
                val conditions = this.conditions
                return TermsConditionsPublisher(callback, viewModel, conditions, completion, 1)
            }
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        val kind = this.kind
        val unit = UnitValue.INSTANCE
        val conditions = this.conditions
        val viewModel = this.viewModel
        val suspended = CoroutineSuspendState.COROUTINE_SUSPENDED
        // The two branches are the same except for the last TermsConditionsQuery argument, which
        // equals the kind.
        when (kind) {
            0 -> {
                val label = this.label
                val callback: ResultCallback
                val value: Any?
                if (label != 0) {
                    if (label != 1) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    callback = spilledCallback as ResultCallback
                    ResultChecks.throwOnFailure(result)
                    value = result
                } else {
                    ResultChecks.throwOnFailure(result)
                    callback = this.callback
                    val repository = viewModel.repository
                    // The callback is spilled and label set to 1 before the call, so a suspended
                    // run resumes in the label-1 branch and still finds the callback.
                    spilledCallback = callback
                    this.label = 1
                    val dao = repository.dao
                    // The same dao supplies both the database handle and the query's dao argument.
                    value = AppDatabase3.execute(this, dao.db, false, true, TermsConditionsQuery(dao, conditions, 0))
                    if (value === suspended) {
                        return suspended
                    }
                }
                // The result reaches the callback unchanged; a failed result makes throwOnFailure
                // end the run before this line.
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
                    callback = spilledCallback as ResultCallback
                    ResultChecks.throwOnFailure(result)
                    value = result
                } else {
                    ResultChecks.throwOnFailure(result)
                    callback = this.callback
                    val repository = viewModel.repository
                    spilledCallback = callback
                    this.label = 1
                    val dao = repository.dao
                    // Kind 1 follows the same steps as kind 0, with 1 passed to the query.
                    value = AppDatabase3.execute(this, dao.db, false, true, TermsConditionsQuery(dao, conditions, 1))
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
