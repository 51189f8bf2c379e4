package unnamed;

import java.util.WeakHashMap;

/** Stand-in, for TypedDelegate's library cases, of ViewCompat's registry of views. */
public final class dc3 {
    public static final WeakHashMap a = new WeakHashMap();

    private dc3() {
    }
}
