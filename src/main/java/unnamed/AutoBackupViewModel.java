package unnamed;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.work.Constraints;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;

import com.galvenix.invoiceapp.ui.backup.schedule.AutoBackupWorker;

import java.text.DateFormatSymbols;
import java.util.Calendar;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * The auto backup schedule: daily or weekly at a time of day, run by {@link AutoBackupWorker}
 * through WorkManager. The screens read it through {@link #config} (also {@link #backupPreferences}).
 */
public final class AutoBackupViewModel extends AndroidViewModel {
    public static final String WORK_NAME = "auto_backup";

    public final AutoBackupConfig config;
    public final AutoBackupConfig backupPreferences;

    public AutoBackupViewModel(Application application) {
        super(application);
        this.config = new AutoBackupConfig(application);
        this.backupPreferences = config;
    }

    /** A Calendar day of the week (1 Sunday ... 7 Saturday) as its name, "" for none. */
    public static String formatDayOfWeek(int dayOfWeek) {
        if (dayOfWeek < Calendar.SUNDAY || dayOfWeek > Calendar.SATURDAY) return "";
        return new DateFormatSymbols(Locale.getDefault()).getWeekdays()[dayOfWeek];
    }

    /**
     * Stores the schedule and turns auto backup on: daily when dayOfWeek is 0, else weekly on that
     * day, at the time of day of timeMillis.
     */
    public final void save(long timeMillis, int dayOfWeek, boolean keepOnlyRecent) {
        config.preferences.edit()
                .putLong(AutoBackupConfig.KEY_TIME, timeMillis)
                .putInt(AutoBackupConfig.KEY_DAY, dayOfWeek)
                .putBoolean(AutoBackupConfig.KEY_KEEP_RECENT, keepOnlyRecent)
                .putBoolean(AutoBackupConfig.KEY_ENABLED, true)
                .apply();
        boolean weekly = dayOfWeek > 0;
        PeriodicWorkRequest request = new PeriodicWorkRequest.Builder(AutoBackupWorker.class, weekly ? 7 : 1, TimeUnit.DAYS)
                .setInitialDelay(delayUntilNext(System.currentTimeMillis(), timeMillis, dayOfWeek), TimeUnit.MILLISECONDS)
                .setConstraints(new Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
                .build();
        WorkManager.getInstance(getApplication()).enqueueUniquePeriodicWork(WORK_NAME, ExistingPeriodicWorkPolicy.UPDATE, request);
    }

    /** Turns auto backup off and cancels the scheduled work. */
    public final void setEnabled(boolean enabled) {
        config.preferences.edit().putBoolean(AutoBackupConfig.KEY_ENABLED, enabled).apply();
        if (!enabled) {
            WorkManager.getInstance(getApplication()).cancelUniqueWork(WORK_NAME);
        }
    }

    public final void setAutoBackupEnabled(boolean enabled) {
        setEnabled(enabled);
    }

    /** Milliseconds from now to the next time of day (on the given weekday when it is above 0). */
    public static long delayUntilNext(long now, long timeMillis, int dayOfWeek) {
        Calendar chosen = Calendar.getInstance();
        chosen.setTimeInMillis(timeMillis);
        Calendar next = Calendar.getInstance();
        next.setTimeInMillis(now);
        next.set(Calendar.HOUR_OF_DAY, chosen.get(Calendar.HOUR_OF_DAY));
        next.set(Calendar.MINUTE, chosen.get(Calendar.MINUTE));
        next.set(Calendar.SECOND, 0);
        next.set(Calendar.MILLISECOND, 0);
        if (dayOfWeek > 0) {
            next.set(Calendar.DAY_OF_WEEK, dayOfWeek);
            if (next.getTimeInMillis() < now) next.add(Calendar.DAY_OF_YEAR, 7);
        } else if (next.getTimeInMillis() < now) {
            next.add(Calendar.DAY_OF_YEAR, 1);
        }
        return next.getTimeInMillis() - now;
    }
}
