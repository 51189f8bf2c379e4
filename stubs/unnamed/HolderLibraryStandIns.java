/*
 * Stand-in (not the real libraries): the library internals that R8 merged into the app's
 * multi-purpose class MultiTypeHolder and whose libraries are not part of this build: Tink's key
 * managers and its shaded protobuf-lite writer, protobuf's schema registry, Firebase Crashlytics'
 * uncaught-exception worker and its analytics connector, the Play services client that reports a
 * service binding, a logging back end's error report, and the EditText helper of the text-watcher
 * role. The roles that have their library here (Glide's rewinder and asset loaders, the Play
 * services Tasks listeners, the connection callbacks) use the real types instead. These types only
 * give the merged roles the names and members they use; the app itself never builds those roles.
 */
package unnamed;

import android.os.Bundle;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.widget.EditText;

import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.BaseGmsClient;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.Provider;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

// Protobuf-lite (Tink's shaded copy): messages, byte strings and the coded output writer
abstract class AbstractMessageLite {
    /** Bytes this message takes when written; the schema may be null. */
    abstract int getSerializedSize(ProtoSchema schema);

    abstract void writeTo(ProtoOutput output) throws IOException;

    String getSerializingExceptionMessage(String target) {
        return "Serializing " + getClass().getName() + " to a " + target + " threw an IOException (should never happen).";
    }
}

abstract class GeneratedMessageLite extends AbstractMessageLite {
}

class InvalidProtocolBufferException extends IOException {
    InvalidProtocolBufferException(String message) {
        super(message);
    }
}

/** A message type's writer: writes each field of a message through the given field writer. */
interface ProtoSchema {
    void writeTo(Object message, MultiTypeHolder writer);
}

/** The registry of message schemas. */
final class SchemaRegistry {
    static final SchemaRegistry instance = new SchemaRegistry();
}

final class ProtoChecks {
    static <T> T checkNotNull(T value, String name) {
        if (value == null) {
            throw new NullPointerException(name);
        }
        return value;
    }
}

abstract class ByteSeq {
    abstract int size();
}

/** A byte string over a whole array. */
final class ArrayBytes extends ByteSeq {
    final byte[] bytes;

    ArrayBytes(byte[] bytes) {
        this.bytes = bytes;
    }

    int offset() {
        return 0;
    }

    @Override
    int size() {
        return bytes.length;
    }
}

/** The coded output over a fixed array: varints and raw bytes from position up to limit. */
final class ProtoOutput {
    final byte[] buffer;
    final int limit;
    int position;
    MultiTypeHolder writer;

    ProtoOutput(int size, byte[] buffer) {
        this.buffer = buffer;
        this.limit = size;
    }

    void writeTag(int fieldNumber, int wireType) {
        writeUInt32NoTag((fieldNumber << 3) | wireType);
    }

    void writeUInt32NoTag(int value) {
        while ((value & ~0x7F) != 0) {
            write((value & 0x7F) | 0x80);
            value >>>= 7;
        }
        write(value);
    }

    void write(byte[] bytes, int offset, int length) {
        if (length > limit - position) {
            throw new IllegalStateException("Out of space: position " + position + ", limit " + limit + ", length " + length);
        }
        System.arraycopy(bytes, offset, buffer, position, length);
        position += length;
    }

    private void write(int value) {
        write(new byte[] {(byte) value}, 0, 1);
    }
}

// Tink's key managers
enum MaterialType {
    UNKNOWN_KEYMATERIAL, SYMMETRIC, ASYMMETRIC_PRIVATE, ASYMMETRIC_PUBLIC, REMOTE
}

/** A key type's factory: parses and checks a key format, and makes a key from it. */
interface KeyFormatFactory {
    AbstractMessageLite parseKeyFormat(ByteSeq format) throws InvalidProtocolBufferException;

    void validateKeyFormat(AbstractMessageLite format) throws GeneralSecurityException;

    AbstractMessageLite createKey(AbstractMessageLite format) throws GeneralSecurityException;
}

/** A key type: its URL, material type, key factory and the primitives it makes. */
abstract class KeyTypeHandler {
    final Map<Class<?>, Object> primitiveFactories = new HashMap<>();

    abstract KeyFormatFactory keyFactory();

    abstract String getKeyTypeUrl();

    abstract MaterialType getMaterialType();
}

/** Tink's KeyData: the type URL, the serialized key and its material type. */
final class KeyDataMessage extends GeneratedMessageLite {
    String typeUrl = "";
    ArrayBytes value = new ArrayBytes(new byte[0]);
    MaterialType materialType = MaterialType.UNKNOWN_KEYMATERIAL;

    static ProtoBuilder newBuilder() {
        return new ProtoBuilder(new KeyDataMessage());
    }

    static void setTypeUrl(KeyDataMessage message, String typeUrl) {
        message.typeUrl = typeUrl;
    }

    static void setValue(KeyDataMessage message, ArrayBytes value) {
        message.value = value;
    }

    static void setMaterialType(KeyDataMessage message, MaterialType materialType) {
        message.materialType = materialType;
    }

    @Override
    int getSerializedSize(ProtoSchema schema) {
        return 0;
    }

    @Override
    void writeTo(ProtoOutput output) {
    }
}

