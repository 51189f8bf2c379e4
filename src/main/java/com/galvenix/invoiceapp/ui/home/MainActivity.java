/*
 * Hosts the main screen. onCreate builds the view binding by hand, keeps the splash screen up
 * while template data is handed to TemplateCacheLoader, and the floating add button then opens the
 * create screen for the selected tab or calls showPaywall once free limits are used up. View
 * models are reached through the k3 fields built in the constructor, where the three result
 * launchers are also registered, so both exist before onCreate runs. binding stays null until
 * onCreate finds every required view, and each method that touches views checks it first and
 * throws if it is still missing. A main-thread Handler runs the back-press and hint tasks, and
 * onDestroy removes them and the billing listener.
 */
package com.galvenix.invoiceapp.ui.home;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Pair;
import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.splashscreen.SplashScreen;
import androidx.fragment.app.FragmentManager;

import com.galvenix.invoiceapp.InvoiceMakerApp;
import com.galvenix.invoiceapp.data.datasources.InvoiceLib;
import com.galvenix.invoiceapp.data.models.base.DataHolder;
import com.galvenix.invoiceapp.ui.clients.CreateOrEditClientActivity;
import com.galvenix.invoiceapp.ui.document.estimates.CreateOrEditEstimateActivity;
import com.galvenix.invoiceapp.ui.document.invoices.CreateOrEditInvoiceActivity;
import com.galvenix.invoiceapp.ui.items.CreateOrEditItemActivity;
import com.google.android.gms.activity;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ActionConsumer;
import unnamed.ActionDispatcher2;
import unnamed.ActivityResultCallback2;
import unnamed.ActivityValueProvider;
import unnamed.BaseActivity;
import unnamed.BooleanHolder;
import unnamed.BottomNavBinding;
import unnamed.BusinessViewModel;
import unnamed.ClientViewModel;
import unnamed.ContactSource;
import unnamed.CreateItemViewModel;
import unnamed.CsvWriter;
import unnamed.EdgeToEdgeConfig;
import unnamed.InvoicePrinter;
import unnamed.InvoiceTemplateBuilder;
import unnamed.KeepSplashCondition;
import unnamed.Logger2;
import unnamed.MainActivityCallback;
import unnamed.MainActivityResultCallback;
import unnamed.MainActivityTask;
import unnamed.MainBinding;
import unnamed.ToolbarBinding;
import unnamed.BottomNavBinding;
import unnamed.MainSetupTask;
import unnamed.MainViewModel;
import unnamed.TabNavigator;
import unnamed.CsvImportFragment;
import unnamed.PackageUtils;
import unnamed.Provider2;
import unnamed.PurchaseUpdateListener;
import unnamed.SecondaryViewModel;
import unnamed.SettingsViewModel;
import unnamed.CurrencyFormatter;
import unnamed.TemplateCacheLoader;
import unnamed.TemplateListViewModel;
import unnamed.TemplateSelector;
import unnamed.ToolbarBinding;
import unnamed.b02;
import unnamed.g4;
import unnamed.k3;
import unnamed.l4;
import unnamed.w81;

public final class MainActivity extends BaseActivity {
    public static final int DEFAULT_VALUE = 0;
    /**
     * Set only in onCreate, after every required view is found. Each use below checks for null and
     * throws an uninitialized-property exception, so view methods must not run before onCreate
     * completes or after it stopped on a missing view.
     */
    public MainBinding binding;
    /**
     * Its selectedTabId picks what onAddButtonClick opens. When this field is null, or the id
     * matches none of the four tabs, the button creates an invoice.
     */
    public TabNavigator navSelection;
    public InvoiceMakerApp app;
    public SplashScreen splashScreen;
    /**
     * Set by the first back press. While it stays true, the next press exits the process.
     */
    public boolean backPressedOnce;
    /**
     * May stay null. The runnable posted by updateFloatingHint checks it when it runs, not when it
     * is posted.
     */
    public TranslateAnimation slideAnimation;
    public CsvImportFragment pendingAction;
    public final k3 mainViewModel$delegate;
    public final k3 billingViewModel$delegate;
    public final k3 configViewModel$delegate;
    public final k3 settingsViewModel$delegate;
    public final k3 dataViewModel$delegate;
    public final k3 onboardingViewModel$delegate;
    public final k3 paywallViewModel$delegate;
    /**
     * Every element must be a TemplateSelector, because refreshFragments casts each one before
     * calling refresh.
     */
    public final ArrayList fragments;
    public final ArrayList lifecycleCallbacks;
    /**
     * Bound to the main looper, so tasks posted on it run on the UI thread. onDestroy removes both
     * tasks from it.
     */
    public final Handler mainHandler;
    public final EdgeToEdgeConfig storeOwner;
    /**
     * Removed from the billing manager's listener list in onDestroy, and only when app is set.
     */
    public final PurchaseUpdateListener configChangeListener;
    /**
     * Posted to run 3000 ms after the first back press. Removed in onDestroy so it cannot run
     * later.
     */
    public final MainActivityTask exitResetTask;
    /**
     * Removed in onDestroy together with exitResetTask.
     */
    public final MainActivityTask hintHideTask;
    /**
     * One launcher per MainActivityResultCallback index 0, 1 and 2, each registered with its own
     * contract instance.
     */
    public final l4 firstLauncher;
    public final l4 secondLauncher;
    public final l4 thirdLauncher;

