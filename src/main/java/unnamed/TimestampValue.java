/*
 * A ValueHolder that adds one mutable long timestamp field.
 */
package unnamed;

public final class TimestampValue extends ValueHolder {
    public long timestamp;
}
