/*
 * Serves as one object for many unrelated callback interfaces, with the int type choosing the role
 * and target holding whatever that role works on. Each method casts target to the class its own
 * role expects, so calling a method on a delegate built for another role throws at the cast or at
 * a later dereference. Constructors set type and target together, and setAnalyticsReceiver is the
 * only method here that reassigns target afterwards. The roles cover cached settings and
 * breadcrumbs for crash reporting, security-provider lookup, client-list action modes, fragment
 * results, toolbar menus, window insets, content info, video thumbnails and choosing a default
 * currency from the device country.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.ContentInfo;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.view.ActionMode;
import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.WindowInsetsCompat;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import com.galvenix.invoiceapp.data.models.businessdata.CurrencyInfo;
import com.galvenix.invoiceapp.invoicemaker.billingapp.R;
import com.galvenix.invoiceapp.ui.backup.BackupAndRestoreActivity;
import com.galvenix.invoiceapp.ui.document.delivery.DeliveryNoteDetailActivity;

import java.io.File;
import java.io.FileInputStream;
import java.nio.charset.Charset;
import java.security.GeneralSecurityException;
import java.security.Provider;
import java.security.Security;
import java.util.ArrayList;
import java.util.Currency;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Objects;
import java.util.WeakHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONException;
import org.json.JSONObject;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

public class SwitchableDelegate implements InstanceProvider,MenuCallback,DialogListener,ThumbnailQuery,BundleWriter,TitleListener,ActionMode.Callback,BreadcrumbSource,InsetsCallback,CachedReportsContinuation,ErrorCallback2,ValueSupplier,PropertyLookup,ContentInfoWrapper,ActivityResultCallback {

    /**
     * Fallback schema-info factory that case 1 uses when the reflective lookup fails.
     */
    public static final FactorySource defaultProvider = new FactorySource(1);
    public final int type;
    /**
     * Projection used by queryThumbnail, so every returned row has this single column.
     */
    public static final String[] dataColumns = {
        "_data"
    };
    /**
     * Payload for the current role; it stays null for type 10, and for the two-argument
     * constructor when that is given null.
     */
    public Object target;
    public static volatile SwitchableDelegate instance;

    // The type selects which role this delegate plays and what the target holds.
    public SwitchableDelegate(int type) {
        this.type = type;
        switch (type) {
            case 1: {
                SchemaInfoFactory descriptorFactory;
                try {
                    // Reflection means a missing class or method only leads to the fallback below,
                    // not to a link error; any exception during lookup or invoke takes the same
                    // path.
                    descriptorFactory = (SchemaInfoFactory) Class.forName("com.google.crypto.tink.shaded.protobuf.DescriptorMessageInfoFactory")
                            .getDeclaredMethod("getInstance", null).invoke(null, null);
                } catch (Exception e) {
                    descriptorFactory = defaultProvider;
                }
                // The generated factory is placed first and the descriptor factory, or its
                // fallback, second; the composite receives them in that order.
                SchemaInfoFactory[] factories = {FactorySource.generatedFactory, descriptorFactory};
                CompositeInfoFactory composite = new CompositeInfoFactory();
                composite.factories = factories;
                Charset charset = ProtoInternal.defaultCharset;
                target = composite;
                return;
            }
            case 3:
                target = new AccessibilityProviderBridge(this);
                return;
            case 10:
                return;
            case 19:
                // Handler.createAsync needs API 28 and posts messages that are not held back by
                // sync barriers on the main looper.
                target = Handler.createAsync(Looper.getMainLooper());
                return;
            case 26: {
                AppContainer app = AppContainer.getInstance();
                // The container is checked before its component runtime is queried, and
                // client.getClass() throws NullPointerException if getClient() returned null, so
                // type 26 never ends with a null target.
                app.checkNotDeleted();
                ServiceClient client = ((ServiceComponent) app.componentRuntime.get(ServiceComponent.class)).getClient();
                client.getClass();
                target = client;
                return;
            }
            case 29:
                target = new HashMap<>();
                return;
            default:
                // Every type not listed above gets an empty CopyOnWriteArrayList, which copies on
                // each write so iterators never see concurrent changes.
                target = new CopyOnWriteArrayList<>();
                return;
        }
    }

    /**
     * Stores the object as given; nothing checks that it matches what the role for this type
     * expects.
     */
    public SwitchableDelegate(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    /**
     * Type 14 wraps a platform ContentInfo, available from API 31; getClass rejects null with a
     * NullPointerException before the field is set.
     */
    public SwitchableDelegate(ContentInfo info) {
        this.type = 14;
        info.getClass();
        this.target = (ContentInfo) info;
    }

    public SwitchableDelegate(TextView textView) {
        this.type = 22;
        target = new TextHelper(textView);
    }
    /**
     * Type 11 points target at the settings JSON file inside the store's crashlytics directory,
     * which readCachedSettings later opens.
     */
    public SwitchableDelegate(CrashlyticsFileStore fileStore) {
        this.type = 11;
        target = new File((File) fileStore.crashlyticsDir, "com.crashlytics.settings.json");
    }
    
    public SwitchableDelegate(Application application) {
        this.type = 17;
        application.getClass();
        this.target = new CurrencyRepository(application);
    }

    public SwitchableDelegate(boolean value) {
        this.type = 6;
        this.target = new AtomicBoolean(value);
    }

    /**
     * Puts every bundle entry under "parameters" and the event name under "name"; name "purchase"
     * with a bundle holding value=5 gives {"name":"purchase","parameters":{"value":5}}.
     * JSONObject.put throws JSONException for non-finite numbers, and writeToBundle catches that.
     */
    public static String buildEventJson(Bundle bundle, String name) throws JSONException {
        JSONObject eventJson = new JSONObject();
        JSONObject paramsJson = new JSONObject();
        for (String key : bundle.keySet()) {
            paramsJson.put(key, bundle.get(key));
        }
        eventJson.put("name", name);
        eventJson.put("parameters", paramsJson);
        return eventJson.toString();
    }
    public boolean handleCommand(int virtualViewId, int action, Bundle arguments) { return false; }
    /**
     * Returns the parsed settings, or null when the file is missing or when reading or parsing
     * throws; the finally block closes the stream on every path, and closeQuietly skips it when it
     * was never opened.
     */
    public JSONObject readCachedSettings() {
        FileInputStream fileInputStream = null;
        try {
            if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                Log.d("FirebaseCrashlytics", "Checking for cached settings...", null);
            }
            try {
                try {
                    // Target must be a File here, as set by the CrashlyticsFileStore constructor.
                    File file = (File) this.target;
                    if (file.exists()) {
                        fileInputStream = new FileInputStream(file);
                        String content = readFully(fileInputStream);
                        // An empty or malformed file makes the JSONObject constructor throw, which
                        // lands in the catch below and yields null.
                        return new JSONObject(content);
                    }
                    if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                        Log.v("FirebaseCrashlytics", "Settings file does not exist.", null);
                    }
                    return null;
                } catch (Exception e) {
                    Log.e("FirebaseCrashlytics", "Failed to fetch cached settings", e);
                    return null;
                }
            } finally {
                closeQuietly(fileInputStream, "Error while closing settings cache file.");
            }
        } catch (Throwable th) {
            throw th;
        }
    }
    @Override
    public boolean onPrepareActionMode(ActionMode mode, Menu menu) { return false; }
    /**
     * Returning true lets the action mode start; returning false would abort it.
     */
    @Override
    public boolean onCreateActionMode(ActionMode mode, Menu menu) { mode.getMenuInflater().inflate(R.menu.context_menu_action_delete, menu); return true; }
    @Override
    public ClipData getClip2() { return ((ContentInfo) target).getClip(); }
    @Override
    public void writeToBundle(Bundle bundle, String str) {
        // Before a receiver is registered through setAnalyticsReceiver, the cast yields null and
        // the event is dropped silently.
        AnalyticsReceiver receiver = (AnalyticsReceiver) this.target;
        if (receiver != null) {
            try {
                // Analytics events are logged as breadcrumbs with this prefix
                StringBuilder sb = new StringBuilder();
                sb.append("$A$:");
                sb.append(buildEventJson(bundle, str));
                String string = sb.toString();
                CrashCore core = receiver.core;
                // Elapsed time counts from the core's start: a start at 1000 ms with the clock at
                // 4500 ms gives 3500. The breadcrumb is then handed to the background worker
                // rather than written on the calling thread.
                long elapsed = System.currentTimeMillis() - core.startTime;
                ((BackgroundWorker) core.workers.worker).submit(new BreadcrumbTask(core, elapsed, string, 0));
            } catch (JSONException e) {
                Log.w("FirebaseCrashlytics", "Unable to serialize Firebase Analytics event to breadcrumb.", null);
            }
        }
    }
    @Override
    public boolean onActionItemClicked(ActionMode mode, MenuItem menuItem) {
        ClientsListFragment clientsListFragment = (ClientsListFragment) this.target;
        Integer num = menuItem != null ? Integer.valueOf(menuItem.getItemId()) : null;
        if (num == null || num.intValue() != R.id.action_delete) {
            if (num == null || num.intValue() != R.id.action_select_all) {
                return false;
            }
            ClientListAdapter clientListAdapter = clientsListFragment.adapter;
            if (clientListAdapter == null) {
                NullChecks.throwUninitialized("adapter");
                throw null;
            }
            clientListAdapter.setAllSelected(true);
            ClientListAdapter clientListAdapter2 = clientsListFragment.adapter;
            if (clientListAdapter2 == null) {
                NullChecks.throwUninitialized("adapter");
                throw null;
            }
            clientsListFragment.updateSelectionTitle(clientListAdapter2.getSelectedCount());
            return true;
        }
        Activity activity = clientsListFragment.hostActivity;
        // The dialog opens only while the activity is neither finishing nor destroyed, because
        // showing a window on a dying activity can fail; delete still reports the item as handled.
        if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
            Context context = clientsListFragment.requireContext();
            ConfirmationDialog confirmationDialog = new ConfirmationDialog(clientsListFragment, context);
            confirmationDialog.show();
        }
        return true;
    }
    @Override
    public void onError(Exception e) {
        e.printStackTrace();
    }

    @Override
    public int getFlags2() { return ((ContentInfo) target).getFlags(); }
    @Override
    public Object buildConfig() { CrashlyticsFileStore crashlyticsFileStore = (CrashlyticsFileStore) this.target; return new ConfigBundle((ConfigEntry) crashlyticsFileStore.firstValue, (ConfigEntry) crashlyticsFileStore.rootDir, (ConfigEntry) crashlyticsFileStore.crashlyticsDir, (ConfigEntry) crashlyticsFileStore.openSessionsDir, (ConfigOption) crashlyticsFileStore.reportsDir, (ConfigOption) crashlyticsFileStore.priorityReportsDir, (ConfigSource) crashlyticsFileStore.nativeReportsDir); }
    /**
     * Supplies the application package name from the context that target provides; a null name
     * goes to Logger2.fail, and null is returned only if that call comes back.
     */
    @Override
    public Object get() {
        Context context = (Context) ((ContextProvider) target).get();
        String packageName = context.getPackageName();
        if (packageName != null) {
            return packageName;
        }
        Logger2.fail("Cannot return null from a non-@Nullable @Provides method");
        return null;
    }
    @Override
    public Object lookup(String alg) {
        try {
            String[] providerNames = {"GmsCore_OpenSSL", "AndroidOpenSSL",
                    "Conscrypt"};
            ArrayList providers = new ArrayList();
            // The bound 3 matches the three names above, so adding a name means changing this
            // bound too.
            for (int i = 0; i < 3; i++) {
                Provider provider = Security.getProvider(providerNames[i]);
                if (provider != null) {
                    providers.add(provider);
                }
            }
            Exception firstFailure = null;
            Iterator it = providers.iterator();
            while (it.hasNext()) {
                Provider provider = (Provider) it.next();
                try {
                    return ((CryptoEngineFactory) this.target).getInstance(alg, provider);
                } catch (Exception e) {
                    if (firstFailure == null) {
                        firstFailure = e;
                    }
                }
            }
            throw new GeneralSecurityException("No good Provider found.", firstFailure);
        } catch (Throwable th) {
            // rethrow lets the checked GeneralSecurityException, or any other throwable, leave a
            // method that declares none, unchanged.
            throw rethrow(th);
        }
    }
    @Override
    public void onActivityResult(Object result) {
        ActivityResult activityResult = (ActivityResult) result;
        FragmentHost fragmentHost = (FragmentHost) this.target;
        LaunchedFragment launchedFragment = (LaunchedFragment) fragmentHost.launchedIntentSenders.pollFirst();
        if (launchedFragment == null) {
            Log.w("FragmentManager", "No IntentSenders were started for " + this);
            return;
        }
        String who = launchedFragment.who;
        int requestCode = launchedFragment.requestCode;
        FragmentBase fragment = fragmentHost.fragmentStore.findActiveFragment(who);
        if (fragment == null) {
            Log.w("FragmentManager", "Intent Sender result delivered for unknown Fragment " + who);
            return;
        }
        fragment.onActivityResult(requestCode, activityResult.getResultCode(), activityResult.getData());
    }
    @Override
    public ContentInfo getContentInfo() { return (ContentInfo) target; }
    @Override
    public boolean onToolbarMenuItemSelected(ActionMenu menu, MenuItem menuItem) {
        ActionMenuState actionMenuView = (ActionMenuState) this.target;
        MenuItemClickListener clickListener = actionMenuView.mOnMenuItemClickListener;
        if (clickListener != null) {
            ToolbarState toolbar = (ToolbarState) ((ToolbarClickAdapter) clickListener).owner;
            Iterator it = ((CopyOnWriteArrayList) toolbar.mMenuHostHelper.menuProviders).iterator();
            boolean handled = false;
            while (true) {
                if (!it.hasNext()) {
                    ToolbarItemListener itemListener = toolbar.mOnMenuItemClickListener;
                    if (itemListener != null) {
                        handled = ((ToolbarBar) itemListener.delegate).windowCallback.onMenuItemSelected(0, menuItem);
                    }
                    break;
                }
                if (((MenuItemProvider) it.next()).onMenuItemSelected(menuItem)) {
                    handled = true;
                    break;
                }
            }
            return handled;
        }
        return false;
    }
    @Override
    public void onDestroyActionMode(ActionMode mode) {
        ClientsListFragment clientsListFragment = (ClientsListFragment) this.target;
        ClientListAdapter clientListAdapter = clientsListFragment.adapter;
        if (clientListAdapter == null) {
            NullChecks.throwUninitialized("adapter");
            throw null;
        }
        clientListAdapter.selectionMode = false;
        clientListAdapter.setAllSelected(false);
        clientsListFragment.actionMode = null;
    }
    @Override
    public void dismiss() {
        switch (this.type) {
            case 7:
                BackupAndRestoreActivity backupAndRestoreActivity = (BackupAndRestoreActivity) this.target;
                int unsetValue = BackupAndRestoreActivity.UNSET_VALUE;
                backupAndRestoreActivity.loadDeviceBackups();
                break;
            default:
                DeliveryNoteDetailActivity deliveryNoteDetailActivity = (DeliveryNoteDetailActivity) this.target;
                int resultCode = DeliveryNoteDetailActivity.defaultResultCode;
                deliveryNoteDetailActivity.performAction(Context2.DOWNLOAD);
                break;
        }
    }
    @Override
    public Cursor queryThumbnail(Uri uri) {
        String[] selectionArgs = {uri.getLastPathSegment()};
        return ((ContentResolver) target).query(MediaStore.Video.Thumbnails.EXTERNAL_CONTENT_URI, dataColumns, "kind = 1 AND video_id = ?", selectionArgs, null);
    }
    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        WindowInsetsImpl insetsImpl;
        CoordinatorState coordinatorLayout = (CoordinatorState) this.target;
        insetsImpl = new WindowInsetsImpl(windowInsetsCompat);
        // Objects.equals accepts a null mLastInsets, so a call made when nothing is stored yet
        // takes the update path.
        if (!Objects.equals(coordinatorLayout.mLastInsets, windowInsetsCompat)) {
            coordinatorLayout.mLastInsets = windowInsetsCompat;
            // A top inset of 24 px turns the status-bar background on, and 0 turns it off.
            boolean drawBackground = windowInsetsCompat.getSystemWindowInsetTop() > 0;
            coordinatorLayout.mDrawStatusBarBackground = drawBackground;
            coordinatorLayout.setWillNotDraw(!drawBackground && coordinatorLayout.getBackground() == null);
            if (!insetsImpl.isConsumed()) {
                int childCount = coordinatorLayout.getChildCount();
                for (int i = 0; i < childCount; i++) {
                    View childAt = coordinatorLayout.getChildAt(i);
                    WeakHashMap viewMap = ViewCompatBridge.viewMap;
                    if (childAt.getFitsSystemWindows()) {
                        if (((CoordinatorParams) childAt.getLayoutParams()).behavior != null && insetsImpl.isConsumed()) {
                            break;
                        }
                    }
                }
            }
            coordinatorLayout.requestLayout();
        }
        return windowInsetsCompat;
    }
    @Override
    public void updateTitle(int tabId, String title) {
        setTitle(title);
    }

    public void setTitle(String title) {
        // A null title throws NullPointerException here, before the fragment is touched.
        title.getClass();
        BaseFragment baseFragment = (BaseFragment) target;
        baseFragment.requireActivity().setTitle(title);
    }
    @Override
    public void refresh() {
        switch (this.type) {
            case 7:
                BaseActivity backupAndRestoreActivity = (BackupAndRestoreActivity) this.target;
                if (!backupAndRestoreActivity.isFinishing() && !backupAndRestoreActivity.isDestroyed()) {
                    int unsetValue = BackupAndRestoreActivity.UNSET_VALUE;
                    Toast.makeText(backupAndRestoreActivity, R.string.text_permission_needed, Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                BaseActivity deliveryNoteDetailActivity = (DeliveryNoteDetailActivity) this.target;
                if (!deliveryNoteDetailActivity.isFinishing() && !deliveryNoteDetailActivity.isDestroyed()) {
                    int resultCode = DeliveryNoteDetailActivity.defaultResultCode;
                    deliveryNoteDetailActivity.showAlertIfActive();
                }
                break;
        }
    }
    @Override
    public void addMenuProvider(ActionMenu menuProvider) {
        // Forwards to the menu view's builder callback when one is set; otherwise the provider is
        // dropped.
        MenuCallback menuCallback = ((ActionMenuState) target).mMenuBuilderCallback;
        if (menuCallback != null) { menuCallback.addMenuProvider(menuProvider); }
    }
    @Override
    public int getSource2() { return ((ContentInfo) target).getSource(); }
    @Override
    public String toString() {
        // Only type 14 has its own text, which wraps the ContentInfo's string; the other types use
        // the default identity string.
        switch (this.type) {
            case 14:
                return "ContentInfoCompat{" + ((ContentInfo) target) + "}";
            default:
                return super.toString();
        }
    }
    @Override
    public void setAnalyticsReceiver(AnalyticsReceiver receiver) {
        this.target = receiver;
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Registered Firebase Analytics event receiver for breadcrumbs", null);
        }
    }
    @Override
    public void requireName(String str) {
        // Only checks that the name is non-null; a null throws NullPointerException, and nothing
        // else happens.
        str.getClass();
    }
    @Override
    public Task sendCachedReports(Object obj) {
        AppSettings appSettings = (AppSettings) obj;
        LockFileHolder lockFileHolder = (LockFileHolder) this.target;
        if (appSettings == null) {
            Log.w("FirebaseCrashlytics", "Received null app settings at app startup. Cannot send cached reports", null);
            return Tasks.forResult(null);
        }
        CrashController controller = (CrashController) lockFileHolder.controller;
        CrashController.prepare(controller);
        controller.reportManager.sendReports(null, (BackgroundWorker) controller.workers.worker);
        controller.unsentReportsTask.trySetResult(null);
        return Tasks.forResult(null);
    }

    public NodeInfo getFragmentAt(int virtualViewId) { return null; }
    public NodeInfo getAlternateAction(int focus) { return null; }
    /**
     * Finds the country from the SIM, then the network, then the first configured locale, then the
     * default locale. It looks up the repository list by country code, then by currency code.
     * Failing both, it builds an entry from java.util.Currency, with a fixed US dollar entry as
     * the last resort.
     */
    public CurrencyInfo getCurrencyInfo() {
        CurrencyRepository repository = (CurrencyRepository) target;
        String emptyCountry = "";
        Context context = repository.context;
        Object systemService = context.getSystemService("phone");
        // A null phone service throws NullPointerException here, outside the try below.
        systemService.getClass();
        TelephonyManager telephonyManager = (TelephonyManager) systemService;
        String simCountryIso;
        try {
            // The SIM country is used only when it has exactly two characters. Otherwise the
            // network country is taken, unless getPhoneType() returns 2, which leaves the country
            // empty; any exception also gives an empty string.
            if (telephonyManager.getSimCountryIso().length() == 2) {
                simCountryIso = telephonyManager.getSimCountryIso();
            } else if (telephonyManager.getPhoneType() != 2) {
                simCountryIso = telephonyManager.getNetworkCountryIso();
            } else {
                simCountryIso = "";
            }
        } catch (Exception e) {
            e.printStackTrace();
            simCountryIso = "";
        }
        // A null country from the network fails here rather than in the currency lookup.
        simCountryIso.getClass();
        Object currencyMatch = null;
        DataPair countryAndCurrency;
        try {
            if (simCountryIso.length() > 0) {
                // A Locale with an empty language and only a country lets Currency.getInstance
                // find that country's currency; "de" becomes country DE and gives EUR. A country
                // with no currency gives null.
                countryAndCurrency = new DataPair(simCountryIso, Currency.getInstance(new Locale("", simCountryIso)));
            } else {
                String country = context.getResources().getConfiguration().getLocales().get(0).getCountry();
                country.getClass();
                if (country.length() > 0) {
                    countryAndCurrency = new DataPair(country, Currency.getInstance(new Locale("", country)));
                } else {
                    Locale locale = Locale.getDefault();
                    String defaultCountry;
                    countryAndCurrency = new DataPair((defaultCountry = locale.getCountry()) != null ? defaultCountry : emptyCountry, Currency.getInstance(locale));
                }
            }
        } catch (Exception e) {
            // An unsupported country code makes Currency.getInstance throw. The SIM or network
            // country is then kept, or the default locale's country is used when that was empty,
            // and the currency becomes null.
            String fallbackCountry = simCountryIso.length() == 0 ? Locale.getDefault().getCountry() : simCountryIso;
            countryAndCurrency = new DataPair(fallbackCountry, null);
        }
        Currency currency = (Currency) countryAndCurrency.second;
        String countryCode = (String) countryAndCurrency.first;
        Iterable currencies = repository.getCurrencyList();
        Iterator it = currencies.iterator();
        Object candidate;
        // Case-insensitive match on country code, so "de" finds an entry stored as "DE"; candidate
        // ends as null when nothing matches.
        do {
            if (!it.hasNext()) {
                candidate = null;
                break;
            }
            candidate = it.next();
        } while (!kotlin.text.StringsKt.equals(((CurrencyInfo) candidate).getCountryCode(), countryCode, true));
        CurrencyInfo currencyInfo = (CurrencyInfo) candidate;
        if (currencyInfo == null) {
            // The second pass over the same list compares currency codes, also ignoring case.
            for (Object item : currencies) {
                if (kotlin.text.StringsKt.equals(((CurrencyInfo) item).getCurrencyCode(), currency != null ? currency.getCurrencyCode() : null, true)) {
                    currencyMatch = item;
                    break;
                }
            }
            currencyInfo = (CurrencyInfo) currencyMatch;
        }
        if (currencyInfo == null) {
            if (currency != null) {
                // Built from java.util.Currency when the list has no match; a negative default
                // fraction count, which Currency reports for pseudo-currencies, is raised to 0.
                currencyInfo = new CurrencyInfo(Objects.requireNonNull(currency.getDisplayName()), countryCode,
                        Objects.requireNonNull(currency.getCurrencyCode()), Objects.requireNonNull(currency.getSymbol()), 0, 0,
                        Math.max(currency.getDefaultFractionDigits(), 0), null, null, 384, null);
            } else {
                // With no currency at all, a fixed US dollar entry with two fraction digits is
                // used, so the method never returns null.
                currencyInfo = new CurrencyInfo("United State", "US", "USD", "$", 0, 0, 2, null, null, 384, null);
            }
        }
        return currencyInfo;
    }

    /** The whole stream as UTF-8 text. */
    private static String readFully(FileInputStream stream) throws java.io.IOException {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        // Reads in 8 KiB chunks until read returns -1, so the whole file is held in memory.
        byte[] buffer = new byte[8192];
        int read;
        while ((read = stream.read(buffer)) != -1) {
            out.write(buffer, 0, read);
        }
        // Bytes are decoded only once, at the end, so a UTF-8 character split across two chunks
        // still decodes correctly.
        return out.toString("UTF-8");
    }

    /** Closes the stream if there is one; a failure is logged with the message. */
    private static void closeQuietly(java.io.Closeable closeable, String message) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (java.io.IOException e) {
                Log.e("FirebaseCrashlytics", message, e);
            }
        }
    }

    // Throws a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        // The cast to T is unchecked and erased, so the original throwable is thrown unchanged;
        // the RuntimeException return type only lets callers write throw rethrow(th).
        throw (T) th;
    }
}
