package com.galvenix.invoiceapp.ui.vendors;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.lifecycle.ViewModelProvider;

import com.galvenix.invoiceapp.invoicemaker.billingapp.R;

import java.util.List;

import unnamed.BaseActivity;
import unnamed.NotesBinding;
import unnamed.PartyListAdapter;
import unnamed.PreferenceEditor;
import unnamed.PreferenceStore2;
import unnamed.RuntimeChecks;
import unnamed.VendorViewModel;

/**
 * Lets the user pick a vendor of the business in "business_id" for an expense; the pick (or a
 * vendor created from here) goes back as the "vendor" extra. Adding a vendor keeps the free limit.
 */
public final class SelectVendorActivity extends BaseActivity {
    public long businessId;
    public NotesBinding binding;
    public PartyListAdapter adapter;
    public final ActivityResultLauncher<Intent> editorLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
                // A vendor created from here is the pick.
                if (result.getResultCode() == RESULT_OK && result.getData() != null) {
                    setResult(RESULT_OK, result.getData());
                    finish();
                }
            });

    public final VendorViewModel getVendorViewModel() {
        return new ViewModelProvider(this).get(VendorViewModel.class);
    }

    public final void updateEmptyState() {
        NotesBinding binding = this.binding;
        if (binding == null) {
            RuntimeChecks.throwUninitialized("binding");
            throw null;
        }
        boolean empty = this.adapter == null || this.adapter.items.isEmpty();
        binding.recyclerView.setVisibility(empty ? View.GONE : View.VISIBLE);
        binding.fab.setVisibility(empty ? View.GONE : View.VISIBLE);
        ((View) binding.emptyState.root).setVisibility(empty ? View.VISIBLE : View.GONE);
    }

    public final void onAddVendorClicked() {
        PreferenceStore2 preferences = getViewModel().preferences;
        if (preferences.isPremium() || preferences.sharedPreferences.getInt("free_vendors_created", 0) < VendorViewModel.FREE_VENDOR_LIMIT) {
            editorLauncher.launch(new Intent(this, CreateOrEditVendorActivity.class).putExtra("business_id", businessId));
            return;
        }
        getSecondaryViewModel().showUpgrade(false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.binding = NotesBinding.inflate(getLayoutInflater());
        setContentView(this.binding.root);
        setupToolbar(this.binding.toolbar.root, getString(R.string.text_select_vendor), true);
        // The empty state as the other list screens show it: picture and the shared empty text.
        ((View) this.binding.emptyState.emptyTitle).setVisibility(View.GONE);
        ((ImageView) this.binding.emptyState.emptyIcon).setImageResource(R.drawable.ic_empty_list);
        ((TextView) this.binding.emptyState.emptyMessage).setText(R.string.text_empty_taxes);
        this.businessId = getIntent().getLongExtra("business_id", 0L);
        this.adapter = new PartyListAdapter(this);
        this.binding.recyclerView.setAdapter(this.adapter);
        this.binding.fab.setVisibility(View.GONE);

        VendorViewModel viewModel = getVendorViewModel();
        viewModel.vendors.observe(this, vendors -> {
            // The count against the free limit is the loaded list's, as the vendor list stores it.
            PreferenceStore2 preferences = getViewModel().preferences;
            if (!preferences.isPremium()) {
                PreferenceEditor editor = preferences.sharedPreferences.edit();
                editor.putInt("free_vendors_created", ((List) vendors).size());
                editor.apply();
            }
            adapter.setParties((List) vendors);
            updateEmptyState();
        });
        getSecondaryViewModel().upgradeEvent.observe(this, intent -> startActivity((Intent) intent));
        this.binding.addButton.setOnClickListener(v -> onAddVendorClicked());
        this.binding.fab.setOnClickListener(v -> onAddVendorClicked());
        // The toolbar's search filters the vendors by name, details, phone and email (the
        // adapter's filter, MultiTypeFilter 12 on this screen), as the vendor list's does.
        unnamed.Provider2 unchanged = new unnamed.Provider2() {
            @Override
            public Object get() {
                return kotlin.Unit.INSTANCE;
            }
        };
        addTripleListener(unchanged, unchanged, query -> {
            adapter.getFilter().filter(query == null ? "" : query.toString());
            return kotlin.Unit.INSTANCE;
        });
        viewModel.loadVendors(this.businessId);
    }
}
