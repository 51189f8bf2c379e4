/*
 * Shows the receipts screen. onCreate inflates the layout, checks that the empty-state, toolbar
 * and list views exist, builds the binding and sets it as content. It then titles the toolbar and
 * observes the settings load from the lazily created BusinessViewModel. If a required view is
 * absent, no content is set and an error naming that view is reported instead.
 */
package com.galvenix.invoiceapp.ui.receipt;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.galvenix.invoiceapp.invoicemaker.billingapp.R;
import com.google.android.material.appbar.MaterialToolbar;

import unnamed.BusinessViewModel;
import unnamed.EmptyLayoutBinding;
import unnamed.Intrinsics;
import unnamed.LambdaDispatcher;
import unnamed.LazyViewModel;
import unnamed.LiveEvent;
import unnamed.Logger2;
import unnamed.ObserverCallback;
import unnamed.OwnerLambda;
import unnamed.BaseActivity;
import unnamed.ReceiptsBinding;
import unnamed.TypedDelegate;
import unnamed.ViewBindings;
import unnamed.Reflection;

public final class ReceiptsActivity extends BaseActivity {
    /**
     * Built in the constructor but resolved on the first getValue call, which onCreate makes only
     * after the content view is set.
     */
    public final LazyViewModel viewModel;
    public ReceiptsBinding binding;
    public static final int NO_VALUE;

    public ReceiptsActivity() {
        OwnerLambda factoryProducer = new OwnerLambda(this, 0);
        // The BusinessViewModel class is passed with three OwnerLambda instances bound to this
        // activity, and the one at index 0 fills the factory-producer slot.
        this.viewModel = new LazyViewModel(Reflection.getOrCreateKotlinClass(BusinessViewModel.class), new OwnerLambda(this, 1), factoryProducer, new OwnerLambda(this, 2));
    }


    @Override
    public final void onCreate(Bundle bundle) {
        RelativeLayout layout;
        super.onCreate(bundle);
        // Inflated with a null parent and attachToRoot false, so the view hierarchy is attached
        // only by setContentView below.
        View view = this.getLayoutInflater().inflate(R.layout.activity_receipts, (ViewGroup)null, false);
        // id is set to each view just before its lookup, so when a lookup returns null the error
        // at the end names that view.
        int id = R.id.includeEmptyLayout;
        View child = ViewBindings.findChildViewById(view, R.id.includeEmptyLayout);
        if (child != null) {
            EmptyLayoutBinding.bindEmptyLayout(child);
            id = R.id.includeToolbar;
            child = ViewBindings.findChildViewById(view, R.id.includeToolbar);
            if (child != null) {
                MaterialToolbar toolbar = (MaterialToolbar)child;
                TypedDelegate toolbarDelegate = new TypedDelegate(14, toolbar);
                id = R.id.recyclerView;
                RecyclerView rv = (RecyclerView) ViewBindings.findChildViewById(view, R.id.recyclerView);
                if (rv != null) {
                    this.binding = new ReceiptsBinding(layout = (RelativeLayout)view, toolbarDelegate);
                    this.setContentView(layout);
                    ReceiptsBinding currentBinding = this.binding;
                    if (currentBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    } else {
                        this.setupToolbar(((MaterialToolbar)((TypedDelegate)currentBinding.includeToolbar).delegate), this.getString(R.string.text_receipts), true);
                        // The settings LiveEvent is observed with this activity as owner, and its
                        // results are routed through a LambdaDispatcher that holds the activity.
                        LiveEvent businesses = ((BusinessViewModel)this.viewModel.getValue()).loadSettings();
                        LambdaDispatcher loadSettingsEvent = new LambdaDispatcher(18, this);
                        businesses.observe(this, new ObserverCallback(8, loadSettingsEvent));
                    }
                    return;
                }
            }
        }

        // Reached only when a lookup fails; getResourceName turns the numeric id into a readable
        // resource name for the message.
        Logger2.reportError("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    static {
        NO_VALUE = 0;
    }
}
