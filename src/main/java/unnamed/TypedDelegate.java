/*
 * One object standing in for many callback and provider interfaces, with most interface methods
 * acting on the single delegate it was built with. Most methods cast delegate to one fixed type,
 * so an instance works only through the methods whose cast matches what its constructor stored;
 * other calls fail with ClassCastException. Only g, get and the Application constructor branch on
 * kind. The f24 constructor links the writer back to this object so nested messages are written
 * through the same writer, while the session and logging methods act on a shared vc4 or n44 owner
 * and its stored session flags.
 */
package unnamed;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcel;
import android.os.ResultReceiver;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.profileinstaller.ProfileInstallReceiver;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.android.billingclient.api.ProxyBillingActivityV2;
import com.galvenix.invoiceapp.ui.home.MainActivity;
import com.galvenix.invoiceapp.ui.report.SalesByClientsActivity;
import com.google.android.gms.internal.measurement.zzmk;
import com.google.android.gms.internal.play_billing.zzgp;
import com.google.android.material.behavior.SwipeDismissBehavior;
import com.google.common.util.concurrent.ListenableFuture;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.Charset;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.WeakHashMap;

/**
 * Shared implementation of several callbacks; the behaviour is selected by {@code kind}.
 */
public final class TypedDelegate implements
        ja2,
        pb3,
        wm,
        bz0,
        az0,
        lr0,
        j2,
        p33,
        xn,
        x32,
        go3,
        f4,
        uf2,
        q32,
        gx2,
        ee4
{
    /**
     * Read only by g, get and the Application constructor. Every other method ignores it and
     * relies on the runtime type of delegate alone.
     */
    public final int kind;
    /**
     * Fixed at construction. Each method casts it to the one type that method needs, so the choice
     * of constructor decides which methods may be called.
     */
    public final Object delegate;
    // The wrapped toolbar (kind 14) as the screens read it.
    public Object value, view, target, toolbar;

    /**
     * Uses kind 0 and an fy1 built with 500L. Like every constructor except the two-argument one,
     * it leaves value, view, target and toolbar null.
     */
    public TypedDelegate() {
        this.kind = 0;

        this.delegate = new fy1(500L);
    }

    public TypedDelegate(
            int kind,
            Object delegate
    ) {
        this.kind = kind;
        this.delegate = delegate;
        // All four public fields alias the same delegate object, so a reader of any of them sees
        // what the constructor received.
        this.value = this.view = this.target = this.toolbar = delegate;
    }

    public TypedDelegate(Application application, int kind) {
        this.kind = kind;

        application.getClass();

        // Kind 12 builds gj1 with argument 3; every other kind, including 0, gets argument 2.
        switch (kind) {
            case 12:
                this.delegate = new gj1(application, 3);
                return;

            default:
                this.delegate = new gj1(application, 2);
                return;
        }
    }

    /**
     * The owner is only checked for null and is not kept; only source is stored, under kind 18.
     */
    public TypedDelegate(bd1 owner, ov3 source) {
        this.kind = 18;

        this.delegate = source;

        Objects.requireNonNull(owner);
    }

    public TypedDelegate(MainActivity activity) {
        this.kind = 9;

        // On API level 31 or higher the delegate is a du2, below that a tn1, both built around the
        // same activity.
        this.delegate = Build.VERSION.SDK_INT >= 31 ? new du2(activity) : new tn1(activity);
    }

    public TypedDelegate(f24 wrapper) {
        this.kind = 22;

        Charset charset = e44.a;

        this.delegate = wrapper;

        // Setting wrapper.a to this lets schema.g in writeMessage and writeGroup receive this
        // object, so nested fields go back through the same f24.
        wrapper.a = this;
    }

    /**
     * Writes an embedded message as a tag, then a length value, then the body. The delegate must
     * be the f24 given to the kind-22 constructor.
     */
    public void writeMessage(int fieldNumber, Object value, k64 schema)
            throws zzgp
    {
        r04 message = (r04) value;

        f24 writer = (f24) this.delegate;

        // Wire type 2 is length-delimited, so field 5 gives the tag (5 << 3) | 2 = 42.
        // message.a(schema) is written next as the body's length.
        writer.m((fieldNumber << 3) | 2);

        writer.m(message.a(schema));

        schema.g(message, writer.a);
    }

    /**
     * Returns owner.n minus owner.J(); for example, 1080 and 16 give 1064.
     */
    @Override
    public int a() {
        yd2 owner = (yd2) delegate;

        return owner.n - owner.J();
    }

    /**
     * Packs a v74 callback, built from the m84 delegate and the completion source, into the
     * service's parcel and sends it through J with code 27.
     */
    @Override
    public void accept(Object client, Object source) {
        lz2 completionSource = (lz2) source;

        ni3 service = (s84) ((v84) client).t();

        v74 callback = new v74((m84) delegate, completionSource);

        Parcel parcel = service.H();

        it3.c(parcel, callback);

        service.J(parcel, 27);
    }

    /**
     * Only the first two entries of the array are consulted, so the delegate must hold at least
     * two factories.
     */
    @Override
    public boolean b(Class clazz) {
        go3[] factories = (go3[]) delegate;

        int i = 0;

        while (i < 2) {
            if (factories[i++].b(clazz)) {
                return true;
            }
        }

        return false;
    }

    /**
     * The first of the two factories whose b accepts the class builds the value, so their order
     * decides which one wins when both match.
     */
    @Override
    public po3 c_2(Class clazz) {
        go3[] factories = (go3[]) delegate;

        int i = 0;

        while (i < 2) {
            go3 factory = factories[i++];

            if (factory.b(clazz)) {
                return factory.c_2(clazz);
            }
        }

        // When neither factory accepts the class, the failure is reported through Unreachable.m
        // with the class name.
        Unreachable.m("No factory is available for message type: " + clazz.getName());
        return null;
    }

    @Override
    public void d(
            i30 callback
    ) {
        q91 owner = (q91) delegate;
        owner.d(callback);
    }

    /**
     * Returns yd2.A(view) reduced by the child's left margin; for example, 40 with a margin of 8
     * gives 32.
     */
    @Override
    public int e(View view) {
        zd2 layoutParams = (zd2) view.getLayoutParams();

        int left = yd2.A(view) - layoutParams.leftMargin;
        return left;
    }

    /**
     * Events with a known app id are handed to owner.c().G as an xu task carrying this object, the
     * id, the event name and the bundle.
     */
    @Override
    public void f(String appId, String eventName, Bundle bundle) {
        boolean isEmpty = TextUtils.isEmpty(appId);

        xd4 owner = (xd4) delegate;

        // TextUtils.isEmpty is true for both null and "". In that case the event is dropped, and a
        // warning is logged only when owner.y is present.
        if (isEmpty) {
            g54 service = owner.y;

            if (service != null) {
                n24 log = service.s;
                g54.l(log);
                log.s.b(eventName, "AppId not known when logging event");
            }

            return;
        }

        owner.c().G(new xu(this, appId, eventName, bundle, 11));
    }

    /**
     * Returns whether the view action was handled. Kind 11 swipes the view away; every other kind
     * pages a ViewPager2 backwards.
     */
    @Override
    public boolean g(View view) {
        boolean handled;

        switch (kind) {
            case 11:
                SwipeDismissBehavior swipeDismissBehavior = (SwipeDismissBehavior) delegate;

                if (swipeDismissBehavior.canSwipeDismissView(view)) {
                    boolean rtl = view.getLayoutDirection() == 1;

                    int swipeDirection = SwipeDismissBehavior.SWIPE_DIRECTION_ANY; // Material keeps the set direction to itself

                    // With SWIPE_DIRECTION_ANY neither condition holds, so the offset is always
                    // +width: a 300-pixel view moves 300 pixels right and becomes fully
                    // transparent.
                    int offset = (swipeDirection == 0 && rtl) || (swipeDirection == 1 && !rtl) ? -view.getWidth() : view.getWidth();

                    WeakHashMap viewRegistry = dc3.a;

                    view.offsetLeftAndRight(offset);

                    view.setAlpha(0f);

                    handled = true;
                } else {
                    handled = false;
                }
                break;

            default:
                ViewPager2 viewPager2 = (ViewPager2) view;

                z43 provider = (z43) delegate;

                // Targets the page before the current one, so page 3 leads to page 2. The move is
                // smooth, and the pager read from provider.r is moved only when user input is
                // enabled, yet the method still reports the action as handled.
                int item = viewPager2.getCurrentItem() - 1;

                ViewPager2 pager = (ViewPager2) provider.r;

                if (pager.isUserInputEnabled()) {
                    pager.setCurrentItem(item, true/*smoothScroll*/);
                }

                handled = true;
        }

        return handled;
    }

    /**
     * Kind 7 builds an xl2 from the supplied context, kind 8 wraps the provider's value in a tp2,
     * kind 26 returns holder.c(), and every other kind starts the asynchronous chain below.
     */
    @Override
    public Object get() {
        switch (kind) {
            case 7:
                db2 contextProvider = (db2) delegate;

                Context context = (Context) contextProvider.get();

                int version = Integer.valueOf(xl2.q);

                return new xl2(
                        version,
                        context,
                        "com.google.android.datatransport.events"
                );

            case 8:
                cb2 provider = (cb2) delegate;

                pr2 dependency = (pr2) provider.get();

                return new tp2(dependency);

            case 26:
                h42 holder = (h42) ((gx2) delegate).get();

                return (te4) holder.c();

            // Both owner.c and owner.b must supply non-null values; getClass() throws
            // NullPointerException before any request is built otherwise.
            default:
                cf4 owner = (cf4) delegate;

                xy1 executor = (xy1) owner.c.get();

                executor.getClass();

                cb4 clientHolder = (cb4) owner.b.get();

                clientHolder.getClass();

                m91 client = clientHolder.a;

                cq builder = cq.b();

                // The request builder gets a kind-24 TypedDelegate around the client, a
                // single-entry mz0 array and c set to false before a() builds the request.
                builder.d = new TypedDelegate(24, client);
                builder.e = new mz0[] { z81.g };
                builder.c = false;

                // The client's result is passed first through m with zzmk.class and gp3.r, then
                // through k1 with rd4, each registered on the executor. The returned k1 is the end
                // of that chain.
                ListenableFuture future = cb4.b(client.b(0, builder.a()));

                gp3 fallback = gp3.r;

                int catchingMarker = n.y;

                m catching = new m(future, zzmk.class, fallback);

                future.addListener(catching, xe1.v(executor, catching));

                rd4 transform = new rd4(2, owner);

                int transformMarker = l1.x;

                k1 transformed = new k1(catching, transform);

                catching.a(transformed, xe1.v(executor, transformed));

                transformed.a(new kc4(6, transformed), executor);

                return transformed;
        }
    }

    /**
     * Copies the whole input stream into the file and returns true only when copying and the first
     * close both succeed.
     */
    @Override
    public boolean h(Object d, File file, j42 options) {
        InputStream data = (InputStream) d;

        rs1 arrayPool = (rs1) delegate;

        // A 65536-byte buffer is borrowed from the pool and always handed back in the finally
        // block, even when opening the file fails.
        byte[] buffer = (byte[]) arrayPool.c(65536, byte[].class);

        OutputStream stream = null;

        boolean written = false;

        try {
            try {
                stream = new FileOutputStream(file);

                int read;

                while ((read = data.read(buffer)) != -1) {
                    stream.write(buffer, 0/*offset*/, read);
                }

                // Closing inside the try means a failed close counts as an IOException and leaves
                // written false.
                stream.close();

                written = true;
            } catch (IOException exception) {
                if (Log.isLoggable("StreamEncoder", Log.DEBUG)) {
                    Log.d("StreamEncoder", "Failed to encode data onto the OutputStream", exception);
                }
            }
        } finally {
            if (stream != null) {
                try {
                    stream.close();
                } catch (IOException exception) {
                    // Ignored.
                }
            }

            arrayPool.g(buffer);
        }

        return written;
    }

    /**
     * Handles the result of the external payment dialog and always finishes the billing activity
     * afterwards.
     */
    @Override
    public void i(Object activityResult) {
        ProxyBillingActivityV2 proxyBillingActivityV2 = (ProxyBillingActivityV2) delegate;

        e4 result = (e4) activityResult;

        Intent data = result.o;

        int responseCode = gy3.c(data, "ProxyBillingActivityV2").a;

        // The response code and extras are forwarded only when the launching intent carried a
        // result receiver under that key.
        ResultReceiver resultReceiver = proxyBillingActivityV2.getIntent().getParcelableExtra("external_payment_dialog_result_receiver");

        if (resultReceiver != null) {
            resultReceiver.send(/*resultCode*/responseCode, data == null ? null : data.getExtras());
        }

        int resultCode = result.n;

        // A warning is logged unless the activity returned RESULT_OK and the billing response code
        // is 0.
        if (resultCode != Activity.RESULT_OK || responseCode != 0) {
            gy3.f("ProxyBillingActivityV2", "External offer dialog finished with resultCode: " + resultCode + " and billing's responseCode: " + responseCode);
        }

        proxyBillingActivityV2.finish();
    }

    /**
     * Copies the task's outcome onto the receiver: cancellation becomes cancel(false), success
     * passes g() to n, and failure passes the exception to o.
     */
    @Override
    public void j(
            zg4 task
    ) {
        z84 receiver = (z84) delegate;

        if (task.d) {
            receiver.cancel(/*mayInterruptIfRunning*/false);
        } else if (task.i()) {
            receiver.n(task.g());
        } else {
            Exception exception = task.f();

            // A task that is neither cancelled nor successful must carry an exception; otherwise
            // IllegalStateException is thrown.
            if (exception == null) {
                throw new IllegalStateException();
            } else {
                receiver.o(exception);
            }
        }
    }

    /**
     * The Void argument is ignored; the call only triggers n() on the completion source stored in
     * owner.o.
     */
    @Override
    public void l(Object obj) {
        Void voidArg = (Void) obj;

        ov3 owner = (ov3) delegate;

        ((lz2) owner.o).a.n();
    }

    @Override
    public void m() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED");
    }

    /**
     * Shares the sales report to the download destination with no extra argument.
     */
    @Override
    public void n() {
        SalesByClientsActivity receiver = (SalesByClientsActivity) delegate;

        int action = SalesByClientsActivity.NO_VALUE;

        receiver.shareReport(Context2.DOWNLOAD, null);
    }

    /**
     * Logs a readable name for the install result code and passes the code on as the receiver's
     * result code. Codes without a case, such as 9, log an empty name.
     */
    @Override
    public void o(int code, Object resultData) {
        String tag = "ProfileInstaller";

        String resultName;

        switch (code) {
            case 1:
                resultName = "RESULT_INSTALL_SUCCESS";
                break;
            case 2:
                resultName = "RESULT_ALREADY_INSTALLED";
                break;
            case 3:
                resultName = "RESULT_UNSUPPORTED_ART_VERSION";
                break;
            case 4:
                resultName = "RESULT_NOT_WRITABLE";
                break;
            case 5:
                resultName = "RESULT_DESIRED_FORMAT_UNSUPPORTED";
                break;
            case 6:
                resultName = "RESULT_BASELINE_PROFILE_NOT_FOUND";
                break;
            case 7:
                resultName = "RESULT_IO_EXCEPTION";
                break;
            case 8:
                resultName = "RESULT_PARSE_EXCEPTION";
                break;
            case 10:
                resultName = "RESULT_INSTALL_SKIP_FILE_SUCCESS";
                break;
            case 11:
                resultName = "RESULT_DELETE_SKIP_FILE_SUCCESS";
                break;
            default:
                resultName = "";
        }

        // For codes 6, 7 and 8 the result data must be a Throwable, or null, because it is cast
        // and logged at error level; every other code is logged at debug level.
        if (code == 6
                || code == 7
                || code == 8) {
            Throwable throwable = (Throwable) resultData;

            Log.e(tag, resultName, throwable);
        } else {
            Log.d(tag, resultName);
        }

        ProfileInstallReceiver receiver = (ProfileInstallReceiver) delegate;

        receiver.setResultCode(code);
    }

    @Override
    public View p(int index) {
        yd2 owner = (yd2) delegate;

        return owner.u(index);
    }

    @Override
    public int q() {
        yd2 owner = (yd2) delegate;

        return owner.I();
    }

    /**
     * The alert is shown only while the activity is neither finishing nor destroyed.
     */
    @Override
    public void r() {
        SalesByClientsActivity activity = (SalesByClientsActivity) delegate;

        if (!activity.isFinishing() && !activity.isDestroyed()) {
            int action = SalesByClientsActivity.NO_VALUE;

            activity.showAlertIfActive();
        }
    }

    /**
     * The RecyclerView is told about the detach and the child's animation is cleared before
     * removal. removeViewAt still runs when no child exists at that index.
     */
    public void removeViewAt(int index) {
        RecyclerView recyclerView = (RecyclerView) delegate;

        View view = recyclerView.getChildAt(index);

        if (view != null) {
            recyclerView.onChildDetachedFromWindow(view);

            view.clearAnimation();
        }

        recyclerView.removeViewAt(index);
    }

    /**
     * Loads a key-value map from a content query, using column 0 as key and column 1 as value.
     */
    public Object queryMap() {
        pu3 loader = (pu3) delegate;

        Cursor query = loader.a.query(loader.b, pu3.h, null, null, null);

        // A null cursor and a cursor with zero rows both return the shared immutable empty map.
        if (query == null) {
            return Collections.EMPTY_MAP;
        }

        try {
            final int size = query.getCount();

            if (size == 0) {
                return Collections.EMPTY_MAP;
            }

            Map result;

            // Up to 256 rows use qe sized to the row count. Larger results use a HashMap with load
            // factor 1.0, so 300 rows fit without a resize.
            if (size <= 256) {
                result = new qe(size);
            } else {
                result = new HashMap<String, String>(size, 1.0f);
            }

            while (query.moveToNext()) {
                String key = query.getString(0);
                String value = query.getString(1);

                // When a key repeats, the later row's value replaces the earlier one.
                result.put(key, value);
            }

            return result;
        } finally {
            // The cursor is closed on every path after the null check, including the early empty
            // return.
            query.close();
        }
    }

    /**
     * Returns yd2.D(view) plus the child's right margin; for example, 200 with a margin of 8 gives
     * 208.
     */
    @Override
    public int u(View view) {
        zd2 layoutParams = (zd2) view.getLayoutParams();

        int right = yd2.D(view) + layoutParams.rightMargin;
        return right;
    }

    /**
     * When storage.G accepts the current time, it sets the y flag and, if this process is in the
     * foreground, starts a session at once.
     */
    public void checkForegroundSession() {
        vc4 tracker = (vc4) delegate;

        tracker.x();

        g54 service = (g54) tracker.n;

        r34 storage = service.r;

        g54.j(storage);

        service.x.getClass();

        if (storage.G(System.currentTimeMillis())) {
            r34 currentStorage = service.r;

            g54.j(currentStorage);

            currentStorage.y.b(true);

            ActivityManager.RunningAppProcessInfo runningAppProcessInfo = new ActivityManager.RunningAppProcessInfo();

            ActivityManager.getMyMemoryState(runningAppProcessInfo);

            // Importance 100 is ActivityManager's IMPORTANCE_FOREGROUND.
            if (runningAppProcessInfo.importance == 100) {
                n24 log = service.s;
                g54.l(log);

                log.A.a("Detected application was in foreground");

                // The start time is the elapsed realtime when service.q.I(null, w04.e1) is true,
                // otherwise 0.
                startNewSession(
                        System.currentTimeMillis(),
                        service.q.I(
                                null,
                                w04.e1
                        )
                                ? SystemClock.elapsedRealtime()
                                : 0L
                );
            }
        }
    }

    /**
     * Chooses a logger from level and the two flags, then logs with as many arguments as the list
     * holds.
     */
    public void logWithLevel(int level, String message, List arguments, boolean isSupervisor, boolean useDefault) {
        n44 owner = (n44) this.delegate;

        // Level 1 uses z and level 4 uses A. Levels 2 and 5 pick t or w when isSupervisor is set,
        // u or x when useDefault is false, and otherwise s or v. Any other level, including 3,
        // uses y; for example, level 2 with useDefault true and isSupervisor false uses s.
        int id = level - 1;

        k24 logger;

        if (id == 0) {
            n24 log = ((g54) owner.n).s;
            g54.l(log);

            logger = log.z;
        } else if (id == 1) {
            if (isSupervisor) {
                n24 log = ((g54) owner.n).s;
                g54.l(log);

                logger = log.t;
            } else if (!useDefault) {
                n24 log = ((g54) owner.n).s;

                g54.l(log);

                logger = log.u;
            } else {
                n24 log = ((g54) owner.n).s;
                g54.l(log);

                logger = log.s;
            }
        } else if (id == 3) {
            n24 log = ((g54) owner.n).s;
            g54.l(log);

            logger = log.A;
        } else if (id == 4) {
            if (isSupervisor) {
                n24 log = ((g54) owner.n).s;
                g54.l(log);

                logger = log.w;
            } else if (!useDefault) {
                n24 log = ((g54) owner.n).s;
                g54.l(log);

                logger = log.x;
            } else {
                n24 log = ((g54) owner.n).s;
                g54.l(log);

                logger = log.v;
            }
        } else {
            n24 log = ((g54) owner.n).s;
            g54.l(log);

            logger = log.y;
        }

        // One, two and three arguments go to b, c and d. An empty list or one with more than three
        // entries logs only the message and drops the arguments.
        int size = arguments.size();

        if (size == 1) {
            Object arg0 = arguments.get(0);

            logger.b(arg0, message);
            return;
        }

        if (size == 2) {
            Object args0 = arguments.get(0);
            Object args1 = arguments.get(1);

            logger.c(message, args0, args1);
            return;
        }

        if (size != 3) {
            logger.a(message);
            return;
        }

        Object args0 = arguments.get(0);
        Object args1 = arguments.get(1);
        Object args2 = arguments.get(2);

        logger.d(message, args0, args1, args2);
    }

    /**
     * Records timestamp in storage.C on every call, then starts a session whenever the y flag is
     * set, whether it was set just now or earlier.
     */
    public void onSessionCheck(long timestamp, long timeMs) {
        vc4 owner = (vc4) this.delegate;

        owner.x();
        owner.B();

        g54 service = (g54) owner.n;

        r34 storage = service.r;

        g54.j(storage);

        // When storage.G accepts the timestamp, the y flag is set and service.q().C() runs before
        // the timestamp is recorded.
        if (storage.G(timestamp)) {
            g54.j(storage);

            storage.y.b(true);

            service.q().C();
        }

        g54.j(storage);

        storage.C.b(timestamp);

        if (storage.y.a()) {
            startNewSession(timestamp, timeMs);
        }
    }

    /**
     * Starts a session only when service.d() is true; otherwise nothing is written or logged.
     */
    public void startNewSession(long timestamp, long startTimeMs) {
        vc4 owner = (vc4) this.delegate;

        owner.x();

        g54 service = (g54) owner.n;

        if (service.d()) {
            r34 storage = service.r;
            g54.j(storage);

            // The session id is the timestamp in whole seconds, so 5,432 ms gives 5.
            long sessionId = timestamp / 1000;

            storage.C.b(timestamp);

            service.x.getClass();

            long elapsedRealtime = SystemClock.elapsedRealtime();

            n24 log = service.s;
            g54.l(log);

            log.A.b(elapsedRealtime, "Session started, time");

            Long boxedSessionId = Long.valueOf(sessionId);
            String str = "auto";

            n94 events = service.z;
            g54.k(events);

            // The _sid value is set before the y flag is cleared and before the _s event is logged
            // with the same id.
            events.I(timestamp, boxedSessionId, str, "_sid");

            g54.j(storage);

            storage.D.b(sessionId);

            // Clearing y means later onSessionCheck calls start no new session until storage.G
            // accepts a timestamp again.
            storage.y.b(false);

            Bundle bundle = new Bundle();

            bundle.putLong("_sid", sessionId);

            g54.k(events);

            events.F(
                    timestamp,
                    startTimeMs,
                    bundle,
                    str,
                    "_s"
            );

            // An _ssr event carrying the stored first referrer as _ffr follows only when that
            // value is non-empty.
            String firstReferrer = storage.I.c();

            if (TextUtils.isEmpty(firstReferrer)) {
                return;
            }

            Bundle bundle2 = new Bundle();

            bundle2.putString("_ffr", firstReferrer);

            g54.k(events);

            events.F(
                    timestamp,
                    startTimeMs,
                    bundle2,
                    str,
                    "_ssr"
            );
        }
    }

    /**
     * Writes the message as a group rather than with a length prefix, through the f24 given to the
     * kind-22 constructor.
     */
    public void writeGroup(int fieldNumber, Object value, k64 schema)
            throws zzgp
    {
        r04 message = (r04) value;

        f24 writer = (f24) this.delegate;

        // Under the protobuf wire format, a tag with type 3 opens the group and type 4 closes it,
        // so the body must be written between the two tags.
        writer.k(fieldNumber, 3);

        schema.g(message, writer.a);

        writer.k(fieldNumber, 4);
    }
}
