/*
 * Packs a kind tag and seven untyped slots whose contents depend on the constructor that filled
 * them. The Context constructor lays out a Crashlytics directory tree under the app's files
 * directory, and getStoredFile and deletePreviousFileSystem then read rootDir and openSessionsDir
 * as File objects. Other constructors hold WorkManager inputs, views, provider handles or input
 * sources, and one builds the advance-payment dialog of the invoice screen. get reads the seven
 * slots as handles and builds a DataRepository when kind is 5, a ServiceComponents otherwise.
 * Static helpers create directories, delete file trees and turn a nullable array into a list.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.work.Configuration;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.foreground.ForegroundProcessor;
import androidx.work.impl.model.WorkSpec;
import androidx.work.impl.utils.taskexecutor.TaskExecutor;

import com.galvenix.invoiceapp.data.models.businessdata.CurrencyInfo;
import com.galvenix.invoiceapp.invoicemaker.billingapp.R;
import com.galvenix.invoiceapp.ui.document.invoices.CreateOrEditInvoiceActivity;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.io.File;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Executor;

public final class CrashlyticsFileStore implements Provider2 {
    /**
     * Fixed per constructor: 0 for the Context one, 2 for the dialog, 4 for input sources, 7 for
     * work inputs, and caller-chosen for the view and provider constructors; get treats 5
     * specially and every other value alike.
     */
    public final int kind;
    public final Object firstValue;
    /**
     * Slot names describe what the Context constructor stores; the other constructors put
     * unrelated objects here, so read each slot by the constructor that filled it.
     */
    public final Object rootDir;
    public final Object crashlyticsDir;
    public final Object openSessionsDir;
    public final Object reportsDir;
    public final Object priorityReportsDir;
    public final Object nativeReportsDir;


    public CrashlyticsFileStore(Context applicationContext)
    {
        this.kind = 0;
        // The process name stands for the application id; a secondary process has a different
        // name, so each process gets its own directory.
        String applicationId = applicationContext.getApplicationInfo().processName;
        this.firstValue = applicationId;
        File noBackupContext = applicationContext.getFilesDir();
        this.rootDir = noBackupContext;
        // An empty name gives the fixed name; otherwise the name goes under .crashlytics.v3,
        // hashed to 40 hex digits when longer than 40 characters, else with every character other
        // than letters, digits and dots turned into an underscore, so "app.main:sync" becomes
        // "app.main_sync".
        String dataDirectorySuffix = applicationId.isEmpty() ? ".com.google.firebase.crashlytics.files.v1" : ".crashlytics.v3" + File.separator + ((applicationId.length() > 40) ? shorten(applicationId) : applicationId.replaceAll("[^a-zA-Z0-9.]", "_"));
        File crashlyticsDirLocal = new File((File) rootDir, dataDirectorySuffix);
        // A failure to create the directory is only logged, so the fields are set even when it
        // could not be made.
        ensureDirectory(crashlyticsDirLocal);
        this.crashlyticsDir = crashlyticsDirLocal;

        // Each subdirectory is checked and created the same way under crashlyticsDir before its
        // field is set.
        File openSessionsDirLocal = new File((File) crashlyticsDir, "open-sessions");
        ensureDirectory(openSessionsDirLocal);
        this.openSessionsDir = openSessionsDirLocal;

        File reportsDirLocal = new File((File) crashlyticsDir, "reports");
        ensureDirectory(reportsDirLocal);
        this.reportsDir = reportsDirLocal;

        File priorityReportsDirLocal = new File((File) crashlyticsDir, "priority-reports");
        ensureDirectory(priorityReportsDirLocal);
        this.priorityReportsDir = priorityReportsDirLocal;

        File nativeReportsDirLocal = new File((File) crashlyticsDir, "native-reports");
        ensureDirectory(nativeReportsDirLocal);
        this.nativeReportsDir = nativeReportsDirLocal;
    }

    public CrashlyticsFileStore(Context context, Configuration settings, TaskExecutor scheduler,
            ForegroundProcessor tracker, WorkDatabase database, WorkSpec entry, ArrayList items) {
        // Slots take the work inputs in parameter order, settings first and the item list last.
        this.kind = 7;
        this.firstValue = settings;
        this.rootDir = scheduler;
        this.crashlyticsDir = tracker;
        this.openSessionsDir = database;
        this.reportsDir = entry;
        this.priorityReportsDir = items;
        // The application context is kept instead of the one passed in, so a shorter-lived context
        // such as an Activity is not retained.
        Context appContext = context.getApplicationContext();
        this.nativeReportsDir = appContext;
    }


    /** The hex SHA-1 of a long process name, which stands for it in the directory name. */
    private static String shorten(String name) {
        try {
            StringBuilder hex = new StringBuilder();
            // Each digest byte becomes two lowercase hex digits, so the 20-byte SHA-1 yields 40
            // characters; a negative byte is shown unsigned, so -1 gives ff.
            for (byte b : java.security.MessageDigest.getInstance("SHA-1").digest(name.getBytes(java.nio.charset.StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            // Without SHA-1 the long name is sanitized the same way as a short one and kept at
            // full length.
            return name.replaceAll("[^a-zA-Z0-9.]", "_");
        }
    }

    /**
     * Synchronized on the class so concurrent callers do not interleave the exists check, the
     * delete and mkdirs.
     */
    public static synchronized void ensureDirectory(File file) {
        if (file.exists()) {
            if (file.isDirectory()) {
                return;
            }
            // A plain file in the directory's place is deleted so the directory can be created;
            // level 3 is Log.DEBUG, so this note appears only when debug logging is on for the
            // tag.
            String errMsg = "Unexpected non-directory file: " + file + "; deleting file and creating new directory.";
            if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                Log.d("FirebaseCrashlytics", errMsg, null);
            }
            file.delete();
        }
        // mkdirs also creates missing parents; a false result, for example when the delete above
        // failed, is logged and not thrown.
        if (!file.mkdirs()) {
            Log.e("FirebaseCrashlytics", "Could not create Crashlytics-specific directory: " + file, null);
        }
    }

    public static boolean deleteRecursively(File file) {
        // listFiles is null for a plain file or on an I/O error, and then only the file itself is
        // deleted.
        File[] listFiles = file.listFiles();
        if (listFiles != null) {
            for (File child : listFiles) {
                deleteRecursively(child);
            }
        }
        // Children go first because File.delete fails on a non-empty directory; the result
        // reflects only this top-level delete.
        return file.delete();
    }

    public static List asList(Object[] objArr) {
        // A null array yields the shared immutable empty list; otherwise the list is a fixed-size
        // view that writes through to the array.
        if (objArr != null) {
            return Arrays.asList(objArr);
        }
        return Collections.EMPTY_LIST;
    }

    public CrashlyticsFileStore(
            LinearLayout linearLayout, View view, ViewGroup viewGroup, Object firstExtra, Object secondExtra,
            Object thirdExtra, View extraView, TextView textView, int i) {
        // Kind comes from the caller; the views and extras fill the slots in parameter order.
        this.kind = i;
        this.firstValue = view;
        this.rootDir = viewGroup;
        this.crashlyticsDir = firstExtra;
        this.openSessionsDir = secondExtra;
        this.reportsDir = thirdExtra;
        this.priorityReportsDir = extraView;
        this.nativeReportsDir = textView;
    }

    public CrashlyticsFileStore(
            CreateOrEditInvoiceActivity activity,
            CurrencyInfo currency,
            BigDecimal advanceAmount,
            AmountFormatter amountFormatter,
            BigDecimal grandTotal,
            CreateOrEditInvoiceCallback callback) {

        // Fails fast with NullPointerException before any view is inflated.
        Objects.requireNonNull(activity);
        Objects.requireNonNull(currency);
        Objects.requireNonNull(amountFormatter);
        Objects.requireNonNull(grandTotal);


        int i2 = 2;

        this.kind = i2;
        this.firstValue = activity;
        this.rootDir = currency;
        this.crashlyticsDir = amountFormatter;
        this.openSessionsDir = grandTotal;

        // Inflate layout
        LayoutInflater inflater = LayoutInflater.from(activity);
        // Inflated without a parent, so the layout's own root is returned and later becomes the
        // dialog's content view.
        View root = inflater.inflate(R.layout.dialog_advance_payment, null, false);

        int id = R.id.etAdvance;
        TextInputEditText etAdvance = (TextInputEditText) ViewLookup.findChild(root, id);

        // A missing view is reported with its resource name through Logger2.fail, and construction
        // then ends with a NullPointerException.
        if (etAdvance == null) {
            Logger2.fail("Missing required view with ID: " + root.getResources().getResourceName(id));
            throw new NullPointerException();
        }

        id = R.id.tilAdvanceAmount;
        TextInputLayout tilAdvanceAmount = (TextInputLayout) ViewLookup.findChild(root, id);

        if (tilAdvanceAmount == null) {
            Logger2.fail("Missing required view with ID: " + root.getResources().getResourceName(id));
            throw new NullPointerException();
        }

        // The layout root is cast to LinearLayout, so the layout must keep that root type.
        LinearLayout rootLayout = (LinearLayout) root;

        DialogAdvancePaymentBinding binding = new DialogAdvancePaymentBinding(rootLayout, etAdvance);
        // After this constructor, reportsDir holds the binding, priorityReportsDir the dialog and
        // nativeReportsDir the input watcher.
        this.reportsDir = binding;

        // Setup Material Dialog
        DialogBuilder builder = new DialogBuilder(activity, R.style.MaterialAlertDialogTheme);
        Dialog dialog;

        DecimalInputWatcher watcher = new DecimalInputWatcher();
        this.nativeReportsDir = watcher;

        // Focus listener
        FocusListener focusListener = new FocusListener(2, this);

        // Dialog setup
        ((DialogParams) builder.params).view = rootLayout;

        builder.setTitle(R.string.text_advance_paid);
        // Save gets no click listener here; the DialogShowListener attached last receives this
        // instance and the callback.
        builder.setPositiveButton(R.string.text_save, null);
        // Cancel only cancels the dialog and does not call back.
        builder.setNegativeButton(R.string.text_cancel, (cancelled, which) -> cancelled.cancel());

        dialog = builder.create();

        Window window = dialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();

            if (params != null) {
                // Full width, with the height taken in pixels from a dimension resource; the
                // changed attributes are written back with setAttributes.
                params.width = WindowManager.LayoutParams.MATCH_PARENT;
                params.height = activity.getResources()
                        .getDimensionPixelSize(R.dimen.dialog_min_height_discount_shipping);
            }

            window.setAttributes(params);
        }

        this.priorityReportsDir = dialog;

        // Configure the watcher with the currency's decimal digits
        int maxDecimalDigits = currency.getDecimalDigits();
        // The watcher limits entry to the currency's count of decimal digits.
        DecimalInputWatcher.bindWithDigits(watcher, etAdvance, maxDecimalDigits);

        // Set initial value
        String plain = advanceAmount.toPlainString();
        // The stored amount is shown in plain notation, e.g. 1E+3 as 1000, then formatted for the
        // currency.
        String formatted = amountFormatter.formatAmountText(plain, currency);

        // The watcher is detached while the text is set so the programmatic value is not handled
        // as typed input, then reattached.
        etAdvance.removeTextChangedListener(watcher);
        etAdvance.setText(formatted);
        etAdvance.addTextChangedListener(watcher);

        // Attach focus listener
        etAdvance.setOnFocusChangeListener(focusListener);

        // Dialog show listener
        dialog.setOnShowListener(new DialogShowListener(0, this, callback));
    }

    public void deletePreviousFileSystem(String name) {
        // The name is resolved against rootDir; the log line is written only when the whole tree
        // was deleted.
        File file = new File((File) this.rootDir, name);
        if (file.exists() && deleteRecursively(file)) {
            String message = "Deleted previous Crashlytics file system: " + file.getPath();
            if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                Log.d("FirebaseCrashlytics", message, null);
            }
        }
    }

    public File getStoredFile(String dirName, String filename) {
        // mkdirs creates the session directory if needed; the returned file itself is not created.
        File dir = new File((File)this.openSessionsDir, dirName);
        dir.mkdirs();
        return new File(dir, filename);
    }


    @Override
    public Object get() {
        // Kind 5 builds a DataRepository from seven SingletonHandle slots; every other kind builds
        // ServiceComponents from provider handles, so the slots must hold those types or the casts
        // throw.
        switch (this.kind) {
            case 5: {
                Object sourceHandle = this.firstValue;
                Object secondaryHandle = this.rootDir;
                Object mapperHandle = this.crashlyticsDir;
                Object stateHandle = this.openSessionsDir;
                Object dispatcherHandle = this.reportsDir;
                Object settingsHandle = this.priorityReportsDir;
                Object envHandle = this.nativeReportsDir;
                PrimaryDataSource primarySource = (PrimaryDataSource) ((SingletonHandle) sourceHandle).get();
                SecondaryDataSource secondarySource = (SecondaryDataSource) ((SingletonHandle) secondaryHandle).get();
                DataSourceMapper mapper = (DataSourceMapper) ((SingletonHandle) mapperHandle).get();
                SessionState sessionState = (SessionState) ((SingletonHandle) stateHandle).get();
                EventDispatcher eventDispatcher = (EventDispatcher) ((SingletonHandle) dispatcherHandle).get();
                SettingsStore settingsStore = (SettingsStore) ((SingletonHandle) settingsHandle).get();
                CoroutineEnv coroutineEnv = (CoroutineEnv) ((SingletonHandle) envHandle).get();
                return new DataRepository(primarySource, secondarySource, mapper, sessionState, eventDispatcher, settingsStore, coroutineEnv);
            }
            default: {
                Object contextHandle = this.firstValue;
                Object configHandle = this.rootDir;
                Object serviceHandle = this.crashlyticsDir;
                Object sizeInfoHandle = this.openSessionsDir;
                Object executorHandle = this.reportsDir;
                Object secondServiceHandle = this.priorityReportsDir;
                Object thirdServiceHandle = this.nativeReportsDir;
                Context context = (Context) ((ProviderHandle) contextHandle).get();
                ConfigSource configSource = (ConfigSource) ((ProviderHandle) configHandle).get();
                ServiceHandle service = (ServiceHandle) ((ProviderHandle) serviceHandle).get();
                // The fourth slot is read through MapFieldInfo, unlike the other six.
                FieldSizeInfo sizeInfo = (FieldSizeInfo) ((MapFieldInfo) sizeInfoHandle).get();
                Executor executor = (Executor) ((ProviderHandle) executorHandle).get();
                ServiceHandle secondService = (ServiceHandle) ((ProviderHandle) secondServiceHandle).get();
                Object firstConverter = Integer.valueOf(7);
                Object secondConverter = Integer.valueOf(3);
                ServiceHandle thirdService = (ServiceHandle) ((ProviderHandle) thirdServiceHandle).get();
                return new ServiceComponents(context, configSource, service, sizeInfo, executor, secondService, firstConverter, secondConverter, thirdService);
            }
        }
    }

    public CrashlyticsFileStore(ProviderHandle first, ProviderHandle second, ProviderHandle third, ProviderHandle fourth,
            ProviderHandle fifth, ProviderHandle sixth, ProviderHandle seventh, int kind) {
        // kind picks the branch in get; each handle fills the slot matching its parameter
        // position.
        this.kind = kind;
        this.firstValue = first;
        this.rootDir = second;
        this.crashlyticsDir = third;
        this.openSessionsDir = fourth;
        this.reportsDir = fifth;
        this.priorityReportsDir = sixth;
        this.nativeReportsDir = seventh;
    }

    public CrashlyticsFileStore(InputSource firstInput, InputSource secondInput, InputSource thirdInput,
            InputSource fourthInput, OutputSink firstSink, OutputSink secondSink) {
        this.kind = 4;
        // The lazy value receives this before the other slots are assigned, so its delegate sees
        // them filled only if it runs after construction.
        Object lazyValue = LazyValues.create(150, new SwitchableDelegate(23, this));
        this.nativeReportsDir = lazyValue;
        this.firstValue = firstInput;
        this.rootDir = secondInput;
        this.crashlyticsDir = thirdInput;
        this.openSessionsDir = fourthInput;
        this.reportsDir = firstSink;
        this.priorityReportsDir = secondSink;

    }
}
