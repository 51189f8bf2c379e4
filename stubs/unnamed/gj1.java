package unnamed;

import android.app.Application;

/** Stand-in, for TypedDelegate's library cases, of a holder of the application with its kind. */
public final class gj1 {
    public final Application application;
    public final int kind;

    public gj1(Application application, int kind) {
        this.application = application;
        this.kind = kind;
    }
}
