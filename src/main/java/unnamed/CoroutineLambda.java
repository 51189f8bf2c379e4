package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * The base of the hand-written suspend lambdas (the code's launch blocks with a kind switch):
 * Kotlin's SuspendLambda, whose create the subclasses write with the completion first.
 */
public abstract class CoroutineLambda extends kotlin.coroutines.jvm.internal.SuspendLambda {
    @SuppressWarnings("unchecked")
    public CoroutineLambda(int arity, Continuation completion) {
        super(arity, (Continuation<Object>) completion);
    }

    /** A fresh copy of this lambda that resumes completion; value is the receiver (the scope). */
    public abstract Continuation create(Continuation completion, Object value);

    @Override
    @SuppressWarnings("unchecked")
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) create((Continuation) completion, value);
    }
}
