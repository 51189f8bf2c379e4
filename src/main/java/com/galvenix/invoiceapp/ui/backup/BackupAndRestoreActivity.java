/*
 * Runs the backup-and-restore screen: it builds its view binding by hand, wires five cards to
 * click handlers, and keeps the Google Drive link text and the auto-backup switch in step with the
 * sign-in state and stored preferences. The mode field decides what a Drive action does once a
 * Drive handle exists: restore and manage fetch Drive files, while backup starts a task in the
 * backup view model. Sign-in is checked first through the drive.file scope. A sign-in result with
 * request code 1 then resumes either the Drive action or the auto-backup flow, depending on
 * awaitingDriveLogin. Long work runs in view-model scopes and reports back through events that are
 * observed with this activity as owner.
 */
package com.galvenix.invoiceapp.ui.backup;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.galvenix.invoiceapp.data.models.others.Selection;
import com.galvenix.invoiceapp.invoicemaker.billingapp.R;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Scope;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.materialswitch.MaterialSwitch;
import com.google.api.services.drive.Drive;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import unnamed.ActivityCallback;
import unnamed.ActivityResultLauncher2;
import unnamed.AppPreferences;
import unnamed.AutoBackupViewModel;
import unnamed.BackupBinding;
import unnamed.BackupMode;
import unnamed.BackupResultHandler;
import unnamed.BackupRestoreClickListener;
import unnamed.BackupRestoreSupplier;
import unnamed.BaseActivity;
import unnamed.BusinessViewModel3;
import unnamed.CheckedChangeHandler;
import unnamed.CoroutineLauncher;
import unnamed.DialogBinding;
import unnamed.DriveLoginDialog;
import unnamed.DriveSession;
import unnamed.ExportCoroutine;
import unnamed.HomeViewModel;
import unnamed.ImportSettings;
import unnamed.ListFactory;
import unnamed.LiveEvent;
import unnamed.LockFileHolder;
import unnamed.Logger2;
import unnamed.Observer2;
import unnamed.Observer3;
import unnamed.PrefsMigrationTask;
import unnamed.Provider2;
import unnamed.ResultContract;
import unnamed.Reflection;
import unnamed.TypedDelegate;
import unnamed.ViewUtils;
import unnamed.ViewModelScopes;
import unnamed.ActivityProvider;
import unnamed.StoreLauncher;

public final class BackupAndRestoreActivity extends BaseActivity {

    public static final int UNSET_VALUE = 0;
    /**
     * Each of the four DialogBinding fields resolves one view model through getValue(), and the
     * typed getters below cast its result; the integer passed to each ActivityProvider is only a
     * selector, and the pairs must stay matched to their view model.
     */
    public final DialogBinding backupViewModel;
    public final DialogBinding driveAuthViewModel;
    public final DialogBinding autoBackupViewModel;
    public final DialogBinding syncViewModel;
    /**
     * Current operation; handleDriveAction branches on it and showModeSelector opens only for
     * RESTORE or BACKUP. It starts as NONE, and in that state a Drive action that passes the scope
     * check does nothing.
     */
    public BackupMode mode;
    /**
     * Compared against requestCode in onActivityResult; results with any other code are passed to
     * the superclass only.
     */
    public final int signInRequestCode = 1;
    /**
     * Stays null until onCreate finds every required view, so any method that touches the switch
     * or text views must run only after a successful onCreate.
     */
    public BackupBinding binding;
    /**
     * Reattached by setAutoBackupChecked after each programmatic change, so only user toggles
     * reach it.
     */
    public final CheckedChangeHandler autoBackupSwitchListener;
    public final StoreLauncher autoBackupLauncher;
    public final StoreLauncher restoreFileLauncher;
    public final StoreLauncher backupFileLauncher;
    public final StoreLauncher driveAccountLauncher;
    /**
     * Set only by openAutoBackup when the scope is missing; every sign-in result path in
     * onActivityResult clears it, so it lives for a single sign-in attempt.
     */
    public boolean awaitingDriveLogin;

