/*
 * A continuation that, when resumed, stores the value and calls repository.query again with
 * itself. A suspension marker passes straight through, and any other outcome is wrapped in a
 * NullableValue.
 */
package unnamed;

public final class ResumableCallContinuation extends Continuation2 {
    public Object result;
    public final Repository repository;
    public int label;

    public ResumableCallContinuation(Repository repository, Continuation2 completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object resumeWith(Object value) {
        this.result = value;
        // Setting the sign bit of label follows the convention suspending functions use to
        // recognise a resumed continuation, so query continues from its saved state instead of
        // starting over.
        this.label = this.label | Integer.MIN_VALUE;
        Object outcome = this.repository.query(null, 0, 0L, this);
        return outcome == CoroutineSingletons.COROUTINE_SUSPENDED ? outcome : new NullableValue(outcome);
    }
}
