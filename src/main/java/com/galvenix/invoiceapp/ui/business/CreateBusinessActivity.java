/*
 * Builds the screen for entering a business's details and loads the business it starts from.
 * Result launchers are registered when the activity is constructed. onCreate inflates the layout
 * and looks up each required child view in turn. The first missing view stops setup and is
 * reported by resource name. When every view is found, it builds the binding, sets up the toolbar
 * and save menu, and makes the logo start an image pick. It then reads a parcelled "business"
 * extra. Either a view-model coroutine or refreshBusiness yields a LiveEvent, observed through
 * CreateBusinessCallback, and both paths hand the same BusinessSuccessHandler to that callback.
 */
package com.galvenix.invoiceapp.ui.business;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;

import com.galvenix.invoiceapp.data.models.businessdata.Business;
import com.galvenix.invoiceapp.invoicemaker.billingapp.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textfield.TextInputEditText;

import unnamed.ActivityResultHandler;
import unnamed.BaseActivity;
import unnamed.BusinessSuccessHandler;
import unnamed.BusinessViewModel;
import unnamed.CommonUtils;
import unnamed.CoroutineLauncher;
import unnamed.CreateBusinessCallback;
import unnamed.DialogBinding;
import unnamed.ErrorHandler;
import unnamed.LiveEvent;
import unnamed.LoadBusinessesCoroutine;
import unnamed.Observer2;
import unnamed.Reflection;
import unnamed.ResultContract;
import unnamed.ResultLauncher;
import unnamed.SalesTimeBinding;
import unnamed.SaveMenuCallback;
import unnamed.SecondaryViewModel;
import unnamed.TertiaryViewModel;
import unnamed.TypedDelegate;
import unnamed.ViewBindings;
import unnamed.ViewModelScopes;
import unnamed.ViewModelSupplier;

public final class CreateBusinessActivity extends BaseActivity {
    public static final int DEFAULT_VALUE = 0;

    /**
     * The three launchers are assigned once, in the constructor, so they exist before onCreate.
     * Each is paired with its own ActivityResultHandler index.
     */
    public final ResultLauncher imagePickerLauncher;
    public final ResultLauncher cropLauncher;
    public final ResultLauncher requestLauncher;

    /**
     * Stays null until onCreate has found every required view, so any member that touches the
     * views needs onCreate to have finished first.
     */
    public SalesTimeBinding binding;

    public Uri logoUri;

    public Bitmap logoBitmap;
    /**
     * Holds the BusinessViewModel behind three ViewModelSupplier instances built from this
     * activity. getBusinessViewModel reads it through getValue and casts it.
     */
    public final DialogBinding businessViewModel = new DialogBinding(
            Reflection.getOrCreateKotlinClass(BusinessViewModel.class),
            new ViewModelSupplier(this, 1),
            new ViewModelSupplier(this, 0),
            new ViewModelSupplier(this, 2)
    );

    public final DialogBinding secondaryViewModel = new DialogBinding(
            Reflection.getOrCreateKotlinClass(SecondaryViewModel.class),
            new ViewModelSupplier(this, 4),
            new ViewModelSupplier(this, 3),
            new ViewModelSupplier(this, 5)
    );

    public final DialogBinding tertiaryViewModel = new DialogBinding(
            Reflection.getOrCreateKotlinClass(TertiaryViewModel.class),
            new ViewModelSupplier(this, 7),
            new ViewModelSupplier(this, 6),
            new ViewModelSupplier(this, 8)
    );

    /**
     * Starts as an empty Business so the field is never null. onCreate replaces it only when the
     * intent carries a parcelled business.
     */
    public Business business = new Business();

    /**
     * Registration happens at construction, before any lifecycle callback. All three launchers
     * share the same ResultContract(2) and differ only in the handler index (0, 1, 2) that
     * receives their result.
     */
    public CreateBusinessActivity() {
        imagePickerLauncher = (ResultLauncher) registerForResult(new ActivityResultHandler(this, 0), new ResultContract(2));
        cropLauncher = (ResultLauncher) registerForResult(new ActivityResultHandler(this, 1), new ResultContract(2));
        requestLauncher = (ResultLauncher) registerForResult(new ActivityResultHandler(this, 2), new ResultContract(2));
    }

    public final BusinessViewModel getBusinessViewModel() {
        return (BusinessViewModel) businessViewModel.getValue();
    }

