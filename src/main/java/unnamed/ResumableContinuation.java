/*
 * Continuation frame that stores the value it is resumed with, sets the sign bit of suspendState
 * (0 becomes Integer.MIN_VALUE) and re-enters owner.resume with itself.
 */
package unnamed;

public final class ResumableContinuation extends p50 {
    public final ResumableOwner owner;
    public Object savedFrame;
    public ContinuationState savedState;
    public Object result;
    public int suspendState;

    public ResumableContinuation(ResumableOwner resumableOwner, p50 continuation) {
        super(continuation);
        this.owner = resumableOwner;
    }

    @Override
    public final Object o(Object obj) {
        this.result = obj;
        this.suspendState |= Integer.MIN_VALUE;
        return this.owner.resume(this);
    }
}
