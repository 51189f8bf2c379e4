/* Stand-in (not the real library): a library internal that shares SwitchableDelegate or CrashlyticsFileStore (Tink, Firebase, AndroidX internals); the app never builds that role. See README, "Stand-ins". */
package unnamed;

import com.google.android.gms.tasks.TaskCompletionSource;

final class CrashController {
    final WorkerSet workers = new WorkerSet();
    final ReportManager reportManager = new ReportManager();
    final TaskCompletionSource<Object> unsentReportsTask = new TaskCompletionSource<>();

    static void prepare(CrashController controller) {
    }
}
