package unnamed;

/** {@link SettingsLoadedCallback} under the name its call site gives it. */
public final class SettingsUpdateHandler extends SettingsLoadedCallback {
    public SettingsUpdateHandler(int kind, BaseActivity activity, Object next) {
        super(kind, activity, next);
    }
}
