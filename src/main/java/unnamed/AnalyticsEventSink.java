/*
 * Receives one event by origin, name, parameters and creation time in milliseconds.
 */
package unnamed;

import android.os.Bundle;

public interface AnalyticsEventSink {

    void onEvent(String origin, String name, Bundle params, long creationTimestampMillis);

}
