/* Stand-in (not the real library): a library internal that shares SwitchableDelegate or CrashlyticsFileStore (Tink, Firebase, AndroidX internals); the app never builds that role. See README, "Stand-ins". */
package unnamed;

final class BreadcrumbTask implements Runnable {
    final CrashCore core;
    final long timestamp;
    final String message;
    final int kind;

    BreadcrumbTask(CrashCore core, long timestamp, String message, int kind) {
        this.core = core;
        this.timestamp = timestamp;
        this.message = message;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
