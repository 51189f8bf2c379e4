/*
 * Lets the user draw a signature for a business. onCreate inflates the layout and requires both
 * the toolbar and the signature pad. It wraps them with the root in an ActionModeCallback binding,
 * sets the content view and titles the toolbar. It then installs a listener for the save and erase
 * menu that carries the business id. The edge-to-edge setting is one EdgeToEdgeConfig created in
 * the constructor and returned by the getEdgeToEdgeConfig override. A missing view only produces a
 * logged error, with no content view set.
 */
package com.galvenix.invoiceapp.ui.document.signature;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.galvenix.invoiceapp.invoicemaker.billingapp.R;
import com.google.android.material.appbar.MaterialToolbar;

import se.pelmevan.signatureview.views.SignaturePad;

import unnamed.ActionModeCallback;
import unnamed.ActivityUtils;
import unnamed.BusinessViewModel3;
import unnamed.CreateSignatureViewModelProducer;
import unnamed.EdgeToEdgeConfig;
import unnamed.LazyViewModel;
import unnamed.LongBox;
import unnamed.Logger2;
import unnamed.MenuActionListener;
import unnamed.SalesClientsCallback;
import unnamed.SignatureProvider;
import unnamed.ViewFinder;

public final class CreateSignatureActivity extends ActivityUtils {
    public static final int $stable = 0;
    public final LazyViewModel signatureViewModel;
    public final LazyViewModel selectionViewModel;
    public final EdgeToEdgeConfig strokeStyle;
    public ActionModeCallback binding;

    public CreateSignatureActivity() {
        final CreateSignatureViewModelProducer factoryProducer = new CreateSignatureViewModelProducer(this,0);
        this.signatureViewModel = new LazyViewModel(Reflection.getOrCreateKotlinClass(SignatureProvider.class),new CreateSignatureViewModelProducer(this,1), factoryProducer, new CreateSignatureViewModelProducer(this,2));
        CreateSignatureViewModelProducer factoryProducer2 = new CreateSignatureViewModelProducer(this,3);
        this.selectionViewModel = new LazyViewModel(Reflection.getOrCreateKotlinClass(BusinessViewModel3.class),new CreateSignatureViewModelProducer(this,4), factoryProducer2, new CreateSignatureViewModelProducer(this,5));
        // Built once per activity, so every call to getEdgeToEdgeConfig returns the same instance.
        this.strokeStyle = new EdgeToEdgeConfig(222);
    }

    @Override
    public final EdgeToEdgeConfig getEdgeToEdgeConfig() {
        return this.strokeStyle;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View inflate = this.getLayoutInflater().inflate(R.layout.activity_create_signature, null, false);
        // Id of the view reported when a required child is missing
        int missingId = R.id.includeToolbar;
        // If the toolbar is absent, missingId still holds the toolbar id; if the pad is absent,
        // missingId is switched to the pad id after the failed lookup, so the log names whichever
        // view was missing.
        View toolbarView = ViewFinder.find(inflate, R.id.includeToolbar);
        if(toolbarView != null) {
            SalesClientsCallback toolbarBinding = new SalesClientsCallback(14,(MaterialToolbar)toolbarView);
            SignaturePad signaturePad = (SignaturePad)ViewFinder.find(inflate, R.id.signaturePad);
            if(signaturePad != null) {
                LinearLayout root = (LinearLayout) inflate;
                this.binding = new ActionModeCallback(root, toolbarBinding, signaturePad);
                this.setContentView(root);
                ActionModeCallback currentBinding = this.binding;
                if(currentBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                String title = this.getString(R.string.text_signature_draw);
                MaterialToolbar toolbar = (MaterialToolbar)((SalesClientsCallback) currentBinding.toolbarBinding).root;
                this.setupToolbar(toolbar, title, true);
                // The id is kept in a LongBox and that same box is handed to the menu listener, so
                // the listener sees the value after the fallback below; for example, a launch
                // without a "business_id" extra reads 0, which becomes 1.
                LongBox businessId = new LongBox();
                businessId.value = this.getIntent().getLongExtra("business_id", 0L);
                // Fall back to the default business
                if(businessId.value == 0L) {
                    businessId.value = 1L;
                }

                // Installed only after setContentView and setupToolbar have run; the return then
                // skips the error log.
                addResultListener(R.menu.menu_save_erase, new MenuActionListener(this, businessId,0));
                return;
            }

            missingId = R.id.signaturePad;
        }

        Logger2.error("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }
}
