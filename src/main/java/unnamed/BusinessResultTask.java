package unnamed;

/** {@link SettingsLoadedCallback} under the name its call site gives it. */
public final class BusinessResultTask extends SettingsLoadedCallback {
    public BusinessResultTask(int kind, BaseActivity activity, Object next) {
        super(kind, activity, next);
    }
}
