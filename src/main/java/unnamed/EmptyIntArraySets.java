package unnamed;

import java.util.Set;

public abstract class EmptyIntArraySets {

    /**
     * int[] members compare by reference, so arrays with equal contents are not merged.
     */
    public static Set<int[]> empty() {
        return SetFactory.create();
    }
}
