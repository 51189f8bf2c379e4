/* Stand-in (not the real library): a library internal that shares MultiTypeHolder (Tink, protobuf, Crashlytics, Play services client, logging); the app never builds that role. See README, "Stand-ins". */
package unnamed;

import android.os.Looper;
import android.util.Log;

final class ThreadGuards {
    static void checkBackgroundThread() {
        if (Looper.getMainLooper() == Looper.myLooper()) {
            Log.w("FirebaseCrashlytics", "Must not be called on the main thread");
        }
    }
}
