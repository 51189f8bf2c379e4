/*
 * Shows the about screen: it binds the toolbar and four text views, fills in the version text and
 * a company line that includes the current year, and attaches link listeners to two of the views.
 * Two view-model sources are in play. getViewModel() from the base activity supplies the language
 * code for the version text, while the viewModel field, built in the constructor, yields the
 * MoreViewModel whose event stream is observed at the end of onCreate. A missing view logs an
 * error and leaves the screen without content.
 */
package com.galvenix.invoiceapp.ui.support;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.galvenix.invoiceapp.invoicemaker.billingapp.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textview.MaterialTextView;

import java.util.Arrays;
import java.util.Calendar;

import unnamed.BaseActivity;
import unnamed.ClickWrapper;
import unnamed.DialogBinding;
import unnamed.EventObserver;
import unnamed.LiveEvent;
import unnamed.LocaleUtils;
import unnamed.Logger2;
import unnamed.MoreViewModel;
import unnamed.OpenLinkListener;
import unnamed.TypedDelegate;
import unnamed.ViewModelSupplier;
import unnamed.w81;

public final class AboutActivity extends BaseActivity {
    public static final int $stable;
    public DialogBinding binding;

    /**
     * Built once per activity in the constructor from the MoreViewModel class reference and three
     * ViewModelSupplier instances (0, 1, 2). Its getValue() result is cast to MoreViewModel, and
     * in this class it is read only at the end of onCreate.
     */
    public final DialogBinding viewModel;

    static {
        $stable = 0;
    }

    public AboutActivity() {
        ViewModelSupplier factorySupplier = new ViewModelSupplier(this, 0);
        viewModel = new DialogBinding(Reflection.getOrCreateKotlinClass(MoreViewModel.class), new ViewModelSupplier(this, 1), factorySupplier, new ViewModelSupplier(this, 2));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View inflate = getLayoutInflater().inflate(R.layout.activity_about, (ViewGroup) null, false);
        // i tracks the ID being looked up, so the final error names whichever required view was
        // missing first.
        int i = R.id.includeToolbar;
        View part = w81.D(inflate, R.id.includeToolbar);
        if (part != null) {
            MaterialToolbar materialToolbar = (MaterialToolbar) part;
            TypedDelegate toolbarBinding = new TypedDelegate(14, materialToolbar);
            i = R.id.tvCompanyName;
            MaterialTextView tvCompanyName = (MaterialTextView) w81.D(inflate, R.id.tvCompanyName);
            if (tvCompanyName != null) {
                i = R.id.tvPolicy;
                MaterialTextView tvPolicy = (MaterialTextView) w81.D(inflate, R.id.tvPolicy);
                if (tvPolicy != null) {
                    i = R.id.tvTerms;
                    MaterialTextView tvTerms = (MaterialTextView) w81.D(inflate, R.id.tvTerms);
                    if (tvTerms != null) {
                        i = R.id.tvVersion;
                        MaterialTextView tvVersion = (MaterialTextView) w81.D(inflate, R.id.tvVersion);
                        if (tvVersion != null) {
                            LinearLayout rootView = (LinearLayout) inflate;
                            this.binding = new DialogBinding(rootView, toolbarBinding, tvCompanyName, tvPolicy, tvTerms, tvVersion);
                            setContentView(rootView);
                            DialogBinding dialogBinding = this.binding;
                            if (dialogBinding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            // The toolbar is pulled back out of the TypedDelegate wrapper held in
                            // the binding's first slot before it is handed to setupToolbar.
                            MaterialToolbar materialToolbar2 = (MaterialToolbar) ((TypedDelegate) dialogBinding.first).delegate;
                            String string = getString(R.string.text_about_us);
                            setupToolbar(materialToolbar2, string, true);
                            DialogBinding dialogBinding2 = this.binding;
                            if (dialogBinding2 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            MaterialTextView materialTextView = (MaterialTextView) dialogBinding2.fifth;
                            // The version text is built from this context and the language code of
                            // the base activity's view model, not from the MoreViewModel field.
                            materialTextView.setText(LocaleUtils.getVersionText(this, getViewModel().getAppLanguageCode()));
                            DialogBinding dialogBinding3 = this.binding;
                            if (dialogBinding3 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            ((MaterialTextView) dialogBinding3.third).setOnClickListener(new OpenLinkListener(this, 0));
                            DialogBinding dialogBinding4 = this.binding;
                            if (dialogBinding4 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            ((MaterialTextView) dialogBinding4.fourth).setOnClickListener(new OpenLinkListener(this, 1));
                            DialogBinding dialogBinding5 = this.binding;
                            if (dialogBinding5 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            MaterialTextView materialTextView2 = (MaterialTextView) dialogBinding5.second;
                            Object[] objArr = new Object[1];
                            // Calendar.get(1) is Calendar.YEAR, so the company_name string is
                            // formatted with the current year as its only argument; Arrays.copyOf
                            // just passes that one-element array as the varargs.
                            objArr[0] = Integer.valueOf(Calendar.getInstance().get(1));
                            String format = String.format(getString(R.string.company_name), Arrays.copyOf(objArr, 1));
                            materialTextView2.setText(format);
                            // The event stream is observed only after every view is bound, with
                            // this activity as the owner. Each event goes through EventObserver to
                            // a ClickWrapper built with 0 and this activity.
                            LiveEvent liveEvent = ((MoreViewModel) this.viewModel.getValue()).event;
                            ClickWrapper clickWrapper = new ClickWrapper(0, this);
                            liveEvent.observe(this, new EventObserver(0, clickWrapper));
                            return;
                        }
                    }
                }
            }
        }
        // Logged rather than thrown: onCreate returns with no content view and with binding still
        // null.
        String resourceName = inflate.getResources().getResourceName(i);
        Logger2.error("Missing required view with ID: ".concat(resourceName));
    }
}
