/*
 * Shows the screen for a user who already has premium. The layout's only required view is the
 * close icon, which is kept in an AlreadyPremiumBinding and given a ClickListener. If the icon is
 * missing, an error naming it is logged and no content is shown.
 */
package com.galvenix.invoiceapp.ui.upgrade;

import kotlin.jvm.internal.Intrinsics;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.galvenix.invoiceapp.invoicemaker.billingapp.R;

import unnamed.BaseActivity;
import unnamed.ClickListener;
import unnamed.Logger2;
import unnamed.AlreadyPremiumBinding;
import unnamed.w81;

public final class AlreadyPremiumActivity extends BaseActivity {
    public static final int $stable;
    /**
     * Set only after the close icon is found, and stays null if that lookup fails.
     */
    public AlreadyPremiumBinding binding;

    static {
        $stable = 0;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View inflate = getLayoutInflater().inflate(R.layout.activity_already_premium, (ViewGroup) null, false);
        int i = R.id.ivClose;
        ImageView ivClose = (ImageView) w81.D(inflate, R.id.ivClose);
        if (ivClose != null) {
            LinearLayout rootView = (LinearLayout) inflate;
            this.binding = new AlreadyPremiumBinding(rootView, ivClose);
            setContentView(rootView);
            AlreadyPremiumBinding multiTypeHolder = this.binding;
            if (multiTypeHolder != null) {
                // The icon is read back from the binding's payload slot, which holds the only
                // ImageView passed to the binding above.
                ImageView ivClose2 = (ImageView) multiTypeHolder.payload;
                // The listener is built with 0 and this activity; it is the only click handler
                // this screen sets.
                ivClose2.setOnClickListener(new ClickListener(0, this));
                return;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
        String resourceName = inflate.getResources().getResourceName(i);
        Logger2.error("Missing required view with ID: ".concat(resourceName));
    }
}
