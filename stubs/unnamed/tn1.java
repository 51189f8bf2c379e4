package unnamed;

import android.app.Activity;

/** Stand-in, for TypedDelegate's library cases, of core-splashscreen's SplashScreen implementation below API 31. */
public class tn1 {
    public final Activity activity;

    public tn1(Activity activity) {
        this.activity = activity;
    }
}
