/*
 * Rethrows a failure carried in the incoming result; otherwise it returns that result unchanged as
 * the value of the suspended call.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

public final class NonNullFunction extends Continuation2 {
    public NonNullFunction(Continuation continuation, CoroutineContext coroutineContext) {
        super(continuation, coroutineContext);
    }

    @Override
    public final Object invokeSuspend(Object paramObject) {
        ResultUtils.throwOnFailure(paramObject);
        return paramObject;
    }
}