    public BackupAndRestoreActivity() {
        backupViewModel = new DialogBinding(
                Reflection.classOf(HomeViewModel.class),
                new ActivityProvider(this, 4),
                new ActivityProvider(this, 3),
                new ActivityProvider(this, 5));
        autoBackupViewModel = new DialogBinding(
                Reflection.classOf(AutoBackupViewModel.class),
                new ActivityProvider(this, 7),
                new ActivityProvider(this, 6),
                new ActivityProvider(this, 8));
        driveAuthViewModel = new DialogBinding(
                Reflection.classOf(DriveSession.class),
                new ActivityProvider(this, 10),
                new ActivityProvider(this, 9),
                new ActivityProvider(this, 11));
        syncViewModel = new DialogBinding(
                Reflection.classOf(BusinessViewModel3.class),
                new ActivityProvider(this, 1),
                new ActivityProvider(this, 0),
                new ActivityProvider(this, 2));
        mode = BackupMode.NONE;
        autoBackupSwitchListener = new CheckedChangeHandler(this, 1);
        // All four result launchers are registered while the activity is being constructed, before
        // onCreate runs, and each gets its own BackupResultHandler index with the same contract.
        autoBackupLauncher = registerLauncher(new BackupResultHandler(this, 3), new ResultContract(2));
        restoreFileLauncher = registerLauncher(new BackupResultHandler(this, 0), new ResultContract(2));
        backupFileLauncher = registerLauncher(new BackupResultHandler(this, 1), new ResultContract(2));
        driveAccountLauncher = registerLauncher(new BackupResultHandler(this, 2), new ResultContract(2));
    }

    /**
     * Lists backups stored on the device: shows a loading snackbar, starts ExportCoroutine in the
     * backup view model's scope with a fresh event, and lets handler 8 react when that event
     * fires.
     */
    public final void loadDeviceBackups() {
        showLoadingMessage(R.string.text_loading_device);
        HomeViewModel vm = getBackupViewModel();
        LiveEvent event = new LiveEvent();
        CoroutineLauncher.launch(ViewModelScopes.scopeOf(vm), null, null, new ExportCoroutine(event, vm, null), 3);
        ActivityCallback handler = new ActivityCallback(this, 8);
        // The observer is added after the launch; it is bound to this activity as owner.
        event.observe(this, new Observer2(4, handler));
    }

    public final HomeViewModel getBackupViewModel() {
        return (HomeViewModel) backupViewModel.getValue();
    }

    public final DriveSession getDriveAuthViewModel() {
        return (DriveSession) driveAuthViewModel.getValue();
    }

    public final AutoBackupViewModel getAutoBackupViewModel() {
        return (AutoBackupViewModel) autoBackupViewModel.getValue();
    }

    /** The app's settings, as the backup screen's switches edit them. */
    public final AppPreferences getAppPreferences() {
        return new AppPreferences(this.getViewModel().preferences);
    }

    /**
     * The scope check runs before the null check, so a missing drive.file grant sends the user to
     * sign-in even when drive is null. With the grant present, a null drive does nothing.
     */
    public final void handleDriveAction(Drive drive) {
        if (!hasDriveScope()) {
            // Defers the whole action until the Drive session reports a sign-in result.
            runAfterSignIn(new BackupRestoreSupplier(this, 2));
            return;
        }
        if (drive == null) return;

        // RESTORE and MANAGE both fetch Drive files through fetchFromDrive and differ only in the
        // callback index (0 or 9) that handles the result. BACKUP runs a separate coroutine task
        // instead.
        if (BackupMode.RESTORE == mode) {
            showLoadingMessage(R.string.text_loading_gdrive_files);
            LiveEvent event = getBackupViewModel().fetchFromDrive(drive);
            ActivityCallback handler = new ActivityCallback(this, 0);
            event.observe(this, new Observer2(4, handler));
        } else if (BackupMode.BACKUP == mode) {
            showLoadingMessage(R.string.text_loading_drive);
            HomeViewModel vm = getBackupViewModel();
            LiveEvent event = new LiveEvent();
            // The drive is wrapped in ImportSettings and handed with a fresh event to
            // PrefsMigrationTask in the view model's scope; callback 6 receives the outcome.
            CoroutineLauncher.launch(ViewModelScopes.scopeOf(vm), null, null,
                    new PrefsMigrationTask(vm, new ImportSettings(drive), event, null), 3);
            ActivityCallback handler = new ActivityCallback(this, 6);
            event.observe(this, new Observer2(4, handler));
        } else if (BackupMode.MANAGE == mode) {
            showLoadingMessage(R.string.text_loading_gdrive_files);
            LiveEvent event = getBackupViewModel().fetchFromDrive(drive);
            ActivityCallback handler = new ActivityCallback(this, 9);
            event.observe(this, new Observer2(4, handler));
        }
    }

