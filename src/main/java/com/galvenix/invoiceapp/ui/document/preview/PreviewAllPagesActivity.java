/*
 * Shows a preview screen for an invoice passed in the launching intent. The constructor creates
 * two view model wrappers and an InvoicePrinter built on an InvoiceTemplateBuilder, and both the
 * printer and the builder are given this activity. onCreate inflates the layout and checks that
 * the toolbar, the pages container and the zoom layout all exist. It then builds the binding, sets
 * the content view and titles the toolbar. Next it reads the invoice and asks the template view
 * model to load the template named in the invoice's business info, observing that result through
 * an InvoiceCallback that holds the invoice. If any required view is missing, an error is logged
 * and no content view is set.
 */
package com.galvenix.invoiceapp.ui.document.preview;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.galvenix.invoiceapp.data.models.document.Invoice;
import com.galvenix.invoiceapp.invoicemaker.billingapp.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.otaliastudios.zoom.ZoomLayout;

import unnamed.ActivityUtils;
import unnamed.CommonUtils;
import unnamed.ConfirmDialogs;
import unnamed.CurrencyFormatter;
import unnamed.InvoiceCallback;
import unnamed.InvoicePrinter;
import unnamed.InvoiceTemplateBuilder;
import unnamed.LambdaDispatcher;
import unnamed.LazyViewModel;
import unnamed.Logger2;
import unnamed.PageCountBinding;
import unnamed.PreviewAllPagesActivityProducer;
import unnamed.ResultCallback;
import unnamed.ObserverAdapter;
import unnamed.SalesClientsCallback;
import unnamed.TemplateListViewModel;
import unnamed.ViewFinder;

public final class PreviewAllPagesActivity extends ActivityUtils {
    public static final int $stable = 0;
    public final LazyViewModel documentViewModel;
    public final LazyViewModel templateViewModel;
    public PageCountBinding binding;
    public final InvoicePrinter dispatcher;

    public PreviewAllPagesActivity() {
        final PreviewAllPagesActivityProducer factoryProducer = new PreviewAllPagesActivityProducer(this,0);
        // Each wrapper gets the Kotlin class of its view model and three producers built on this
        // activity; the producer kept in factoryProducer is passed third.
        this.documentViewModel = new LazyViewModel(Reflection.getOrCreateKotlinClass(CurrencyFormatter.class),new PreviewAllPagesActivityProducer(this,1), factoryProducer, new PreviewAllPagesActivityProducer(this,2));
        final PreviewAllPagesActivityProducer factoryProducer2 = new PreviewAllPagesActivityProducer(this,3);
        this.templateViewModel = new LazyViewModel(Reflection.getOrCreateKotlinClass(TemplateListViewModel.class),new PreviewAllPagesActivityProducer(this,4), factoryProducer2, new PreviewAllPagesActivityProducer(this,5));
        this.dispatcher = new InvoicePrinter(new InvoiceTemplateBuilder(this), this);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View inflate = this.getLayoutInflater().inflate(R.layout.activity_preview_pages, null, false);
        // Id of the view reported when a required child is missing
        int missingId = R.id.includeToolbar;
        // Each lookup is nested inside the previous one, and missingId is moved forward before the
        // next lookup, so the log names the first absent view; for example, a layout without
        // pagesContainer reports R.id.pagesContainer.
        View toolbarView = ViewFinder.find(inflate, R.id.includeToolbar);
        if(toolbarView != null) {
            SalesClientsCallback toolbarBinding = new SalesClientsCallback(14,(MaterialToolbar)toolbarView);
            missingId = R.id.pagesContainer;
            LinearLayout pagesContainer = (LinearLayout)ViewFinder.find(inflate, R.id.pagesContainer);
            if(pagesContainer != null) {
                missingId = R.id.zoomLayout;
                // The zoom layout is only checked for presence; it is not stored in the binding.
                if((ZoomLayout)ViewFinder.find(inflate, R.id.zoomLayout) != null) {
                    // The cast assumes the inflated root is a LinearLayout.
                    LinearLayout root = (LinearLayout) inflate;
                    this.binding = new PageCountBinding(root, toolbarBinding, pagesContainer, 4);
                    this.setContentView(root);
                    PageCountBinding currentBinding = this.binding;
                    if(currentBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    String title = this.getString(R.string.text_preview_all_pages);
                    MaterialToolbar toolbar = (MaterialToolbar)((SalesClientsCallback) currentBinding.toolbarBinding).root;
                    this.setupToolbar(toolbar, title, true);
                    // The invoice comes from the intent extra "invoice"; the template is loaded
                    // only when ConfirmDialogs.check returns false and an invoice was found,
                    // otherwise nothing more is loaded.
                    Invoice invoice = (Invoice) CommonUtils.getParcelableFromIntent(this.getIntent(), "invoice", Invoice.class);
                    if(!ConfirmDialogs.check(this, invoice) && invoice != null) {
                        InvoiceCallback invoiceCallback = new InvoiceCallback(1,this, invoice);
                        // The template to load is taken from the invoice's business info, so
                        // getBusinessInfo() must return a value for any invoice that reaches this
                        // line.
                        ResultCallback result = ((TemplateListViewModel)this.templateViewModel.getValue()).loadTemplate(invoice.getBusinessInfo().getTemplate());
                        LambdaDispatcher observer = new LambdaDispatcher(13,invoiceCallback);
                        // The observer chain wraps the InvoiceCallback, which was given this
                        // activity and the invoice read above.
                        result.observe(this, new ObserverAdapter(7,observer));
                    }

                    // Returning here skips the error log, which is reached only when a lookup
                    // failed.
                    return;
                }
            }
        }

        // getResourceName turns the numeric id into its resource name for the message.
        Logger2.error("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }
}
