@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "CANNOT_OVERRIDE_INVISIBLE_MEMBER", "EXPOSED_SUPER_CLASS")

package unnamed


/**
 * Kotlin's SuspendLambda under its short name: a suspend lambda written as a state machine.
 * [l] is `create` (a fresh copy bound to a completion) and [o] is `invokeSuspend` (one step of
 * the machine), given the resumed value itself (a failure throws here, as [o]'s throwOnFailure would).
 */
abstract class yx2(arity: Int, completion: n50?) : kotlin.coroutines.jvm.internal.SuspendLambda(arity, completion) {
    abstract fun l(completion: n50, value: Any?): n50

    abstract fun o(result: Any?): Any?

    final override fun invokeSuspend(result: Result<Any?>): Any? = o(result.getOrThrow())

    @Suppress("UNCHECKED_CAST")
    final override fun create(value: Any?, completion: kotlin.coroutines.Continuation<*>): kotlin.coroutines.Continuation<Unit> =
        l(completion as n50, value) as kotlin.coroutines.Continuation<Unit>
}
