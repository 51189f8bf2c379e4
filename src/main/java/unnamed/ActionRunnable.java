/*
 * Runs the target TaskRunner's execute with the stored PendingCall when the runnable fires; both
 * kind branches make the same call, so kind does not change what run does.
 */
package unnamed;

public final class ActionRunnable implements Runnable {
    public final int kind;
    public final TaskRunner target;
    public final PendingCall argument;

    public ActionRunnable(TaskRunner target, PendingCall callback, int kind) {
        this.kind = kind;
        this.target = target;
        this.argument = callback;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        PendingCall callback = this.argument;
        TaskRunner target = this.target;
        switch (kind) {
            case 0: {
                target.execute(callback);
                return;
            }
            default: {
                target.execute(callback);
                return;
            }
        }
    }
}
