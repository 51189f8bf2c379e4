package unnamed;

public abstract class StorageTrackerConstants {
    public static final String STORAGE_NOT_LOW_TAG;

    static {
        // Computed once, when the class is initialised, from hs1.h.
        STORAGE_NOT_LOW_TAG = hs1.h("StorageNotLowTracker");
    }
}
