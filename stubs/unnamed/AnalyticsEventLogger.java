/* Stand-in (not the real library): a library internal that shares MultiTypeHolder (Tink, protobuf, Crashlytics, Play services client, logging); the app never builds that role. See README, "Stand-ins". */
package unnamed;

import android.os.Bundle;

/** Crashlytics' analytics event logger (the event name fixed by the caller). */
interface AnalyticsEventLogger {
    void logEvent(Bundle params);
}
