/*
 * Shows the advanced settings screen: it inflates the layout, checks that each required view is
 * present, wraps them in a DialogBinding and shows the current default invoice status. onCreate
 * must finish building the binding before updateStatus or setResetVisible run, because both read
 * it and throw if it is still null. updateStatus reads the status from the base activity's view
 * model and drives both the status label and setResetVisible, so the reset row appears only for a
 * paid default. Two ClickAction listeners, created with 0 and 1, are attached only after the first
 * status render.
 */
package com.galvenix.invoiceapp.ui.settings;

import kotlin.jvm.internal.Intrinsics;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvenix.invoiceapp.data.models.document.Invoice;
import com.galvenix.invoiceapp.invoicemaker.billingapp.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import unnamed.BaseActivity;
import unnamed.ClickAction;
import unnamed.DialogBinding;
import unnamed.Logger2;
import unnamed.TypedDelegate;
import unnamed.w81;

public final class AdvanceSettingsActivity extends BaseActivity {
    public static final int $stable;
    /**
     * Null until every view lookup in onCreate succeeds; each reader checks it and throws
     * UninitializedPropertyAccessException rather than working on a missing binding.
     */
    public DialogBinding binding;

    static {
        $stable = 0;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View inflate = getLayoutInflater().inflate(R.layout.activity_advance_settings, (ViewGroup) null, false);
        // i always holds the ID currently being looked up, so if a lookup returns null the error
        // at the end names that exact view; for example, if only the status text is missing, the
        // log names tvInvoiceDefaultStatus.
        int i = R.id.btnResetDefault;
        MaterialButton resetBtn = (MaterialButton) w81.D(inflate, R.id.btnResetDefault);
        if (resetBtn != null) {
            i = R.id.cardDescirption;
            MaterialCardView descCard = (MaterialCardView) w81.D(inflate, R.id.cardDescirption);
            if (descCard != null) {
                i = R.id.cardMarkAsDefault;
                RelativeLayout statusCard = (RelativeLayout) w81.D(inflate, R.id.cardMarkAsDefault);
                if (statusCard != null) {
                    i = R.id.icArrowMarkAs;
                    ImageView arrow = (ImageView) w81.D(inflate, R.id.icArrowMarkAs);
                    if (arrow != null) {
                        i = R.id.includeToolbar;
                        View part = w81.D(inflate, R.id.includeToolbar);
                        if (part != null) {
                            MaterialToolbar materialToolbar = (MaterialToolbar) part;
                            TypedDelegate toolbarBinding = new TypedDelegate(14, materialToolbar);
                            i = R.id.llResetToDefault;
                            LinearLayout llResetToDefault = (LinearLayout) w81.D(inflate, R.id.llResetToDefault);
                            if (llResetToDefault != null) {
                                i = R.id.tvInvoiceDefaultStatus;
                                TextView statusText = (TextView) w81.D(inflate, R.id.tvInvoiceDefaultStatus);
                                if (statusText != null) {
                                    this.binding = new DialogBinding((LinearLayout) inflate, resetBtn, statusCard, toolbarBinding, llResetToDefault, statusText);
                                    String string = getString(R.string.text_advance_settings);
                                    // The toolbar is part of the freshly inflated tree, so it can
                                    // be set up here even though setContentView has not run yet.
                                    setupToolbar(materialToolbar, string, true);
                                    DialogBinding dialogBinding = this.binding;
                                    if (dialogBinding == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    setContentView((LinearLayout) dialogBinding.first);
                                    // Runs before the listeners are attached, so the label and
                                    // reset row already match the stored status when the handlers
                                    // first become active.
                                    updateStatus();
                                    DialogBinding dialogBinding2 = this.binding;
                                    if (dialogBinding2 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    ((RelativeLayout) dialogBinding2.fourth).setOnClickListener(new ClickAction(this, 0));
                                    DialogBinding dialogBinding3 = this.binding;
                                    if (dialogBinding3 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    ((MaterialButton) dialogBinding3.third).setOnClickListener(new ClickAction(this, 1));
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup fails. The error is logged and onCreate returns without
        // calling setContentView, which leaves binding null, so a later updateStatus call would
        // throw.
        String resourceName = inflate.getResources().getResourceName(i);
        Logger2.error("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Only PAID shows the paid label and the reset row. Every other status, not just unpaid, shows
     * the unpaid label and hides the row. The binding must already be set.
     */
    public final void updateStatus() {
        Invoice.InvoiceStatus currentStatus = getViewModel().getDefaultInvoiceStatus();
        DialogBinding dialogBinding = this.binding;
        if (dialogBinding != null) {
            ((TextView) dialogBinding.fifth).setText(getString(currentStatus == Invoice.InvoiceStatus.PAID ? R.string.text_paid : R.string.text_unpaid));
            setResetVisible(currentStatus == Invoice.InvoiceStatus.PAID);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    /**
     * Maps true to View.VISIBLE (0) and false to View.GONE (8), so a hidden row takes no layout
     * space instead of leaving a gap.
     */
    public final void setResetVisible(boolean isVisible) {
        DialogBinding dialogBinding = this.binding;
        if (dialogBinding != null) {
            ((LinearLayout) dialogBinding.second).setVisibility(isVisible ? 0 : 8);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }
}
