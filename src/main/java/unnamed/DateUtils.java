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

    /** True when className (an intent's component) names the class. */
    public static boolean isClass(Class<?> cls, String className) {
        return cls.getName().equals(className);
    }
}
