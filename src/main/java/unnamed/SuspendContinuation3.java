/*
 * A continuation that re-enters FlowResultCollector.emit when it is resumed.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class SuspendContinuation3 extends Continuation2 {
    public int label;
    public Object result;
    public final FlowResultCollector owner;

    public SuspendContinuation3(FlowResultCollector flowResultCollector, Continuation continuation) {
        super(continuation);
        this.owner = flowResultCollector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the top bit of label before calling emit again with this same object.
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
