/*
 * Resume point for the suspending Repository.process call: it stores the result, sets label's sign
 * bit and re-enters process with itself. The suspended marker passes straight back, and any other
 * outcome is wrapped in NullableValue.
 */
package unnamed;

public final class SuspendContinuation extends Continuation2
{
    public Object result;
    public int label;
    public final Repository owner;

    public SuspendContinuation(Repository repository, Continuation2 continuation)
    {
        super(continuation);
        this.owner = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj)
    {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object outcome = Repository.process(this.owner, this);
        if (outcome == CoroutineSingletons.COROUTINE_SUSPENDED)
        {
            return outcome;
        }
        return new NullableValue(outcome);
    }
}