    /**
     * True only when a last signed-in account exists and its granted scopes include drive.file. No
     * account, or an account granted other scopes only, yields false.
     */
    public final boolean hasDriveScope() {
        DriveSession vm = getDriveAuthViewModel();
        GoogleSignInAccount account = CoroutineLauncher.getLastSignedInAccount(vm.application);
        Scope scope = new Scope("https://www.googleapis.com/auth/drive.file");
        if (account == null) return false;
        HashSet requiredScopes = new HashSet();
        Collections.addAll(requiredScopes, scope);
        // The granted scopes are copied into a HashSet so containsAll uses Scope equality; with a
        // one-element required set this is a membership test.
        return ((HashSet) new HashSet(account.getGrantedScopes())).containsAll(requiredScopes);
    }

    /**
     * Opening auto-backup needs two things. When not signed in, the switch is forced off and a
     * login dialog is shown. When signed in without the drive.file grant, the switch is forced off
     * and the flag is set so the sign-in result returns here. Only with both does it post the
     * AutoBackupActivity intent.
     */
    public final void openAutoBackup() {
        if (!getDriveAuthViewModel().isSignedIn()) {
            setAutoBackupChecked(false);
            // Showing a dialog on a finishing or destroyed activity would fail, so the dialog is
            // skipped in those states while the switch still resets.
            if (!isFinishing() && !isDestroyed()) {
                new DriveLoginDialog(this, 0).show();
            }
            return;
        }
        if (!hasDriveScope()) {
            setAutoBackupChecked(false);
            awaitingDriveLogin = true;
            runAfterSignIn(new BackupRestoreSupplier(this, 2));
            return;
        }
        HomeViewModel vm = getBackupViewModel();
        Intent intent = new Intent(Objects.requireNonNull(vm.context), AutoBackupActivity.class);
        // The intent is not started here; it is posted to liveResult, which onCreate observes with
        // callback 3.
        vm.liveResult.setValue(intent);
    }

    /**
     * CompoundButton.setChecked notifies any attached listener, so the listener is removed first
     * and restored afterward, and a programmatic change is never taken for a user toggle.
     */
    public final void setAutoBackupChecked(boolean checked) {
        ((MaterialSwitch) binding.switchAutoBackup).setOnCheckedChangeListener(null);
        ((MaterialSwitch) binding.switchAutoBackup).setChecked(checked);
        ((MaterialSwitch) binding.switchAutoBackup).setOnCheckedChangeListener(autoBackupSwitchListener);
    }

