/*
 * Resumes getUnpaidAmountForClient on its owner. invokeSuspend records the result, sets the sign
 * bit of label while keeping its low bits, and calls back with zeros, null and itself.
 */
package unnamed;

public final class UnpaidAdvanceContinuation extends Continuation2 {
    public Object result;
    public int label;
    public final DashboardRepository owner;

    public UnpaidAdvanceContinuation(DashboardRepository repository, Continuation2 continuation) {
        super(continuation);
        this.owner = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.getUnpaidAmountForClient(0L, 0L, 0L, null, this);
    }
}
