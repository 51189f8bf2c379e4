/*
 * One class plays four callback roles, and its constructor chooses the role. Each method casts
 * first and second to the types its role needs, so an instance built for one role throws
 * ClassCastException if it is called in another. writeAtomically streams the message in first to a
 * temporary file and only then moves it over the target. call runs the callable in second under
 * the trace context in first. get encodes the size of second with the codec held in first. accept
 * sends a parcel built from the string in first and the array in second. Only toString reads kind.
 */
package unnamed;

import android.net.Uri;
import android.os.Parcel;

import com.google.android.gms.internal.measurement.zzsk;
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;
import com.google.common.util.concurrent.ListenableFuture;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicLong;

/** Multi-purpose callback; {@code kind} selects which role an instance plays. */
public final class AppMeasurementCopier implements Acceptor, Supplier2, AtomicWriter, FutureCallable {
    public final int kind;
    public final Object first;
    public Object second;

    public AppMeasurementCopier(AppMeasurementDynamiteService service, SourceWriter writer) {
        this.kind = 2;
        this.second = service;
        this.first = writer;
    }

    public AppMeasurementCopier(StreamWritable message) {
        this.kind = 4;
        this.first = message;
    }

    /**
     * Writes to a temporary sibling of the target, then moves it over the target. On failure the
     * temporary file is deleted.
     */
    @Override
    public Object writeAtomically(WriteRequest request) throws IOException {
        Uri target = request.uri;

        AtomicLong counter = TempFileCounter.counter;
        int pid = android.os.Process.myPid();
        long threadId = Thread.currentThread().getId();
        long now = System.currentTimeMillis();
        // The shared counter keeps names unique within the process even when the same thread asks
        // twice in one millisecond.
        long sequence = TempFileCounter.counter.getAndIncrement();
        int pidLength = String.valueOf(pid).length();
        int threadIdLength = String.valueOf(threadId).length();
        int timeLength = String.valueOf(now).length();
        int sequenceLength = String.valueOf(sequence).length();
        StringBuilder builder = new StringBuilder(pidLength + 15 + threadIdLength + 1 + timeLength + 1 + sequenceLength);
        // The suffix joins pid, thread id, time and sequence with dashes, for example pid 1234,
        // thread 5, time t and sequence 0 give "-1234-5-t-0" after the prefix.
        String suffix = builder.append(".mobstore_tmp-").append(pid).append("-").append(threadId).append("-").append(now).append("-").append(sequence).toString();
        // Only the path is extended, so the temporary URI keeps the target's scheme and authority
        // and stays next to it for the later move.
        Uri tempUri = target.buildUpon().path(String.valueOf(target.getPath()).concat(suffix)).build();

        DocumentAccessor accessor = request.accessor;
        // The first element of the returned list is the stream written to below.
        ArrayList streams = request.wrapStreams(accessor.openOutputStream(tempUri));
        SyncHandle[] handles = (SyncHandle[]) this.second;
        if (handles != null) {
            // The handle is attached before writing so that it can reach the underlying file when
            // the sync runs.
            handles[0].attach(streams);
        }

        try {
            OutputStream outputStream = (OutputStream) streams.get(0);
            try {
                ((StreamWritable) this.first).writeTo(outputStream);

                SyncHandle[] syncHandles = (SyncHandle[]) this.second;
                if (syncHandles != null) {
                    SyncHandle syncHandle = syncHandles[0];
                    // A file descriptor is needed to sync, so a handle with no file-backed sink
                    // stops the write here.
                    if (syncHandle.file == null) {
                        throw new zzsk("Cannot sync underlying stream");
                    }
                    ((OutputStream) syncHandle.stream).flush();
                    ((FileOutputSink) syncHandle.file).stream.getFD().sync();
                }
            } catch (Throwable failure) {
                // On any failure the stream is closed, a close failure is kept as suppressed, and
                // the original failure is rethrown to the outer handler.
                if (outputStream != null) {
                    try {
                        outputStream.close();
                    } catch (Throwable closeFailure) {
                        failure.addSuppressed(closeFailure);
                    }
                }

                throw failure;
            }

            // Closing outside the inner catch lets a close failure still reach the outer handler,
            // which deletes the temporary file.
            outputStream.close();
        } catch (Exception e) {
            try {
                // The temporary file may not exist yet, so FileNotFoundException is ignored here.
                accessor.delete(tempUri);
            } catch (FileNotFoundException ignored) {
            }

            // Other exceptions are wrapped, so callers only ever see IOException from this path.
            if (e instanceof IOException) {
                throw (IOException) e;
            } else {
                throw new IOException(e);
            }
        }

        // The move runs only after writing and closing succeed, so the target never holds a
        // partial write.
        accessor.moveDocument(tempUri, target);
        return null;
    }

    @Override
    public ListenableFuture call() {
        TraceContext context = (TraceContext) this.first;

        TraceToken token = Tracing.currentToken();
        // swap installs this context for the token and returns the previous one, which both exit
        // paths restore.
        TraceContext previous = Tracing.swap(token, context);

        FutureCallable callable = (FutureCallable) this.second;
        ListenableFuture future;
        try {
            future = callable.call();
        } catch (Throwable failure) {
            try {
                // The failure is recorded and rethrown, and the finally block restores the
                // previous context first.
                TraceErrors.record(failure);
                throw failure;
            } finally {
                Tracing.swap(token, previous);
            }
        }

        Tracing.swap(token, previous);
        // getClass throws NullPointerException if the callable returned null, after the context
        // has already been restored.
        future.getClass();
        return future;
    }

    @Override
    public Object get() {
        MapFieldInfo info = (MapFieldInfo) this.first;
        Sizeable sizeable = (Sizeable) this.second;

        MapCodec codec = (MapCodec) info.first;
        // The size of second is encoded by the codec held in first.
        return codec.encode(sizeable.size());
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 5:
                FutureCallable callable = (FutureCallable) this.second;
                int length = callable.toString().length();
                // The capacity of 14 is the 13 characters of "propagating=[" plus the closing "]".
                StringBuilder builder = new StringBuilder(length + 14);
                String text = builder.append("propagating=[").append(callable).append("]").toString();
                return text;
            default:
                return super.toString();
        }
    }

    public AppMeasurementCopier(Runner runner, Action action) {
        this.kind = 3;
        // A null runner fails at construction, while the action is stored without a check.
        Objects.requireNonNull(runner);
        this.second = runner;
        this.first = action;
    }

    public AppMeasurementCopier(int k, Object f, Object s) {
        this.kind = k;
        this.first = f;
        this.second = s;
    }

    @Override
    public void accept(Object instance, Object taskCompletionSource) {
        Completer completer = (Completer) taskCompletionSource;

        int apiCode = PhenotypeConstants.apiCode;
        CallbackStub callback = new CallbackStub(completer);

        PhenotypeClient client = (PhenotypeClient) instance;

        ServiceBinderProxy remote = (ServiceBinderProxy) (client.getRemote());

        String[] values = (String[]) this.second;

        String str = (String) first;
        // Parcels are read back in order, so the callback, string, 0, array and null byte array
        // must keep this sequence for transaction code 1.
        Parcel parcel = remote.createParcel();
        ParcelWriter.writeCallback(parcel, callback);
        parcel.writeString(str);
        parcel.writeInt(0);
        parcel.writeStringArray(values);
        parcel.writeByteArray(null);
        remote.transact(parcel, 1);
    }
}
