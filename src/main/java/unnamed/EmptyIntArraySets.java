/*
 * Returns a new, empty, mutable HashSet for int arrays on each call.
 */
package unnamed;

import java.util.Set;
import java.util.HashSet;

public abstract class EmptyIntArraySets {

    public static Set<int[]> empty() {
        return new HashSet<>();
    }
}
