package unnamed;

/**
 * The current time for the models' created and updated stamps.
 */
public final class DateUtils {
    private DateUtils() {
    }

    public static long getCurrentTime() {
        return System.currentTimeMillis();
    }
}
