/*
 * Creates or edits one vendor and returns it to the calling screen. onCreate reads the optional
 * "vendor" extra, which switches the screen into edit mode and fills the inputs, or else stamps
 * the "business_id" extra on a blank vendor, then adds the save menu item. saveVendor reads the
 * trimmed inputs, checks the name and, for a new vendor on the free tier, the stored vendor count.
 * It then saves a fresh Vendor through the view model, refreshes the stored count and finishes
 * with the result. The three getters expose this activity's view model store, default factory and
 * creation extras.
 */
package com.galvenix.invoiceapp.ui.vendors;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import androidx.core.view.MenuProvider;

import com.galvenix.invoiceapp.data.models.vendordata.Vendor;
import com.galvenix.invoiceapp.invoicemaker.billingapp.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputEditText;

import unnamed.BaseActivity;
import unnamed.ClassReferences;
import unnamed.ExpensesHost2;
import unnamed.LazyViewModel;
import unnamed.PreferenceEditor;
import unnamed.PreferenceStore2;
import unnamed.VendorTabSupplier;
import unnamed.VendorViewModel;

/**
 * Creates a vendor for the business in "business_id", or edits the one in "vendor". Saving hands
 * the vendor back ("vendor", "new_vendor_created"). A free user creates a new vendor only while
 * fewer than VendorViewModel.FREE_VENDOR_LIMIT are stored.
 */
public final class CreateOrEditVendorActivity extends BaseActivity implements ExpensesHost2 {
    /**
     * Read only through getVendorViewModel, which casts its value to VendorViewModel; saveVendor
     * is the only caller here.
     */
    public final LazyViewModel vendorViewModel = new LazyViewModel(ClassReferences.kotlinClass(VendorViewModel.class),
            new VendorTabSupplier(this, 0), new VendorTabSupplier(this, 2), new VendorTabSupplier(this, 1));
    /**
     * Starts blank so a new vendor has somewhere to hold the business id set in onCreate; in edit
     * mode it is replaced by the received vendor, whose id carries into the saved copy.
     */
    public Vendor vendor = new Vendor();
    /**
     * True only when a "vendor" extra arrived; it picks the title, skips the free-limit check and
     * is the inverse of "new_vendor_created".
     */
    public boolean editing;
    public TextInputEditText nameInput, emailInput, phoneInput, addressL1Input, addressL2Input, detailInput, taxNameInput, taxIdInput;

    @Override
    public Object getPrimary() {
        return getViewModelStore();
    }

    @Override
    public Object getSecondary() {
        return getDefaultViewModelProviderFactory();
    }

    @Override
    public Object getTertiary() {
        return getDefaultViewModelCreationExtras();
    }

    public final VendorViewModel getVendorViewModel() {
        return (VendorViewModel) vendorViewModel.getValue();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_vendor);
        nameInput = findViewById(R.id.etVendorName);
        emailInput = findViewById(R.id.etVendorEmail);
        phoneInput = findViewById(R.id.etVendorPhone);
        addressL1Input = findViewById(R.id.etVendorAddressL1);
        addressL2Input = findViewById(R.id.etVendorAddressL2);
        detailInput = findViewById(R.id.etVendorDetail);
        taxNameInput = findViewById(R.id.etVendorTaxName);
        taxIdInput = findViewById(R.id.etVendorTaxId);

        // Null when the extra is absent, which means a new vendor is being created.
        Vendor received = getIntent().getParcelableExtra("vendor");
        editing = received != null;
        if (received != null) {
            vendor = received;
            nameInput.setText(vendor.getVendorName());
            emailInput.setText(vendor.getVendorEmail());
            phoneInput.setText(vendor.getVendorPhone());
            addressL1Input.setText(vendor.getVendorAddressL1());
            addressL2Input.setText(vendor.getVendorAddressL2());
            detailInput.setText(vendor.getVendorDetail());
            taxNameInput.setText(vendor.getVendorTaxName());
            taxIdInput.setText(vendor.getVendorTaxId());
        } else {
            // A missing "business_id" gives 0, and that id is then used both to count vendors and
            // to save.
            vendor.setVendorBusinessId(getIntent().getLongExtra("business_id", 0L));
        }
        setupToolbar((MaterialToolbar) findViewById(R.id.includeToolbar),
                getString(editing ? R.string.text_edit_vendor : R.string.text_new_vendor), true);
        // Starts the screen named by the upgrade event that saveVendor triggers with showUpgrade
        // when the free limit is reached.
        getSecondaryViewModel().upgradeEvent.observe(this, intent -> startActivity((Intent) intent));
        addMenuProvider(new MenuProvider() {
            @Override
            public void onCreateMenu(Menu menu, MenuInflater menuInflater) {
                menuInflater.inflate(R.menu.menu_save, menu);
            }

            @Override
            public boolean onMenuItemSelected(MenuItem menuItem) {
                if (menuItem.getItemId() == R.id.menu_save) {
                    saveVendor();
                    return true;
                }
                // Returning false lets other menu providers handle items other than save.
                return false;
            }
        });
    }

    /**
     * A null Editable becomes an empty string, and trimming makes "  Acme " become "Acme" and an
     * all-space name become empty.
     */
    private static String text(TextInputEditText input) {
        return input.getText() == null ? "" : input.getText().toString().trim();
    }

    /** Checks the name and the free limit, stores the vendor and hands it back. */
    public final void saveVendor() {
        String name = text(nameInput);
        // An empty name stops here with an error on the field, so nothing is saved or returned.
        if (name.isEmpty()) {
            nameInput.setError(getString(R.string.text_please_enter_vendor_name));
            return;
        }
        VendorViewModel viewModel = getVendorViewModel();
        PreferenceStore2 preferences = getViewModel().preferences;
        long businessId = vendor.getVendorBusinessId();
        // Editing skips the check, so an existing vendor can always be changed. For a new vendor,
        // a stored count equal to FREE_VENDOR_LIMIT already blocks the save.
        if (!editing && !preferences.isPremium() && viewModel.countVendors(businessId) >= VendorViewModel.FREE_VENDOR_LIMIT) {
            getSecondaryViewModel().showUpgrade(false);
            return;
        }
        // Every field is re-read from the inputs, so clearing an input stores an empty string
        // rather than the old value.
        Vendor toSave = new Vendor(vendor.getVendorId(), businessId, name, text(emailInput), text(phoneInput),
                text(addressL1Input), text(addressL2Input), text(detailInput), text(taxNameInput), text(taxIdInput), false);
        long id = viewModel.save(toSave);
        // The id returned by save goes onto the copy, so the caller receives a vendor that already
        // carries its stored id.
        toSave.setVendorId(id);
        // Only free users have the vendor count stored, as the vendor list does.
        if (!preferences.isPremium()) {
            PreferenceEditor editor = preferences.sharedPreferences.edit();
            // Counted after the save, so a new vendor is included; the list screens read this
            // value before opening this screen again.
            editor.putInt("free_vendors_created", viewModel.countVendors(businessId));
            editor.apply();
        }
        Intent result = new Intent();
        result.putExtra("vendor", toSave);
        result.putExtra("new_vendor_created", !editing);
        // RESULT_OK with a data intent is what the callers' launchers look for before using the
        // vendor.
        setResult(RESULT_OK, result);
        finish();
    }
}
