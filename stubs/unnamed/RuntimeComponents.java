package unnamed;

/** Stand-in for a Firebase internal (only DialogBinding names it): only the members it calls. */
public final class RuntimeComponents {
    public EventScheduler scheduler;
    public EventClock eventClock;
    public EventClock uptimeClock;
}
