/*
 * Each constant, listed from nanoseconds up to days in increasing size, carries the matching
 * java.util.concurrent TimeUnit, read through its timeUnit field.
 */
package unnamed;

import java.util.concurrent.TimeUnit;

/** Kotlin's DurationUnit: a duration's unit with its TimeUnit. */
public enum DurationScale {
    NANOSECONDS(TimeUnit.NANOSECONDS),
    MICROSECONDS(TimeUnit.MICROSECONDS),
    MILLISECONDS(TimeUnit.MILLISECONDS),
    SECONDS(TimeUnit.SECONDS),
    MINUTES(TimeUnit.MINUTES),
    HOURS(TimeUnit.HOURS),
    DAYS(TimeUnit.DAYS);

    public final TimeUnit timeUnit;

    DurationScale(TimeUnit timeUnit) {
        this.timeUnit = timeUnit;
    }
}
