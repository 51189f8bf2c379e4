/*
 * Builds the "More" screen. onCreateView inflates the layout, checks that every required view
 * exists and stores them in a binding. onViewCreated observes action and event streams from the
 * fragment's own MoreViewModel and from the one shared with the host activity, and gives each card
 * its own click handler. The subscription cards are redrawn from the activity's billing
 * preferences on every resume and whenever billing or pro status changes. Everything that reads
 * the binding needs onCreateView to have succeeded first, because getBinding throws while _binding
 * is null.
 */
package unnamed;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.galvenix.invoiceapp.data.models.businessdata.Business;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

public final class MoreFragment extends BaseFragment {
    /**
     * Null until onCreateView finds every required view; only getBinding reads it.
     */
    public FragmentMoreBinding _binding;
    /** The same binding under the name MoreFragmentHandler reads. */
    public FragmentMoreBinding binding;
    public boolean isLoaded;
    /**
     * Built in the constructor from a store producer, a factory producer and an extras producer
     * that share one lazily resolved store owner. getViewModel reads its value.
     */
    public final k3 viewModel$delegate;
    /**
     * Same construction as viewModel$delegate but for BusinessViewModel, with its own lazy store
     * owner; loadSubscription reads its value.
     */
    public final k3 businessViewModel$delegate;
    /**
     * Starts non-null, built with zero, null and false fields, so any read before a later
     * assignment still gets an object.
     */
    public Business business;
    /**
     * The six launchers are all registered in the constructor. Each pairs a new g4(2) with the
     * MoreResultCallback of the same index, 0 to 5.
     */
    public final b41 resultLauncher0;
    public final b41 resultLauncher1;
    public final b41 resultLauncher2;
    public final b41 resultLauncher3;
    public final b41 resultLauncher4;
    public final b41 resultLauncher5;

    public MoreFragment() {
        FragmentOwnerProducer ownerProducer = new FragmentOwnerProducer(this, 0);
        StoreOwnerProducer storeOwnerProducer = new StoreOwnerProducer(7, ownerProducer);
        // NONE means the lazy values below use no locking, so they must be first read from a
        // single thread.
        kotlin.LazyThreadSafetyMode mode = kotlin.LazyThreadSafetyMode.NONE;
        // The store owner is resolved only on first access and is shared by the store and extras
        // producers below.
        kotlin.Lazy storeOwner = kotlin.LazyKt.lazy(mode, storeOwnerProducer);
        kotlin.reflect.KClass viewModelClass = Reflection.getOrCreateKotlinClass(MoreViewModel.class);
        LazyProducer storeProducer = new LazyProducer(storeOwner, 28);
        LazyProducer extrasProducer = new LazyProducer(storeOwner, 29);
        DefaultFactoryProvider factoryProducer = new DefaultFactoryProvider(this, storeOwner, 1);
        this.viewModel$delegate = new k3(viewModelClass, storeProducer, factoryProducer, extrasProducer);

        FragmentOwnerProducer businessOwnerProducer = new FragmentOwnerProducer(this, 1);
        kotlin.Lazy businessStoreOwner = kotlin.LazyKt.lazy(mode, new StoreOwnerProducer(8, businessOwnerProducer));
        kotlin.reflect.KClass businessViewModelClass = Reflection.getOrCreateKotlinClass(BusinessViewModel.class);
        LazyFactory businessStoreProducer = new LazyFactory(businessStoreOwner, 0);
        LazyFactory businessExtrasProducer = new LazyFactory(businessStoreOwner, 1);
        DefaultFactoryProvider businessFactoryProducer = new DefaultFactoryProvider(this, businessStoreOwner, 0);
        this.businessViewModel$delegate = new k3(businessViewModelClass, businessStoreProducer,
                businessFactoryProducer, businessExtrasProducer);

        // The only Business built here; its fields are zero, null or false apart from the two
        // trailing arguments passed as given.
        this.business = new Business(0L, null, null, null, null, null, null, null, null, null, null, null, false, 0,
                null, false, false, 0L, 0L, null, null, null, null, 8388607, null);
        // Each launcher gets its own contract object, even though all six are built the same way.
        g4 contract0 = new g4(2);
        this.resultLauncher0 = (b41) registerForResult(new MoreResultCallback(this, 0), contract0);
        g4 contract1 = new g4(2);
        this.resultLauncher1 = (b41) registerForResult(new MoreResultCallback(this, 1), contract1);
        g4 contract2 = new g4(2);
        this.resultLauncher2 = (b41) registerForResult(new MoreResultCallback(this, 2), contract2);
        g4 contract3 = new g4(2);
        this.resultLauncher3 = (b41) registerForResult(new MoreResultCallback(this, 3), contract3);
        g4 contract4 = new g4(2);
        this.resultLauncher4 = (b41) registerForResult(new MoreResultCallback(this, 4), contract4);
        g4 contract5 = new g4(2);
        this.resultLauncher5 = (b41) registerForResult(new MoreResultCallback(this, 5), contract5);
    }

