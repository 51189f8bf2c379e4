package unnamed;

import java.util.concurrent.CancellationException;

public abstract class ResumableTask extends QueuedTask {
    public int state;

    public ResumableTask(int state) {
        super(false, 0L);
        this.state = state;
    }

    public abstract Object proceed();

    public abstract TaskDelegate getContinuation();

    public void onCancelled(CancellationException exception) {
    }

    public Throwable getExceptionalResult(Object taskState) {
        FailedState failed;
        if (taskState instanceof FailedState) {
            failed = (FailedState) taskState;
        } else {
            failed = null;
        }

        if (failed != null) {
            return failed.cause;
        }

        return null;
    }

    public Object onResult(Object taskState) {
        return taskState;
    }

    public final void handleFatalException(Throwable exception) {
        StringBuilder message = new StringBuilder("Fatal exception in coroutines machinery for ");
        message.append(this);
        message.append(". Please read KDoc to 'handleFatalException' method and report this incident to maintainers");
        FatalTaskError error = new FatalTaskError(message.toString(), exception);
        FileNameResolver.handleException(this.getContinuation().getContext(), error);
    }

    @Override
    public final void run() {
        try {
            TaskDelegate delegate = this.getContinuation();
            DispatchedHandle dispatched = (DispatchedHandle) delegate;
            ResumableContinuation continuation = dispatched.continuation;
            Object contextState = dispatched.contextState;
            TaskContext context = continuation.getContext();
            Object oldState = ChangeCounter.updateThreadContext(context, contextState);
            MarkerSymbol noElements = ChangeCounter.NO_THREAD_ELEMENTS;
            Cancellable job = null;
            UndispatchedHandle undispatched;
            if (oldState != noElements) {
                undispatched = ResultUtils.updateUndispatchedCompletion(continuation, context, oldState);
            } else {
                undispatched = null;
            }

            try {
                TaskContext currentContext = continuation.getContext();
                Object taskState = this.proceed();
                Throwable exception = this.getExceptionalResult(taskState);
                if (exception == null) {
                    int mode = this.state;
                    // only cancellable resume modes look up the job
                    if (mode == 1 || mode == 2) {
                        job = (Cancellable) currentContext.get(AttachmentConverter.KEY);
                    }
                }

                if (job != null && !job.isActive()) {
                    CancellationException cancellation = ((ResultHolder) job).getCancellationException();
                    this.onCancelled(cancellation);
                    continuation.resumeWith(new FailureResult(cancellation));
                } else if (exception != null) {
                    continuation.resumeWith(new FailureResult(exception));
                } else {
                    continuation.resumeWith(this.onResult(taskState));
                }
            } catch (Throwable inner) {
                if (undispatched == null || undispatched.clearThreadContext()) {
                    ChangeCounter.restoreThreadContext(context, oldState);
                }

                throw inner;
            }

            if (undispatched != null && !undispatched.clearThreadContext()) {
                return;
            }

            ChangeCounter.restoreThreadContext(context, oldState);
        } catch (Throwable fatal) {
            this.handleFatalException(fatal);
        }

    }
}
