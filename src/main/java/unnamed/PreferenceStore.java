package unnamed;

/**
 * The heartbeat store's preferences file (Firebase's heartbeat storage over DataStore): the keys
 * of its global heartbeat time, its heartbeat count and its last stored date.
 */
public final class PreferenceStore {
    /** The time of the last global heartbeat, in milliseconds. */
    public static final PreferenceKey KEY = new PreferenceKey("fire-global");
    /** How many heartbeats are stored. */
    public static final PreferenceKey COUNT_KEY = new PreferenceKey("fire-count");
    /** The date of the last stored heartbeat. */
    public static final PreferenceKey LAST_KEY = new PreferenceKey("last-used-date");

    private PreferenceStore() {
    }
}
