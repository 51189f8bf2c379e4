/*
 * Resumes DashboardRepository.getAdvanceTotalForClient: invokeSuspend stores the result, sets the
 * top bit of flags and calls the method again with this continuation, passing zero and null for
 * its other arguments.
 */
package unnamed;

public final class SuspendContinuation2 extends Continuation2 {
    public Object value;
    public int flags;
    public final DashboardRepository owner;

    public SuspendContinuation2(DashboardRepository repository, Continuation2 completion) {
        super(completion);
        this.owner = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.value = result;
        this.flags |= 0x80000000;
        return owner.getAdvanceTotalForClient(0L, 0L, null, this);
    }
}
