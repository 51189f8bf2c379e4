/*
 * Runs as a one-argument callback that gets the Throwable a worker's job ended with. A
 * WorkerStoppedException has its stop reason written into the worker's state only while that state
 * still holds -256, so a value already recorded is kept. If asyncSectionFinished is set and a
 * trace name exists, it then ends the async trace section for the sanitized name, using the hash
 * of traceContext.token as cookie. API 29 and later use the platform call; older versions use
 * reflection on Trace. It always returns Unit.INSTANCE.
 */
package unnamed;

import kotlin.Unit;
import android.os.Build;
import android.os.Trace;

import androidx.work.impl.WorkerStoppedException;
import kotlin.jvm.functions.Function1;

/**
 * Records the stop reason of a stopped worker and ends the worker's async trace section.
 */
public final class AsyncTraceEnder implements Function1 {
    public final BaseWorker worker;
    public final boolean asyncSectionFinished;
    public final String traceName;
    public final TraceContext traceContext;

    public AsyncTraceEnder(BaseWorker worker, boolean asyncSectionFinished, String traceName, TraceContext traceContext) {
        this.worker = worker;
        this.asyncSectionFinished = asyncSectionFinished;
        this.traceName = traceName;
        this.traceContext = traceContext;
    }

    @Override
    public final Object invoke(Object throwable) {
        Throwable t = (Throwable) throwable;
        if (t instanceof WorkerStoppedException) {
            int stopReason = ((WorkerStoppedException) t).n;
            this.worker.state.compareAndSet(-256, stopReason);
        }
        boolean asyncSectionFinished = this.asyncSectionFinished;
        String str = this.traceName;
        TraceContext traceContext = this.traceContext;
        if (asyncSectionFinished && str != null) {
            AppFileHelper helper = traceContext.tracer.helper;
            // Trace pairs an end with its begin by name and cookie, so this hash must equal the
            // cookie used when the section began.
            int j = traceContext.token.hashCode();
            helper.getClass();
            String sanitizedName = AtomicHelper.sanitizeName(str);
            if (Build.VERSION.SDK_INT >= 29) {
                TraceSections.endAsync(j, sanitizedName);
            } else {
                try {
                    // The looked-up Method is kept in a static field, so the reflective lookup
                    // runs only while that field is null.
                    if (AtomicHelper.asyncTraceEndMethod == null) {
                        AtomicHelper.asyncTraceEndMethod = Trace.class.getMethod("asyncTraceEnd", Long.TYPE, String.class, Integer.TYPE);
                    }
                    // asyncTraceEnd is static, hence the null receiver; arguments follow its (long
                    // tag, String name, int cookie) signature.
                    AtomicHelper.asyncTraceEndMethod.invoke(null, Long.valueOf(AtomicHelper.traceTag), sanitizedName, Integer.valueOf(j));
                } catch (Exception e) {
                    // Any lookup or invoke failure is logged and swallowed, so the callback still
                    // returns Unit.
                    AtomicHelper.logReflectionError("asyncTraceEnd", e);
                }
            }
        }
        return Unit.INSTANCE;
    }
}
