package unnamed;

public abstract class StorageTrackerConstants {
    public static final String STORAGE_NOT_LOW_TAG;

    static {
        // Computed once, when the class is initialised: WorkManager's tag prefix.
        STORAGE_NOT_LOW_TAG = androidx.work.Logger.tagWithPrefix("StorageNotLowTracker");
    }
}
