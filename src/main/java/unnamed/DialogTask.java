package unnamed;

/**
 * Runs when a LoadingDialog's delay is over: shows the dialog unless it was dismissed meanwhile.
 */
public final class DialogTask implements Runnable {
    public final LoadingDialog dialog;
    public final int kind;

    public DialogTask(LoadingDialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public final void run() {
        LoadingDialog dialog = this.dialog;
        dialog.scheduled = false;
        dialog.pendingTask = null;
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }
}
