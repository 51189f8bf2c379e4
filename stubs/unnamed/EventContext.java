package unnamed;

/** Stand-in for a Firebase internal (only DialogBinding names it): only the members it calls. */
public final class EventContext {
    public final Object priority;

    public EventContext(Object priority) {
        this.priority = priority;
    }

    public EventContext withPriority(Object priority) {
        return new EventContext(priority);
    }
}
