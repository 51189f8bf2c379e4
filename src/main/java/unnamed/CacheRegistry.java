/*
 * Keeps one static qe instance as a registry shared by the whole class, and clearAll synchronizes
 * on the class while it walks and clears it.
 */
package unnamed;

import java.util.Iterator;

public abstract class CacheRegistry {

    public static final qe registry = new qe(0);

    public static synchronized void clearAll() {
        Iterator it = ((java.util.Collection) registry.values()).iterator();
        if (!it.hasNext()) {
            registry.clear();
            return;
        }
        if (it.next() != null) {
            throw new ClassCastException();
        }
        throw null;
    }
}
