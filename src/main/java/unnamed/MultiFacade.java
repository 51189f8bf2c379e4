/*
 * Bundles many small, unrelated strategies in one class, one per implemented interface; the kind
 * field picks the behaviour where one method serves several roles (createDigest and get). It
 * converts item lists to and from JSON and rewrites request builders to use a POST method
 * override. It also supplies objects such as a single-thread executor wrapper and a priority
 * scheduler, and parses remote settings with defaults. It makes read-only byte copies of payload
 * buffers, logs profile-installer results and builds a list preference summary. None of these
 * methods read or write the static shared field, so calls share no state through this class.
 */
package unnamed;

import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.text.TextUtils;
import android.util.Log;

import androidx.preference.ListPreference;
import androidx.preference.Preference;

import com.galvenix.invoiceapp.data.converters.ItemListConverter$fromStringToItemList$type$1;
import com.galvenix.invoiceapp.invoicemaker.billingapp.R;

import java.lang.reflect.Type;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.security.KeyFactory;
import java.security.MessageDigest;
import java.security.Provider;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONException;
import org.json.JSONObject;

public final class MultiFacade implements Resettable, Labeled, ResultConsumer, Flagged, RemoteSettingsParser,
        TimestampListener, Tagged, MethodOverrideInterceptor, ProfileLogger, ByteConverter, InstallResultLogger,
        SummaryProvider, FactoryProvider {
    public static MultiFacade shared;
    /**
     * Chooses the variant in createDigest (1 for KeyFactory, any other value MessageDigest) and in
     * get (3, 7 or the default scheduler).
     */
    public final int kind;

    public MultiFacade(int kind) {
        this.kind = kind;
    }

    /**
     * Makes a new GsonParser for each call, so no parser state carries over between calls.
     */
    public static String toJson(List list) {
        return new GsonParser().toJson(list);
    }

    /**
     * Any exception during parsing, including malformed input, yields a new empty ArrayList, so
     * callers never see a parse failure. The type object from the ItemListConverter helper tells
     * the parser what kind of list to build.
     */
    public static List parseItemList(String value) {
        try {
            Type type = new ItemListConverter$fromStringToItemList$type$1().getType();
            Object object = new GsonParser().fromJson(value, type);
            return (List) object;
        } catch (Exception e) {
            return new ArrayList();
        }
    }

    @Override
    public final void reset() {
    }

    @Override
    public final String getLabel() {
        return null;
    }

    @Override
    public final void attach(RequestBuilder builder) {
        // Registers this object as the builder's owner, replacing any owner set before.
        builder.owner = this;
    }

    @Override
    public final Object createDigest(String algorithm, Provider provider) {
        try {
            switch (this.kind) {
                case 1:
                    return provider == null ? KeyFactory.getInstance(algorithm) : KeyFactory.getInstance(algorithm, provider);
                default:
                    return provider == null ? MessageDigest.getInstance(algorithm) : MessageDigest.getInstance(algorithm, provider);
            }
        } catch (Throwable e) {
            // Checked exceptions such as NoSuchAlgorithmException leave unwrapped through
            // sneakyThrow, even though this method does not declare them.
            throw sneakyThrow(e);
        }
    }

    /**
     * Empties the received list in place; the argument must be a List, or the cast throws.
     */
    @Override
    public final void accept(Object result) {
        ((List) result).clear();
    }

    // Sends methods the transport does not support, and overly long GET queries, as POST.
    @Override
    public final void applyMethodOverride(RequestBuilder builder) {
        // POST never needs an override. Other methods that are not GET are overridden unless found
        // in ALLOWED_METHODS, and binarySearch only answers correctly if that array is sorted.
        String method = builder.method;
        boolean skip = method.equals("POST");
        boolean needOverride;
        if (skip) {
            needOverride = false;
        } else if (!method.equals("GET")) {
            needOverride = !(Arrays.binarySearch(MethodOverridePolicy.ALLOWED_METHODS, method) >= 0);
        } else if (builder.parameters.encode().length() > 2048) {
            needOverride = true;
        } else {
            needOverride = !(Arrays.binarySearch(MethodOverridePolicy.ALLOWED_METHODS, method) >= 0);
        }

        if (needOverride) {
            // Reads the method name before setMethod replaces it, so the header entry paired with
            // X-HTTP-Method-Override can carry the original value.
            String originalMethod = builder.method;
            builder.setMethod("POST");
            builder.headers.add(originalMethod, "X-HTTP-Method-Override");

            // For a request that was a GET, the parameters go into a URL-encoded form body and are
            // then cleared from the builder's query.
            if (originalMethod.equals("GET")) {
                ParameterMap paramsCopy = builder.parameters.clone();
                UrlEncodedBody body = new UrlEncodedBody(FormConstants.CONTENT_TYPE);

                body.fields = paramsCopy;
                builder.body = body;

                builder.parameters.clear();
            } else if (builder.body == null) {
                builder.body = new EmptyBody();
            }
        }
    }

    @Override
    public final void onTimestamp(String name, long value) {
    }

    @Override
    public final Object get() {
        Object object;
        // Kind 3 wraps a new single-thread executor on each call, kind 7 returns the DefaultHolder
        // instance, and any other kind builds a PriorityScheduler.
        switch (this.kind) {
            case 3:
                object = new ExecutorWrapper(1, Executors.newSingleThreadExecutor());
                return object;
            case 7:
                return DefaultHolder.INSTANCE;
            default:
                PriorityScheduler priorityScheduler;
                TaxListConverter taxListConverter = new TaxListConverter(7);
                HashMap hashMap = new HashMap();
                Set set = Collections.EMPTY_SET;
                if (set != null) {
                    // DEFAULT priority gets 30000 ms (30 s) and 86400000 ms (one day) with no
                    // constraints; HIGHEST below gets 1000 ms and one day.
                    TimingPolicy timingPolicy = new TimingPolicy(30000L, 86400000L, set);
                    hashMap.put(EventPriority.DEFAULT, timingPolicy);
                    if (set != null) {
                        TimingPolicy timingPolicy2 = new TimingPolicy(1000L, 86400000L, set);
                        hashMap.put(EventPriority.HIGHEST, timingPolicy2);
                        if (set != null) {
                            // VERY_LOW uses one day for both values and also needs the DEVICE_IDLE
                            // constraint.
                            Constraint[] constraintArray = {Constraint.DEVICE_IDLE};
                            Set unmodifiableSet = Collections.unmodifiableSet(new HashSet(Arrays.asList(constraintArray)));
                            if (unmodifiableSet != null) {
                                TimingPolicy timingPolicy3 = new TimingPolicy(86400000L, 86400000L, unmodifiableSet);
                                hashMap.put(EventPriority.VERY_LOW, timingPolicy3);
                                // The scheduler is built only when every EventPriority has an
                                // entry; otherwise an error is reported and get returns null. The
                                // map holds three entries, so this passes only while the enum has
                                // at most three values.
                                if (hashMap.keySet().size() >= EventPriority.values().length) {
                                    new HashMap();
                                    priorityScheduler = new PriorityScheduler(taxListConverter, hashMap);
                                } else {
                                    CoroutineErrors.report("Not all priorities have been configured");
                                    priorityScheduler = null;
                                }
                            } else {
                                ErrorReporter.warn("Null flags");
                                priorityScheduler = null;
                            }
                        } else {
                            ErrorReporter.warn("Null flags");
                            priorityScheduler = null;
                        }
                    } else {
                        ErrorReporter.warn("Null flags");
                        priorityScheduler = null;
                    }
                } else {
                    ErrorReporter.warn("Null flags");
                    priorityScheduler = null;
                }
                object = priorityScheduler;
        }
        return object;
    }

    @Override
    public final RemoteSettings parseRemoteSettings(MultiFacade instance, JSONObject remoteConfig) throws JSONException {
        ExceptionLimit exception;
        // Missing keys fall back to defaults: version 0, a cache duration of 3600 s, an upload
        // rate of 10.0 per minute, a backoff base of 1.2 and a 60 s step.
        int settingsVersion = remoteConfig.optInt("settings_version", 0);
        int cacheDuration = remoteConfig.optInt("cache_duration", 3600);
        double uploadRate = remoteConfig.optDouble("on_demand_upload_rate_per_minute", 10.0);
        double backoffBase = remoteConfig.optDouble("on_demand_backoff_base", 1.2);
        int backoffStepDuration = remoteConfig.optInt("on_demand_backoff_step_duration_seconds", 60);
        // Without a session object, an empty JSONObject gives the same default of 8, so both paths
        // build an ExceptionLimit.
        if (remoteConfig.has("session")) {
            JSONObject sessionConfig = remoteConfig.getJSONObject("session");
            int maxCustomExceptions = sessionConfig.optInt("max_custom_exception_events", 8);
            exception = new ExceptionLimit(maxCustomExceptions);
        } else {
            JSONObject emptyConfig = new JSONObject();
            int maxCustomExceptions = emptyConfig.optInt("max_custom_exception_events", 8);
            exception = new ExceptionLimit(maxCustomExceptions);
        }

        // Unlike the other sections, features is required: getJSONObject throws JSONException when
        // it is missing. Its defaults are reports on, ANRs off and build IDs off.
        JSONObject features = remoteConfig.getJSONObject("features");
        boolean collectReports = features.optBoolean("collect_reports", true);
        boolean collectAnrs = features.optBoolean("collect_anrs", false);
        boolean collectBuildIds = features.optBoolean("collect_build_ids", false);
        FeatureFlags featureFlags = new FeatureFlags(collectReports, collectAnrs, collectBuildIds);
        long expiresAt;
        // An explicit expires_at wins; otherwise the expiry is now plus the cache duration in
        // milliseconds, so 3600 s gives now + 3600000. Casting to long before multiplying keeps
        // large durations from overflowing int.
        if (remoteConfig.has("expires_at")) {
            expiresAt = remoteConfig.optLong("expires_at");
        } else {
            expiresAt = System.currentTimeMillis() + ((long) cacheDuration * 1000L);
        }
        return new RemoteSettings(expiresAt, exception, featureFlags, uploadRate, backoffBase, backoffStepDuration);
    }

    @Override
    public final Reusable toReadOnlyBytes(Reusable reusable, TranscodeOptions options) {
        PayloadHolder payloadHolder = (PayloadHolder) reusable.get();
        Payload payload = (Payload) payloadHolder.inner.payload;
        ByteBuffer readOnlyBuffer = payload.data.buffer.asReadOnlyBuffer();
        AtomicReference atomicReference = Buffers.cache;
        ByteSlice sliceFromBuffer;
        // A slice is taken only from a writable buffer backed by an array. When that slice spans
        // the whole array from offset 0, the array is returned without a copy.
        if (!readOnlyBuffer.isReadOnly() && readOnlyBuffer.hasArray()) {
            sliceFromBuffer = new ByteSlice(readOnlyBuffer.array(), readOnlyBuffer.arrayOffset(), readOnlyBuffer.limit());
        } else {
            sliceFromBuffer = null;
        }
        byte[] bytes;
        if (sliceFromBuffer != null && sliceFromBuffer.offset == 0 && sliceFromBuffer.limit == ((byte[]) sliceFromBuffer.array).length) {
            bytes = readOnlyBuffer.array();
        } else {
            // Otherwise it copies limit() bytes, starting from position 0 whatever the current
            // position is, into a new array. The cast to Buffer keeps position(int) binding to the
            // Buffer method on runtimes where ByteBuffer overrides it with a narrower return type.
            readOnlyBuffer = readOnlyBuffer.asReadOnlyBuffer();
            byte[] dest = new byte[readOnlyBuffer.limit()];
            Buffer buffer = ((Buffer) readOnlyBuffer).position(0);
            readOnlyBuffer.get(dest);
            bytes = dest;
        }
        return new ReadOnlyBytes(bytes);
    }

    @Override
    public final void logCompressedProfile() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED");
    }

    @Override
    public final void logInstallResult(int resultCode, Object exception) {
        String message;
        // Turns result codes into names; 9, and any code not listed, gives an empty message.
        switch (resultCode) {
            case 1:
                message = "RESULT_INSTALL_SUCCESS";
                break;
            case 2:
                message = "RESULT_ALREADY_INSTALLED";
                break;
            case 3:
                message = "RESULT_UNSUPPORTED_ART_VERSION";
                break;
            case 4:
                message = "RESULT_NOT_WRITABLE";
                break;
            case 5:
                message = "RESULT_DESIRED_FORMAT_UNSUPPORTED";
                break;
            case 6:
                message = "RESULT_BASELINE_PROFILE_NOT_FOUND";
                break;
            case 7:
                message = "RESULT_IO_EXCEPTION";
                break;
            case 8:
                message = "RESULT_PARSE_EXCEPTION";
                break;
            case 10:
                message = "RESULT_INSTALL_SKIP_FILE_SUCCESS";
                break;
            case 11:
                message = "RESULT_DELETE_SKIP_FILE_SUCCESS";
                break;
            default:
                message = "";
        }

        // Codes 6, 7 and 8 are failures and are logged at error level with the exception, which
        // must be a Throwable or null or the cast throws. Every other code is logged at debug
        // level.
        if (resultCode == 6 || resultCode == 7 || resultCode == 8) {
            Log.e("ProfileInstaller", message, (Throwable) exception);
        } else {
            Log.d("ProfileInstaller", message);
        }
    }

    @Override
    public final CharSequence getSummary(Preference preference) {
        ListPreference preference2 = (ListPreference) preference;
        // Shows the label of the selected entry, or the not_set string when no entry is selected
        // or its label is empty.
        CharSequence value = preference2.getEntry();
        if (TextUtils.isEmpty(value)) {
            return preference2.getContext().getString(R.string.not_set);
        }
        return value;
    }

    @Override
    public final ObjectLoader createFactory(EmptyLayoutBinding layoutBinding) {
        // Wraps the loader resolved for Uri to ParcelFileDescriptor in a FileLoader; the 0 is
        // passed as given.
        return new FileLoader(layoutBinding.resolve(Uri.class, ParcelFileDescriptor.class), 0);
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Because of erasure the cast to T is not checked, so the original throwable is thrown as
        // it is. The RuntimeException return type only lets callers write throw sneakyThrow(e).
        throw (T) thrown;
    }
}
