package unnamed;

/** Stand-in for a Firebase internal (only DialogBinding names it): only the members it calls. */
/* Nothing sends events here (no transport backend), so the task only reports back. */
public final class ScheduleTask implements Runnable {
    public final EventScheduler scheduler;
    public final EventContext context;
    public final ScheduleCallback callback;
    public final EventRecord record;
    public final int kind;

    public ScheduleTask(EventScheduler scheduler, EventContext context, ScheduleCallback callback, EventRecord record, int kind) {
        this.scheduler = scheduler;
        this.context = context;
        this.callback = callback;
        this.record = record;
        this.kind = kind;
    }

    @Override
    public void run() {
        callback.onSchedule(null);
    }
}
