/*
 * Static checks on Google Play services on the device. a asks o91.b for a status against 8400000
 * and turns any non-zero status into an exception, while b tests the installed services package
 * once and caches the answer in static fields.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class v91 {
    public static boolean c;
    public static final int e;
    public static final AtomicBoolean a;
    public static final AtomicBoolean d;
    public static boolean b;

    static {
        e = 0;
        a = new AtomicBoolean();
        d = new AtomicBoolean();
    }

    public static void a(Context context) throws GooglePlayServicesNotAvailableException, GooglePlayServicesRepairableException {
        o91 checker = o91.b;
        int rawValue = checker.b(context, 8400000);
        // A non-zero status is logged; a resolution intent from o91.b makes the exception
        // repairable, otherwise it reports services as not available.
        if (rawValue != 0) {
            Intent errorResolutionIntent = checker.a(rawValue, context, "e");
            Log.e("GooglePlayServicesUtil", "GooglePlayServices not available due to error " + rawValue);
            if (errorResolutionIntent == null) {
                throw new GooglePlayServicesNotAvailableException();
            }
            throw new GooglePlayServicesRepairableException(errorResolutionIntent);
        }
    }

    public static boolean b(Context context) {
        // c marks the check as done; it is set in finally, so a missing package is not looked up
        // again and b keeps its last value, false if never set.
        if (!c) {
            try {
                PackageInfo packageInfo = qh3.a(context).e(134217792, "com.google.android.gms");
                z91.b(context);
                if (packageInfo != null && !z91.e(packageInfo, false) && z91.e(packageInfo, true)) {
                    b = true;
                } else {
                    b = false;
                }
            } catch (PackageManager.NameNotFoundException e) {
                Log.w("GooglePlayServicesUtil", "Cannot find Google Play services package name.", e);
            } finally {
                c = true;
            }
        }
        // Any build type other than user returns true whatever the package check found.
        return b || !"user".equals(Build.TYPE);
    }
}
