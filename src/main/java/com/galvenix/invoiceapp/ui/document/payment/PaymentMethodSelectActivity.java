/*
 * Lists a business's payment methods with an empty-state panel and an add dialog. It also reads a
 * list of PaymentMethod objects from the intent and attaches a save menu action. onCreate builds
 * the view, resolves the business id and the incoming list, then subscribes to the payment-method
 * list, the view-model messages and the secondary view model's result events through
 * PaymentMethodSelectCallback instances. updateEmptyState records the current item count in shared
 * preferences for non-premium users, and addPaymentMethod reads that count before deciding whether
 * to open the add dialog.
 */
package com.galvenix.invoiceapp.ui.document.payment;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.galvenix.invoiceapp.data.models.document.PaymentMethod;
import com.galvenix.invoiceapp.invoicemaker.billingapp.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textview.MaterialTextView;

import java.util.ArrayList;

import unnamed.ActivityPaymentMethodBinding;
import unnamed.BaseActivity;
import unnamed.BaseNoteDialog;
import unnamed.LazyViewModel;
import unnamed.LiveDataObserver;
import unnamed.NoteEditDialog;
import unnamed.NotesAdapter;
import unnamed.ParcelableListHelper;
import unnamed.PaymentMethodCallback;
import unnamed.PaymentMethodSelectCallback;
import unnamed.PaymentMethodViewModel;
import unnamed.PreferenceEditor;
import unnamed.PreferenceStore2;
import unnamed.Reflection;
import unnamed.SelectClickListener;
import unnamed.SelectViewModelProducer;
import unnamed.SettingsViewModel;

public final class PaymentMethodSelectActivity extends BaseActivity {

    public static final int DEFAULT_VALUE = 0;
    /**
     * A kotlin.Lazy wrapper, so the PaymentMethodViewModel is obtained only through getValue(),
     * first called in onCreate.
     */
    public final kotlin.Lazy<PaymentMethodViewModel> viewModel;
    public ActivityPaymentMethodBinding binding;
    public NotesAdapter adapter;
    public long businessId;
    /**
     * Starts as an empty list in the constructor and is replaced in onCreate. It takes the
     * intent's payment_method_list, or a fresh empty list when the helper returns null, so it is
     * never null after onCreate.
     */
    public ArrayList<PaymentMethod> paymentMethods;

    public PaymentMethodSelectActivity() {
        SelectViewModelProducer factoryProducer = new SelectViewModelProducer(this, 0);

        viewModel = (kotlin.Lazy) new LazyViewModel(Reflection.getOrCreateKotlinClass(PaymentMethodViewModel.class),
                new SelectViewModelProducer(this, 1),
                factoryProducer
                , new SelectViewModelProducer(this, 2));
        paymentMethods = new ArrayList<>();
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPaymentMethodBinding.inflate(getLayoutInflater());
        setContentView(binding.rootView);
        setupToolbar((MaterialToolbar) binding.includeToolbar.root, getString(R.string.text_payment_method), true);

        ((LinearLayout) binding.emptyState.root).setVisibility(View.GONE);
        // The list, the content area and the empty-state root all start hidden until
        // updateEmptyState decides which one to show.
        binding.rvPaymentMethods.setVisibility(View.GONE);
        binding.layoutContent.setVisibility(View.GONE);
        ((MaterialTextView) binding.emptyState.message).setVisibility(View.GONE);
        ((ImageView) binding.emptyState.icon).setImageResource(R.drawable.ic_empty_list);
        ((MaterialTextView) binding.emptyState.title).setText(R.string.text_empty_taxes);


        // An absent extra reads as 0 and becomes 1. A caller passing 0 explicitly also ends up
        // with business 1.
        businessId = getIntent().getLongExtra("business_id", DEFAULT_VALUE);
        if (businessId == DEFAULT_VALUE)
            businessId = 1;
        paymentMethods = ParcelableListHelper.getParcelableArrayListExtra(getIntent(), "payment_method_list",
                PaymentMethod.class);

        if (paymentMethods == null) {
            paymentMethods = new ArrayList<>();
        }
        adapter = new NotesAdapter(this);
        binding.rvPaymentMethods.setAdapter(adapter);

        binding.btnAdd.setOnClickListener(new SelectClickListener(this, 0));

        binding.fab.setOnClickListener(new SelectClickListener(this, 1));

        // The save menu gets its own PaymentMethodSelectCallback, separate from the three observer
        // callbacks registered below.
        addResultListener(R.menu.menu_save, new PaymentMethodSelectCallback(2, this));

        ((PaymentMethodViewModel) viewModel.getValue()).getPaymentMethods(
                businessId).observe(this, new LiveDataObserver(12, new PaymentMethodSelectCallback(3, this)));
        ((PaymentMethodViewModel) viewModel.getValue()).messages.observe(this,
                new LiveDataObserver(12, new PaymentMethodSelectCallback(0, this)));

        // Every observer uses this activity as lifecycle owner, so updates stop while it is
        // stopped and the observers are dropped on destroy.
        getSecondaryViewModel().resultEvent.observe(this,
                new LiveDataObserver(12, new PaymentMethodSelectCallback(1, this)));
    }

    /**
     * Premium users, or free users whose stored count is still 0, get the add dialog. Anyone else
     * gets the upgrade dialog from the secondary view model.
     */
    public final void addPaymentMethod() {
        PreferenceStore2 preferences = getViewModel().preferences;
        // Free users may only create a limited number of payment methods
        if (preferences.isPremium() || preferences.sharedPreferences.getInt("free_payments_info_created", 0) < 1) {
            // The new PaymentMethod carries businessId and is shared by the dialog and the
            // PaymentMethodCallback, so both refer to one object.
            PaymentMethod itemModel = new PaymentMethod(0L, businessId,
                    false, null, 0L, 0L, 61, null);

            Dialog dialog = (BaseNoteDialog) new NoteEditDialog(this, true, itemModel,
                    new PaymentMethodCallback(this, itemModel, 0)).dialog;
            // A null dialog means nothing appears, and the upgrade branch is still skipped by the
            // return.
            if (dialog != null)
                dialog.show();
            return;
        }
        getSecondaryViewModel().showUpgradeDialog(false);
    }

    public final void updateEmptyState() {
        SettingsViewModel settingsViewModel = getViewModel();
        int size = adapter.items.size();
        PreferenceStore2 preferences = settingsViewModel.preferences;
        if (!preferences.isPremium()) {
            // Only free users have the count stored. For example, an empty list stores 0, which
            // keeps adding allowed, while two items store 2 and block further adds.
            PreferenceEditor editor = (PreferenceEditor) preferences.sharedPreferences.edit();
            editor.putInt("free_payments_info_created", size);
            editor.apply();
        }
        // Any item shows the list and content area and hides the empty state. Zero items does the
        // reverse.
        if (adapter.items.size() > 0) {
            binding.rvPaymentMethods.setVisibility(View.VISIBLE);
            binding.layoutContent.setVisibility(View.VISIBLE);
            ((LinearLayout) binding.emptyState.root).setVisibility(View.GONE);
        } else {
            //Empty state
            binding.rvPaymentMethods.setVisibility(View.GONE);
            binding.layoutContent.setVisibility(View.GONE);
            ((LinearLayout) binding.emptyState.root).setVisibility(View.VISIBLE);
        }
    }
}
