package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * The base of the hand-written continuations of suspend functions: Kotlin's ContinuationImpl, whose
 * invokeSuspend each subclass writes.
 */
public abstract class Continuation2 extends ContinuationImpl {
    @SuppressWarnings("unchecked")
    public Continuation2(Continuation completion) {
        super((Continuation<Object>) completion);
    }

    @SuppressWarnings("unchecked")
    public Continuation2(Continuation completion, CoroutineContext context) {
        super((Continuation<Object>) completion, context);
    }
}