    /**
     * postDeferredTask runs on both outcomes. Success returns RESULT_OK to the caller and closes
     * the screen, while failure only shows a toast and leaves the screen open.
     */
    public final void handleRestoreResult(boolean success) {
        postDeferredTask();
        if (success) {
            String msg = getString(R.string.text_restore_success);
            Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
            setResult(RESULT_OK);
            finish();
        } else {
            String msg = getString(R.string.text_restore_failed);
            Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * MANAGE and NONE return with no dialog. For the other two modes, the list holds the Drive
     * option first and the device option second, under a title matching the mode; callback 5
     * receives the user's pick.
     */
    public final void showModeSelector() {
        if (mode != BackupMode.RESTORE && mode != BackupMode.BACKUP) return;

        List options;
        int selectorTitleRes;
        if (mode == BackupMode.RESTORE) {
            options = ListFactory.listOf(
                    new Selection(R.drawable.ic_backup_gdrive, Objects.requireNonNull(getString(R.string.text_restore_drive)), false),
                    new Selection(R.drawable.ic_backup_device, Objects.requireNonNull(getString(R.string.text_restore_device)), false)
            );
            selectorTitleRes = R.string.text_restore;
        } else {
            options = ListFactory.listOf(
                    new Selection(R.drawable.ic_backup_gdrive, Objects.requireNonNull(getString(R.string.text_backup_drive)), false),
                    new Selection(R.drawable.ic_backup_device, Objects.requireNonNull(getString(R.string.text_backup_device)), false)
            );
            selectorTitleRes = R.string.text_backup;
        }

        LockFileHolder selector = new LockFileHolder(
                this,
                options,
                Objects.requireNonNull(getString(selectorTitleRes)),
                new ActivityCallback(this, 5)
        );
        selector.show();
    }

    public final void showLoadingMessage(int resId) {
        String message = getString(resId);
        // Every loading message goes through showSnackbar with the same fixed second argument.
        showSnackbar(message, 50L);
    }

    /**
     * Each call adds another observer to the session's sign-in result event, bound to this
     * activity, and the given action is handed to callback 11 together with the activity.
     */
    public final void runAfterSignIn(Provider2 action) {
        LiveEvent event = getDriveAuthViewModel().getSignInResult();
        Observer3 handler = new Observer3(11, this, action);
        event.observe(this, new Observer2(4, handler));
    }

    /**
     * Signed in, the link text reads connected and the email comes from the last account. Signed
     * out, the link text resets, the email clears, and auto-backup is turned off in the view
     * model. Both paths then refresh the auto-backup views, so the switch never stays on without a
     * session.
     */
    public final void updateDriveStatus() {
        if (getDriveAuthViewModel().isSignedIn()) {
            ((TextView) binding.tvLinkGoogleDrive).setText(R.string.text_connected_to_drive);
            DriveSession vm = getDriveAuthViewModel();
            GoogleSignInAccount account = CoroutineLauncher.getLastSignedInAccount(vm.application);
            // Signed-in account without an e-mail shows an empty text; no account leaves the text as it is
            String email = "";
            if (account != null) {
                String accountEmail = account.getEmail();
                if (accountEmail != null) {
                    email = accountEmail;
                }
            } else {
                email = null;
            }
            if (email != null) {
                ((TextView) binding.tvGoogleDriveEmail).setText(email);
            }
        } else {
            ((TextView) binding.tvLinkGoogleDrive).setText(R.string.text_link_to_drive);
            ((TextView) binding.tvGoogleDriveEmail).setText("");
            getAutoBackupViewModel().setAutoBackupEnabled(false);
        }
        updateAutoBackupStatus();
    }

    public final void updateAutoBackupStatus() {
        // The switch follows the stored auto_backup flag, false when absent, through the
        // listener-safe setter.
        setAutoBackupChecked(getAutoBackupViewModel().config.preferences.getBoolean("auto_backup", false));

        // When auto-backup is on, the description is hidden and the active line is shown; the
        // keep-only-recent line appears only if its own preference is true.
        if (getAutoBackupViewModel().config.preferences.getBoolean("auto_backup", false)) {
            ((TextView) binding.tvAutoBackupDesc).setVisibility(View.GONE);
            ((TextView) binding.tvAutoBackupActive).setVisibility(View.VISIBLE);
            ((TextView) binding.tvKeepinOnlyRecent).setVisibility(
                    getAutoBackupViewModel().config.preferences.getBoolean("keep_only_recent_backups", false)
                            ? View.VISIBLE
                            : View.GONE
            );
            // getDimension returns pixels, matching unit 0 (TypedValue.COMPLEX_UNIT_PX) in
            // setTextSize. The active line uses the tiny size when the keep-only-recent line sits
            // beside it and the small-pro size otherwise.
            float textSize = ((TextView) binding.tvKeepinOnlyRecent).getVisibility() == View.VISIBLE
                    ? getResources().getDimension(R.dimen.text_size_small_tiny)
                    : getResources().getDimension(R.dimen.text_size_small_pro);
            ((TextView) binding.tvAutoBackupActive).setTextSize(0, textSize);

            // A positive day of week selects the weekly wording with a day name, and zero or less
            // selects daily. Either way the time is formatted with the 12-hour pattern "hh:mm a"
            // and uppercased with Locale.ROOT, so a formatted "09:30 pm" is shown as "09:30 PM".
            if (getAutoBackupViewModel().config.getDayOfWeek() > 0) {
                TextView tv = (TextView) binding.tvAutoBackupActive;
                String line = getString(R.string.text_on_weekly)
                        + " " + getAutoBackupViewModel().formatDayOfWeek(
                        getAutoBackupViewModel().config.getDayOfWeek()
                )
                        + " " + getString(R.string.text_at)
                        + " " + ViewUtils.formatTime("hh:mm a",
                        getAutoBackupViewModel().config.getTime()).toUpperCase(Locale.ROOT);
                tv.setText(line);
            } else {
                TextView tv = (TextView) binding.tvAutoBackupActive;
                String line = getString(R.string.text_on_daily)
                        + " " + ViewUtils.formatTime("hh:mm a",
                        getAutoBackupViewModel().config.getTime()).toUpperCase(Locale.ROOT);
                tv.setText(line);
            }
        } else {
            ((TextView) binding.tvAutoBackupDesc).setVisibility(View.VISIBLE);
            ((TextView) binding.tvAutoBackupActive).setVisibility(View.GONE);
            ((TextView) binding.tvKeepinOnlyRecent).setVisibility(View.GONE);
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A successful result with data resumes the pending work: the auto-backup flow if it was
        // waiting, otherwise the Drive action for the current mode. A successful result without
        // data shows a login error toast, and any other result code clears the flag silently.
        if (requestCode == signInRequestCode) {
            if (resultCode == RESULT_OK) {
                if (data != null) {
                    if (awaitingDriveLogin) {
                        awaitingDriveLogin = false;
                        openAutoBackup();
                    } else {
                        handleDriveAction(getDriveAuthViewModel().getDrive());
                    }
                } else {
                    awaitingDriveLogin = false;
                    String msg = getString(R.string.text_gdrive_login_error);
                    Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
                }
            } else {
                awaitingDriveLogin = false;
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is inflated without a parent and is set as the content view only after every
        // required view has been found.
        View inflated = getLayoutInflater().inflate(R.layout.activity_backup_and_restore, null, false);
        // Id of the view being looked up, reported if it is missing
        int idx = R.id.cardAutobackup;
        // Each lookup must succeed before the next one runs, and idx is updated just before it, so
        // a failure leaves idx naming the first missing view. The Dropbox card and its two text
        // views are required here but are not stored in the binding.
        LinearLayout cardAutobackup = (LinearLayout) ViewUtils.findChildViewById(inflated, R.id.cardAutobackup);
        if (cardAutobackup != null) {
            idx = R.id.cardBackup;
            LinearLayout cardBackup = (LinearLayout) ViewUtils.findChildViewById(inflated, R.id.cardBackup);
            if (cardBackup != null) {
                idx = R.id.cardDropbox;
                LinearLayout cardDropbox = (LinearLayout) ViewUtils.findChildViewById(inflated, R.id.cardDropbox);
                if (cardDropbox != null) {
                    idx = R.id.cardLinkGoogleDrive;
                    LinearLayout cardLinkGoogleDrive = (LinearLayout) ViewUtils.findChildViewById(inflated, R.id.cardLinkGoogleDrive);
                    if (cardLinkGoogleDrive != null) {
                        idx = R.id.cardManageBackup;
                        LinearLayout cardManageBackup = (LinearLayout) ViewUtils.findChildViewById(inflated, R.id.cardManageBackup);
                        if (cardManageBackup != null) {
                            idx = R.id.cardRestore;
                            LinearLayout cardRestore = (LinearLayout) ViewUtils.findChildViewById(inflated, R.id.cardRestore);
                            if (cardRestore != null) {
                                idx = R.id.includeToolbar;
                                View toolbarView = ViewUtils.findChildViewById(inflated, R.id.includeToolbar);
                                if (toolbarView != null) {
                                    // The toolbar view is kept inside a TypedDelegate, and
                                    // setupToolbar later unwraps it through the delegate field.
                                    TypedDelegate toolbar = new TypedDelegate(14, (MaterialToolbar) toolbarView);
                                    idx = R.id.switchAutoBackup;
                                    MaterialSwitch switchAutoBackup = (MaterialSwitch) ViewUtils.findChildViewById(inflated, R.id.switchAutoBackup);
                                    if (switchAutoBackup != null) {
                                        idx = R.id.tvAutoBackupActive;
                                        TextView tvAutoBackupActive = (TextView) ViewUtils.findChildViewById(inflated, R.id.tvAutoBackupActive);
                                        if (tvAutoBackupActive != null) {
                                            idx = R.id.tvAutoBackupDesc;
                                            TextView tvAutoBackupDesc = (TextView) ViewUtils.findChildViewById(inflated, R.id.tvAutoBackupDesc);
                                            if (tvAutoBackupDesc != null) {
                                                idx = R.id.tvDropboxEmail;
                                                TextView tvDropboxEmail = (TextView) ViewUtils.findChildViewById(inflated, R.id.tvDropboxEmail);
                                                if (tvDropboxEmail != null) {
                                                    idx = R.id.tvGoogleDriveEmail;
                                                    TextView tvGoogleDriveEmail = (TextView) ViewUtils.findChildViewById(inflated, R.id.tvGoogleDriveEmail);
                                                    if (tvGoogleDriveEmail != null) {
                                                        idx = R.id.tvKeepinOnlyRecent;
                                                        TextView tvKeepinOnlyRecent = (TextView) ViewUtils.findChildViewById(inflated, R.id.tvKeepinOnlyRecent);
                                                        if (tvKeepinOnlyRecent != null) {
                                                            idx = R.id.tvLinkDropbox;
                                                            TextView tvLinkDropbox = (TextView) ViewUtils.findChildViewById(inflated, R.id.tvLinkDropbox);
                                                            if (tvLinkDropbox != null) {
                                                                idx = R.id.tvLinkGoogleDrive;
                                                                TextView tvLinkGoogleDrive = (TextView) ViewUtils.findChildViewById(inflated, R.id.tvLinkGoogleDrive);
                                                                if (tvLinkGoogleDrive != null) {
                                                                    BackupBinding b = new BackupBinding(0);
                                                                    b.cardAutobackup = cardAutobackup;
                                                                    b.cardBackup = cardBackup;
                                                                    b.cardLinkGoogleDrive = cardLinkGoogleDrive;
                                                                    b.cardManageBackup = cardManageBackup;
                                                                    b.cardRestore = cardRestore;
                                                                    b.includeToolbar = toolbar;
                                                                    b.switchAutoBackup = switchAutoBackup;
                                                                    b.tvAutoBackupActive = tvAutoBackupActive;
                                                                    b.tvAutoBackupDesc = tvAutoBackupDesc;
                                                                    b.tvGoogleDriveEmail = tvGoogleDriveEmail;
                                                                    b.tvKeepinOnlyRecent = tvKeepinOnlyRecent;
                                                                    b.tvLinkGoogleDrive = tvLinkGoogleDrive;
                                                                    binding = b;
                                                                    setContentView(inflated);
                                                                    // The toolbar is set up with the backup-and-restore
                                                                    // title and true as its last argument.
                                                                    setupToolbar(
                                                                            (MaterialToolbar) ((TypedDelegate) binding.includeToolbar).delegate,
                                                                            getString(R.string.text_backup_restore),
                                                                            true
                                                                    );
                                                                    // Three event sources are observed with this
                                                                    // activity as owner: the sync view model's result
                                                                    // event (callback 1), the Drive session's status
                                                                    // event (callback 2), and the backup view model's
                                                                    // liveResult (callback 3), which carries the intent
                                                                    // that openAutoBackup posts.
                                                                    LiveEvent syncEvent = ((BusinessViewModel3) syncViewModel.getValue()).resultEvent;
                                                                    ActivityCallback syncHandler = new ActivityCallback(this, 1);
                                                                    syncEvent.observe(this, new Observer2(4, syncHandler));
                                                                    LiveEvent statusEvent = getDriveAuthViewModel().statusEvent;
                                                                    ActivityCallback statusHandler = new ActivityCallback(this, 2);
                                                                    statusEvent.observe(this, new Observer2(4, statusHandler));
                                                                    LiveEvent liveEvent = getBackupViewModel().liveResult;
                                                                    ActivityCallback liveHandler = new ActivityCallback(this, 3);
                                                                    liveEvent.observe(this, new Observer2(4, liveHandler));
                                                                    ((LinearLayout) binding.cardBackup)
                                                                            .setOnClickListener(new BackupRestoreClickListener(this, 0));
                                                                    ((LinearLayout) binding.cardRestore)
                                                                            .setOnClickListener(new BackupRestoreClickListener(this, 1));
                                                                    ((LinearLayout) binding.cardAutobackup)
                                                                            .setOnClickListener(new BackupRestoreClickListener(this, 2));
                                                                    ((LinearLayout) binding.cardLinkGoogleDrive)
                                                                            .setOnClickListener(new BackupRestoreClickListener(this, 3));
                                                                    ((LinearLayout) binding.cardManageBackup)
                                                                            .setOnClickListener(new BackupRestoreClickListener(this, 4));
                                                                    // Fills the Drive link text, the email, and the
                                                                    // auto-backup switch from the current state, so the
                                                                    // screen opens consistent before any event arrives.
                                                                    updateDriveStatus();
                                                                    return;
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached only when a lookup returned null: the missing view's resource name is logged, no
        // content view is set, and no observers or listeners are attached.
        String missingId = inflated.getResources().getResourceName(idx);
        Logger2.logError("Missing required view with ID: " + missingId);
    }
}
