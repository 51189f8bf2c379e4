package unnamed;

/** Stand-in for a Firebase internal (only DialogBinding names it): only the members it calls. */
public final class EventData {
    public Object priority;
    public Object payload;
}
