package unnamed;

public enum SchedulerConstraint {
    NETWORK_UNMETERED,
    DEVICE_IDLE,
    DEVICE_CHARGING;

    private SchedulerConstraint() {
    }
}
