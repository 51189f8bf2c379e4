package unnamed;

/**
 * Ends the loading dialog BaseActivity.showSnackbar scheduled (BaseActivity.postDeferredTask): a
 * show still waiting for its delay is cancelled, a shown dialog is hidden.
 */
public final class DeferredTask implements Provider2 {
    public final int kind;
    public final BaseActivity activity;

    public DeferredTask(int kind, BaseActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object call() {
        LoadingDialog dialog = this.activity.snackbarHelper;
        if (dialog != null) {
            dialog.dismissDialog();
        }
        return kotlin.Unit.INSTANCE;
    }
}
