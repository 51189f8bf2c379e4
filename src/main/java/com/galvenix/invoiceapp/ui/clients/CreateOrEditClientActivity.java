/*
 * Builds the screen for creating or editing a client, filling its fields from a parcelled client.
 * onCreate checks, one after another, that every required child view exists. It reports the first
 * missing one by resource name and otherwise builds a ClientBinding and shows the root. The intent
 * supplies an optional "client" parcel and a "business_id" long. The parcel decides the client,
 * the editing flag and the toolbar title. The business id is copied onto the client, and when it
 * is 0 the business settings are loaded and observed through ClientActionCallback variant 2. The
 * client's stored values are then written into the text fields.
 */
package com.galvenix.invoiceapp.ui.clients;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;

import com.galvenix.invoiceapp.data.models.clientitem.Client;
import com.galvenix.invoiceapp.invoicemaker.billingapp.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputEditText;

import unnamed.BaseActivity;
import unnamed.BusinessViewModel;
import unnamed.ClientActionCallback;
import unnamed.ClientBinding;
import unnamed.ClientViewModel;
import unnamed.ClientViewModelSupplier;
import unnamed.CommonUtils;
import unnamed.LazyViewModel;
import unnamed.ErrorHandler;
import unnamed.LiveEvent;
import unnamed.Observer2;
import unnamed.Preconditions;
import unnamed.Reflection;
import unnamed.TypedDelegate;
import unnamed.ViewBindings;

public final class CreateOrEditClientActivity extends BaseActivity {
    public static final int DEFAULT_VALUE = 0;

    /**
     * Holds the ClientViewModel behind three ClientViewModelSupplier instances built from this
     * activity. It is not read in onCreate.
     */
    public final LazyViewModel clientViewModel = new LazyViewModel(
            Reflection.getOrCreateKotlinClass(ClientViewModel.class),
            new ClientViewModelSupplier(this, 1),
            new ClientViewModelSupplier(this, 0),
            new ClientViewModelSupplier(this, 2)
    );

    /**
     * Read in onCreate only when no business id is passed, to load settings.
     */
    public final LazyViewModel businessViewModel = new LazyViewModel(
            Reflection.getOrCreateKotlinClass(BusinessViewModel.class),
            new ClientViewModelSupplier(this, 4),
            new ClientViewModelSupplier(this, 3),
            new ClientViewModelSupplier(this, 5)
    );

    /**
     * Null until every required view has been found.
     */
    public ClientBinding binding;
    /**
     * Starts as an empty Client and is replaced in onCreate by the parcelled client or a fresh
     * one.
     */
    public Client client = new Client();
    /**
     * True only when the parcelled client has a non-zero client id. An id of 0 counts as a new
     * client.
     */
    public boolean editing = false;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        LayoutInflater layoutInflater = getLayoutInflater();
        // The layout is inflated unattached and is attached only after all lookups succeed.
        View view = layoutInflater.inflate(R.layout.activity_create_client, null, false);

