/*
 * Gives every screen shared setup: onCreate applies the app language from the settings view model
 * to the default locale and the resources, then turns on edge-to-edge drawing and full-screen
 * insets as the subclass's getEdgeToEdgeConfig asks, and sets a cutout mode for a fixed set of
 * document, expense and backup screens below API 35. Both view models are created lazily and
 * reached through getViewModel and getSecondaryViewModel. Runtime permissions go through
 * requestPermissions, which stores the listener and the still-missing permissions that
 * onRequestPermissionsResult later compares with the grants. Toolbar, snackbar, dialog and
 * menu-provider helpers complete the class.
 */
package unnamed;

import android.app.Activity;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.activity.EdgeToEdge;
import androidx.activity.SystemBarStyle;
import androidx.appcompat.app.ActionBar;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import com.galvenix.invoiceapp.invoicemaker.billingapp.R;
import com.galvenix.invoiceapp.ui.backup.AutoBackupActivity;
import com.galvenix.invoiceapp.ui.backup.RestoreBackupListActivity;
import com.galvenix.invoiceapp.ui.document.delivery.CreateOrEditDeliveryNoteActivity;
import com.galvenix.invoiceapp.ui.document.delivery.DeliveryNoteDetailActivity;
import com.galvenix.invoiceapp.ui.document.estimates.CreateOrEditEstimateActivity;
import com.galvenix.invoiceapp.ui.document.estimates.EstimateDetailActivity;
import com.galvenix.invoiceapp.ui.document.invoices.CreateOrEditInvoiceActivity;
import com.galvenix.invoiceapp.ui.document.invoices.InvoiceDetailActivity;
import com.galvenix.invoiceapp.ui.expense.CreateOrEditExpenseActivity;
import com.google.android.material.appbar.MaterialToolbar;

import java.util.ArrayList;
import java.util.Locale;
import java.util.WeakHashMap;

/**
 * Centralized base class for all activities in the app
 */
public abstract class BaseActivity extends r9 {
    public static final int FLAG_DEFAULT = 0;
    /**
     * Lazily resolved SettingsViewModel; the getViewModel call early in onCreate, made to read the
     * language code, is what first creates it.
     */
    public final LazyViewModel mainViewModel;
    public final LazyViewModel secondaryViewModel;
    public MaterialToolbar toolbar;
    public SnackbarHelper snackbarHelper;
    public final StoreLauncher permissionLauncher;
    /**
     * Permissions from the latest requestPermissions call that did not pass the check; cleared on
     * each call and compared by size with the granted count in onRequestPermissionsResult.
     */
    public final ArrayList pendingPermissions;
    /**
     * Listener of the latest requestPermissions call, replaced by each call; it gets dismiss when
     * every pending permission was granted and refresh otherwise.
     */
    public DialogListener permissionCallback;

    /**
     * Everything here runs during construction, before the activity starts, which
     * registerForActivityResult requires; moving the launcher registration into a later callback
     * would break it.
     */
    public BaseActivity() {
        this.pendingPermissions = new ArrayList();

        // Each LazyViewModel takes three ViewModelLambda objects bound to this activity with
        // distinct indexes, and the one built first is passed as the third argument.
        ViewModelLambda factory = new ViewModelLambda(this, 0);
        this.mainViewModel = new LazyViewModel(Reflection.getOrCreateKotlinClass(SettingsViewModel.class),
                new ViewModelLambda(this, 1), factory, new ViewModelLambda(this, 2));

        factory = new ViewModelLambda(this, 3);
        this.secondaryViewModel = new LazyViewModel(Reflection.getOrCreateKotlinClass(SecondaryViewModel.class),
                new ViewModelLambda(this, 4), factory, new ViewModelLambda(this, 5));

        // Only requestNotificationPermissionIfNeeded launches this, with a single permission
        // string; requestPermissions asks through gv3 instead.
        this.permissionLauncher = (StoreLauncher) this.registerForActivityResult(new ImmutableErrors(8), new StartActivityContract(1));
    }

    /**
     * Bit 0 of flags replaces the message with an empty string; the duration is fixed at 500 ms,
     * so flags 1 with "Saved" shows an empty message.
     */
    public static void showSnackbarWithDefaults(BaseActivity baseActivity, String message, int flags) {
        String msg = (flags & 1) != 0 ? "" : message;
        baseActivity.showSnackbar(msg, 500L);
    }

