/*
 * Sends an analytics event on to an AnalyticsMessenger in one of two ways, chosen by kind. Kind 0
 * forwards only names found in the RegexMatch's event set, and sends the name as message 2. Any
 * other kind forwards events that have a non-null origin and a name outside EventFilters.blocked,
 * and packs the name, timestamp and params as message 3.
 */
package unnamed;

import android.os.Bundle;

import java.util.HashSet;

public final class AnalyticsEventForwarder implements AnalyticsEventSink {
    public final int kind;
    public final Object target;

    public AnalyticsEventForwarder(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onEvent(String origin, String name, Bundle params, long timestamp) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                RegexMatch regexMatch = (RegexMatch) target;
                if (((HashSet) regexMatch.events).contains(name)) {
                    Bundle eventBundle = new Bundle();
                    NameSet blocked = EventFilters.blocked;
                    String mapped = NameMapper.map(name, DatePickerDialogs.fromNames, DatePickerDialogs.toNames);
                    // NameMapper.map may return null; in that case the original name is sent
                    // unchanged.
                    eventBundle.putString("events", mapped != null ? mapped : name);
                    ((AnalyticsMessenger) regexMatch.sink).post(2, eventBundle);
                }
                return;
            default:
                // An event with no origin is dropped, and so is a name in the blocked set.
                if (origin != null && !EventFilters.blocked.contains(name)) {
                    Bundle eventBundle = new Bundle();
                    eventBundle.putString("name", name);
                    eventBundle.putLong("timestampInMillis", timestamp);
                    eventBundle.putBundle("params", params);
                    ((AnalyticsMessenger) ((ConnectorListener) target).sink).post(3, eventBundle);
                }
                return;
        }
    }
}
