/*
 * Coroutine that yields a Set. Variant 0 gets a ConnectionScope and passes it to
 * OutputHelper.query. Any other variant gets a TransactionRunner, checks whether a transaction is
 * already open, and otherwise runs a variant-0 copy inside an IMMEDIATE transaction. value carries
 * the runner or connection from invoke to o. An SQLException from starting the transaction or from
 * its result gives CoroutineErrors.EMPTY instead of a set.
 */
package unnamed

import android.database.SQLException

class SetQueryCoroutine(@JvmField val tracker: OutputHelper, completion: n50?, @JvmField val variant: Int): yx2(2, completion), Function2<Any?, Any?, Any?> {

    @JvmField
    var label: Int = 0

    @JvmField
    var value: Any? = null

    override fun invoke(o: Any?, completion: Any?): Any? {
        return when (variant) {
            0 -> {
                val connection = o as ConnectionScope
                (l(completion as n50, connection) as SetQueryCoroutine).o(Unit)
            }
            else -> {
                val transactor = o as TransactionRunner
                (l(completion as n50, transactor) as SetQueryCoroutine).o(Unit)
            }
        }
    }

    /**
     * A fresh copy at label 0 keeps the scope argument in value, where o reads it on the first
     * step.
     */
    override fun l(completion: n50, value: Any?): n50 {
        val k = SetQueryCoroutine(tracker, completion, variant)
        k.value = value
        return k
    }

    override fun o(result: Any?): Any? {
        val suspended = m60.COROUTINE_SUSPENDED
        when (variant) {
            0 -> {
                when (label) {
                    0 -> {
                        ResultUtils.throwOnFailure(result)
                        val connection = this.value as ConnectionScope
                        label = 1
                        // Whatever query returns is returned unchanged, COROUTINE_SUSPENDED
                        // included, so a suspended query resumes this object at label 1.
                        return OutputHelper.query(tracker, connection, this)
                    }
                    1 -> {
                        ResultUtils.throwOnFailure(result)
                        return result
                    }
                    else -> {
                        ErrorLog.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
            }
            else -> {
                var outcome = result
                val transactor: TransactionRunner
                when (label) {
                    0 -> {
                        ResultUtils.throwOnFailure(outcome)
                        transactor = this.value as TransactionRunner
                        this.value = transactor
                        label = 1
                        // label is set to 1 first, so a suspended check resumes in the 1 branch
                        // with the Boolean as result.
                        outcome = transactor.inTransaction(this)
                        if (outcome === suspended) {
                            return suspended
                        }
                    }
                    1 -> {
                        transactor = this.value as TransactionRunner
                        ResultUtils.throwOnFailure(outcome)
                    }
                    // The transaction finished after suspending. A failure that is an SQLException
                    // becomes the empty result, and any other failure propagates.
                    2 -> {
                        try {
                            ResultUtils.throwOnFailure(outcome)
                        } catch (exception: SQLException) {
                            return CoroutineErrors.EMPTY
                        }
                        return outcome as Set<*>
                    }
                    else -> {
                        ErrorLog.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // Nothing is read while a transaction is already open.
                if (outcome as Boolean) {
                    return CoroutineErrors.EMPTY
                }
                try {
                    val mode = TransactionMode.IMMEDIATE
                    val query = SetQueryCoroutine(tracker, null, 0)
                    // The runner is no longer needed, and label 2 is set before the call so a
                    // suspended transaction resumes in the 2 branch.
                    this.value = null
                    label = 2
                    outcome = transactor.runTransaction(mode, query, this)
                    if (outcome === suspended) {
                        return suspended
                    }
                } catch (exception: SQLException) {
                    // Only an SQLException thrown while runTransaction is being started is caught
                    // here; other exceptions propagate.
                    return CoroutineErrors.EMPTY
                }
                return outcome as Set<*>
            }
        }
    }
}
