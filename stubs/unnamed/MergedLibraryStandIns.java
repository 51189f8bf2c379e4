/*
 * Stand-in (not the real libraries): the library internals that R8 merged into the app's
 * multi-purpose classes SwitchableDelegate and CrashlyticsFileStore (Tink's protobuf schema
 * factories, Firebase Crashlytics/Sessions wiring, AndroidX toolbar, fragment and coordinator
 * internals). Those libraries or their private members are not part of this build; these types only
 * give the merged roles the names and members they use. The app itself never builds those roles.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.view.WindowInsetsCompat;

import com.google.android.gms.tasks.TaskCompletionSource;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.Executor;

import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

// Tink's shaded protobuf schema factories
interface SchemaInfoFactory {
}

final class FactorySource implements SchemaInfoFactory {
    static final SchemaInfoFactory generatedFactory = new FactorySource(0);
    final int kind;

    FactorySource(int kind) {
        this.kind = kind;
    }
}

final class CompositeInfoFactory implements SchemaInfoFactory {
    SchemaInfoFactory[] factories;
}

final class ProtoInternal {
    static final Charset defaultCharset = StandardCharsets.UTF_8;
}

// AndroidX internals
final class AccessibilityProviderBridge {
    final Object compat;

    AccessibilityProviderBridge(Object compat) {
        this.compat = compat;
    }
}

final class NodeInfo {
}

final class LaunchedFragment {
    String who;
    int requestCode;
}

abstract class FragmentBase {
    abstract void onActivityResult(int requestCode, int resultCode, Intent data);
}

final class FragmentStore {
    final Map<String, FragmentBase> active = new HashMap<>();

    FragmentBase findActiveFragment(String who) {
        return active.get(who);
    }
}

final class FragmentHost {
    final ArrayDeque<LaunchedFragment> launchedIntentSenders = new ArrayDeque<>();
    final FragmentStore fragmentStore = new FragmentStore();
}

interface ActionMenu {
}

interface MenuItemClickListener {
}

final class ToolbarClickAdapter implements MenuItemClickListener {
    Object owner;
}

final class ActionMenuState {
    MenuItemClickListener mOnMenuItemClickListener;
    MenuCallback mMenuBuilderCallback;
}

final class MenuHostState {
    Object menuProviders;
}

final class ToolbarItemListener {
    Object delegate;
}

final class ToolbarState {
    final MenuHostState mMenuHostHelper = new MenuHostState();
    ToolbarItemListener mOnMenuItemClickListener;
}

final class ToolbarBar {
    Window.Callback windowCallback;
}

interface MenuItemProvider {
    boolean onMenuItemSelected(MenuItem item);
}

abstract class CoordinatorState extends FrameLayout {
    WindowInsetsCompat mLastInsets;
    boolean mDrawStatusBarBackground;

    CoordinatorState(Context context) {
        super(context);
    }
}

final class WindowInsetsImpl {
    final WindowInsetsCompat insets;

    WindowInsetsImpl(WindowInsetsCompat insets) {
        this.insets = insets;
    }

    boolean isConsumed() {
        return insets.isConsumed();
    }
}

final class ViewCompatBridge {
    static final WeakHashMap<Object, Object> viewMap = new WeakHashMap<>();
}

final class CoordinatorParams extends ViewGroup.LayoutParams {
    Object behavior;

    CoordinatorParams() {
        super(0, 0);
    }
}

// Firebase component wiring (app container, Crashlytics, Sessions)
final class ServiceClient {
}

final class ServiceComponent {
    final ServiceClient client = new ServiceClient();

    ServiceClient getClient() {
        return client;
    }
}

final class AppContainer {
    private static final AppContainer INSTANCE = new AppContainer();
    final Map<Class<?>, Object> componentRuntime = new HashMap<>();

    static AppContainer getInstance() {
        return INSTANCE;
    }

    void checkNotDeleted() {
    }
}

final class BackgroundWorker {
    final Executor executor;

    BackgroundWorker(Executor executor) {
        this.executor = executor;
    }

    void submit(Runnable task) {
        executor.execute(task);
    }
}

final class WorkerSet {
    Object worker;
}

final class CrashCore {
    long startTime;
    final WorkerSet workers = new WorkerSet();
}

final class AnalyticsReceiver {
    CrashCore core;
}

final class BreadcrumbTask implements Runnable {
    final CrashCore core;
    final long timestamp;
    final String message;
    final int kind;

    BreadcrumbTask(CrashCore core, long timestamp, String message, int kind) {
        this.core = core;
        this.timestamp = timestamp;
        this.message = message;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}

final class AppSettings {
}

final class ReportManager {
    void sendReports(Object settings, BackgroundWorker worker) {
    }
}

final class CrashController {
    final WorkerSet workers = new WorkerSet();
    final ReportManager reportManager = new ReportManager();
    final TaskCompletionSource<Object> unsentReportsTask = new TaskCompletionSource<>();

    static void prepare(CrashController controller) {
    }
}

interface ContextProvider {
    Object get();
}

interface CryptoEngineFactory {
    Object getInstance(String algorithm, java.security.Provider provider) throws Exception;
}

final class ConfigEntry {
}

final class ConfigOption {
}

final class ConfigSource {
}

final class ConfigBundle {
    final Object[] values;

    ConfigBundle(ConfigEntry first, ConfigEntry second, ConfigEntry third, ConfigEntry fourth, ConfigOption fifth,
            ConfigOption sixth, ConfigSource seventh) {
        this.values = new Object[] {first, second, third, fourth, fifth, sixth, seventh};
    }
}

interface ProviderHandle extends Provider2 {
}

interface SingletonHandle extends Provider2 {
}

interface MapFieldInfo extends Provider2 {
}

final class PrimaryDataSource {
}

final class SecondaryDataSource {
}

final class DataSourceMapper {
}

final class SessionState {
}

final class EventDispatcher {
}

final class SettingsStore {
}

final class CoroutineEnv {
}

final class DataRepository {
    final Object[] parts;

    DataRepository(PrimaryDataSource primary, SecondaryDataSource secondary, DataSourceMapper mapper, SessionState state,
            EventDispatcher dispatcher, SettingsStore settings, CoroutineEnv env) {
        this.parts = new Object[] {primary, secondary, mapper, state, dispatcher, settings, env};
    }
}

final class ServiceHandle {
}

final class FieldSizeInfo {
}

final class ServiceComponents {
    final Object[] parts;

    ServiceComponents(Context context, ConfigSource config, ServiceHandle service, FieldSizeInfo sizeInfo, Executor executor,
            ServiceHandle secondService, Object firstConverter, Object secondConverter, ServiceHandle thirdService) {
        this.parts = new Object[] {context, config, service, sizeInfo, executor, secondService, firstConverter,
                secondConverter, thirdService};
    }
}

interface InputSource {
}

interface OutputSink {
}

final class LazyValues {
    static Object create(int flags, Object initializer) {
        @SuppressWarnings("unchecked")
        Function0<Object> producer = initializer instanceof Function0
                ? (Function0<Object>) initializer
                : () -> ((ValueSupplier) initializer).get();
        return LazyKt.lazy(producer);
    }
}

// Interfaces the merged roles answer to
interface InstanceProvider {
    Object buildConfig();

    void requireName(String name);
}

interface ThumbnailQuery {
    android.database.Cursor queryThumbnail(android.net.Uri uri);
}

interface BreadcrumbSource {
    void setAnalyticsReceiver(AnalyticsReceiver receiver);
}

interface InsetsCallback extends androidx.core.view.OnApplyWindowInsetsListener {
}

interface CachedReportsContinuation {
    com.google.android.gms.tasks.Task sendCachedReports(Object settings);
}

interface ContentInfoWrapper {
    android.content.ClipData getClip2();

    int getFlags2();

    int getSource2();

    android.view.ContentInfo getContentInfo();
}
