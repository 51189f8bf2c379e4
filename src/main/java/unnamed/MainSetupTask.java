/*
 * Performs MainActivity's start-up setup when invoked and returns the unit value. If the
 * onboarding flag in preferences is unset, it opens OnBoardActivity and finishes instead.
 * Otherwise it configures the window and toolbar, registers with the billing manager, builds a
 * TabNavigator with five tabs, and wires view-model events and click listeners. It then records
 * the app version for the what's-new check, starts a background task, and ends with either a
 * premium check or an update check. Every step reads and writes the activity's fields directly, so
 * the binding and view models must be usable when invoke runs.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.galvenix.invoiceapp.InvoiceMakerApp;
import com.galvenix.invoiceapp.invoicemaker.billingapp.R;
import com.galvenix.invoiceapp.ui.home.MainActivity;
import com.galvenix.invoiceapp.ui.onboard.OnBoardActivity;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;

public final class MainSetupTask implements Provider2 {
    /**
     * True makes the final step a premium status check; false makes it an update check.
     */
    public final boolean fromBackground;
    public final MainActivity mainActivity;
    /**
     * Non-null when the activity is being recreated. It is the only trigger for clearing restored
     * fragments.
     */
    public final Bundle savedState;

    public MainSetupTask(MainActivity mainActivity, Bundle bundle, boolean z) {
        this.mainActivity = mainActivity;
        this.savedState = bundle;
        this.fromBackground = z;
    }

    @Override
    public final Object invoke() {
        MainActivity mainActivity = this.mainActivity;
        // The default of false means that a missing key is treated like a first launch and takes
        // the onboarding branch at the end.
        if (mainActivity.getViewModel().preferences.sharedPreferences.getBoolean("on_board_displayed", false)) {
            WindowUiUtils.hideAppBar(mainActivity.getWindow());
            MainBinding mainBinding = mainActivity.binding;
            // Each binding check aborts through throwUninitialized. The throw null that follows
            // keeps the method from continuing past an unset binding.
            if (mainBinding == null) {
                ArrayUtils.throwUninitialized("binding");
                throw null;
            }
            ((FrameLayout) mainBinding.container).setVisibility(8);
            MainBinding toolbarHolder = mainActivity.binding;
            if (toolbarHolder == null) {
                ArrayUtils.throwUninitialized("binding");
                throw null;
            }
            mainActivity.setupToolbar((MaterialToolbar) ((ToolbarBinding) toolbarHolder.toolbarLayout).toolbar, mainActivity.getString(R.string.text_invoices), false);
            Application application = mainActivity.getApplication();
            // The application object is cast and stored on the activity. The activity's
            // configChangeListener is then appended to the billing manager's listener list.
            InAppBillingManager billingManager = (mainActivity.app = (InvoiceMakerApp) application).getInAppBillingManager();
            ((ArrayList) billingManager.listeners).add(mainActivity.configChangeListener);
            // A user who lacks either premium or lifetime status gets the animation. Only a user
            // with both skips it, and slideAnimation is then left unchanged.
            if (!mainActivity.getViewModel().preferences.isPremium() || !mainActivity.getViewModel().preferences.isLifetimePro()) {
                // Type 1 is RELATIVE_TO_SELF, so the view moves up by 15% of its own height. With
                // repeat count -1 and mode 2 (reverse), it bounces without end, 400 ms each way.
                // The animation is only stored here, not started.
                TranslateAnimation translateAnimation = new TranslateAnimation(1, 0.0f, 1, 0.0f, 1, 0.0f, 1, -0.15f);
                translateAnimation.setRepeatCount(-1);
                translateAnimation.setStartOffset(0L);
                translateAnimation.setRepeatMode(2);
                translateAnimation.setInterpolator(new AccelerateInterpolator());
                translateAnimation.setFillAfter(false);
                translateAnimation.setDuration(400L);
                mainActivity.slideAnimation = translateAnimation;
            }
            TabNavigator tabNavigator = new TabNavigator(mainActivity, new WrapperCallback(mainActivity));
            // The navigator is stored on the activity before any tab is added. Each later step
            // reads it back from that field, and adds its tab only if the field is non-null.
            mainActivity.navSelection = tabNavigator;
            if (this.savedState != null) {
                FragmentManager fragmentStackManager = mainActivity.getFragmentStackManager();
                FragmentManager registry = fragmentStackManager;
                // When the manager holds no fragments there is nothing to clear, and the navigator
                // keeps its initial state.
                if (!registry.getFragments().isEmpty()) {
                    // Drop fragments restored from the saved state before the tabs are added again
                    FragmentTransaction fragmentBatch = fragmentStackManager.beginTransaction();
                    Iterable activeFragments = registry.getFragments();
                    for (Fragment fragment : (Iterable<Fragment>) activeFragments) {
                        fragmentBatch.remove(fragment);
                    }
                    // The removal executes immediately (commitNow refuses a transaction marked for
                    // the back stack), then the navigator is reset to index 0 and refreshed.
                    fragmentBatch.commitNow();
                    tabNavigator.selectedIndex = 0;
                    tabNavigator.refresh();
                }
            }
            TabNavigator navSelection = mainActivity.navSelection;
            if (navSelection != null) {
                MainBinding mainBinding2 = mainActivity.binding;
                if (mainBinding2 == null) {
                    ArrayUtils.throwUninitialized("binding");
                    throw null;
                }
                TextView tabInvoices = (TextView) ((BottomNavBinding) mainBinding2.bottomNav).tabInvoices;
                InvoiceTemplateController invoiceTemplateController = new InvoiceTemplateController();
                String string2 = mainActivity.getString(R.string.text_invoices);
                // Tabs are added in this order: invoices, estimates, clients, items, more. Each
                // tab pairs a bottom-bar TextView with a new fragment, a title and a string tag.
                navSelection.addTab(tabInvoices, invoiceTemplateController, string2, "invoices");
            }
            TabNavigator navSelection2 = mainActivity.navSelection;
            if (navSelection2 != null) {
                MainBinding mainBinding3 = mainActivity.binding;
                if (mainBinding3 == null) {
                    ArrayUtils.throwUninitialized("binding");
                    throw null;
                }
                TextView tabEstimates = (TextView) ((BottomNavBinding) mainBinding3.bottomNav).tabEstimates;
                EstimatesFragment estimatesFragment = new EstimatesFragment();
                String string3 = mainActivity.getString(R.string.text_estimates);
                navSelection2.addTab(tabEstimates, estimatesFragment, string3, "estimates");
            }
            TabNavigator navSelection3 = mainActivity.navSelection;
            if (navSelection3 != null) {
                MainBinding mainBinding4 = mainActivity.binding;
                if (mainBinding4 == null) {
                    ArrayUtils.throwUninitialized("binding");
                    throw null;
                }
                TextView tabClients = (TextView) ((BottomNavBinding) mainBinding4.bottomNav).tabClients;
                ClientsListFragment clientsListFragment = new ClientsListFragment();
                String string4 = mainActivity.getString(R.string.text_clients);
                navSelection3.addTab(tabClients, clientsListFragment, string4, "clients");
            }
            TabNavigator navSelection4 = mainActivity.navSelection;
            if (navSelection4 != null) {
                MainBinding mainBinding5 = mainActivity.binding;
                if (mainBinding5 == null) {
                    ArrayUtils.throwUninitialized("binding");
                    throw null;
                }
                TextView tabItems = (TextView) ((BottomNavBinding) mainBinding5.bottomNav).tabItems;
                ItemsFragment itemsFragment = new ItemsFragment();
                String string5 = mainActivity.getString(R.string.text_items);
                navSelection4.addTab(tabItems, itemsFragment, string5, "items");
            }
            TabNavigator navSelection5 = mainActivity.navSelection;
            if (navSelection5 != null) {
                MainBinding mainBinding6 = mainActivity.binding;
                if (mainBinding6 == null) {
                    ArrayUtils.throwUninitialized("binding");
                    throw null;
                }
                TextView tabMore = (TextView) ((BottomNavBinding) mainBinding6.bottomNav).tabMore;
                MoreFragment moreFragment = new MoreFragment();
                String string6 = mainActivity.getString(R.string.text_more);
                navSelection5.addTab(tabMore, moreFragment, string6, "more");
            }
            TabNavigator navSelection6 = mainActivity.navSelection;
            if (navSelection6 != null) {
                MainBinding mainBinding7 = mainActivity.binding;
                if (mainBinding7 == null) {
                    ArrayUtils.throwUninitialized("binding");
                    throw null;
                }
                navSelection6.highlight((TextView) ((BottomNavBinding) mainBinding7.bottomNav).tabInvoices);
            }
            mainActivity.updateFloatingHint(R.id.tabInvoice);
            SingleLiveEvent navigationEvent = mainActivity.getMainViewModel().navigationEvent;
            // Codes 0, 1 and 2 tell MainActivityCallback which event it handles. The events are,
            // in order, the main view model's navigation, the data view model's navigation, and
            // the settings view model's upgrade event.
            MainActivityCallback mainEventHandler = new MainActivityCallback(mainActivity, 0);
            navigationEvent.observe(mainActivity, new ObserverAdapter(7, mainEventHandler));
            SingleLiveEvent navigationEvent2 = mainActivity.getDataViewModel().navigationEvent;
            MainActivityCallback mainEventHandler2 = new MainActivityCallback(mainActivity, 1);
            navigationEvent2.observe(mainActivity, new ObserverAdapter(7, mainEventHandler2));
            LiveEvent businessEventsLiveData = ((SecondaryViewModel) mainActivity.settingsViewModel$delegate.getValue()).upgradeEvent;
            MainActivityCallback mainEventHandler3 = new MainActivityCallback(mainActivity, 2);
            businessEventsLiveData.observe(mainActivity, new ObserverAdapter(7, mainEventHandler3));
            MainBinding mainBinding8 = mainActivity.binding;
            if (mainBinding8 == null) {
                ArrayUtils.throwUninitialized("binding");
                throw null;
            }
            ((FloatingActionButton) mainBinding8.addButton).setOnClickListener(new MainClickListener(mainActivity, 0));
            MainBinding mainBinding9 = mainActivity.binding;
            if (mainBinding9 == null) {
                ArrayUtils.throwUninitialized("binding");
                throw null;
            }
            ((FrameLayout) mainBinding9.overlay).setOnClickListener(new MainClickListener(mainActivity, 1));
            ((TemplateListViewModel) mainActivity.onboardingViewModel$delegate.getValue()).getTemplates().observe(mainActivity, new ObserverAdapter(7, new ScopedTask(20, mainActivity, null)));
            // hintHideTask runs 500 ms later on the activity's main handler.
            mainActivity.mainHandler.postDelayed(mainActivity.hintHideTask, 500L);
            WindowUiUtils.setupEdgeToEdge(mainActivity);
            long lastShownVersionCode = mainActivity.getViewModel().preferences.sharedPreferences.getLong("app_whats_new_version", 0L);
            long versionCode = PackageUtils.getVersionCode(mainActivity);
            // A stored 0 means no version has been recorded yet, so the current code is saved.
            // After an update the newer code is saved too. An equal or higher stored code causes
            // no write. Example: stored 40 with current 42 writes 42; stored 42 with current 42
            // writes nothing.
            if (lastShownVersionCode == 0) {
                PreferenceEditor edit = (PreferenceEditor) mainActivity.getViewModel().preferences.sharedPreferences.edit();
                edit.putLong("app_whats_new_version", versionCode);
                edit.apply();
            } else if (versionCode > lastShownVersionCode) {
                PreferenceEditor edit2 = (PreferenceEditor) mainActivity.getViewModel().preferences.sharedPreferences.edit();
                edit2.putLong("app_whats_new_version", versionCode);
                edit2.apply();
            }
            Context applicationContext = mainActivity.getApplicationContext();
            kotlinx.coroutines.CoroutineScope lifecycleScope = androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(mainActivity);
            kotlinx.coroutines.CoroutineDispatcher defaultDispatcher = kotlinx.coroutines.Dispatchers.getDefault();
            // AppContextTask with code 23 runs on the IO dispatcher inside the activity's
            // lifecycle scope. It is therefore cancelled when that scope ends.
            CoroutineLauncher.launch(lifecycleScope, kotlinx.coroutines.Dispatchers.getIO(), null, new AppContextTask(applicationContext, null, 23), 2);
            if (this.fromBackground) {
                mainActivity.checkPremiumStatus();
            } else {
                mainActivity.checkForUpdate(new PostCheckCallback(mainActivity, 0));
            }
        } else {
            // This is the path when onboarding has not been shown. The activity finishes right
            // after starting OnBoardActivity, so none of the setup runs.
            mainActivity.startActivity(new Intent(mainActivity, OnBoardActivity.class));
            mainActivity.finish();
        }
        return UnitValue.INSTANCE;
    }
}
