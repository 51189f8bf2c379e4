/*
 * Runs one of three maintenance jobs for the work database and returns the unit value; the int
 * given at construction picks the job each time invoke is called. Branches 0 and 1 each build a
 * task from the shared CleanupParams, wrap it in a TransactionRunnable and pass it to the
 * database's o method. Branch 0 then reschedules work. Every other type value first cancels the
 * platform's scheduled jobs and then reschedules work through WorkScheduler, using the scheduler,
 * database and configuration from the params.
 */
package unnamed;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Context;
import android.os.Build;

import androidx.work.impl.WorkDatabase;

import java.util.ArrayList;

public final class CleanupWorkTask implements ValueProvider {
    /**
     * Selects the branch in invoke: 0, 1, or any other value for the default branch.
     */
    public final int type;
    public final CleanupParams params;

    public CleanupWorkTask(CleanupParams cleanupParams, int i) {
        this.type = i;
        this.params = cleanupParams;
    }

    @Override
    public final Object invoke() {
        switch (this.type) {
            case 0: {
                CleanupParams cleanupParams = this.params;
                WorkDatabase workDatabase = cleanupParams.database;
                // The task gets the database, the "takebackup" label, the params and code 0. It is
                // submitted before rescheduling starts, because the two calls are made in this
                // order.
                TransactionTask transactionTask = new TransactionTask(workDatabase, "takebackup", cleanupParams, 0);
                workDatabase.o(new TransactionRunnable(21, transactionTask));
                WorkScheduler.rescheduleJobs(cleanupParams.scheduler, workDatabase, cleanupParams.configuration);
                return UnitValue.INSTANCE;
            }
            case 1: {
                CleanupParams cleanupParams2 = this.params;
                Dispatcher dispatcher = cleanupParams2.database;
                // Code 4 and the same params go to CleanupTask. No rescheduling follows in this
                // branch.
                CleanupTask cleanupTask = new CleanupTask(4, dispatcher, cleanupParams2);
                dispatcher.o(new TransactionRunnable(21, cleanupTask));
                return UnitValue.INSTANCE;
            }
            default: {
                CleanupParams cleanupParams3 = this.params;
                WorkDatabase workDatabase2 = cleanupParams3.database;
                Context context = cleanupParams3.context;
                String str = JobSchedulerCompat.TAG;
                // On API level 34 and above, the provider's scheduler is cleared in full before
                // the per-job cancellation below.
                if (Build.VERSION.SDK_INT >= 34) {
                    JobSchedulerProvider.get(context).cancelAll();
                }
                JobScheduler jobScheduler = (JobScheduler) context.getSystemService("jobscheduler");
                ArrayList pendingJobs = JobSchedulerCompat.getPendingJobs(context, jobScheduler);
                // A null or empty pending list skips cancellation and goes straight on to the
                // query and rescheduling.
                if (pendingJobs != null && !pendingJobs.isEmpty()) {
                    for (JobInfo jobInfo : (ArrayList<JobInfo>) pendingJobs) {
                        JobSchedulerCompat.cancelJob(jobScheduler, jobInfo.getId());
                    }
                }
                ((Number) CursorUtil.query(workDatabase2.w().a, false, true, new TaxStringMapper(9))).intValue();
                WorkScheduler.rescheduleJobs(cleanupParams3.scheduler, workDatabase2, cleanupParams3.configuration);
                return UnitValue.INSTANCE;
            }
        }
    }
}
