package unnamed;

import android.app.Activity;

/** Stand-in, for TypedDelegate's library cases, of core-splashscreen's SplashScreen implementation for API 31 and up. */
public class du2 {
    public final Activity activity;

    public du2(Activity activity) {
        this.activity = activity;
    }
}
