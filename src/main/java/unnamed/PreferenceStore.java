package unnamed;

import androidx.datastore.preferences.core.Preferences;
import androidx.datastore.preferences.core.PreferencesKeys;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * The heartbeat store (as Firebase keeps it, in a Preferences DataStore): per SDK a set of the
 * days it sent a heartbeat on, and under countKey how many such sets there are. LambdaDispatcher 6
 * trims every set to today.
 */
public final class PreferenceStore {
    /** The number of stored heartbeat sets. */
    public static final Preferences.Key<Long> countKey = PreferencesKeys.longKey("fire-count");

    /** A day as the sets store it: yyyy-MM-dd in UTC. */
    public String formatDate(long millis) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.UK);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date(millis));
    }
}