    /**
     * Builds seven view model delegates, each from a factory provider plus two more providers with
     * their own ids, then registers three result launchers. All of this runs during construction,
     * before onCreate.
     */
    public MainActivity() {
        super();
        // Each delegate gets three providers with distinct ids; the field names do not match the
        // view model classes they hold, so go by the class passed to Reflection.getOrCreateKotlinClass.
        var mainFactory = new ActivityValueProvider(this, 13);
        // Provider ids are not consecutive per delegate: this one takes 16, 13 and 17, and
        // paywallViewModel$delegate takes 14, 12 and 15. Keep each id with its own delegate when
        // moving these lines.
        this.mainViewModel$delegate = new k3(Reflection.getOrCreateKotlinClass(MainViewModel.class), new ActivityValueProvider(this, 16),
                mainFactory, new ActivityValueProvider(this, 17));
        var billingFactory = new ActivityValueProvider(this, 18);
        this.billingViewModel$delegate = new k3(Reflection.getOrCreateKotlinClass(ClientViewModel.class),
                new ActivityValueProvider(this, 19), billingFactory, new ActivityValueProvider(this, 20));
        var configFactory = new ActivityValueProvider(this, 21);
        this.configViewModel$delegate = new k3(Reflection.getOrCreateKotlinClass(CreateItemViewModel.class),
                new ActivityValueProvider(this, 22), configFactory, new ActivityValueProvider(this, 23));
        var settingsFactory = new ActivityValueProvider(this, 3);
        this.settingsViewModel$delegate = new k3(Reflection.getOrCreateKotlinClass(SecondaryViewModel.class),
                new ActivityValueProvider(this, 4), settingsFactory, new ActivityValueProvider(this, 5));
        var dataFactory = new ActivityValueProvider(this, 6);
        this.dataViewModel$delegate = new k3(Reflection.getOrCreateKotlinClass(ContactSource.class), new ActivityValueProvider(this, 7),
                dataFactory, new ActivityValueProvider(this, 8));
        var onboardingFactory = new ActivityValueProvider(this, 9);
        this.onboardingViewModel$delegate = new k3(Reflection.getOrCreateKotlinClass(TemplateListViewModel.class),
                new ActivityValueProvider(this, 10), onboardingFactory, new ActivityValueProvider(this, 11));
        var paywallFactory = new ActivityValueProvider(this, 12);
        this.paywallViewModel$delegate = new k3(Reflection.getOrCreateKotlinClass(BusinessViewModel.class),
                new ActivityValueProvider(this, 14), paywallFactory, new ActivityValueProvider(this, 15));
        this.fragments = new ArrayList();
        this.lifecycleCallbacks = new ArrayList();
        this.mainHandler = new Handler(Looper.getMainLooper());
        this.storeOwner = new EdgeToEdgeConfig(239);
        this.configChangeListener = new PurchaseUpdateListener(1, this);
        this.exitResetTask = new MainActivityTask(this, 0);
        this.hintHideTask = new MainActivityTask(this, 1);
        var contract = new g4(2);
        var callback = new MainActivityResultCallback(this, 0);
        // The result of registerForResult is cast to l4. The three callbacks differ only by the
        // index they carry.
        this.firstLauncher = (l4) registerForResult(callback, contract);
        var contract1 = new g4(2);
        var callback1 = new MainActivityResultCallback(this, 1);
        this.secondLauncher = (l4) registerForResult(callback1, contract1);
        var contract2 = new g4(2);
        var callback2 = new MainActivityResultCallback(this, 2);
        this.thirdLauncher = (l4) registerForResult(callback2, contract2);
    }

