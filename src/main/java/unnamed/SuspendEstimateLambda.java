/*
 * Two-argument coroutine lambda whose body only checks its incoming result for failure and then
 * returns Unit. invoke builds a fresh instance around the given continuation and runs
 * invokeSuspend once with Unit.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;

public final class SuspendEstimateLambda extends CoroutineLambda implements BinaryFunction {

    @Override
    public final Continuation create(Continuation completion, Object obj) {
        // The scope argument is dropped; only the completion reaches the new instance, with arity
        // 2.
        return new SuspendEstimateLambda(2, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        SuspendEstimateLambda suspendEstimateLambda = (SuspendEstimateLambda) create((Continuation) obj2, (CoroutineScope) obj);
        kotlin.Unit unit = UnitValue.INSTANCE;
        suspendEstimateLambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultUtils.throwOnFailure(obj);
        return UnitValue.INSTANCE;
    }

    public SuspendEstimateLambda(int i, Continuation continuation) {
        super(i, continuation);
    }
}
