package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

/** A continuation that takes any result: what the hand-merged suspend blocks resume and are resumed with. */
typealias Resumable = Continuation<Any?>

/**
 * A suspend block taking a receiver (Kotlin's `Function2<receiver, continuation, result>`, the form a
 * `suspend T.() -> R` has on the JVM), so that a block can be handed to `launch` or `withContext`.
 */
interface BinaryFunction : Function2<Any?, Any?, Any?>

/**
 * The base of the hand-merged suspend blocks, what Kotlin's SuspendLambda is to a compiled suspend
 * lambda: [invokeSuspend] runs the block's state machine from its `label`, [create] makes a fresh
 * block for a receiver and a completion, and [completion] is resumed with the block's result once
 * [invokeSuspend] returns something other than the suspension marker.
 */
abstract class SuspendBlock(@JvmField val arity: Int, @JvmField val completion: Continuation<Any?>?) : Continuation<Any?> {
    override val context: CoroutineContext
        get() = completion!!.context

    abstract fun create(completion: Resumable?, value: Any?): Resumable

    abstract fun invokeSuspend(o: Any?): Any?

    override fun resumeWith(result: Result<Any?>) {
        // The block reads its resumed value raw and rethrows a failure itself (throwOnFailure).
        val raw = result.fold({ it }, { SuspendResults.failure(it) })
        val outcome: Result<Any?> = try {
            val value = invokeSuspend(raw)
            if (value === COROUTINE_SUSPENDED) {
                return
            }
            Result.success(value)
        } catch (e: Throwable) {
            Result.failure(e)
        }
        completion!!.resumeWith(outcome)
    }
}
