package unnamed;

public final class ErrorResult extends Job
{
    public final Throwable exception;
    
    public ErrorResult(final Throwable exception, final int n) {
        super(n);
        this.exception = exception;
    }
}
