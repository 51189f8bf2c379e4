/*
 * A trace span for a request with no root: it is named "<missing root>", carries an error object,
 * reports RootTraceContext.ROOT as its default mode, and creates ChildSpan children with itself as
 * parent.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzvr;

import java.util.UUID;
import java.util.concurrent.atomic.AtomicReference;

public final class FailedRequest extends AbstractSpan implements SpanSource {
    public static final zzvr DEFAULT_INSTANCE = new zzvr();
    public final Exception error;

    public FailedRequest(UUID id, String taskName, zzvr error, LoadSlot tracing) {
        super("<missing root>", id, taskName, tracing);
        this.error = error;
    }

    @Override
    public final Exception getError() {
        return error;
    }

    @Override
    public final BindingMap getDefaultMode() {
        return RootTraceContext.ROOT;
    }

    @Override
    public final Span createChild(String name, BindingMap mode, LoadSlot keepAliveTask) {
        AtomicReference activeTrace = TraceSupport.activeTrace;
        // Children made here always ask for thread affinity, and newChild passes that flag and
        // this span into the ChildSpan.
        return newChild(name, mode, true, keepAliveTask);
    }

    @Override
    public final ChildSpan newChild(String name, BindingMap mode, boolean threadAffinity, LoadSlot keepAliveTask) {
        if (threadAffinity) {
            AtomicReference activeTrace = TraceSupport.activeTrace;
        }
        return new ChildSpan(name, this, mode, threadAffinity, keepAliveTask);
    }

}