    /**
     * With no active network, callback runs at once. Otherwise a remote config fetch starts, and
     * callback goes to an ActionDispatcher2 passed to data.d, so on that path this method never
     * calls callback itself.
     */
    public final void checkForUpdate(Provider2 callback) {
        // getActiveNetworkInfo can return null when no network is active, and the test below
        // treats that as offline.
        var connectivityManager = (ConnectivityManager) this.getApplicationContext().getSystemService("connectivity");
        // Calling getClass throws NullPointerException right here if the service lookup returned
        // null.
        connectivityManager.getClass();
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        if (activeNetworkInfo != null && (activeNetworkInfo.isConnectedOrConnecting() || activeNetworkInfo.isConnected())) {
            var vm = this.getMainViewModel();
            // Receives the update decision that the fetch listener posts.
            var data = new b02();
            Application application = vm.application;
            application.getClass();
            var remoteConfig = FirebaseRemoteConfig.getInstance();
            var defaults = new HashMap<String, Object>();
            // The defaults are converted to strings by the config, so 54L is stored as "54" and
            // true as "true".
            defaults.put("app_new_version_code", 54L);
            defaults.put("force_update_enabled", true);
            // Defaults are registered before fetchAndActivate starts, so the two reads in the
            // listener have values to fall back on.
            remoteConfig.setDefaultsAsync(defaults);
            // The fetched (or, without a server, default) values say whether this install must
            // update: forced and older than the newest version code.
            remoteConfig.fetchAndActivate().addOnCompleteListener(task -> data.postValue(
                    remoteConfig.getBoolean("force_update_enabled")
                            && remoteConfig.getLong("app_new_version_code") > PackageUtils.getVersionCode(application)));
            // The dispatcher holds callback. ActionConsumer wraps it and is handed with this
            // activity to data.d.
            var dispatcher = new ActionDispatcher2(21, this, callback);
            var observer = new ActionConsumer(7, dispatcher);
            data.d(this, observer);
        } else {
            callback.invoke();
        }
    }

    /**
     * getSettingsViewModel and getPaywall both call BaseActivity accessors, not the k3 fields
     * declared here.
     */
    public final SettingsViewModel getSettingsViewModel() {
        return this.getViewModel();
    }

    public final SecondaryViewModel getPaywall() {
        return this.getSecondaryViewModel();
    }

    /**
     * The delegate was built for ContactSource, so this cast matches it.
     */
    public final ContactSource getDataViewModel() {
        return (ContactSource) this.dataViewModel$delegate.getValue();
    }

    public final FragmentManager getFragmentStackManager() {
        return this.getSupportFragmentManager();
    }

    /**
     * The cast matches the MainViewModel class given to this delegate.
     */
    public final MainViewModel getMainViewModel() {
        return (MainViewModel) this.mainViewModel$delegate.getValue();
    }

