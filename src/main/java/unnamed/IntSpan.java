package unnamed;

import kotlin.ranges.IntProgression;

/** Kotlin's IntRange: the ints from first to last by step. */
public final class IntSpan extends IntProgression {
    public static final IntSpan EMPTY = new IntSpan(1, 0, 1);

    public IntSpan(int first, int last, int step) {
        super(first, last, step);
    }
}
