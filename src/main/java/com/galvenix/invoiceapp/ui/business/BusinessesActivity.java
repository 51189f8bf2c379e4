/*
 * Lists the user's businesses and offers a card for adding a new one. The constructor prepares a
 * lazy BusinessViewModel and registers two activity-result launchers. registerForActivityResult
 * must run before the activity is started, so the constructor is where they are set up. onCreate
 * checks six child views and keeps four of them in the binding, sets up the toolbar and adapter,
 * and makes the card clickable. It observes three LiveEvents with BusinessesCallback indexes 2, 3
 * and 1, adds a save menu with index 0, and finally sets the pro tag's visibility.
 */
package com.galvenix.invoiceapp.ui.business;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.galvenix.invoiceapp.invoicemaker.billingapp.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import unnamed.ActivityResultLauncher2;
import unnamed.BaseActivity;
import unnamed.BusinessListAdapter;
import unnamed.BusinessViewModel;
import unnamed.BusinessesCallback;
import unnamed.BusinessesProvider;
import unnamed.BusinessesResultCallback;
import unnamed.ClickListener;
import unnamed.EmptyLayoutBinding;
import unnamed.Intrinsics;
import unnamed.LazyViewModel;
import unnamed.LiveEvent;
import unnamed.Logger2;
import unnamed.Observer2;
import unnamed.Reflection;
import unnamed.ResultContract;
import unnamed.TypedDelegate;
import unnamed.ViewBindings;

public final class BusinessesActivity extends BaseActivity {
    public static final int DEFAULT_CODE = 0;
    public EmptyLayoutBinding binding;
    public BusinessListAdapter businessAdapter;
    public final LazyViewModel businessViewModel;
    /**
     * Registered in the constructor with BusinessesResultCallback index 0; its callback runs when
     * a launched activity returns a result.
     */
    public final ActivityResultLauncher2 newBusinessLauncher;
    /**
     * Same contract as the launcher above, but its results go to BusinessesResultCallback index 1.
     */
    public final ActivityResultLauncher2 logoPickerLauncher;
    /** The id of the business in use, marked in the list. */
    public long currentBusinessId;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View inflate = getLayoutInflater().inflate(R.layout.activity_businesses, null, false);
        // Each successful lookup moves i to the next id, so a failed check leaves i on the id that
        // was not found for the final log.
        int i = R.id.cardNewBusiness;
        MaterialCardView materialCardView = (MaterialCardView) ViewBindings.findChildViewById(inflate, R.id.cardNewBusiness);
        if (materialCardView != null) {
            i = R.id.includeToolbar;
            View view = ViewBindings.findChildViewById(inflate, R.id.includeToolbar);
            if (view != null) {
                TypedDelegate typedDelegate = new TypedDelegate(14, (MaterialToolbar) view);
                i = R.id.ivBusinessLogo;
                // The logo image and name text are only checked for presence, not stored, so a
                // layout without them still ends onCreate at the log line.
                if (((ShapeableImageView) ViewBindings.findChildViewById(inflate, R.id.ivBusinessLogo)) != null) {
                    i = R.id.ivProTag;
                    ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.ivProTag);
                    if (imageView != null) {
                        i = R.id.recyclerView;
                        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, R.id.recyclerView);
                        if (recyclerView != null) {
                            i = R.id.tvBusinessName;
                            if (((MaterialTextView) ViewBindings.findChildViewById(inflate, R.id.tvBusinessName)) != null) {
                                this.binding = new EmptyLayoutBinding((LinearLayout) inflate, materialCardView, typedDelegate, imageView, recyclerView, 3);
                                setContentView(inflate);
                                EmptyLayoutBinding emptyLayoutBinding = this.binding;
                                if (emptyLayoutBinding == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                setupToolbar((MaterialToolbar) ((TypedDelegate) emptyLayoutBinding.toolbarBinding).delegate, getString(R.string.text_businesses), true);
                                // The adapter is created before the observers below are
                                // registered, so callbacks that deliver business data find it
                                // already set.
                                this.businessAdapter = new BusinessListAdapter(this);
                                EmptyLayoutBinding emptyLayoutBinding2 = this.binding;
                                if (emptyLayoutBinding2 != null) {
                                    ((RecyclerView) emptyLayoutBinding2.recyclerView).setAdapter(this.businessAdapter);
                                    EmptyLayoutBinding emptyLayoutBinding3 = this.binding;
                                    if (emptyLayoutBinding3 != null) {
                                        ((MaterialCardView) emptyLayoutBinding3.cardNewBusiness).setOnClickListener(new ClickListener(2, this));
                                        // getViewModel3 resolves the lazy BusinessViewModel on its
                                        // first call here, and later calls reuse the same holder.
                                        LiveEvent liveEvent = getViewModel3().getChannel();
                                        BusinessesCallback businessesCallback = new BusinessesCallback(this, 2);
                                        liveEvent.observe(this, new Observer2(7, businessesCallback));
                                        // This second source comes from a view model provided by
                                        // BaseActivity, not from businessViewModel.
                                        LiveEvent liveEvent2 = getSecondaryViewModel().liveResult;
                                        BusinessesCallback businessesCallback2 = new BusinessesCallback(this, 3);
                                        liveEvent2.observe(this, new Observer2(7, businessesCallback2));
                                        // loadSettings is called after the other two observers are
                                        // in place and returns its own LiveEvent, observed with
                                        // callback index 1.
                                        LiveEvent liveEvent3 = getViewModel3().loadSettings();
                                        BusinessesCallback businessesCallback3 = new BusinessesCallback(this, 1);
                                        liveEvent3.observe(this, new Observer2(7, businessesCallback3));
                                        addResultListener(R.menu.menu_save, new BusinessesCallback(this, 0));
                                        // Done last, after the binding and view models exist,
                                        // because updateProTagVisibility reads both.
                                        updateProTagVisibility();
                                        return;
                                    }
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                            }
                        }
                    }
                }
            }
        }
        // A required child view is missing from the inflated layout
        Logger2.report("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    /**
     * Both launchers use ResultContract index 2 and differ only in their callback index, 0 or 1.
     */
    public BusinessesActivity() {
        BusinessesProvider businessesProvider = new BusinessesProvider(this, 0);
        this.businessViewModel = new LazyViewModel(Reflection.getOrCreateKotlinClass(BusinessViewModel.class), new BusinessesProvider(this, 1), businessesProvider, new BusinessesProvider(this, 2));
        ResultContract contract = new ResultContract(2);
        this.newBusinessLauncher = new ActivityResultLauncher2(registerForActivityResult(new BusinessesResultCallback(this, 0), contract));
        ResultContract contract2 = new ResultContract(2);
        this.logoPickerLauncher = new ActivityResultLauncher2(registerForActivityResult(new BusinessesResultCallback(this, 1), contract2));
    }

    /**
     * Casts the lazily resolved model to BusinessViewModel on each call, resolving it the first
     * time.
     */
    public final BusinessViewModel getViewModel3() {
        return (BusinessViewModel) businessViewModel.getValue();
    }

    /**
     * Must run after onCreate has set the binding; before that it throws through Intrinsics. Being
     * public, it can be called again to refresh the tag after the premium state changes.
     */
    public final void updateProTagVisibility() {
        EmptyLayoutBinding binding_ = binding;
        if (binding_ != null)
            // The pro tag is hidden (GONE) for pro users and shown otherwise
            ((ImageView) binding_.proTagView).setVisibility(getViewModel().preferences.isPremium() ? 8 : 0);
        else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }
}