/** A message builder: copies its message before the first change after build(). */
final class ProtoBuilder {
    Object instance;
    private boolean built;

    ProtoBuilder(Object instance) {
        this.instance = instance;
    }

    void copyOnWrite() {
        if (built && instance instanceof KeyDataMessage) {
            KeyDataMessage old = (KeyDataMessage) instance;
            KeyDataMessage copy = new KeyDataMessage();
            copy.typeUrl = old.typeUrl;
            copy.value = old.value;
            copy.materialType = old.materialType;
            instance = copy;
        }
        built = false;
    }

    Object build() {
        built = true;
        return instance;
    }
}

/** Tink's cipher/engine factory for one algorithm family. */
interface EngineSource {
    Object getInstance(String algorithm, Provider provider);
}

// Firebase Crashlytics: uncaught-exception handling on its serial worker, analytics connector
final class SerialWorker {
    final Object lock = new Object();
    final Executor executor;
    Task<Object> tail = Tasks.forResult(null);

    SerialWorker(Executor executor) {
        this.executor = executor;
    }
}

/** Writes the crash report of one uncaught exception; no reports are written here. */
final class CrashHandlingCallable implements Callable<Task<Object>> {
    final CrashController controller;
    final long timestamp;
    final Throwable ex;
    final Thread thread;
    final Object settings;

    CrashHandlingCallable(CrashController controller, long timestamp, Throwable ex, Thread thread, Object settings) {
        this.controller = controller;
        this.timestamp = timestamp;
        this.ex = ex;
        this.thread = thread;
        this.settings = settings;
    }

    @Override
    public Task<Object> call() {
        return Tasks.forResult(null);
    }
}

/** A continuation that runs its callable (kind 11) once the previous task is done. */
final class ContinuationWrapper implements Continuation<Object, Task<Object>> {
    final int kind;
    final Callable<Task<Object>> callable;

    ContinuationWrapper(int kind, Callable<Task<Object>> callable) {
        this.kind = kind;
        this.callable = callable;
    }

    @Override
    public Task<Object> then(Task<Object> previous) throws Exception {
        return callable.call();
    }
}

final class TaskWaiter {
    /** Waits up to 4 seconds for the task, also on the main thread. */
    static Object await(Task<?> task) throws InterruptedException, TimeoutException {
        CountDownLatch latch = new CountDownLatch(1);
        task.continueWith(Runnable::run, done -> {
            latch.countDown();
            return null;
        });
        if (!latch.await(4, TimeUnit.SECONDS)) {
            throw new TimeoutException();
        }
        if (task.isSuccessful()) {
            return task.getResult();
        }
        if (task.isCanceled()) {
            throw new CancellationException("Task is already canceled");
        }
        throw new IllegalStateException(task.getException());
    }
}

final class ThreadGuards {
    static void checkBackgroundThread() {
        if (Looper.getMainLooper() == Looper.myLooper()) {
            Log.w("FirebaseCrashlytics", "Must not be called on the main thread");
        }
    }
}

/** Firebase Analytics' connector; there is no Analytics here, so events go nowhere. */
interface AnalyticsBridge {
}

final class AnalyticsBridgeImpl implements AnalyticsBridge {
    void logEvent(String origin, String name, Bundle params) {
    }
}

/** Crashlytics' analytics event logger (the event name fixed by the caller). */
interface AnalyticsEventLogger {
    void logEvent(Bundle params);
}

// A Play services client that reports its service binding
abstract class RemoteClient {
    BaseGmsClient.BaseOnConnectionFailedListener connectionFailedListener;

    abstract void getRemoteService(Object accountAccessor, Set<Scope> scopes);

    Set<Scope> getScopes() {
        return Collections.emptySet();
    }
}

// A logging back end's report of its own errors
final class CallSite {
    final String className;
    final String methodName;
    final int lineNumber;

    CallSite(String className, String methodName, int lineNumber) {
        this.className = className;
        this.methodName = methodName;
        this.lineNumber = lineNumber;
    }
}

final class LogRecordData {
    long timestampNanos;
    CallSite logSite;
}

final class AppStartupHelper {
    /** Appends the call site as class.method:line. */
    static void appendLogSite(int kind, CallSite site, StringBuilder out) {
        out.append(site.className).append('.').append(site.methodName).append(':').append(site.lineNumber);
    }
}

/** A logging back end's options. */
final class OptionSet {
    final int level;
    final boolean withStackTrace;
    final boolean withSite;
    final int maxDepth;
    final int flags;

    OptionSet(int level, boolean withStackTrace, boolean withSite, int maxDepth, int flags) {
        this.level = level;
        this.withStackTrace = withStackTrace;
        this.withSite = withSite;
        this.maxDepth = maxDepth;
        this.flags = flags;
    }
}

final class LoggingState {
}

/** Holds the state of one role of a merged class. */
final class StateContainer {
}

/** Entries collected before they are frozen into an unmodifiable map. */
final class EntryMapBuilder {
    final HashMap<Object, Object> entries = new HashMap<>();
}

/** An EditText's text watcher (an emoji/text helper of a library); it changes nothing here. */
final class EditTextWatcher implements TextWatcher {
    final EditText editText;
    final int flags;

    EditTextWatcher(EditText editText, int flags) {
        this.editText = editText;
        this.flags = flags;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
