/*
 * Log tag for foreground work runnables, prefixed by WorkManager's Logger.
 */
package unnamed;

public abstract class WorkForegroundTags {
    public static final String TAG = androidx.work.Logger.tagWithPrefix("WorkForegroundRunnable");
}
