/* Stand-in (not the real library): a library internal that shares MultiTypeHolder (Tink, protobuf, Crashlytics, Play services client, logging); the app never builds that role. See README, "Stand-ins". */
package unnamed;

import android.os.Bundle;

final class AnalyticsBridgeImpl implements AnalyticsBridge {
    void logEvent(String origin, String name, Bundle params) {
    }
}