    /**
     * The field always takes the new value, but the image view is updated only for a non-null
     * bitmap. Passing null clears the field while the previously shown logo stays on screen. A
     * non-null bitmap before onCreate has built the binding would fail on the null binding.
     */
    public final void setLogoBitmap(Bitmap bitmap) {
        this.logoBitmap = bitmap;

        if (logoBitmap != null) {
            ((ShapeableImageView) binding.businessLogo).setImageBitmap(logoBitmap);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout is inflated with no parent and is not attached. It is attached later by
        // setContentView once all lookups succeed.
        View view = getLayoutInflater().inflate(R.layout.activity_create_business, null, false);

        // Bind each required child view; the id of the first missing one is reported below.
        int id = R.id.etBillingAddressL1;
        TextInputEditText billingAddressL1 = (TextInputEditText) ViewBindings.findChildViewById(view,
                R.id.etBillingAddressL1);
        if (billingAddressL1 != null) {
            id = R.id.etBillingAddressL2;
            TextInputEditText billingAddressL2 = (TextInputEditText) ViewBindings.findChildViewById(view,
                    R.id.etBillingAddressL2);
            if (billingAddressL2 != null) {
                id = R.id.etBusinessName;
                TextInputEditText businessName = (TextInputEditText) ViewBindings.findChildViewById(view,
                        R.id.etBusinessName);
                if (businessName != null) {
                    id = R.id.etBusinessTaxId;
                    TextInputEditText businessTaxId = (TextInputEditText) ViewBindings.findChildViewById(view,
                            R.id.etBusinessTaxId);
                    if (businessTaxId != null) {
                        id = R.id.etBusinessTaxName;
                        TextInputEditText businessTaxName = (TextInputEditText) ViewBindings.findChildViewById(view,
                                R.id.etBusinessTaxName);
                        if (businessTaxName != null) {
                            id = R.id.etBusinessWebsite;
                            TextInputEditText businessWebsite = (TextInputEditText) ViewBindings.findChildViewById(view,
                                    R.id.etBusinessWebsite);
                            if (businessWebsite != null) {
                                id = R.id.etEmail;
                                TextInputEditText email = (TextInputEditText) ViewBindings.findChildViewById(view,
                                        R.id.etEmail);
                                if (email != null) {
                                    id = R.id.etPhoneNumber;
                                    TextInputEditText phoneNumber = (TextInputEditText) ViewBindings.findChildViewById(view,
                                            R.id.etPhoneNumber);
                                    if (phoneNumber != null) {
                                        id = R.id.includeToolbar;
                                        View toolbarView = ViewBindings.findChildViewById(view, R.id.includeToolbar);
                                        if (toolbarView != null) {
                                            MaterialToolbar toolbar = (MaterialToolbar) toolbarView;
                                            // The toolbar is wrapped before it goes into the
                                            // binding. setupToolbar later unwraps it through the
                                            // wrapper's delegate field.
                                            TypedDelegate toolbarBinding = new TypedDelegate(14, toolbar);
                                            id = R.id.ivBusinessLogo;
                                            ShapeableImageView businessLogo = (ShapeableImageView) ViewBindings.findChildViewById(view,
                                                    R.id.ivBusinessLogo);
                                            if (businessLogo != null) {
                                                id = R.id.nestedScrollView;
                                                NestedScrollView nestedScrollView = (NestedScrollView) ViewBindings.findChildViewById(view,
                                                        R.id.nestedScrollView);
                                                if (nestedScrollView != null) {
                                                    // The layout's root must be a LinearLayout for this
                                                    // cast to succeed.
                                                    LinearLayout root = (LinearLayout) view;
                                                    binding = new SalesTimeBinding(root, billingAddressL1, billingAddressL2,
                                                            businessName, businessTaxId, businessTaxName, businessWebsite,
                                                            email, phoneNumber, toolbarBinding, businessLogo, nestedScrollView);
                                                    setContentView(root);

                                                    // The title comes from the text_business_info string
                                                    // and is set before the menu and data are wired.
                                                    setupToolbar(
                                                            (MaterialToolbar) ((TypedDelegate) binding.toolbar).delegate,
                                                            getString(R.string.text_business_info),
                                                            true
                                                    );

                                                    // Attaches the save menu. Its actions are handled by
                                                    // SaveMenuCallback variant 0 for this activity.
                                                    addResultListener(
                                                            R.menu.menu_save,
                                                            new SaveMenuCallback(this, 0));

                                                    ((NestedScrollView) binding.nestedScrollView).setNestedScrollingEnabled(false);
                                                    // The logo opens the image picker its launcher was registered for (nothing launched it); the picked image comes back to ActivityResultHandler 0.
                                                    businessLogo.setOnClickListener(v -> imagePickerLauncher.launch(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*")));

                                                    // One handler is created and passed to whichever
                                                    // callback runs below, so both load paths finish the
                                                    // same way.
                                                    BusinessSuccessHandler onBusinessLoaded = new BusinessSuccessHandler(this, 0);

                                                    Intent intent = getIntent();
                                                    // The local variable shadows the field. The field is
                                                    // assigned only in the non-null branch below.
                                                    Business business = (Business) CommonUtils.getParcelableFromIntent(
                                                            intent,
                                                            "business",
                                                            Business.class
                                                    );

                                                    // With no parcelled business, the view model's scope
                                                    // runs LoadBusinessesCoroutine, which publishes into
                                                    // a new LiveEvent. That LiveEvent is observed by
                                                    // callback variant 1, and the field keeps its empty
                                                    // default here.
                                                    if (business == null) {
                                                        BusinessViewModel viewModel = getBusinessViewModel();
                                                        LiveEvent result = new LiveEvent();
                                                        CoroutineLauncher.launch(ViewModelScopes.scopeOf(viewModel), null, null,
                                                                new LoadBusinessesCoroutine(result, viewModel, null, 3), 3);
                                                        result.observe(this,
                                                                new Observer2(10, new CreateBusinessCallback(this, onBusinessLoaded, 1)));
                                                        // Returning here skips the error report at the end,
                                                        // which is reached only when a view lookup fails.
                                                        return;
                                                    }
                                                    this.business = business;

                                                    // The parcelled business (a document's copy) replaces
                                                    // the empty default; the stored business of its id is
                                                    // read back, and callback variant 2 keeps the copy's
                                                    // language and template on it.
                                                    LiveEvent result = getBusinessViewModel().refreshBusiness(this.business);
                                                    // The callback here is variant 2, which differs from
                                                    // variant 1 on the path with no parcelled business.
                                                    result.observe(this,
                                                            new Observer2(10, new CreateBusinessCallback(this, onBusinessLoaded, 2)));
                                                    // Returning here keeps the successful path from
                                                    // reaching the missing-view error below.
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
        // Reached only when some lookup returned null. getResourceName turns the id left in id
        // into its full resource name for the message.
        ErrorHandler.handle("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
