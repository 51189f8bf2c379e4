/*
 * Lists the signatures of one business and offers three ways to add one. The constructor creates
 * two view model wrappers and registers three launchers, signLauncher, galleryLauncher and
 * cameraLauncher, each with its own SignaturesResultCallback. onCreate sets up the binding and
 * starts with the list, footer and empty state all hidden. It reads the business and signature
 * ids, attaches the adapter, wires the add and import buttons with the option list, and observes
 * the view model results around the first loadSignatures call. updateEmptyState stores the
 * free-user signature count in shared preferences and shows either the list or the empty state.
 * showSourcePicker reads that count to choose between the option dialog and an upgrade prompt.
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
import unnamed.ListActionHolder;
import unnamed.NotesBinding;
import unnamed.PreferenceEditor;
import unnamed.PreferenceStore2;
import unnamed.ResultCallback;
import unnamed.SecondaryViewModel;
import unnamed.SettingsViewModel;
import unnamed.SignatureActivityCallback;
import unnamed.SignatureClickListener;
import unnamed.SignatureProvider;
import unnamed.SignaturesResultCallback;
import unnamed.SignaturesViewModelProducer;
import unnamed.StartActivityContract;
import unnamed.StoreLauncher;

public final class SignaturesActivity extends ActivityUtils {
    public static final int $stable = 0;
    /** The request code the signature screens' launches and their results are read with. */
    public static final int requestCode = 0;
    public final LazyViewModel signatureViewModel;
    public final LazyViewModel selectionViewModel;
    /**
     * Created in onCreate; updateEmptyState throws an uninitialized-property exception if it runs
     * before that.
     */
    public ListActionHolder signatureAdapter;
    public final StoreLauncher signLauncher;
    public final StoreLauncher galleryLauncher;
    public final StoreLauncher cameraLauncher;
    /**
     * Taken from the "business_id" extra with 1 as the fallback; every fetchSignatures call uses
     * it.
     */
    public long businessId;
    /**
     * Taken from the "signature_id" extra; unlike businessId, it stays 0 when the extra is absent.
     */
    public long signatureId;
    public Uri imageUri;
    public NotesBinding binding;

    public SignaturesActivity() {
        final SignaturesViewModelProducer factoryProducer = new SignaturesViewModelProducer(this,0);
        this.signatureViewModel = new LazyViewModel(Reflection.getOrCreateKotlinClass(SignatureProvider.class),new SignaturesViewModelProducer(this,1), factoryProducer, new SignaturesViewModelProducer(this,2));
        final SignaturesViewModelProducer factoryProducer2 = new SignaturesViewModelProducer(this,3);
        this.selectionViewModel = new LazyViewModel(Reflection.getOrCreateKotlinClass(BusinessViewModel3.class),new SignaturesViewModelProducer(this,4), factoryProducer2, new SignaturesViewModelProducer(this,5));
        StartActivityContract contract = new StartActivityContract(2);
        // All three launchers are registered during construction, before onCreate runs; each uses
        // a fresh StartActivityContract(2) and a SignaturesResultCallback with index 0, 1 or 2.
        this.signLauncher = (StoreLauncher) this.registerLauncher(new SignaturesResultCallback(this,0), contract);
        contract = new StartActivityContract(2);
        this.galleryLauncher = (StoreLauncher) this.registerLauncher(new SignaturesResultCallback(this,1), contract);
        contract = new StartActivityContract(2);
        this.cameraLauncher = (StoreLauncher) this.registerLauncher(new SignaturesResultCallback(this,2), contract);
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
        SignatureProvider signatureProvider = this.getSignatureViewModel();
        // The adapter gets this activity and the signature view model, and it is kept in a field
        // because updateEmptyState counts its items.
        ListActionHolder adapter = this.signatureAdapter = new ListActionHolder(this, signatureProvider);
        current = this.binding;
        if(current == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        current.recyclerView.setAdapter(adapter);
        // The three options come in a fixed order, draw now, gallery and camera, and each starts
        // unselected (false).
        List options = ListFactory.listOf(new Selection[]{new Selection(R.drawable.ic_sign, Objects.requireNonNull(this.getString(R.string.text_sign_now)), false), new Selection(R.drawable.ic_photo_outline, Objects.requireNonNull(this.getString(R.string.text_from_gallery)), false), new Selection(R.drawable.ic_camera_outline, Objects.requireNonNull(this.getString(R.string.take_photo)), false)});
        current = this.binding;
        if(current == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        // Both buttons share the same option list and differ only in listener mode, 0 for add and
        // 1 for import.
        current.addButton.setOnClickListener(new SignatureClickListener(this, options,0));
        current = this.binding;
        if(current == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        current.importButton.setOnClickListener(new SignatureClickListener(this, options,1));
        ResultCallback callback = this.getSignatureViewModel().signaturesResult;
        SignatureActivityCallback listener = new SignatureActivityCallback(this,4);
        // The signatures result is observed before loadSignatures starts a fetch; the selection
        // result, selection error and secondary result observers are added after it.
        callback.observe(this, new ActionObserver(25, listener));
        this.loadSignatures();
        callback = this.getSelectionViewModel().selectionResult;
        listener = new SignatureActivityCallback(this,5);
        callback.observe(this, new ActionObserver(25, listener));
        callback = this.getSelectionViewModel().selectionError;
        listener = new SignatureActivityCallback(this,6);
        callback.observe(this, new ActionObserver(25, listener));
        callback = this.getSecondaryViewModel().secondaryResult;
        listener = new SignatureActivityCallback(this,7);
        callback.observe(this, new ActionObserver(25, listener));
    }

    public final SignatureProvider getSignatureViewModel() {
        return (SignatureProvider)this.signatureViewModel.getValue();
    }

    public final BusinessViewModel3 getSelectionViewModel() {
        return (BusinessViewModel3)this.selectionViewModel.getValue();
    }

    /**
     * Fetches for the current businessId, and each call observes the newly returned result with a
     * fresh mode-8 listener.
     */
    public final void loadSignatures() {
        ResultCallback result = this.getSignatureViewModel().fetchSignatures(this.businessId);
        SignatureActivityCallback listener = new SignatureActivityCallback(this,8);
        result.observe(this, new ActionObserver(25, listener));
    }

    /**
     * Example: a free user whose stored count is 0 gets the dialog titled text_signature_new with
     * listener mode 0, but with a count of 1 or more showUpgrade(false) is called instead; premium
     * users always get the dialog.
     */
    public final void showSourcePicker(List options) {
        PreferenceStore2 preferences = this.getViewModel().preferences;
        // Free users may only add a signature while none is recorded yet
        if(preferences.isPremium() || preferences.sharedPreferences.getInt("free_signatures_created", 0) < 1) {
            (new ActionModeCallback(this, options, Objects.requireNonNull(this.getString(R.string.text_signature_new)), new SignatureActivityCallback(this,0))).show();
        } else {
            SecondaryViewModel secondaryViewModel = this.getSecondaryViewModel();
            secondaryViewModel.showUpgrade(false);
        }

    }

    /**
     * Must run after onCreate has created the adapter and the binding. For free users the stored
     * count is overwritten with the adapter's item count, so deleting down to 0 items re-enables
     * adding in showSourcePicker. For premium users the stored count is left as it was.
     */
    public final void updateEmptyState() {
        SettingsViewModel settings = this.getViewModel();
        ListActionHolder adapter = this.signatureAdapter;
        if(adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }

        int count = adapter.items.size();
        PreferenceStore2 preferences = settings.preferences;
        if(!preferences.isPremium()) {
            PreferenceEditor editor = (PreferenceEditor) preferences.sharedPreferences.edit();
            editor.putInt("free_signatures_created", count);
            editor.apply();
        }

        adapter = this.signatureAdapter;
        if(adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }

        NotesBinding current;
        // A count of 0 shows the empty state; any positive count shows the list and footer
        // (visibility 0 is View.VISIBLE) and hides the empty state.
        if(adapter.items.size() > 0) {
            current = this.binding;
            if(current == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }

            current.recyclerView.setVisibility(0);
            current = this.binding;
            if(current == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }

            current.footer.setVisibility(0);
            current = this.binding;
            if(current == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }

            ((LinearLayout) current.emptyState.root).setVisibility(8);
        } else {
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

            ((LinearLayout) current.emptyState.root).setVisibility(0);
        }

    }
}