    /**
     * Only valid after B has set _binding. If throwUninitializedPropertyAccessException returns normally, throw null still ends the
     * call with a NullPointerException.
     */
    private FragmentMoreBinding getBinding() {
        final FragmentMoreBinding binding = this._binding;
        if (binding != null) {
            return binding;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    /** The host activity's settings model (premium state). */
    public final SettingsViewModel getBillingViewModel() {
        // A new ViewModelProvider is made on every call, but with the activity as owner it returns
        // the same cached SettingsViewModel each time. requireActivity throws if the fragment is
        // not attached.
        return new androidx.lifecycle.ViewModelProvider(this.requireActivity()).get(SettingsViewModel.class);
    }

    /** The More model shared with the host activity. */
    public final MoreViewModel getSharedViewModel() {
        // Scoped to the host activity, so onViewCreated observes the activity's MoreViewModel as
        // well as the one from viewModel$delegate.
        return new androidx.lifecycle.ViewModelProvider(this.requireActivity()).get(MoreViewModel.class);
    }

    /**
     * Reads the delegate built in the constructor, unlike getSharedViewModel, which asks the
     * activity's provider.
     */
    public final MoreViewModel getViewModel() {
        return (MoreViewModel) this.viewModel$delegate.getValue();
    }

    public final void loadSubscription() {
        // The business in use, read afresh (the model's business event only carries its own saves).
        b02 business = ((BusinessViewModel) this.businessViewModel$delegate.getValue()).loadSettings();
        // The observer is tied to the view's lifecycle. Because this runs on every resume, each
        // resume observes whatever loadSettings returns at that time.
        business.d(this.getViewLifecycleOwner(), new ActionConsumer(8, new ObserveHandler(this, 0)));
        // The subscription views are redrawn right away from billing preferences and do not wait
        // for the business result.
        this.refreshSubscriptionViews();
    }

    /**
     * Non-premium users see only the join card. Premium users see the manage card in one of three
     * states: lifetime, cancelled subscription, or active subscription. 0 and 8 are View.VISIBLE
     * and View.GONE, so when premium is false the manage card goes GONE, the join card goes
     * VISIBLE, and nothing else changes.
     */
    public final void refreshSubscriptionViews() {
        boolean g = this.getBillingViewModel().billingPreferences.isPremium();
        this.getBinding().cardManageSubs.setVisibility(g ? 0 : 8);
        this.getBinding().cardJoinPro.setVisibility(!g ? 0 : 8);
        // Everything below changes only premium views, so a non-premium user leaves them as they
        // were.
        if (this.getBillingViewModel().billingPreferences.isPremium()) {
            // Lifetime pro wins over any subscription flags and returns before they are read.
            if (this.getBillingViewModel().billingPreferences.isLifetimePro()) {
                this.getBinding().ivSubPro.setImageResource(
                        com.galvenix.invoiceapp.invoicemaker.billingapp.R.drawable.ic_check_pro_version);
                this.getBinding().tvProTitle.setText(
                        com.galvenix.invoiceapp.invoicemaker.billingapp.R.string.text_pro_version);
                this.getBinding().tvPremiumUserText.setText(
                        com.galvenix.invoiceapp.invoicemaker.billingapp.R.string.text_premium_user);
                this.getBinding().tvPremiumUserText.setVisibility(0);
                this.getBinding().tvSubsCancelledText.setVisibility(8);
                this.getBinding().ivSubCancelledHelp.setVisibility(8);
                return;
            }
            PreferenceStore2 preferences = this.getBillingViewModel().billingPreferences;
            preferences.prefs.getBoolean("subscription", false);
            // A cancelled subscription sets the "active" text but hides it and shows the cancelled
            // text. It also shows a help icon whose click goes to ClickHandler index 8.
            if (preferences.prefs.getBoolean("subscription_canceled", false)) {
                this.getBinding().tvProTitle.setText(
                        com.galvenix.invoiceapp.invoicemaker.billingapp.R.string.text_manage_subscription);
                this.getBinding().ivSubPro.setImageResource(
                        com.galvenix.invoiceapp.invoicemaker.billingapp.R.drawable.ic_sub);
                this.getBinding().tvPremiumUserText.setText(
                        com.galvenix.invoiceapp.invoicemaker.billingapp.R.string.text_sub_active);
                this.getBinding().tvPremiumUserText.setVisibility(8);
                this.getBinding().tvSubsCancelledText.setVisibility(0);
                this.getBinding().ivSubCancelledHelp.setVisibility(0);
                this.getBinding().ivSubCancelledHelp.setOnClickListener(new ClickHandler(this, 8));
                return;
            }
            // In the active, not cancelled case only visibility changes, so the title and icon
            // keep what the layout or an earlier call set.
            this.getBinding().tvPremiumUserText.setVisibility(0);
            this.getBinding().tvSubsCancelledText.setVisibility(8);
            this.getBinding().ivSubCancelledHelp.setVisibility(8);
        }
    }

    @Override
    public final View onCreateView(final LayoutInflater inflater, final ViewGroup group, final Bundle bundle) {
        // Inflated with no parent and without attaching, so the passed container is not used for
        // the root's layout parameters.
        View view = inflater.inflate(com.galvenix.invoiceapp.invoicemaker.billingapp.R.layout.fragment_more, null,
                false);
        int id;
        // Leaving this block means a required view is missing; id holds the one not found.
        found: {
            // id is set before each lookup, so when a lookup fails, id names the first missing
            // view.
            id = com.galvenix.invoiceapp.invoicemaker.billingapp.R.id.btnUpgradePro;
            MaterialButton btnUpgradePro = (MaterialButton) w81.D(view, id);
            if (btnUpgradePro == null) break found;
            id = com.galvenix.invoiceapp.invoicemaker.billingapp.R.id.cardAboutUs;
            TextView cardAboutUs = (TextView) w81.D(view, id);
            if (cardAboutUs == null) break found;
            id = com.galvenix.invoiceapp.invoicemaker.billingapp.R.id.cardArchived;
            TextView cardArchived = (TextView) w81.D(view, id);
            if (cardArchived == null) break found;
            id = com.galvenix.invoiceapp.invoicemaker.billingapp.R.id.cardBackupRestore;
            LinearLayout cardBackupRestore = (LinearLayout) w81.D(view, id);
            if (cardBackupRestore == null) break found;
            id = com.galvenix.invoiceapp.invoicemaker.billingapp.R.id.cardDashboard;
            TextView cardDashboard = (TextView) w81.D(view, id);
            if (cardDashboard == null) break found;
            id = com.galvenix.invoiceapp.invoicemaker.billingapp.R.id.cardDeliveryNotes;
            TextView cardDeliveryNotes = (TextView) w81.D(view, id);
            if (cardDeliveryNotes == null) break found;
            id = com.galvenix.invoiceapp.invoicemaker.billingapp.R.id.cardExpenses;
            TextView cardExpenses = (TextView) w81.D(view, id);
            if (cardExpenses == null) break found;
            id = com.galvenix.invoiceapp.invoicemaker.billingapp.R.id.cardExport;
            TextView cardExport = (TextView) w81.D(view, id);
            if (cardExport == null) break found;
            id = com.galvenix.invoiceapp.invoicemaker.billingapp.R.id.cardInvoiceReceipts;
            TextView cardInvoiceReceipts = (TextView) w81.D(view, id);
            if (cardInvoiceReceipts == null) break found;
            id = com.galvenix.invoiceapp.invoicemaker.billingapp.R.id.cardJoinPro;
            MaterialCardView cardJoinPro = (MaterialCardView) w81.D(view, id);
            if (cardJoinPro == null) break found;
            id = com.galvenix.invoiceapp.invoicemaker.billingapp.R.id.cardManageBusiness;
            LinearLayout cardManageBusiness = (LinearLayout) w81.D(view, id);
            if (cardManageBusiness == null) break found;
            id = com.galvenix.invoiceapp.invoicemaker.billingapp.R.id.cardManageSubs;
            MaterialCardView cardManageSubs = (MaterialCardView) w81.D(view, id);
            if (cardManageSubs == null) break found;
            id = com.galvenix.invoiceapp.invoicemaker.billingapp.R.id.cardRateUs;
            TextView cardRateUs = (TextView) w81.D(view, id);
            if (cardRateUs == null) break found;
            id = com.galvenix.invoiceapp.invoicemaker.billingapp.R.id.cardSalesReport;
            TextView cardSalesReport = (TextView) w81.D(view, id);
            if (cardSalesReport == null) break found;
            id = com.galvenix.invoiceapp.invoicemaker.billingapp.R.id.cardSettings;
            TextView cardSettings = (TextView) w81.D(view, id);
            if (cardSettings == null) break found;
            id = com.galvenix.invoiceapp.invoicemaker.billingapp.R.id.cardShareApp;
            TextView cardShareApp = (TextView) w81.D(view, id);
            if (cardShareApp == null) break found;
            id = com.galvenix.invoiceapp.invoicemaker.billingapp.R.id.cardSupport;
            TextView cardSupport = (TextView) w81.D(view, id);
            if (cardSupport == null) break found;
            id = com.galvenix.invoiceapp.invoicemaker.billingapp.R.id.ivBusinessLogo;
            ShapeableImageView ivBusinessLogo = (ShapeableImageView) w81.D(view, id);
            if (ivBusinessLogo == null) break found;
            id = com.galvenix.invoiceapp.invoicemaker.billingapp.R.id.ivSubCancelledHelp;
            ImageView ivSubCancelledHelp = (ImageView) w81.D(view, id);
            if (ivSubCancelledHelp == null) break found;
            id = com.galvenix.invoiceapp.invoicemaker.billingapp.R.id.ivSubPro;
            ImageView ivSubPro = (ImageView) w81.D(view, id);
            if (ivSubPro == null) break found;
            id = com.galvenix.invoiceapp.invoicemaker.billingapp.R.id.tvBusiness;
            TextView tvBusiness = (TextView) w81.D(view, id);
            if (tvBusiness == null) break found;
            id = com.galvenix.invoiceapp.invoicemaker.billingapp.R.id.tvBusinessName;
            TextView tvBusinessName = (TextView) w81.D(view, id);
            if (tvBusinessName == null) break found;
            id = com.galvenix.invoiceapp.invoicemaker.billingapp.R.id.tvManageSubs;
            // tvManageSubs must exist, but it is not passed into the binding.
            if ((TextView) w81.D(view, id) == null) break found;
            id = com.galvenix.invoiceapp.invoicemaker.billingapp.R.id.tvPremiumUserText;
            TextView tvPremiumUserText = (TextView) w81.D(view, id);
            if (tvPremiumUserText == null) break found;
            id = com.galvenix.invoiceapp.invoicemaker.billingapp.R.id.tvProTitle;
            TextView tvProTitle = (TextView) w81.D(view, id);
            if (tvProTitle == null) break found;
            id = com.galvenix.invoiceapp.invoicemaker.billingapp.R.id.tvSubsCancelledText;
            TextView tvSubsCancelledText = (TextView) w81.D(view, id);
            if (tvSubsCancelledText == null) break found;
            // Assumes the layout's root view is a NestedScrollView; any other root type fails this
            // cast.
            NestedScrollView root = (NestedScrollView) view;
            // Both fields get the same binding object.
            this.binding = this._binding = new FragmentMoreBinding(root, btnUpgradePro, cardAboutUs, cardArchived,
                    cardBackupRestore, cardDashboard, cardDeliveryNotes, cardExpenses, cardExport,
                    cardInvoiceReceipts, cardJoinPro, cardManageBusiness, cardManageSubs, cardRateUs,
                    cardSalesReport, cardSettings, cardShareApp, cardSupport, ivBusinessLogo,
                    ivSubCancelledHelp, ivSubPro, tvBusiness, tvBusinessName, tvPremiumUserText,
                    tvProTitle, tvSubsCancelledText);
            return root;
        }
        // The message carries the resource name of the missing id. After this call the method
        // returns null and both binding fields stay unset.
        bu2.k("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        return null;
    }

    /**
     * The framework calls this only after onCreateView returned a view, so getBinding has a value
     * here.
     */
    @Override
    public final void onViewCreated(View v, final Bundle bundle) {
        super.onViewCreated(v, bundle);
        // Three streams are observed for the view's lifetime: this fragment's action stream, and
        // the shared model's action and event streams. Each goes to ObserveHandler with index 1, 2
        // or 3.
        this.getViewModel().actionLiveData.d(this.getViewLifecycleOwner(), new ActionConsumer(8, new ObserveHandler(this, 1)));
        this.getSharedViewModel().actionLiveData.d(this.getViewLifecycleOwner(), new ActionConsumer(8, new ObserveHandler(this, 2)));
        this.getSharedViewModel().viewEvent.d(this.getViewLifecycleOwner(), new ActionConsumer(8, new ObserveHandler(this, 3)));
        // Each card gets a ClickHandler with its own index. Index 8 is left out here because
        // refreshSubscriptionViews gives it to the cancelled-help icon.
        this.getBinding().cardManageBusiness.setOnClickListener(new ClickHandler(this, 7));
        this.getBinding().cardDashboard.setOnClickListener(new ClickHandler(this, 15));
        this.getBinding().cardSalesReport.setOnClickListener(new ClickHandler(this, 16));
        this.getBinding().cardDeliveryNotes.setOnClickListener(new ClickHandler(this, 0));
        this.getBinding().cardExpenses.setOnClickListener(new ClickHandler(this, 1));
        this.getBinding().cardExport.setOnClickListener(new ClickHandler(this, 2));
        this.getBinding().cardInvoiceReceipts.setOnClickListener(new ClickHandler(this, 3));
        this.getBinding().cardArchived.setOnClickListener(new ClickHandler(this, 4));
        this.getBinding().cardSettings.setOnClickListener(new ClickHandler(this, 5));
        this.getBinding().cardAboutUs.setOnClickListener(new ClickHandler(this, 6));
        this.getBinding().cardBackupRestore.setOnClickListener(new ClickHandler(this, 9));
        this.getBinding().cardShareApp.setOnClickListener(new ClickHandler(this, 10));
        this.getBinding().cardSupport.setOnClickListener(new ClickHandler(this, 11));
        this.getBinding().cardRateUs.setOnClickListener(new ClickHandler(this, 12));
        this.getBinding().btnUpgradePro.setOnClickListener(new ClickHandler(this, 13));
        this.getBinding().cardManageSubs.setOnClickListener(new ClickHandler(this, 14));
    }

    @Override
    public final void onResume() {
        super.onResume();
        this.loadSubscription();
    }

    /**
     * Calls super first and then redraws; like onProStatusChanged, it needs the binding to exist.
     */
    @Override
    public final void onBillingRefreshed() {
        super.onBillingRefreshed();
        this.refreshSubscriptionViews();
    }

    /**
     * Unlike onBillingRefreshed, this does not call super.
     */
    @Override
    public final void onProStatusChanged() {
        this.refreshSubscriptionViews();
    }
}