    /**
     * Bit 0 of flags sets the rating given to RateDialog to 3 instead of 0, and bit 1 replaces
     * text with the rate-title string; the body is always the rate-message string. For example,
     * flags 3 gives rating 3 with the default title.
     */
    public static void showRateDialog(BaseActivity baseActivity, String text, int flags) {
        int rate = (flags & 1) != 0 ? 3 : 0;
        if ((flags & 2) != 0) {
            text = baseActivity.getString(R.string.text_rate_title);
            // The getClass calls only force a NullPointerException when the value is null; their
            // result is discarded.
            text.getClass();
        }
        String body = baseActivity.getString(R.string.text_rate_message);
        body.getClass();
        baseActivity.getClass();
        ConfirmDialogs.show(baseActivity, new RateDialog(baseActivity, rate, text, body));
    }

    public final void postDeferredTask() {
        ConfirmDialogs.show(this, new DeferredTask(3, this));
    }

    /**
     * z controls both the up arrow, drawn with ic_back, and the home display; a tap on it arrives
     * in onOptionsItemSelected as android.R.id.home and calls onBackPressed.
     */
    public final void setupToolbar(MaterialToolbar toolbar, String str, boolean z) {
        toolbar.getClass();
        this.toolbar = toolbar;
        this.setSupportActionBar(toolbar);
        ActionBar actionBar = this.getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(true);
        }
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(z);
        }
        if (actionBar != null) {
            actionBar.setDisplayShowHomeEnabled(z);
        }
        if (actionBar != null) {
            actionBar.setHomeAsUpIndicator(R.drawable.ic_back);
        }
        // Runs last so the title reaches the action bar just created by setSupportActionBar as
        // well as the toolbar.
        this.setToolbarTitle(str);
    }

    public final void requestNotificationPermissionIfNeeded() {
        // Only on API 33 and above, where POST_NOTIFICATIONS is a runtime permission; the launcher
        // starts only when the check result is not 0, so an earlier grant causes no prompt.
        if (Build.VERSION.SDK_INT >= 33) {
            String[] strArr = {"android.permission.POST_NOTIFICATIONS"};
            if (Build.VERSION.SDK_INT >= 33) {
                String permission = strArr[0];
                if (gv3.checkPermission(this, permission) != 0) {
                    this.permissionLauncher.launch(permission);
                }
            }
        }
    }

    public final void requestStoragePermission(DialogListener dialogListener) {
        String[] permissions = new String[]{
                "android.permission.WRITE_EXTERNAL_STORAGE"};
        // Request code 1; the listener receives dismiss or refresh from
        // onRequestPermissionsResult, and nothing when the permission already passes the check.
        this.requestPermissions(permissions, 1, dialogListener);
    }

    public final void setToolbarTitle(String value) {
        // Does nothing until setupToolbar has stored a toolbar.
        if (this.toolbar != null) {
            this.toolbar.setTitle(value);
            // The toolbar is the support action bar: a title set only on the toolbar is replaced
            // by the activity's label once the activity is created.
            ActionBar actionBar = this.getSupportActionBar();
            if (actionBar != null) {
                actionBar.setTitle(value);
            }
        }
    }

    public final void showSnackbar(String msg, long duration) {
        msg.getClass();
        // The helper is created on first use and kept for later calls; the message itself is shown
        // by a DelayedMessage carrying the given duration.
        if (this.snackbarHelper == null) {
            this.snackbarHelper = new SnackbarHelper(this);
        }
        ConfirmDialogs.show(this, new DelayedMessage(this, msg, duration));
    }

    public final void showAlertIfActive() {
        // Showing a dialog on a finishing or destroyed activity would fail, so the call is skipped
        // then.
        if (!this.isFinishing() && !this.isDestroyed()) {
            ConfirmationDialog loadingDialog = new ConfirmationDialog(this);
            loadingDialog.show();
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Locale locale;
        // Read after super.onCreate, so the chosen language affects resources read from this point
        // on.
        String langCode = this.getViewModel().getAppLanguageCode();
        // Map legacy ISO 639 codes to their current forms on API 35+
        if (Build.VERSION.SDK_INT >= 35) {
            String code = langCode.toLowerCase(Locale.ROOT);
            code.getClass();
            // Each case matches a hash and then confirms with equals: "IN" lowercases to "in"
            // (hash 3365) and becomes "id". A code not listed keeps its original text, including
            // its case, and below API 35 no mapping happens.
            switch (code.hashCode()) {
                case 3365:
                    if (code.equals("in")) {
                        langCode = "id";
                    }
                    break;
                case 3374:
                    if (code.equals("iw")) {
                        langCode = "he";
                    }
                    break;
                case 3391:
                    if (code.equals("ji")) {
                        langCode = "yi";
                    }
                    break;
            }
        }
        // A null or empty code keeps the device default locale, which is still passed to
        // Locale.setDefault.
        if (StringUtils.isNullOrEmpty(langCode)) {
            locale = Locale.getDefault();
        } else {
            locale = new Locale(langCode);
        }
        Locale.setDefault(locale);

        // Works on a copy of the current configuration; setting the layout direction from the
        // locale makes right-to-left languages such as "he" mirror the layout.
        Configuration configuration = new Configuration(this.getResources().getConfiguration());
        configuration.setLocale(locale);
        configuration.setLayoutDirection(locale);
        Resources resource = this.getResources();
        DisplayMetrics displayMetrics = this.getResources().getDisplayMetrics();
        resource.updateConfiguration(configuration, displayMetrics);

        // The base getEdgeToEdgeConfig returns null, so without an override every flag here is
        // false.
        EdgeToEdgeConfig config = this.getEdgeToEdgeConfig();
        boolean forceEdgeToEdge = config != null ? config.forceEdgeToEdge : false;
        boolean fullScreen = config != null ? config.fullScreen : false;
        // Edge-to-edge is turned on for API 35 and above regardless of the config, or earlier only
        // when forceEdgeToEdge is set. Both styles use transparent scrims, and the status bar
        // style is dark only when isDarkStatusBar is set.
        if (Build.VERSION.SDK_INT >= 35 || forceEdgeToEdge) {
            boolean isDarkStatusBar = config != null ? config.isDarkStatusBar : false;
            SystemBarStyle statusBarStyle = isDarkStatusBar ? SystemBarStyle.dark(0) : SystemBarStyle.light(0, 0);
            SystemBarStyle defaultStyle = SystemBarStyle.light(0, 0);

            View decorView = this.getWindow().getDecorView();
            decorView.getClass();
            Resources resources = decorView.getResources();
            resources.getClass();
            Resources resources2 = decorView.getResources();
            resources2.getClass();

            Window window = this.getWindow();
            window.getClass();
            // EdgeToEdge picks its helper by API level and also sets the cutout mode.
            EdgeToEdge.enable(this, statusBarStyle, defaultStyle);

            Window window2 = this.getWindow();
            window2.getClass();
        }

        // Full screen draws behind the system bars, gives both bars light-appearance icons and
        // sets the bar behavior and cutout mode values passed here.
        if (fullScreen && config != null && config.fullScreen) {
            View decorView = this.getWindow().getDecorView();
            decorView.getClass();

            WindowCompat.setDecorFitsSystemWindows(this.getWindow(), false);
            Window window = this.getWindow();
            WindowInsetsControllerCompat helper = new WindowInsetsControllerCompat(window, decorView);

            helper.setAppearanceLightStatusBars(true);
            helper.setAppearanceLightNavigationBars(true);
            helper.setSystemBarsBehavior(1);
            this.getWindow().getAttributes().layoutInDisplayCutoutMode = 1;
        }


        // A screen needing this cutout mode below API 35 must be added to this list; on API 35 and
        // above the edge-to-edge branch above applies instead.
        if (Build.VERSION.SDK_INT < 35 && (this instanceof CreateOrEditInvoiceActivity || this instanceof InvoiceDetailActivity ||
                this instanceof CreateOrEditEstimateActivity || this instanceof EstimateDetailActivity ||
                this instanceof CreateOrEditDeliveryNoteActivity || this instanceof DeliveryNoteDetailActivity ||
                this instanceof CreateOrEditExpenseActivity ||
                this instanceof RestoreBackupListActivity || this instanceof AutoBackupActivity)) {
            Window window = this.getWindow();
            window.getClass();
            ArraySetDefaults.setCutoutMode(window);
        }


    }

    public final SettingsViewModel getViewModel() {
        return (SettingsViewModel) this.mainViewModel.getValue();
    }

    public final SecondaryViewModel getSecondaryViewModel() {
        return (SecondaryViewModel) this.secondaryViewModel.getValue();
    }

    /**
     * Read in onCreate, each setContentView call and applyWindowInsets, so an override must give
     * the same answer each time and must not depend on state a subclass sets after calling
     * super.onCreate.
     */
    public EdgeToEdgeConfig getEdgeToEdgeConfig() {
        return null;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        menuItem.getClass();
        if (menuItem.getItemId() == android.R.id.home) {
            this.onBackPressed();
            return true;
        } else {
            return super.onOptionsItemSelected(menuItem);
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        permissions.getClass();
        grantResults.getClass();
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        ArrayList deniedPermissions = new ArrayList();
        if (grantResults.length == 0) {
            if (this.permissionCallback != null) {
                ArrayList copy = new ArrayList(deniedPermissions);
                this.permissionCallback.refresh();
            }
        } else {
            int length = grantResults.length;
            int grantedCount = 0;
            for (int index = 0; index < length; ++index) {
                if (grantResults[index] == 0) {
                    ++grantedCount;
                } else {
                    deniedPermissions.add(permissions[index]);
                }
            }

            if (grantedCount == this.pendingPermissions.size()) {
                if (this.permissionCallback != null) {
                    ArrayList copy = new ArrayList(this.pendingPermissions);
                    this.permissionCallback.dismiss();
                }
            } else if (this.permissionCallback != null) {
                ArrayList copy = new ArrayList(deniedPermissions);
                this.permissionCallback.refresh();
            }
        }
    }

    public final void addResultListener(int requestCode, Function1Callback function1Callback) {
        // Each call registers one more menu provider on this activity.
        MenuResultListener listener = new MenuResultListener(requestCode, function1Callback);
        this.addMenuProvider(listener);
    }

    @Override
    public void setContentView(View view) {
        // Only these View overloads apply the edge-to-edge config; a layout passed by resource id
        // does not go through LocaleUtils.applyEdgeToEdge.
        super.setContentView(view);
        if (view != null) {
            LocaleUtils.applyEdgeToEdge(view, this.getEdgeToEdgeConfig());
        }
    }

    @Override
    public final void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        if (view != null) {
            LocaleUtils.applyEdgeToEdge(view, this.getEdgeToEdgeConfig());
        }
    }

    public final void addDualListener(Function1Callback function1Callback, Function1Callback function1Callback2) {
        DualListener listener = new DualListener(function1Callback, function1Callback2);
        this.addMenuProvider(listener);
    }

    public final void addTripleListener(Provider2 supplier1, Provider2 supplier2, Function1Callback function1Callback) {
        TripleListener listener = new TripleListener(supplier1, supplier2, function1Callback);
        this.addMenuProvider(listener);
    }

    /**
     * Installs the insets listener, with only its third flag set, when there is no config or
     * delegateBottomInset is set, and only under the same API 35 or forceEdgeToEdge condition that
     * turns on edge-to-edge in onCreate; otherwise the view is left unchanged.
     */
    public final void applyWindowInsets(View view) {
        if (view != null) {
            boolean forceEdgeToEdge = false;
            EdgeToEdgeConfig config = this.getEdgeToEdgeConfig();
            if (config == null || config.delegateBottomInset) {
                if (config != null) {
                    forceEdgeToEdge = config.forceEdgeToEdge;
                }
                if (Build.VERSION.SDK_INT >= 35 || forceEdgeToEdge) {
                    InsetsPaddingListener insetsListener = new InsetsPaddingListener(false, false, true);
                    ViewCompat.setOnApplyWindowInsetsListener(view, insetsListener);
                }
            }

        }
    }

    public final void requestPermissions(String[] permissions, int requestCode, DialogListener listener) {
        // Replaces the listener and the pending list, keeps only permissions whose check result is
        // not 0, and requests those with the given code. When none remain, nothing is requested
        // and the listener is not called from here.
        this.permissionCallback = listener;
        this.pendingPermissions.clear();
        for (String permission : permissions) {
            if (gv3.checkPermission(this, permission) != 0) {
                this.pendingPermissions.add(permission);
            }
        }
        if (!this.pendingPermissions.isEmpty()) {
            String[] strings = (String[]) this.pendingPermissions.toArray(new String[0]);
            gv3.requestPermissions(this, strings, requestCode);
        }

    }
}
