package unnamed;

import androidx.activity.result.ActivityResultCallback;

/**
 * The answer to BaseActivity's notification permission request. Either answer needs no
 * follow-up: notifications are simply not shown when it is refused.
 */
public final class ImmutableErrors implements ActivityResultCallback<Object> {
    public final int kind;

    public ImmutableErrors(int kind) {
        this.kind = kind;
    }

    @Override
    public void onActivityResult(Object granted) {
    }

    /** Logs a failure the caller recovers from (ExportUtils: no SHA-256 digest). */
    public static void report(Throwable error) {
        android.util.Log.e("ImmutableErrors", "unavailable", error);
    }

    public static void throwInvalid() {
        throw new IllegalStateException();
    }
}
