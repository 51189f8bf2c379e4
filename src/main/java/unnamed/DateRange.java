/*
 * Stores a start and an end as longs; the constructor does not check their order.
 */
package unnamed;

public final class DateRange {
    public final long end;
    public final long start;

    public DateRange(long start, long end) {
        this.start = start;
        this.end = end;
    }
}
