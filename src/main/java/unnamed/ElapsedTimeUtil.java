/*
 * Turns the time since a start value taken from SystemClock.elapsedRealtimeNanos into
 * milliseconds, as a double.
 */
package unnamed;

import android.os.SystemClock;

public abstract class ElapsedTimeUtil {
    public static final int ZERO;
    public static final double NANOS_TO_MILLIS;

    static {
        ZERO = 0;
        NANOS_TO_MILLIS = 1.0 / Math.pow(10.0, 6.0);
    }

    public static double elapsedMillis(long start) {
        // For example, 2,500,000 ns elapsed gives 2.5.
        return (SystemClock.elapsedRealtimeNanos() - start) * NANOS_TO_MILLIS;
    }
}
