package unnamed;

/** {@link ShareCompleteCallback} under the name the clients report gives it. */
public final class ShareCallback extends ShareCompleteCallback {
    public ShareCallback(int kind, BaseActivity activity, Object next) {
        super(kind, activity, next);
    }

    public ShareCallback(BaseActivity activity, int kind) {
        super(activity, kind);
    }
}
