/*
 * Abstract base for background work that keeps the application context and WorkManager parameters
 * given at construction, plus an atomic state integer and a stopped flag; subclasses return the
 * futures that start and run the work.
 */
package unnamed;

import android.content.Context;

import androidx.work.WorkerParameters;

import java.util.concurrent.atomic.AtomicInteger;

public abstract class BaseWorker {
    public final AtomicInteger state;
    public boolean stopped;
    public final Context appContext;
    public final WorkerParameters workerParams;

    public BaseWorker(Context appContext, WorkerParameters workerParams) {
        this.appContext = appContext;
        this.workerParams = workerParams;
        // The state begins at -256, not zero, so any check against the starting state must use
        // this value.
        AtomicInteger atomicInteger = new AtomicInteger(-256);
        this.state = atomicInteger;
    }

    public abstract com.google.common.util.concurrent.ListenableFuture runInBackground();

    public abstract com.google.common.util.concurrent.ListenableFuture startWork();
}
