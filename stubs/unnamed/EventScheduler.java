package unnamed;

/** Stand-in for a Firebase internal (only DialogBinding names it): only the members it calls. */
public final class EventScheduler {
    public final java.util.concurrent.Executor executor;
    public final BackendLookup backends;
    public final WorkPlanner planner;
    public final EventStorage store;
    public final EventStorage guard;

    public EventScheduler(java.util.concurrent.Executor executor, BackendLookup backends, WorkPlanner planner, EventStorage store, EventStorage guard) {
        this.executor = executor;
        this.backends = backends;
        this.planner = planner;
        this.store = store;
        this.guard = guard;
    }
}
