/*
 * A Runnable that carries one of two jobs, chosen by its constructor, along with the enabled value
 * captured at construction. Kind 0 sets a toggle on a StateHolder and calls its listener only when
 * the value really changes. Kind 1 sets the default data-collection flag on an AnalyticsHolder's
 * collector, logs when the flag was already set or when the actual status differs, and then always
 * notifies the holder.
 */
package unnamed;

import java.util.Objects;

public final class StateUpdateTask implements Runnable {
    public final int kind;
    public final Object payload;
    public final boolean enabled;

    /**
     * No null check here, so a null holder fails only when run casts and reads it.
     */
    public StateUpdateTask(StateHolder holder, boolean enabled) {
        this.kind = 0;
        this.payload = holder;
        this.enabled = enabled;
    }

    public StateUpdateTask(AnalyticsHolder holder, boolean enabled) {
        this.kind = 1;
        this.enabled = enabled;
        // A null holder fails here, at construction, before the task can be queued.
        Objects.requireNonNull(holder);
        this.payload = holder;
    }

    @Override
    public final void run() {
        // Only the constructors set kind, to 0 or 1, so the default branch is the analytics job.
        switch (this.kind) {
            case 0: {
                StateHolder holder = (StateHolder) this.payload;
                boolean enabled = this.enabled;
                HashUtil.ensureInitialized();
                Toggle toggle = (Toggle) holder.toggle;
                boolean prev = toggle.current;
                toggle.current = enabled;
                // The listener fires only on a real change: if the toggle is already true and
                // enabled is true, nothing is called.
                if (prev != enabled) {
                    ((ToggleListener) toggle.listener).onToggle(enabled);
                }
                return;
            }
            default: {
                AnalyticsHolder holder = (AnalyticsHolder) this.payload;
                boolean enabled = this.enabled;
                DataCollector collector = (DataCollector) holder.collector;
                // The actual status is captured before the write so the checks below can compare
                // before and after.
                boolean prevEffective = collector.isCollectionEnabled();
                Boolean prev = collector.collectionEnabled;
                // A stored null counts as false, so a null flag with enabled false logs the
                // already-set message below.
                boolean prevValue = prev != null && collector.collectionEnabled;
                collector.collectionEnabled = enabled;
                if (prevValue == enabled) {
                    DiagnosticLogger logger = collector.logger;
                    DataCollector.requireLogger(logger);
                    logger.debugLogger.debug(enabled, "Default data collection state already set to");
                }
                boolean currentEffective = collector.isCollectionEnabled();
                // The collection flag is non-null after the write above, so this warns when the
                // actual status did not move, or when it now differs from enabled. For example, if
                // the flag goes from null to true and isCollectionEnabled stays false, both tests
                // hold and the warning is logged.
                if (currentEffective == prevEffective || collector.isCollectionEnabled() != (collector.collectionEnabled != null && collector.collectionEnabled)) {
                    DiagnosticLogger logger = collector.logger;
                    DataCollector.requireLogger(logger);
                    logger.warnLogger.warn("Default data collection is different than actual status", enabled, prevEffective);
                }
                // Reached on every path of this branch, whether or not anything was logged.
                holder.onCollectionChanged();
                return;
            }
        }
    }
}