    public final void setFloatingButtonVisible(boolean visible) {
        // FloatingActionButton.show and hide animate the button in or out, rather than setting its
        // visibility at once.
        if (visible) {
            var b = this.binding;
            if (b == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((FloatingActionButton) b.btnNew).show();
        } else {
            var b = this.binding;
            if (b == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((FloatingActionButton) b.btnNew).hide();
        }
    }

    /**
     * Does nothing for non-premium users. For premium users, the value returned by loadSettings is
     * handed to its d method with this activity and a MainActivityCallback carrying index 5.
     */
    public final void checkPremiumStatus() {
        if (this.getSettingsViewModel().preferences.isPremium()) {
            // paywallViewModel$delegate was built with BusinessViewModel, which this cast relies
            // on.
            var data = (BusinessViewModel) this.paywallViewModel$delegate.getValue();
            var liveEvent = data.loadSettings();
            var callback = new MainActivityCallback(this, 5);
            var observer = new ActionConsumer(7, callback);
            liveEvent.d(this, observer);
        }
    }

    /**
     * Calls refresh on each registered fragment in list order. An empty list does nothing.
     */
    public final void refreshFragments() {
        var iterator = this.fragments.iterator();

        while (iterator.hasNext()) {
            var fragment = (TemplateSelector) iterator.next();
            fragment.refresh();
        }
    }

    public final void createInvoice() {
        // When canCreateInvoice refuses, the paywall opens instead of the invoice editor.
        if (this.getSettingsViewModel().canCreateInvoice()) {
            this.getMainViewModel().openScreen(CreateOrEditInvoiceActivity.class);
        } else {
            this.showPaywall();
        }
    }

    public final void showPaywall() {
        // open is always called with false from here.
        this.getPaywall().open(false);
    }

    /**
     * The client and item tabs each allow three free creations for non-premium users. With
     * free_clients_created at 2 the client flow opens, and at 3 the paywall does. The items branch
     * writes the same limit as the reverse test, where a count of 3 or more means the paywall.
     */
    public final void onAddButtonClick() {
        var selection = this.navSelection;
        // selectedTabId is boxed, so a missing selection stays null, matches no tab and reaches
        // the final createInvoice.
        var i = selection != null ? selection.selectedTabId : null;
        if (i != null && i == com.galvenix.invoiceapp.invoicemaker.billingapp.R.id.tabInvoice) {
            this.createInvoice();
        } else if (i != null && i == com.galvenix.invoiceapp.invoicemaker.billingapp.R.id.tabEstimate) {
            if (this.getSettingsViewModel().canCreateEstimate()) {
                this.getMainViewModel().openScreen(CreateOrEditEstimateActivity.class);
            } else {
                this.showPaywall();
            }
        } else if (i != null && i == com.galvenix.invoiceapp.invoicemaker.billingapp.R.id.tabClients) {
            var cp = this.getSettingsViewModel().preferences;
            if (cp.isPremium() || cp.prefs.getInt("free_clients_created", 0) < 3) {
                // An unset preference reads true, so the import prompt in CsvWriter is shown
                // before the plain editor unless the preference was set to false.
                if (this.getSettingsViewModel().preferences.prefs.getBoolean("import_contacts_from_phone", true)) {
                    // false selects the client flow here; the items branch passes true. Each
                    // passes its own MainActivityCallback index, 4 here and 3 there.
                    var csvWriter = new CsvWriter(this.getSettingsViewModel(), this, false,
                            new MainActivityCallback(this, 4));
                    csvWriter.show();
                } else {
                    this.getMainViewModel().openScreen(CreateOrEditClientActivity.class);
                }
            } else {
                this.showPaywall();
            }
        } else if (i != null && i == com.galvenix.invoiceapp.invoicemaker.billingapp.R.id.tabItems) {
            var p = this.getSettingsViewModel().preferences;
            // A premium user never reaches the paywall here, whatever free_items_created holds.
            if (!p.isPremium() && p.prefs.getInt("free_items_created", 0) >= 3) {
                this.showPaywall();
            } else if (this.getSettingsViewModel().preferences.prefs.getBoolean("import_items_from_csv", true)) {
                var writer = new CsvWriter(this.getSettingsViewModel(), this, true, new MainActivityCallback(this, 3));
                writer.show();
            } else {
                this.getMainViewModel().openScreen(CreateOrEditItemActivity.class);
            }
        } else {
            // Taken when no selection exists or the id matches no tab, so the button never does
            // nothing.
            this.createInvoice();
        }
    }

    /**
     * Pairs a hint text resource with a show flag. Only the invoice and estimate tabs can show the
     * hint, and only until the first document of that kind has been created.
     */
    public final void updateFloatingHint(int tabId) {
        Pair hint;
        if (tabId == com.galvenix.invoiceapp.invoicemaker.billingapp.R.id.tabInvoice) {
            hint = new Pair(com.galvenix.invoiceapp.invoicemaker.billingapp.R.string.text_first_invoice,
                    !this.getSettingsViewModel().preferences.isFirstInvoiceCreated());
        } else if (tabId == com.galvenix.invoiceapp.invoicemaker.billingapp.R.id.tabEstimate) {
            hint = new Pair(com.galvenix.invoiceapp.invoicemaker.billingapp.R.string.text_first_estimate,
                    !this.getSettingsViewModel().preferences.isFirstEstimateCreated());
        } else {
            // The 0 resource is never read, because the flag is false and the hide path runs.
            hint = new Pair(0, Boolean.FALSE);
        }

        boolean second = (Boolean) hint.getSecond();
        if (second) {
            var b = this.binding;
            if (b == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((TextView) b.tvFloatHint).setText(((Number) hint.getFirst()).intValue());
            b = this.binding;
            if (b == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((FrameLayout) b.flFloatingHint).setVisibility(0);
            b = this.binding;
            if (b == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            var frame = (FrameLayout) b.flFloatingHint;
            // Posting delays the start until the frame has been laid out. If slideAnimation is
            // still null when the runnable runs, no animation starts and the hint stays visible
            // without motion.
            frame.post(() -> { if (this.slideAnimation != null) frame.startAnimation(this.slideAnimation); });
        } else {
            var b = this.binding;
            if (b == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((FrameLayout) b.flFloatingHint).setVisibility(8);
            b = this.binding;
            if (b == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // Stop and drop any animation still attached to the hidden hint.
            if (((FrameLayout) b.flFloatingHint).getAnimation() != null) {
                var cancelBinding = this.binding;
                if (cancelBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The steps run in order: cancel stops the animation, reset returns it to its
                // start, and clearAnimation with setAnimation(null) detach it. A later
                // startAnimation then begins from a fresh state.
                Animation animation = ((FrameLayout) cancelBinding.flFloatingHint).getAnimation();
                if (animation != null) {
                    animation.cancel();
                }
                var cleanup = this.binding;
                if (cleanup == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Animation resetAnimation = ((FrameLayout) cleanup.flFloatingHint).getAnimation();
                if (resetAnimation != null) {
                    resetAnimation.reset();
                }
                var clearAnimation = this.binding;
                if (clearAnimation == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((FrameLayout) clearAnimation.flFloatingHint).clearAnimation();
                var finalCleanup = this.binding;
                if (finalCleanup == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((FrameLayout) finalCleanup.flFloatingHint).setAnimation(null);
            }
        }
    }

    @Override
    public final void onBackPressed() {
        // The two-press pattern: the first press sets the flag, shows a short toast (duration 0 is
        // Toast.LENGTH_SHORT) and posts exitResetTask 3000 ms ahead.
        if (!this.backPressedOnce) {
            this.backPressedOnce = true;
            var message = this.getString(com.galvenix.invoiceapp.invoicemaker.billingapp.R.string.text_back_again_exit);
            message.getClass();
            var toast = Toast.makeText(this, message, 0);
            toast.show();
            var task = this.exitResetTask;
            this.mainHandler.postDelayed(task, 3000L);
        } else {
            // The default back handling runs before System.exit(0) ends the process.
            super.onBackPressed();
            System.exit(0);
            Logger2.o("System.exit returned normally, while it was supposed to halt JVM.");
        }
    }

    /**
     * Installs the splash screen before super.onCreate, inflates the layout and looks up each
     * required view. A missing view logs its resource name and stops setup, with binding left
     * null. Once bound, it fills DataHolder if it is empty and hands the template list to
     * TemplateCacheLoader while the splash stays up.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        activity.onCreate(this);
        var splash = SplashScreen.installSplashScreen(this);
        // Kept in the field so the keep-on-screen condition can be attached after the views are
        // bound.
        this.splashScreen = splash;
        super.onCreate(savedInstanceState);
        View inflated = this.getLayoutInflater().inflate(com.galvenix.invoiceapp.invoicemaker.billingapp.R.layout.activity_main,
                null, false);
        // fabID always holds the id of the view being looked up next. When any lookup in this
        // chain returns null, the log line after the nested ifs names exactly that view.
        var fabID = com.galvenix.invoiceapp.invoicemaker.billingapp.R.id.btnNew;
        var btnNew = (FloatingActionButton) w81.D(inflated, com.galvenix.invoiceapp.invoicemaker.billingapp.R.id.btnNew);
        if (btnNew != null) {
            fabID = com.galvenix.invoiceapp.invoicemaker.billingapp.R.id.content_frame;
            if ((FrameLayout) w81.D(inflated, com.galvenix.invoiceapp.invoicemaker.billingapp.R.id.content_frame) != null) {
                fabID = com.galvenix.invoiceapp.invoicemaker.billingapp.R.id.coordinatorLayout;
                if ((CoordinatorLayout) w81.D(inflated,
                        com.galvenix.invoiceapp.invoicemaker.billingapp.R.id.coordinatorLayout) != null) {
                    fabID = com.galvenix.invoiceapp.invoicemaker.billingapp.R.id.flFloatingHint;
                    var flFloatingHint = (FrameLayout) w81.D(inflated,
                            com.galvenix.invoiceapp.invoicemaker.billingapp.R.id.flFloatingHint);
                    if (flFloatingHint != null) {
                        fabID = com.galvenix.invoiceapp.invoicemaker.billingapp.R.id.includeToolbar;
                        View includeToolbar = w81.D(inflated, com.galvenix.invoiceapp.invoicemaker.billingapp.R.id.includeToolbar);
                        if (includeToolbar != null) {
                            MaterialToolbar toolbar = (MaterialToolbar) includeToolbar;
                            var includeToolbarBinding = new ToolbarBinding(14, toolbar);
                            fabID = com.galvenix.invoiceapp.invoicemaker.billingapp.R.id.nav_view;
                            View navView = w81.D(inflated, com.galvenix.invoiceapp.invoicemaker.billingapp.R.id.nav_view);
                            if (navView != null) {

                                // Tab lookups search inside navView and report with tabID instead,
                                // returning at once. A missing tab therefore stops onCreate just
                                // as a missing outer view does.
                                var tabID = com.galvenix.invoiceapp.invoicemaker.billingapp.R.id.tabClients;
                                var tabClients = (TextView) w81.D(navView, com.galvenix.invoiceapp.invoicemaker.billingapp.R.id.tabClients);
                                if (tabClients == null) {
                                    Logger2.k("Missing required view with ID: "
                                            .concat(navView.getResources().getResourceName(tabID)));
                                    return;
                                }

                                tabID = com.galvenix.invoiceapp.invoicemaker.billingapp.R.id.tabEstimate;
                                var tabEstimate = (TextView) w81.D(navView, com.galvenix.invoiceapp.invoicemaker.billingapp.R.id.tabEstimate);
                                if (tabEstimate == null) {
                                    Logger2.k("Missing required view with ID: "
                                            .concat(navView.getResources().getResourceName(tabID)));
                                    return;
                                }

                                tabID = com.galvenix.invoiceapp.invoicemaker.billingapp.R.id.tabInvoice;
                                var tabInvoice = (TextView) w81.D(navView, com.galvenix.invoiceapp.invoicemaker.billingapp.R.id.tabInvoice);
                                if (tabInvoice == null) {
                                    Logger2.k("Missing required view with ID: "
                                            .concat(navView.getResources().getResourceName(tabID)));
                                    return;
                                }

                                tabID = com.galvenix.invoiceapp.invoicemaker.billingapp.R.id.tabItems;
                                var tabItems = (TextView) w81.D(navView, com.galvenix.invoiceapp.invoicemaker.billingapp.R.id.tabItems);
                                if (tabItems == null) {
                                    Logger2.k("Missing required view with ID: "
                                            .concat(navView.getResources().getResourceName(tabID)));
                                    return;
                                }

                                // navView itself is cast to MaterialCardView here. The card is not
                                // stored, because BottomNavBinding keeps only the five tabs.
                                MaterialCardView navCard = (MaterialCardView) navView;
                                tabID = com.galvenix.invoiceapp.invoicemaker.billingapp.R.id.tabMore;
                                var tabMore = (TextView) w81.D(navView, com.galvenix.invoiceapp.invoicemaker.billingapp.R.id.tabMore);
                                if (tabMore == null) {
                                    Logger2.k("Missing required view with ID: "
                                            .concat(navView.getResources().getResourceName(tabID)));
                                    return;
                                }

                                var navViews = new BottomNavBinding(tabClients, tabEstimate, tabInvoice, tabItems, tabMore);
                                fabID = com.galvenix.invoiceapp.invoicemaker.billingapp.R.id.navViewRoot;
                                var navViewRoot = (ConstraintLayout) w81.D(inflated,
                                        com.galvenix.invoiceapp.invoicemaker.billingapp.R.id.navViewRoot);
                                if (navViewRoot != null) {
                                    fabID = com.galvenix.invoiceapp.invoicemaker.billingapp.R.id.splashLayout;
                                    var splashLayout = (FrameLayout) w81.D(inflated,
                                            com.galvenix.invoiceapp.invoicemaker.billingapp.R.id.splashLayout);
                                    if (splashLayout != null) {
                                        fabID = com.galvenix.invoiceapp.invoicemaker.billingapp.R.id.tvFloatHint;
                                        var tvFloatHint = (TextView) w81.D(inflated,
                                                com.galvenix.invoiceapp.invoicemaker.billingapp.R.id.tvFloatHint);
                                        if (tvFloatHint != null) {
                                            // The inflated root is a FrameLayout and becomes the
                                            // content view.
                                            var root = (FrameLayout) inflated;
                                            this.binding = new MainBinding(root, btnNew, flFloatingHint, includeToolbarBinding,
                                                    navViews, navViewRoot, splashLayout, tvFloatHint);
                                            this.setContentView(root);
                                            var mainBinding = this.binding;
                                            if (mainBinding == null) {
                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                throw null;
                                            }

                                            // Insets are applied to navViewRoot only after
                                            // setContentView has attached the layout.
                                            this.applyWindowInsets((ConstraintLayout) mainBinding.navViewRoot);
                                            // Read once here and passed on to MainSetupTask along
                                            // with savedInstanceState.
                                            var fromOnboarding = this.getIntent().getBooleanExtra("from_onboard_screen", false);
                                            // Shared data is loaded only when DataHolder reports
                                            // empty, so a recreated activity does not load it
                                            // again.
                                            if (DataHolder.INSTANCE.isDataEmpty()) {
                                                InvoiceLib lib = InvoiceLib.INSTANCE;
                                                Context applicationContext = this.getApplicationContext();
                                                applicationContext.getClass();
                                                lib.initHolderData(applicationContext);
                                            }

                                            var setupTask = new MainSetupTask(this, savedInstanceState, fromOnboarding);
                                            // keepSplash starts true. The same holder goes to
                                            // KeepSplashCondition and to TemplateCacheLoader, so
                                            // both see one shared flag.
                                            var keepSplash = new BooleanHolder();
                                            keepSplash.value = true;
                                            var splashScreen = this.splashScreen;
                                            if (splashScreen != null) {
                                                KeepSplashCondition condition = new KeepSplashCondition(19, keepSplash);
                                                splashScreen.setKeepOnScreenCondition(condition);
                                            }

                                            // InvoicePrinter wraps an InvoiceTemplateBuilder for
                                            // this activity and is passed to TemplateCacheLoader
                                            // along with the setup task.
                                            InvoicePrinter tv = new InvoicePrinter(new InvoiceTemplateBuilder(this), this);
                                            var startupFactory = new ActivityValueProvider(this, 0);
                                            // This CurrencyFormatter delegate, with provider ids 0
                                            // to 2, is a local variable. It is reachable only
                                            // through TemplateCacheLoader, not through a field.
                                            var startupViewModel = new k3(Reflection.getOrCreateKotlinClass(CurrencyFormatter.class),
                                                    new ActivityValueProvider(this, 1), startupFactory,
                                                    new ActivityValueProvider(this, 2));
                                            TemplateCacheLoader lt = new TemplateCacheLoader(this, keepSplash, tv,
                                                    setupTask, startupViewModel);
                                            // The template list comes from TemplateListViewModel,
                                            // held by onboardingViewModel$delegate.
                                            var templateViewModel = (TemplateListViewModel) this.onboardingViewModel$delegate.getValue();
                                            var readyState = templateViewModel.getTemplates();
                                            var dispatcher = new ActionDispatcher2(20, this, lt);
                                            var observer = new ActionConsumer(7, dispatcher);
                                            // readyState.d receives this activity and the wrapped
                                            // loader. MainSetupTask is never run in this method;
                                            // it is only passed along inside the loader.
                                            readyState.d(this, observer);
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
        // Reached only when one of the outer lookups returned null.
        Logger2.k("Missing required view with ID: ".concat(inflated.getResources().getResourceName(fabID)));
    }

    @Override
    public final EdgeToEdgeConfig getEdgeToEdgeConfig() {
        return this.storeOwner;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        var task = this.hintHideTask;
        this.mainHandler.removeCallbacks(task);
        task = this.exitResetTask;
        this.mainHandler.removeCallbacks(task);
        if (this.app != null) {
            var io = this.app.getInAppBillingManager();
            var listener = this.configChangeListener;
            listener.getClass();
            ((ArrayList) io.listeners).remove(listener);
        }
    }
}
