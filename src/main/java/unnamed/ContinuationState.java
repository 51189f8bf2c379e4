/*
 * Resumption state for a suspended dashboard-repository call. invokeSuspend stores the resumed
 * result, marks the label, and re-enters getPartiallyPaidTotal with placeholder arguments, so the
 * repository continues from the step saved in label.
 */
package unnamed;

public final class ContinuationState extends Continuation2 {
    public Object result;

    public final DashboardRepository owner;

    /**
     * Saved step of the suspended call, read and updated by the repository method it re-enters.
     */
    public int label;

    public ContinuationState(DashboardRepository dashboardRepository, Continuation2 continuation) {
        super(continuation);
        this.owner = dashboardRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sign bit marks this call as a resumption.
        this.label |= Integer.MIN_VALUE;
        return owner.getPartiallyPaidTotal(0L, 0L, null, this);
    }
}
