package unnamed;

import android.content.Context;

/**
 * The auto backup settings in the app's preferences: whether it is on ("auto_backup"), the time
 * of day (epoch milliseconds of a chosen time, "auto_backup_time"), the weekday for weekly backups
 * (a Calendar day, 0 for daily, "auto_backup_day") and "keep_only_recent_backups".
 */
public final class AutoBackupConfig {
    public static final String KEY_ENABLED = "auto_backup";
    public static final String KEY_TIME = "auto_backup_time";
    public static final String KEY_DAY = "auto_backup_day";
    public static final String KEY_KEEP_RECENT = "keep_only_recent_backups";

    public final PreferenceStorage preferences;

    public AutoBackupConfig(Context context) {
        this.preferences = PreferenceStore2.getInstance(context).preferences;
    }

    public final long getTime() {
        return preferences.getLong(KEY_TIME, 0L);
    }

    public final long getBackupTime() {
        return getTime();
    }

    public final int getDayOfWeek() {
        return preferences.getInt(KEY_DAY, 0);
    }

    public final int getBackupDay() {
        return getDayOfWeek();
    }
}
