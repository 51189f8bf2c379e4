package unnamed;


import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;

/**
 * The usage-day record of the app's heartbeat preferences: under each agent name the set of days
 * (yyyy-MM-dd, UTC) it was used on, the number of stored days under {@link #COUNT_KEY}, the last
 * recorded day under {@link #LAST_KEY} and the last global heartbeat under {@link #KEY}.
 * TemplateActionHandler case 8 records a day; LambdaDispatcher case 6 trims the days.
 */
public final class PreferenceStore {
    public static final PreferenceKey KEY = new PreferenceKey("fire-global");
    public static final PreferenceKey COUNT_KEY = new PreferenceKey("fire-count");
    /** The count under the name LambdaDispatcher 6 reads it by. */
    public static final PreferenceKey countKey = COUNT_KEY;
    public static final PreferenceKey LAST_KEY = new PreferenceKey("last-used-date");

    /** The day of the given time, as the day sets hold it. */
    public String formatDate(long millis) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date(millis));
    }

    public String formatKey(long millis) {
        return formatDate(millis);
    }

    /** The key of the day set that holds the day, or null. */
    public synchronized PreferenceKey findKey(DatabaseWriter writer, String day) {
        for (Map.Entry<PreferenceKey, Object> entry : writer.asMap().entrySet()) {
            if (entry.getValue() instanceof Set && ((Set<?>) entry.getValue()).contains(day)) {
                return entry.getKey();
            }
        }
        return null;
    }

    /** Takes the day out of the set that holds it; an emptied set is removed. */
    public synchronized void removeKey(DatabaseWriter writer, String day) {
        PreferenceKey key = findKey(writer, day);
        if (key == null) {
            return;
        }
        HashSet<Object> days = new HashSet<>((Set<?>) writer.get(key, new HashSet<>()));
        days.remove(day);
        if (days.isEmpty()) {
            writer.remove(key);
        } else {
            writer.putSet(key, days);
        }
    }
}
