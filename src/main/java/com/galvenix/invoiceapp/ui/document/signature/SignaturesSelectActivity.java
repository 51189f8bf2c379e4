/*
 * Lists the signatures of one business in a SignatureSelectAdapter and adds a save menu. It offers
 * the same three add options as SignaturesActivity. The constructor creates two view model
 * wrappers and registers three launchers, each with a SignaturesSelectResultCallback of index 0, 1
 * or 2. onCreate hides the list, footer and empty state, reads the business and signature ids,
 * attaches the adapter and wires the add and import buttons with the option list. It then installs
 * the save menu listener and observes the view model results around the first loadSignatures call.
 * showSourcePicker applies the same premium-or-count check as SignaturesActivity, using the count
 * stored in preferences.
 */
package com.galvenix.invoiceapp.ui.document.signature;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.galvenix.invoiceapp.data.models.others.Selection;
import com.galvenix.invoiceapp.invoicemaker.billingapp.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textview.MaterialTextView;

import java.util.List;
import java.util.Objects;

import unnamed.ActionModeCallback;
import unnamed.ActionObserver;
import unnamed.ActivityUtils;
import unnamed.ListFactory;
import unnamed.BusinessViewModel3;
import unnamed.LazyViewModel;
import unnamed.NotesBinding;
import unnamed.PreferenceStore2;
import unnamed.ResultCallback;
import unnamed.SecondaryViewModel;
import unnamed.SignatureProvider;
import unnamed.SignatureSelectAdapter;
import unnamed.SignatureSelectClickListener;
import unnamed.SignaturesSelectCallback;
import unnamed.SignaturesSelectResultCallback;
import unnamed.SignaturesSelectViewModelProducer;
import unnamed.StartActivityContract;
import unnamed.StoreLauncher;

public final class SignaturesSelectActivity extends ActivityUtils {
    public static final int $stable = 0;
    /** The request code the signature screens' launches and their results are read with. */
    public static final int requestCode = 0;
    public final LazyViewModel signatureViewModel;
    public final LazyViewModel selectionViewModel;
    /**
     * Created in onCreate and attached to the recycler view.
     */
    public SignatureSelectAdapter signatureAdapter;
    public final StoreLauncher signLauncher;
    public final StoreLauncher galleryLauncher;
    public final StoreLauncher cameraLauncher;
    public long businessId;
    /**
     * Taken from the "signature_id" extra and left at 0 when absent, while businessId falls back
     * to 1.
     */
    public long signatureId;
    public Uri imageUri;
    public NotesBinding binding;

