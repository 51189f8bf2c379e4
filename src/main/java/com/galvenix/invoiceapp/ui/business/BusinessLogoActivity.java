/*
 * Shows a list of business logos the user can pick from. onCreate binds the toolbar, a progress
 * indicator and the RecyclerView, titles the toolbar, and adds a save menu handled by
 * BusinessLogoCallback index 0. It builds a BusinessLogoAdapter that is told whether the user is
 * premium. It then launches a coroutine in the LogoViewModel's scope that posts into a new
 * LiveEvent, which this activity observes through BusinessLogoCallback index 1.
 */
package com.galvenix.invoiceapp.ui.business;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.galvenix.invoiceapp.data.models.businessdata.BusinessLogo;
import com.galvenix.invoiceapp.invoicemaker.billingapp.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import unnamed.BaseActivity;
import unnamed.BusinessLogoAdapter;
import unnamed.BusinessLogoBinding;
import unnamed.BusinessLogoCallback;
import unnamed.BusinessLogoProvider;
import unnamed.ClientDeleteJob;
import unnamed.CoroutineLauncher;
import unnamed.Intrinsics;
import unnamed.LazyViewModel;
import unnamed.LiveEvent;
import unnamed.LogoViewModel;
import unnamed.Logger2;
import unnamed.NoteEditDialog;
import unnamed.Observer2;
import unnamed.Reflection;
import unnamed.TypedDelegate;
import unnamed.ViewBindings;
import unnamed.ViewModelScopes;

public final class BusinessLogoActivity extends BaseActivity {
    public static final int DEFAULT_CODE = 0;
    public BusinessLogoBinding binding;
    public BusinessLogoAdapter logoAdapter;
    public final LazyViewModel logoViewModel;
    public BusinessLogo selectedLogo;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View inflate = getLayoutInflater().inflate(R.layout.activity_business_logo, null, false);
        // Unlike the other screens, i is changed only in the failure branches below, to
        // progressBar or recyclerView, and it keeps includeToolbar when the toolbar itself is
        // missing.
        int i = R.id.includeToolbar;
        View view = ViewBindings.findChildViewById(inflate, R.id.includeToolbar);
        if (view != null) {
            TypedDelegate typedDelegate = new TypedDelegate(14, (MaterialToolbar) view);
            CircularProgressIndicator circularProgressIndicator = (CircularProgressIndicator) ViewBindings.findChildViewById(inflate, R.id.progressBar);
            if (circularProgressIndicator != null) {
                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, R.id.recyclerView);
                if (recyclerView != null) {
                    this.binding = new BusinessLogoBinding((LinearLayout) inflate, typedDelegate, circularProgressIndicator, recyclerView);
                    setContentView(inflate);
                    BusinessLogoBinding noteEditDialog = this.binding;
                    if (noteEditDialog != null) {
                        setupToolbar((MaterialToolbar) ((TypedDelegate) noteEditDialog.toolbarBinding).delegate, getString(R.string.text_select_logo), true);
                        // The save menu is attached before the adapter is built, so its callback
                        // is registered even though the logo list is still empty at that point.
                        addResultListener(R.menu.menu_save, new BusinessLogoCallback(this, 0));
                        // The premium flag is read once here; the adapter is not rebuilt if that
                        // flag changes while the screen is open.
                        boolean g = getViewModel().preferences.isPremium();
                        BusinessLogoAdapter businessLogoAdapter = new BusinessLogoAdapter(this, g);
                        this.logoAdapter = businessLogoAdapter;
                        BusinessLogoBinding noteEditDialog2 = this.binding;
                        if (noteEditDialog2 != null) {
                            ((RecyclerView) noteEditDialog2.recyclerView).setAdapter(businessLogoAdapter);
                            // This is the first access to the lazy holder in onCreate, so the
                            // LogoViewModel is resolved here.
                            LogoViewModel viewModel = (LogoViewModel) this.logoViewModel.getValue();
                            // Each onCreate makes a fresh LiveEvent and starts a new load, so a
                            // recreated activity loads the logos again and observes only its own
                            // event.
                            LiveEvent event = new LiveEvent();
                            // Load the logos in the view model's scope and post them to the event
                            CoroutineLauncher.launch(ViewModelScopes.getViewModelScope(viewModel), null, null, new ClientDeleteJob(event, viewModel, null), 3);
                            // Index 1 selects the callback that receives the loaded logos, while
                            // index 0 above handled the save menu.
                            BusinessLogoCallback callback = new BusinessLogoCallback(this, 1);
                            event.observe(this, new Observer2(6, callback));
                            return;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
                // Reached when the toolbar and the progress indicator were found but the
                // RecyclerView was not.
                i = R.id.recyclerView;
            } else {
                // Reached when the toolbar was found but the progress indicator was not.
                i = R.id.progressBar;
            }
        }
        // A required child view is missing from the inflated layout
        Logger2.report("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    /**
     * Only a lazy holder is built here; the LogoViewModel is resolved through getValue in
     * onCreate, from three providers with indexes 0 to 2.
     */
    public BusinessLogoActivity() {
        BusinessLogoProvider businessLogoProvider = new BusinessLogoProvider(this, 0);
        this.logoViewModel = new LazyViewModel(Reflection.getOrCreateKotlinClass(LogoViewModel.class), new BusinessLogoProvider(this, 1), businessLogoProvider, new BusinessLogoProvider(this, 2));
    }
}
