/*
 * Stand-in (not the real libraries): the library internals that R8 merged into the app's
 * multi-purpose class MultiFacade: Crashlytics' settings parser, the HTTP client's method-override
 * interceptor, datatransport's scheduler policies, ProfileInstaller's log, a preference summary and
 * Glide's byte and file loaders. Those libraries or their private members are not part of this
 * build; these types only give the merged roles the names and members they use. The app itself
 * only hands a MultiFacade on (the CSV import); it never builds those roles.
 */
package unnamed;

import android.net.Uri;
import android.os.ParcelFileDescriptor;

import androidx.preference.Preference;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.ModelLoader;

import java.nio.ByteBuffer;
import java.security.Provider;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONException;
import org.json.JSONObject;

interface Labeled { String getLabel(); }

interface Flagged { Object createDigest(String algorithm, Provider provider); }

interface Tagged { void attach(RequestBuilder builder); }

interface RemoteSettingsParser {
    RemoteSettings parseRemoteSettings(MultiFacade instance, JSONObject remoteConfig) throws JSONException;
}

interface TimestampListener { void onTimestamp(String name, long value); }

interface MethodOverrideInterceptor { void applyMethodOverride(RequestBuilder builder); }

interface ProfileLogger { void logCompressedProfile(); }

interface ByteConverter { Reusable toReadOnlyBytes(Reusable reusable, TranscodeOptions options); }

interface InstallResultLogger { void logInstallResult(int resultCode, Object exception); }

interface SummaryProvider { CharSequence getSummary(Preference preference); }

interface FactoryProvider extends ResultSupplier { ObjectLoader createFactory(EmptyLayoutBinding layoutBinding); }

/** An HTTP request being built: its method, query parameters, headers and body. */
final class RequestBuilder {
    Object owner;
    String method = "GET";
    final ParameterMap parameters = new ParameterMap();
    final Headers headers = new Headers();
    Object body;

    void setMethod(String method) { this.method = method; }

    static final class Headers {
        final Map<String, String> values = new TreeMap<>();

        void add(String value, String name) { values.put(name, value); }
    }
}

/** Query parameters, encoded as a form string. */
final class ParameterMap extends TreeMap<String, Object> {
    String encode() {
        StringBuilder out = new StringBuilder();
        for (Map.Entry<String, Object> entry : entrySet()) {
            if (out.length() > 0) out.append('&');
            out.append(Uri.encode(entry.getKey())).append('=').append(Uri.encode(String.valueOf(entry.getValue())));
        }
        return out.toString();
    }

    @Override
    public ParameterMap clone() { return (ParameterMap) super.clone(); }
}

final class MethodOverridePolicy {
    /** Sorted, for binary search. */
    static final String[] ALLOWED_METHODS = {"DELETE", "GET", "HEAD", "OPTIONS", "POST", "PUT"};
}

final class FormConstants { static final String CONTENT_TYPE = "application/x-www-form-urlencoded; charset=UTF-8"; }

final class EmptyBody { }

final class ExecutorWrapper {
    final int kind;
    final Executor executor;

    ExecutorWrapper(int kind, Executor executor) { this.kind = kind; this.executor = executor; }
}

final class DefaultHolder { static final Object INSTANCE = new Object(); }

enum EventPriority { DEFAULT, VERY_LOW, HIGHEST }

enum Constraint { NETWORK_UNMETERED, DEVICE_IDLE, DEVICE_CHARGING }

final class TimingPolicy {
    final long delta;
    final long maxAllowedDelay;
    final Set flags;

    TimingPolicy(long delta, long maxAllowedDelay, Set flags) { this.delta = delta; this.maxAllowedDelay = maxAllowedDelay; this.flags = flags; }
}

final class PriorityScheduler {
    final Object clock;
    final Map policies;

    PriorityScheduler(Object clock, Map policies) { this.clock = clock; this.policies = policies; }
}

final class CoroutineErrors {
    static void report(String message) { throw new IllegalStateException(message); }
}

final class ExceptionLimit {
    final int maxCustomExceptionEvents;

    ExceptionLimit(int maxCustomExceptionEvents) { this.maxCustomExceptionEvents = maxCustomExceptionEvents; }
}

final class FeatureFlags {
    final boolean collectReports, collectAnrs, collectBuildIds;

    FeatureFlags(boolean collectReports, boolean collectAnrs, boolean collectBuildIds) {
        this.collectReports = collectReports; this.collectAnrs = collectAnrs; this.collectBuildIds = collectBuildIds;
    }
}

final class RemoteSettings {
    final long expiresAt;
    final ExceptionLimit sessionData;
    final FeatureFlags featureFlags;
    final double uploadRate, backoffBase;
    final int backoffStepDuration;

    RemoteSettings(long expiresAt, ExceptionLimit sessionData, FeatureFlags featureFlags, double uploadRate, double backoffBase, int backoffStepDuration) {
        this.expiresAt = expiresAt; this.sessionData = sessionData; this.featureFlags = featureFlags;
        this.uploadRate = uploadRate; this.backoffBase = backoffBase; this.backoffStepDuration = backoffStepDuration;
    }
}

final class TranscodeOptions { }

/** A decoded resource's holder: inner.payload.data.buffer is its bytes. */
final class PayloadHolder {
    final Inner inner;

    PayloadHolder(Payload payload) { this.inner = new Inner(payload); }

    static final class Inner {
        final Object payload;

        Inner(Object payload) { this.payload = payload; }
    }
}

final class Payload {
    final Data data;

    Payload(ByteBuffer buffer) { this.data = new Data(buffer); }

    static final class Data {
        final ByteBuffer buffer;

        Data(ByteBuffer buffer) { this.buffer = buffer; }
    }
}

final class Buffers { static final AtomicReference cache = new AtomicReference(); }

final class ByteSlice {
    final Object array;
    final int offset, limit;

    ByteSlice(byte[] array, int offset, int limit) { this.array = array; this.offset = offset; this.limit = limit; }
}

/** A byte array handed on as a resource. */
final class ReadOnlyBytes implements Reusable {
    final byte[] bytes;

    ReadOnlyBytes(byte[] bytes) { this.bytes = bytes; }

    public Class getType() { return byte[].class; }

    public int getPriority() { return bytes.length; }

    public void clear() { }

    public Object get() { return bytes; }
}

/** Loads a file path (a string) through a Uri to file-descriptor loader. */
final class FileLoader implements ObjectLoader {
    final ModelLoader<Uri, ParcelFileDescriptor> uriLoader;
    final int kind;

    FileLoader(ModelLoader<Uri, ParcelFileDescriptor> uriLoader, int kind) { this.uriLoader = uriLoader; this.kind = kind; }

    public boolean handles(Object model) { return model instanceof String; }

    public ModelLoader.LoadData load(Object model, int width, int height, Options options) {
        String path = (String) model;
        Uri uri = path.startsWith("/") ? Uri.fromFile(new java.io.File(path)) : Uri.parse(path);
        return uriLoader == null || !uriLoader.handles(uri) ? null : uriLoader.buildLoadData(uri, width, height, options);
    }
}
