/*
 * Resumes a suspended ReportViewModel.salesByItem call by storing the delivered result and
 * re-entering that method with this continuation.
 */
package unnamed;

public final class FlowContinuation extends Continuation2 {
    public GsonParser parser;
    public Object result;
    public int state;
    public final ReportViewModel this$0;

    public FlowContinuation(ReportViewModel reportViewModel, Continuation2 continuation2) {
        super(continuation2);
        this.this$0 = reportViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR with Integer.MIN_VALUE sets only the sign bit and leaves the lower state bits intact.
        this.state |= Integer.MIN_VALUE;
        return this.this$0.salesByItem(0L, null, false, this);
    }
}
