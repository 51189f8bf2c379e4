package unnamed;

/** A finished background task (Play services' Task): its error, cancellation or result. */
public final class TaskResult {
    public final com.google.android.gms.tasks.Task<Object> task;
    public final boolean canceled;

    public TaskResult(com.google.android.gms.tasks.Task<Object> task) {
        this.task = task;
        this.canceled = task.isCanceled();
    }

    public Exception getException() {
        return task.getException();
    }

    public Object getResult() {
        return task.getResult();
    }
}
