package unnamed;

/**
 * The progress dialog BaseActivity keeps for DelayedMessage (see LoadingDialog).
 */
public final class SnackbarHelper extends LoadingDialog {
    public SnackbarHelper(BaseActivity activity) {
        super(activity);
    }
}
