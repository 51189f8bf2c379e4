package unnamed;

import java.util.HashMap;

/** Stand-in, for TypedDelegate's library cases, of AndroidX's ArrayMap: a small map of the given capacity. */
public class qe extends HashMap {
    public qe(int capacity) {
        super(Math.max(capacity, 1));
    }
}
