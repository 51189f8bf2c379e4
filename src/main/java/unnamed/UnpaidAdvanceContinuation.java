package unnamed;

public final class UnpaidAdvanceContinuation extends p50 {
    public Object result;
    public int label;
    public final DashboardRepository2 owner;

    public UnpaidAdvanceContinuation(DashboardRepository2 repository, p50 continuation) {
        super(continuation);
        this.owner = repository;
    }

    @Override
    public final Object o(Object obj) {
        // Saves the result and sets label's sign bit, then re-enters getUnpaidAmountForClient with
        // this object and fixed zero and null arguments.
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.getUnpaidAmountForClient(0L, 0L, 0L, null, this);
    }
}
