/*
 * Pairs a LifecycleTracker with a raw list of entries that starts empty; neither is filled or read
 * in this class.
 */
package unnamed;

import java.util.ArrayList;

public final class CallbackQueue {
    public final LifecycleTracker parser;
    public final ArrayList entries = new ArrayList();

    public CallbackQueue(LifecycleTracker parser) {
        this.parser = parser;
    }
}