    public SignaturesSelectActivity() {
        final SignaturesSelectViewModelProducer factoryProducer = new SignaturesSelectViewModelProducer(this,0);
        this.signatureViewModel = new LazyViewModel(Reflection.getOrCreateKotlinClass(SignatureProvider.class),new SignaturesSelectViewModelProducer(this,1), factoryProducer, new SignaturesSelectViewModelProducer(this,2));
        final SignaturesSelectViewModelProducer factoryProducer2 = new SignaturesSelectViewModelProducer(this,3);
        this.selectionViewModel = new LazyViewModel(Reflection.getOrCreateKotlinClass(BusinessViewModel3.class),new SignaturesSelectViewModelProducer(this,4), factoryProducer2, new SignaturesSelectViewModelProducer(this,5));
        StartActivityContract contract = new StartActivityContract(2);
        this.signLauncher = (StoreLauncher) this.registerLauncher(new SignaturesSelectResultCallback(this,0), contract);
        contract = new StartActivityContract(2);
        this.galleryLauncher = (StoreLauncher) this.registerLauncher(new SignaturesSelectResultCallback(this,1), contract);
        contract = new StartActivityContract(2);
        // Registered during construction, before onCreate; the callback indices 0, 1 and 2
        // separate the three launchers' results.
        this.cameraLauncher = (StoreLauncher) this.registerLauncher(new SignaturesSelectResultCallback(this,2), contract);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView((this.binding = NotesBinding.inflate(this.getLayoutInflater())).root);
        NotesBinding current = this.binding;
        if(current == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        this.setupToolbar((MaterialToolbar) current.toolbarBinding.root, this.getString(R.string.text_signature), true);
        current = this.binding;
        if(current == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        ((LinearLayout) current.emptyState.root).setVisibility(8);
        current = this.binding;
        if(current == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        current.recyclerView.setVisibility(8);
        current = this.binding;
        if(current == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        current.footer.setVisibility(8);
        current = this.binding;
        if(current == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        ((MaterialTextView) current.emptyState.title).setVisibility(8);
        current = this.binding;
        if(current == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        ((ImageView) current.emptyState.icon).setImageResource(R.drawable.ic_empty_list);
        current = this.binding;
        if(current == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        ((MaterialTextView) current.emptyState.message).setText(R.string.text_empty_taxes);
        this.businessId = this.getIntent().getLongExtra("business_id", 0L);
        // Fall back to the default business
        if(this.businessId == 0L) {
            this.businessId = 1L;
        }

        this.signatureId = this.getIntent().getLongExtra("signature_id", 0L);
        // Unlike SignaturesActivity, the adapter is given only the signature view model, not the
        // activity.
        SignatureSelectAdapter adapter = this.signatureAdapter = new SignatureSelectAdapter((SignatureProvider)this.signatureViewModel.getValue());
        current = this.binding;
        if(current == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        current.recyclerView.setAdapter(adapter);
        // The option order is draw now, gallery, camera, each unselected, and the same list goes
        // to both buttons.
        List options = ListFactory.listOf(new Selection[]{new Selection(R.drawable.ic_sign, Objects.requireNonNull(this.getString(R.string.text_sign_now)), false), new Selection(R.drawable.ic_photo_outline, Objects.requireNonNull(this.getString(R.string.text_from_gallery)), false), new Selection(R.drawable.ic_camera_outline, Objects.requireNonNull(this.getString(R.string.take_photo)), false)});
        current = this.binding;
        if(current == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        current.addButton.setOnClickListener(new SignatureSelectClickListener(this, options,0));
        current = this.binding;
        if(current == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        // Both buttons share the option list and differ only in listener mode, 0 for add and 1 for
        // import.
        current.importButton.setOnClickListener(new SignatureSelectClickListener(this, options,1));
        // The save menu listener uses SignaturesSelectCallback mode 5, the observers below use
        // modes 6 to 9, and loadSignatures uses mode 0.
        this.addResultListener(R.menu.menu_save, new SignaturesSelectCallback(this,5));
        ResultCallback callback = ((SignatureProvider)this.signatureViewModel.getValue()).signaturesResult;
        SignaturesSelectCallback listener = new SignaturesSelectCallback(this,6);
        callback.observe(this, new ActionObserver(26, listener));
        // signaturesResult is observed before the first fetch starts; the selection result,
        // selection error and secondary result observers follow.
        this.loadSignatures();
        callback = this.getSelectionViewModel().selectionResult;
        listener = new SignaturesSelectCallback(this,7);
        callback.observe(this, new ActionObserver(26, listener));
        callback = this.getSelectionViewModel().selectionError;
        listener = new SignaturesSelectCallback(this,8);
        callback.observe(this, new ActionObserver(26, listener));
        callback = this.getSecondaryViewModel().secondaryResult;
        listener = new SignaturesSelectCallback(this,9);
        callback.observe(this, new ActionObserver(26, listener));
    }

    public final BusinessViewModel3 getSelectionViewModel() {
        return (BusinessViewModel3)this.selectionViewModel.getValue();
    }

    /**
     * Fetches for the current businessId, which is at least 1 after onCreate, and observes the
     * returned result with a fresh mode-0 listener.
     */
    public final void loadSignatures() {
        ResultCallback result = ((SignatureProvider)this.signatureViewModel.getValue()).fetchSignatures(this.businessId);
        SignaturesSelectCallback listener = new SignaturesSelectCallback(this,0);
        result.observe(this, new ActionObserver(26, listener));
    }

    /**
     * No code in this class writes "free_signatures_created"; in the code shown,
     * SignaturesActivity.updateEmptyState writes it. With a stored count of 0, or for a premium
     * user, the dialog opens with listener mode 1, and otherwise showUpgrade(false) is called.
     */
    public final void showSourcePicker(List options) {
        PreferenceStore2 preferences = this.getViewModel().preferences;
        // Free users may only add a signature while none is recorded yet
        if(preferences.isPremium() || preferences.sharedPreferences.getInt("free_signatures_created", 0) < 1) {
            (new ActionModeCallback(this, options, Objects.requireNonNull(this.getString(R.string.text_signature_new)), new SignaturesSelectCallback(this,1))).show();
        } else {
            SecondaryViewModel secondaryViewModel = this.getSecondaryViewModel();
            secondaryViewModel.showUpgrade(false);
        }

    }
}
