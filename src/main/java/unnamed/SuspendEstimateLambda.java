package unnamed;

public final class SuspendEstimateLambda extends SuspendBody implements BinaryFunction {

    @Override
    public final ContinuationHandle create(ContinuationHandle completion, Object obj) {
        return new SuspendEstimateLambda(2, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Makes a fresh instance bound to the given completion and runs it at once. The result is
        // always UnitValue.INSTANCE.
        SuspendEstimateLambda suspendEstimateLambda = (SuspendEstimateLambda) create((ContinuationHandle) obj2, (TaskScope) obj);
        kotlin.Unit unit = UnitValue.INSTANCE;
        suspendEstimateLambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Only rethrows a failure carried in obj. There is no other work.
        ResultUtils.throwIfFailure(obj);
        return UnitValue.INSTANCE;
    }

    public SuspendEstimateLambda(int i, ContinuationHandle continuation) {
        super(i, continuation);
    }
}