        // Bind each required child view; the id of the first missing one is reported below.
        int id = R.id.etBillingAddressL1;
        TextInputEditText billingAddressL1 = (TextInputEditText) ViewBindings.findChildViewById(view,
                R.id.etBillingAddressL1);
        if (billingAddressL1 != null) {
            id = R.id.etBillingAddressL2;
            TextInputEditText billingAddressL2 = (TextInputEditText) ViewBindings.findChildViewById(view,
                    R.id.etBillingAddressL2);
            if (billingAddressL2 != null) {
                id = R.id.etClientDetail;
                TextInputEditText clientDetail = (TextInputEditText) ViewBindings.findChildViewById(view,
                        R.id.etClientDetail);
                if (clientDetail != null) {
                    id = R.id.etClientName;
                    TextInputEditText clientName = (TextInputEditText) ViewBindings.findChildViewById(view,
                            R.id.etClientName);
                    if (clientName != null) {
                        id = R.id.etClientTaxId;
                        TextInputEditText taxId = (TextInputEditText) ViewBindings.findChildViewById(view,
                                R.id.etClientTaxId);
                        if (taxId != null) {
                            id = R.id.etClientTaxName;
                            TextInputEditText taxName = (TextInputEditText) ViewBindings.findChildViewById(view,
                                    R.id.etClientTaxName);
                            if (taxName != null) {
                                id = R.id.etEmail;
                                TextInputEditText email = (TextInputEditText) ViewBindings.findChildViewById(view,
                                        R.id.etEmail);
                                if (email != null) {
                                    id = R.id.etPhoneNumber;
                                    TextInputEditText phone = (TextInputEditText) ViewBindings.findChildViewById(view,
                                            R.id.etPhoneNumber);
                                    if (phone != null) {
                                        id = R.id.etShippingAddressL1;
                                        // The shipping address fields are only checked for
                                        // presence. They are not passed into the binding and are
                                        // not filled below.
                                        if ((TextInputEditText) ViewBindings.findChildViewById(view,
                                                R.id.etShippingAddressL1) != null) {
                                            id = R.id.etShippingAddressL2;
                                            if ((TextInputEditText) ViewBindings.findChildViewById(view,
                                                    R.id.etShippingAddressL2) != null) {
                                                id = R.id.includeToolbar;
                                                View toolbarView = ViewBindings.findChildViewById(view, R.id.includeToolbar);
                                                if (toolbarView != null) {
                                                    MaterialToolbar toolbar = (MaterialToolbar) toolbarView;
                                                    // The wrapped toolbar is unwrapped through
                                                    // binding.toolbar.delegate when the title is set.
                                                    TypedDelegate toolbarBinding = new TypedDelegate(14, toolbar);
                                                    // The scroll view is also only checked for presence
                                                    // and is not kept in the binding.
                                                    if ((NestedScrollView) ViewBindings.findChildViewById(view,
                                                            R.id.nestedScrollView) != null) {
                                                        // The layout's root must be a LinearLayout for this
                                                        // cast.
                                                        LinearLayout root = (LinearLayout) view;
                                                        binding = new ClientBinding(root, billingAddressL1, billingAddressL2,
                                                                clientDetail, clientName, taxId, taxName, email, phone,
                                                                toolbarBinding);
                                                        setContentView(root);

                                                        // Starts with the new-client title. A parcelled
                                                        // client may replace it below.
                                                        setupToolbar(
                                                                (MaterialToolbar) binding.toolbar.delegate,
                                                                getString(R.string.text_new_client),
                                                                true
                                                        );

                                                        // Attaches the save menu. Its actions go to
                                                        // ClientActionCallback variant 0.
                                                        addResultListener(
                                                                R.menu.menu_save,
                                                                new ClientActionCallback(this, 0));

                                                        // 0L is the default when the extra is absent, and it
                                                        // also means "no business given" in the check below.
                                                        long clientBusinessId = getIntent().getLongExtra(
                                                                "business_id",
                                                                0L
                                                        );

                                                        Intent intent = getIntent();
                                                        Client client = (Client) CommonUtils.getParcelableFromIntent(
                                                                intent,
                                                                "client",
                                                                Client.class
                                                        );

                                                        if (client != null) {
                                                            // The editing flag and the title are decided
                                                            // separately. A parcelled client with id 0 but a
                                                            // non-empty name gets the edit title while editing
                                                            // stays false.
                                                            editing = client.getClientId() != 0L;

                                                            // The edit title is chosen only when the client's
                                                            // name is non-empty. A null or empty name keeps the
                                                            // new-client title.
                                                            setupToolbar(
                                                                    (MaterialToolbar) binding.toolbar.delegate,
                                                                    Preconditions.isNullOrEmpty(client.getClientName()) ?
                                                                            getString(R.string.text_new_client) :
                                                                            getString(R.string.text_edit_client),
                                                                    true
                                                            );
                                                        } else {
                                                            editing = false;
                                                            client = new Client();
                                                        }

                                                        // From here on the field holds the resolved client,
                                                        // whether parcelled or newly created.
                                                        this.client = client;

                                                        // With no business id, the client's business id is
                                                        // left as it is and the settings LiveEvent is
                                                        // observed. Otherwise the passed id, for example 5,
                                                        // is set on the client directly.
                                                        if (clientBusinessId == 0L) {
                                                            LiveEvent settings = ((BusinessViewModel) businessViewModel.getValue()).loadSettings();
                                                            settings.observe(
                                                                    this,
                                                                    new Observer2(11, new ClientActionCallback(this, 2)));
                                                        } else {
                                                            client.setClientBusinessId(clientBusinessId);
                                                        }

                                                        // These six values are written as they are,
                                                        // including null or empty ones.
                                                        binding.clientName.setText(client.getClientName());
                                                        binding.email.setText(client.getClientEmail());
                                                        binding.phone.setText(client.getClientPhone());
                                                        binding.billingAddressL1.setText(client.getClientBillingAddressL1());
                                                        binding.billingAddressL2.setText(client.getClientBillingAddressL2());
                                                        binding.clientDetail.setText(client.getClientDetail());

                                                        String clientTaxName = client.getClientTaxName();

                                                        // A null tax name or tax id leaves its field
                                                        // untouched, unlike the fields above.
                                                        if (clientTaxName != null) {
                                                            binding.taxName.setText(clientTaxName);
                                                        }
                                                        String clientTaxId = client.getClientTaxId();
                                                        if (clientTaxId != null) {
                                                            binding.taxId.setText(clientTaxId);
                                                        }
                                                        // Returning here keeps the successful path from
                                                        // reaching the error report.
                                                        return;
                                                    }
                                                    // Set only after the scroll view lookup fails, so
                                                    // the message names the scroll view rather than the
                                                    // toolbar.
                                                    id = R.id.nestedScrollView;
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
        // Reached only when a required view is missing. The id's full resource name is put into
        // the message.
        ErrorHandler.handle("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
