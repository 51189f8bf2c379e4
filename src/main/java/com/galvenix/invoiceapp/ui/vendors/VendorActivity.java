/*
 * Shows the vendors of one business, and opens the editor for a tapped vendor or for a new one.
 * onCreate hides the list, the fab and the empty state, then routes the view model's vendor list,
 * selected vendor and upgrade events to VendorActionHandler kinds 1, 2 and 3, with search going to
 * kind 0. loadVendors fills the shared view model for businessId. The editor's launcher calls it
 * again on return, and updateEmptyState switches between the list and the empty state.
 */
package com.galvenix.invoiceapp.ui.vendors;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.lifecycle.ViewModelProvider;

import com.galvenix.invoiceapp.data.models.vendordata.Vendor;
import com.galvenix.invoiceapp.invoicemaker.billingapp.R;

import unnamed.BaseActivity;
import unnamed.ExpenseVendorAdapter;
import unnamed.NotesBinding;
import unnamed.Provider2;
import unnamed.PreferenceStore2;
import unnamed.RuntimeChecks;
import unnamed.VendorActionHandler;
import unnamed.VendorViewModel;

/**
 * Lists the vendors of one business (the "business_id" extra). A tap opens the vendor for editing;
 * the add buttons open a new one while the free limit allows it.
 */
public final class VendorActivity extends BaseActivity {
    /**
     * Read from the "business_id" extra in onCreate, 0 when the extra is missing; every load uses
     * it.
     */
    public long businessId;
    public NotesBinding binding;
    public ExpenseVendorAdapter adapter;
    /**
     * Reloads whatever the result code is, so even a cancelled edit refreshes the list.
     */
    public final ActivityResultLauncher<Intent> editorLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> loadVendors());

    public final VendorViewModel getVendorViewModel() {
        // ViewModelProvider(this) returns the same instance for this activity, so the observers
        // and loadVendors share one view model.
        return new ViewModelProvider(this).get(VendorViewModel.class);
    }

    public final void loadVendors() {
        getVendorViewModel().loadVendors(this.businessId);
    }

    /** Shows the list and fab with one or more vendors, the empty state with none. */
    public final void updateEmptyState() {
        NotesBinding binding = this.binding;
        if (binding == null) {
            RuntimeChecks.throwUninitialized("binding");
            throw null;
        }
        // A null adapter counts as empty, so the empty state shows before the adapter exists.
        boolean empty = this.adapter == null || this.adapter.items.isEmpty();
        binding.recyclerView.setVisibility(empty ? View.GONE : View.VISIBLE);
        binding.fab.setVisibility(empty ? View.GONE : View.VISIBLE);
        ((View) binding.emptyState.root).setVisibility(empty ? View.VISIBLE : View.GONE);
    }

    /**
     * Only re-evaluates visibility from the adapter's current items; it loads nothing.
     */
    public final void refresh() {
        updateEmptyState();
    }

    /** A free user adds vendors only while fewer than VendorViewModel.FREE_VENDOR_LIMIT are stored. */
    public final void onAddVendorClicked() {
        PreferenceStore2 preferences = getViewModel().preferences;
        // The count defaults to 0, so a free user may add a vendor before any count is stored.
        // CreateOrEditVendorActivity rewrites the count after each save.
        if (preferences.isPremium() || preferences.sharedPreferences.getInt("free_vendors_created", 0) < VendorViewModel.FREE_VENDOR_LIMIT) {
            // The same handler kind that opens a tapped vendor, here given an intent without a
            // "vendor" extra, which opens the editor in create mode.
            new VendorActionHandler(this, 2).invoke(new Intent(this, CreateOrEditVendorActivity.class));
            return;
        }
        getSecondaryViewModel().showUpgrade(false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.binding = NotesBinding.inflate(getLayoutInflater());
        setContentView(this.binding.root);
        setupToolbar(this.binding.toolbar.root, getString(R.string.text_vendors), true);
        // The empty state as the other list screens show it: picture and the shared empty text.
        ((View) this.binding.emptyState.emptyTitle).setVisibility(View.GONE);
        ((ImageView) this.binding.emptyState.emptyIcon).setImageResource(R.drawable.ic_empty_list);
        ((TextView) this.binding.emptyState.emptyMessage).setText(R.string.text_empty_taxes);
        // Set before loadVendors runs at the end of onCreate, which reads it.
        this.businessId = getIntent().getLongExtra("business_id", 0L);

        this.adapter = new ExpenseVendorAdapter(this);
        this.binding.recyclerView.setAdapter(this.adapter);
        ((View) this.binding.emptyState.root).setVisibility(View.GONE);
        // Everything stays hidden until the first vendor list arrives, so the empty state does not
        // flash before loading.
        this.binding.recyclerView.setVisibility(View.GONE);
        this.binding.fab.setVisibility(View.GONE);

        VendorViewModel viewModel = getVendorViewModel();
        VendorActionHandler listHandler = new VendorActionHandler(this, 1);
        // Each emitted list goes to handler kind 1.
        viewModel.vendors.observe(this, vendors -> listHandler.invoke(vendors));
        VendorActionHandler openHandler = new VendorActionHandler(this, 2);
        // The selected vendor travels to the editor as the "vendor" extra, which puts
        // CreateOrEditVendorActivity into edit mode.
        viewModel.selected.observe(this, vendor -> openHandler.invoke(
                new Intent(this, CreateOrEditVendorActivity.class).putExtra("vendor", (Vendor) vendor)));
        VendorActionHandler startHandler = new VendorActionHandler(this, 3);
        getSecondaryViewModel().upgradeEvent.observe(this, intent -> startHandler.invoke(intent));

        this.binding.addButton.setOnClickListener(v -> onAddVendorClicked());
        this.binding.fab.setOnClickListener(v -> onAddVendorClicked());
        // The toolbar's search filters the list by name, details, phone and email.
        VendorActionHandler searchHandler = new VendorActionHandler(this, 0);
        // Returns Unit for the first two callbacks of addTripleListener; only the third, the query
        // callback, does any work.
        Provider2 unchanged = new Provider2() {
            @Override
            public Object get() {
                return kotlin.Unit.INSTANCE;
            }
        };
        addTripleListener(unchanged, unchanged, query -> searchHandler.invoke(query));
        // Runs after every observer is registered, so the first emitted list already reaches
        // handler kind 1.
        loadVendors();
    }
}
