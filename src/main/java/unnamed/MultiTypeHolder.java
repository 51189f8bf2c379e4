/*
 * MultiTypeHolder is one class that plays many unrelated roles, chosen by the integer kind that
 * each constructor sets, with target holding the object that role acts on. Each interface method
 * casts target to the type its role expects, so calling a method meant for another kind fails with
 * a ClassCastException. The roles include a rewindable buffered stream for Glide, a latch that
 * Task listeners count down, a protobuf field writer wrapping a ProtoOutput, a holder for an alert
 * Dialog, a key-type handler that builds key data, and callbacks that forward to estimate or
 * invoice screens. getInstance lazily creates one shared kind-0 instance.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.res.AssetManager;
import android.os.Bundle;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.galvenix.invoiceapp.invoicemaker.billingapp.R;
import com.galvenix.invoiceapp.ui.document.estimates.EstimateDetailActivity;
import com.galvenix.invoiceapp.ui.document.invoices.InvoiceDetailActivity;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.data.DataRewinder;
import com.bumptech.glide.load.data.StreamAssetPathFetcher;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.model.AssetUriLoader;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.BaseGmsClient;
import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.nio.charset.Charset;
import java.security.GeneralSecurityException;
import java.security.Provider;
import java.security.Security;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicInteger;

public class MultiTypeHolder implements DataRewinder, ModelLoaderFactory, BaseGmsClient.ConnectionProgressReportCallbacks,
        OnSuccessListener, OnFailureListener, OnCanceledListener, AnalyticsEventLogger, PropertyLookup, DialogListener, f4,
        AssetUriLoader.AssetFetcherFactory {
    /**
     * The shared instance made by getInstance; it is null until the first call.
     */
    public static MultiTypeHolder instance;

    public static final OptionSet emptyOptions = new OptionSet(0, false, false, 0, 0);
    public static final FactorySource defaultFactory = new FactorySource(1);
    public static final LoggingState sharedState = new LoggingState();

    // Selects which of the roles below this instance plays.
    public int kind;
    /**
     * The object this role acts on; its runtime type must match what the methods used for this
     * kind cast it to.
     */
    public Object target;

    /**
     * Sets a default target for a few kinds: 1 gets a composite schema factory, 7 a counter at
     * zero, 9 a task completion source, 11 a latch with count one, 17 a state container and 27 an
     * access-ordered map. Kind 21 and any other kind leave target null.
     */
    public MultiTypeHolder(int kind) {
        this.kind = kind;
        switch (kind) {
            case 1:
                {
                    SchemaRegistry registry = SchemaRegistry.instance;
                    // The generated factory is listed first, then the descriptor factory if it can
                    // be loaded by reflection, or defaultFactory in its place.
                    SchemaInfoFactory[] factories =
                            new SchemaInfoFactory[] {
                                    FactorySource.generatedFactory, tryLoadDescriptorFactory()
                            };
                    CompositeInfoFactory composite = new CompositeInfoFactory();
                    composite.factories = factories;
                    Charset charset = ProtoInternal.defaultCharset;
                    target = composite;
                    return;
                }
            case 7:
                target = new AtomicInteger(0);
                return;
            case 9:
                {
                    target = new TaskCompletionSource<Object>();
                    return;
                }
            case 11:
                target = new CountDownLatch(1);
                return;
            case 17:
                target = new StateContainer();
                return;
            case 21:
                target = null;
                return;
            case 27:
                // With accessOrder true, iteration runs from the least to the most recently
                // accessed entry, and every get moves its entry to the end.
                target = new LinkedHashMap<>(0, 0.75F, true);
                return;
            default:
                return;
        }
    }

    /**
     * The class is looked up by name at run time. Any failure, such as a missing class or method,
     * an invocation error or a failed cast, returns defaultFactory instead.
     */
    private static SchemaInfoFactory tryLoadDescriptorFactory() {
        try {
            Class<?> clazz = Class.forName("androidx.datastore.preferences.protobuf.DescriptorMessageInfoFactory");
            Method m = clazz.getDeclaredMethod("getInstance");
            return (SchemaInfoFactory) m.invoke(null);
        } catch (Exception ignore) {
            return defaultFactory;
        }
    }

    /**
     * Plain role constructor: the caller supplies both the kind and a target of the type that
     * kind's methods cast to.
     */
    public MultiTypeHolder(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    public MultiTypeHolder(Context context, int titleRes, int messageRes) {
        this(context, titleRes, messageRes, true);
    }

    /**
     * A resource id of 0 or less means no text. It becomes an empty string, which the next
     * constructor then skips.
     */
    public MultiTypeHolder(Context context, int titleRes, int messageRes, boolean cancelable) {
        this(context,
                titleRes > 0 ? context.getString(titleRes) : "",
                messageRes > 0 ? context.getString(messageRes) : "",
                cancelable);
    }

    /**
     * Kind 23 builds a Material alert with a single OK button whose listener does nothing. Its
     * window is then sized to full width (-1, MATCH_PARENT) and content height (-2, WRAP_CONTENT).
     */
    public MultiTypeHolder(Context context, String title, String message, boolean cancelable) {
        kind = 23;
        DialogBuilder builder = new DialogBuilder(context, R.style.MaterialAlertDialogTheme);
        DialogParams params = builder.params;

        // An empty title or message leaves that builder field untouched rather than setting blank
        // text.
        if (title.length() > 0) {
            params.title = title;
        }

        if (message.length() > 0) {
            params.message = message;
        }

        params.cancelable = cancelable;
        builder.setPositiveButton(R.string.text_ok, new NoOpClickListener());

        Dialog dialog = builder.create();

        // If the dialog has no window yet, resizing is skipped and it keeps its default size.
        Window window = dialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams attributes = window.getAttributes();
            if (attributes != null) {
                attributes.width = -1;
                attributes.height = -2;
            } else {
                attributes = null;
            }

            window.setAttributes(attributes);
        }

        target = dialog;
    }

    /**
     * Kind 14 wraps the field in a text watcher built with the constant 17.
     */
    public MultiTypeHolder(EditText editText) {
        kind = 14;
        target = new EditTextWatcher(editText, 17);
    }

    /**
     * Kind 3 keeps only the image view as its target.
     */
    public MultiTypeHolder(LinearLayout layout, ImageView imageView) {
        kind = 3;
        this.target = imageView;
    }

    /**
     * Kind 24 wraps the stream in a buffer that draws on the pool and marks the start.
     * rewindAndGet can then reset to the start as long as no more than 5242880 bytes were read;
     * past that limit a reset can fail.
     */
    public MultiTypeHolder(InputStream inputStream, ArrayPool pool) {
        kind = 24;
        RecyclableBufferedInputStream stream = new RecyclableBufferedInputStream(inputStream, pool);
        target = stream;
        stream.mark(5242880);
    }

    /**
     * Kind 26 accepts a handler only if it has a factory for primitiveClass. Void is accepted even
     * without one.
     */
    public MultiTypeHolder(KeyTypeHandler handler, Class primitiveClass) {
        kind = 26;
        if (!((Map) handler.primitiveFactories).keySet().contains(primitiveClass) && !Void.class.equals(primitiveClass)) {
            throw new IllegalArgumentException("Given internalKeyMananger " + handler.toString()
                    + " does not support primitive class " + primitiveClass.getName());
        }
        this.target = handler;
    }

    /**
     * Kind 22 copies the builder's entries into a new HashMap and wraps it read-only, so later
     * changes to the builder don't show through.
     */
    public MultiTypeHolder(EntryMapBuilder builder) {
        kind = 22;
        target = Collections.unmodifiableMap(new HashMap<>((HashMap) builder.entries));
    }

    /**
     * Kind 10 links both ways: this holder wraps output, and output.writer points back at it.
     * writeGroup and writeMessage pass that writer to the schema for nested fields.
     */
    public MultiTypeHolder(ProtoOutput output) {
        kind = 10;
        ProtoChecks.checkNotNull(output, "output");
        this.target = output;
        output.writer = this;
    }

    public MultiTypeHolder(RemoteClient client) {
        kind = 8;
        Objects.requireNonNull(client);
        this.target = client;
    }

    /**
     * Synchronized so that two threads calling at once can't each create a separate instance.
     */
    public static synchronized MultiTypeHolder getInstance() {
        if (instance == null) {
            instance = new MultiTypeHolder(0);
        }
        return instance;
    }

    /**
     * Prints to standard error a timestamp taken from the nanosecond time, converted to
     * milliseconds (1_500_000_000 ns gives 1500 ms), followed by the log site and the message.
     * With no log site, nothing is printed and an error report is raised instead.
     */
    public static void logError(String message, LogRecordData cause) {
        StringBuilder buf = new StringBuilder();
        Date now = new Date(cause.timestampNanos / 1_000_000);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ");

        buf.append(sdf.format(now));
        buf.append(": logging error [");
        CallSite loc = cause.logSite;
        if (loc != null) {
            AppStartupHelper.appendLogSite(1, loc, buf);
            buf.append("]: ").append(message);

            System.err.println(buf);
            System.err.flush();
            return;
        }
        CoroutineErrors.report("cannot request log site information prior to postProcess()");
    }

    /**
     * Returns the stream's buffer to the pool; the stream can't be rewound after this.
     */
    @Override
    public void cleanup() {
        ((RecyclableBufferedInputStream) target).release();
    }

    /**
     * On success it asks the client for its remote service with the client's own scopes. On
     * failure the status goes to the failure listener if one is set; otherwise it is dropped.
     */
    @Override
    public void onReportServiceBinding(ConnectionResult status) {
        boolean success = status.isSuccess();
        RemoteClient client = (RemoteClient) this.target;
        if (success) {
            client.getRemoteService(null, client.getScopes());
            return;
        }
        BaseGmsClient.BaseOnConnectionFailedListener listener = client.connectionFailedListener;
        if (listener != null) {
            listener.onConnectionFailed(status);
        }
    }

    /**
     * onCanceled, onSuccess and onFailure all count down the same latch, so a thread waiting on it
     * wakes whatever the task's outcome.
     */
    @Override
    public void onCanceled() {
        ((CountDownLatch) target).countDown();
    }

    /**
     * Used by the loader from build; each asset path gets its own stream fetcher.
     */
    @Override
    public DataFetcher buildFetcher(AssetManager assets, String assetName) {
        return new StreamAssetPathFetcher(assets, assetName);
    }

    /**
     * Goes back to the mark set in the constructor and returns the same stream, so the next reader
     * starts from the beginning.
     */
    @Override
    public Object rewindAndGet() throws IOException {
        RecyclableBufferedInputStream stream = (RecyclableBufferedInputStream) this.target;
        stream.reset();
        return stream;
    }

    @Override
    public void logEvent(Bundle bundle) {
        ((AnalyticsBridgeImpl) (AnalyticsBridge) target).logEvent("clx", "_ae", bundle);
    }

    /**
     * Tries each listed provider that is installed on the device, in order, and returns the first
     * engine one of them yields. If none is installed or all of them throw, it asks once more with
     * a null provider.
     */
    @Override
    public Object lookup(String algorithm) {
        EngineSource keyManager = (EngineSource) this.target;
        /**
         * The providers of cryptographic services to try to use, in order of preference.
         */
        String CRYPTO_PROVIDERS[] = new String[] {
                "GmsCore_OpenSSL",
                "AndroidOpenSSL"
        };

        // Create a list of providers available on this device.
        ArrayList<Provider> providers = new ArrayList<>();
        for (String providerName : CRYPTO_PROVIDERS) {
            Provider provider = Security.getProvider(providerName);
            if (provider != null) {
                providers.add(provider);
            }
        }

        // Keep a hold of the first exception we encounter.
        Exception exception = null;

        // Try each provider in turn.
        for (Provider provider : providers) {
            try {
                return keyManager.getInstance(algorithm, provider);
            } catch (Exception e) {
                if (exception == null) {
                    exception = e;
                }
            }
        }

        // If none of the providers succeeds, try once more without a provider.
        return keyManager.getInstance(algorithm, null);
    }

    /**
     * Maps each true result to 0 and each false to -1. The keys and values are taken from the same
     * map, so their positions line up. The oldest pending launch is then removed and its active
     * fragment gets the result; a warning is logged if none is found or its fragment is not active.
     */
    @Override
    public void i(Object result) {
        Map map = (Map) result;
        FragmentHost manager = (FragmentHost) this.target;
        String[] permissions = (String[]) map.keySet().toArray(new String[0]);
        ArrayList grants = new ArrayList<>(map.values());
        int[] grantResults = new int[grants.size()];

        for (int index = 0; index < grants.size(); ++index) {
            grantResults[index] = ((Boolean) grants.get(index)).booleanValue() ? 0 : -1;
        }

        LaunchedFragment launched = (LaunchedFragment) manager.launchedIntentSenders.pollFirst();
        if (launched == null) {
            Log.w("FragmentManager", "No permissions were requested for " + this);
        } else {
            String who = launched.who;
            FragmentBase fragment = manager.fragmentStore.findActiveFragment(who);
            if (fragment == null) {
                Log.w("FragmentManager", "Permission request result delivered for unknown Fragment " + who);
            } else {
                fragment.onRequestPermissionsResult(launched.requestCode, permissions, grantResults);
            }
        }
    }

    /**
     * Parses and validates a serialized key format and creates a key from it. The key's type URL,
     * serialized bytes and material type are packed into a KeyDataMessage, and a malformed format
     * becomes a GeneralSecurityException.
     */
    public KeyDataMessage serializeKeyset(ByteSeq format) throws GeneralSecurityException {
        KeyTypeHandler handler = (KeyTypeHandler) this.target;
        try {
            KeyFormatFactory keyFactory = handler.keyFactory();
            AbstractMessageLite keyFormat = keyFactory.parseKeyFormat(format);
            keyFactory.validateKeyFormat(keyFormat);
            AbstractMessageLite key = keyFactory.createKey(keyFormat);
            ProtoBuilder builder = KeyDataMessage.newBuilder();
            String typeUrl = handler.getKeyTypeUrl();
            // copyOnWrite is called before each setter so that the setter changes the builder's
            // own message in place.
            builder.copyOnWrite();
            KeyDataMessage.setTypeUrl((KeyDataMessage) builder.instance, typeUrl);

            ArrayBytes value;
            try {
                // The buffer is sized to the exact serialized size; the check after writeTo
                // confirms that every byte was filled.
                int size = ((GeneratedMessageLite) key).getSerializedSize(null);
                byte[] buffer = new byte[size];
                ProtoOutput output = new ProtoOutput(size, buffer);
                key.writeTo(output);
                if (output.limit - output.position != 0) {
                    throw new IllegalStateException("Did not write as much data as expected.");
                } else {
                    value = new ArrayBytes(buffer);
                }
            } catch (IOException e) {
                throw new RuntimeException(key.getSerializingExceptionMessage("ByteString"), e);
            }

            builder.copyOnWrite();
            KeyDataMessage.setValue((KeyDataMessage) builder.instance, value);
            MaterialType materialType = handler.getMaterialType();
            builder.copyOnWrite();
            KeyDataMessage.setMaterialType((KeyDataMessage) builder.instance, materialType);
            return (KeyDataMessage) builder.build();
        } catch (InvalidProtocolBufferException e) {
            throw new GeneralSecurityException("Unexpected proto", e);
        }
    }

    public void teardown() {}

    @Override
    public void onSuccess(Object result) {
        ((CountDownLatch) this.target).countDown();
    }

    @Override
    public void onFailure(Exception exception) {
        ((CountDownLatch) target).countDown();
    }

    /**
     * Kind 16 runs the download export on the estimate screen. Any other kind treats target as the
     * invoice screen and runs the download action there.
     */
    @Override
    public void dismiss() {
        int kind = this.kind;
        Context2 action = Context2.DOWNLOAD;
        switch (kind) {
            case 16:
                {
                    EstimateDetailActivity activity = (EstimateDetailActivity) this.target;
                    activity.exportEstimate(action);
                    return;
                }
            default:
                {
                    InvoiceDetailActivity activity = (InvoiceDetailActivity) this.target;
                    activity.performAction(action);
                    return;
                }
        }
    }

    /**
     * While holding the controller's lock, this logs the crash at debug level (3) if enabled. It
     * then appends the handling job to the worker's serial task chain and blocks until that job
     * finishes. A timeout or any other failure is logged, not rethrown.
     */
    public void handleUncaughtException(ComponentBundle settings, Thread thread, Throwable ex) {
        CrashController controller = (CrashController) this.target;
        synchronized (controller) {
            String message = "Handling uncaught exception \"" + ex + "\" from thread " + thread.getName();
            if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                Log.d("FirebaseCrashlytics", message, null);
            }
            ThreadGuards.checkBackgroundThread();
            long currentTimeMillis = System.currentTimeMillis();
            SerialWorker worker = (SerialWorker) controller.workers.worker;
            CrashHandlingCallable callable = new CrashHandlingCallable(controller, currentTimeMillis, ex, thread, settings);
            Task task;
            synchronized (worker.lock) {
                // tail is replaced by the new task while the worker lock is held, so the next job
                // chains after this one and jobs run in order.
                task = worker.tail = worker.tail.continueWithTask(worker.executor, new ContinuationWrapper(11, callable));
            }
            try {
                TaskWaiter.await(task);
            } catch (TimeoutException e) {
                Log.e("FirebaseCrashlytics", "Cannot send reports. Timed out while fetching settings.", null);
            } catch (Exception e) {
                Log.e("FirebaseCrashlytics", "Error handling uncaught exception", e);
            }
        }
    }

    /** The alert's show, as its callers name it. */
    public void show() {
        showDialog();
    }

    /**
     * A null target, as for kinds that never set one, makes this do nothing.
     */
    public void showDialog() {
        Dialog dialog = (Dialog) this.target;
        if (dialog != null) {
            dialog.show();
        }
    }

    /**
     * Writes a length-delimited field: a tag with wire type 2, then the byte count as a varint,
     * then the bytes starting at the array's offset. Only ArrayBytes values pass the cast.
     */
    public void writeBytes(int fieldNumber, ByteSeq value) {
        ProtoOutput output = (ProtoOutput) this.target;
        output.writeTag(fieldNumber, 2);
        output.writeUInt32NoTag(value.size());
        ArrayBytes bytes = (ArrayBytes) value;
        output.write(bytes.bytes, bytes.offset(), bytes.size());
    }

    /**
     * The storage permission was refused: kind 16 on the estimate screen, any other kind on the
     * invoice screen, offers the app's settings page (ConfirmationDialog kind 1). A closing
     * activity is skipped.
     */
    @Override
    public void refresh() {
        switch (kind) {
            case 16:
                {
                    BaseActivity activity = (EstimateDetailActivity) this.target;
                    if (!activity.isFinishing() && !activity.isDestroyed()) {
                        activity.showAlertIfActive();
                    }
                    return;
                }
            default:
                {
                    BaseActivity activity = (InvoiceDetailActivity) this.target;
                    if (!activity.isFinishing() && !activity.isDestroyed()) {
                        activity.showAlertIfActive();
                    }
                    return;
                }
        }
    }

    /**
     * A group has no length prefix; it is framed by a start tag (wire type 3) and an end tag (wire
     * type 4) with the same field number.
     */
    public void writeGroup(int fieldNumber, Object value, ProtoSchema schema) {
        ProtoOutput output = (ProtoOutput) this.target;
        AbstractMessageLite message = (AbstractMessageLite) value;
        output.writeTag(fieldNumber, 3);
        schema.writeTo(message, output.writer);
        output.writeTag(fieldNumber, 4);
    }

    /**
     * target must be the AssetManager. This holder is passed as the fetcher factory, so
     * buildFetcher opens each asset path as a stream.
     */
    @Override
    public ModelLoader build(MultiModelLoaderFactory registry) {
        return new AssetUriLoader((AssetManager) target, this);
    }

    /**
     * Unlike writeGroup, a message is length-prefixed: its serialized size goes out as a varint
     * before the body.
     */
    public void writeMessage(int fieldNumber, Object value, ProtoSchema schema) {
        ProtoOutput output = (ProtoOutput) this.target;
        AbstractMessageLite message = (AbstractMessageLite) value;
        output.writeTag(fieldNumber, 2);
        output.writeUInt32NoTag(message.getSerializedSize(schema));
        schema.writeTo(message, output.writer);
    }
}
