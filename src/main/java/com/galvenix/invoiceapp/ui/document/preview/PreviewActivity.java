/*
 * Shows a preview of one invoice taken from the intent and lets the user switch its template.
 * onCreate binds the layout by hand, reporting the first missing view through
 * ExceptionHelper.throwNullPointer. It then builds a TemplateController that holds the binding,
 * three view models, the callbacks and an InvoicePrinter. For a non-null invoice it seeds the
 * controller from the invoice's template, currency and language, observes the invoice view model's
 * streams, and switches the icon row and zoom image to right-to-left for Arabic.
 * onTemplateSelected, called through TemplateSelectListener, passes a chosen template back into
 * that same controller.
 */
package com.galvenix.invoiceapp.ui.document.preview;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;

import com.galvenix.invoiceapp.data.models.businessdata.CurrencyInfo;
import com.galvenix.invoiceapp.data.models.commons.DocType;
import com.galvenix.invoiceapp.data.models.commons.LanguageInfo;
import com.galvenix.invoiceapp.data.models.document.Invoice;
import com.galvenix.invoiceapp.data.models.templatedata.Template;
import com.galvenix.invoiceapp.invoicemaker.billingapp.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.tabs.TabLayout;

import unnamed.ActivityPreviewBinding;
import unnamed.ActivityResultCallback2;
import unnamed.ActivityResultLauncher2;
import unnamed.AmountFormatter;
import unnamed.BaseActivity;
import unnamed.ClickListener;
import unnamed.DialogBinding;
import unnamed.ExceptionHelper;
import unnamed.IncludedLayoutBinding;
import unnamed.InvoiceListViewModel;
import unnamed.InvoicePrinter;
import unnamed.InvoiceTemplateBuilder;
import unnamed.LambdaDispatcher;
import unnamed.LiveDataObserver;
import unnamed.ObserverAdapter;
import unnamed.ConfirmDialogs;
import unnamed.ParcelableHelper;
import unnamed.PreviewCallbacks;
import unnamed.PreviewRunnable;
import unnamed.PreviewTask;
import unnamed.PreviewViewModelProducer;
import unnamed.Reflection;
import unnamed.ResultContract;
import unnamed.RtlHelper;
import unnamed.TemplateChangeHandler;
import unnamed.TemplateController;
import unnamed.TemplateListViewModel;
import unnamed.TemplateSelectListener;
import unnamed.ViewBindings;

public final class PreviewActivity extends BaseActivity implements TemplateSelectListener {

    public static final int DEFAULT_VALUE = 0;
    /**
     * Despite its name, this holds the AmountFormatter, while the next two fields hold the
     * TemplateListViewModel and InvoiceListViewModel. All three are read through getValue() in
     * onCreate.
     */
    public final DialogBinding viewModel;
    public final DialogBinding templateViewModel;
    public final DialogBinding previewViewModel;
    /**
     * Created during construction, before onCreate runs, from a ResultContract and an
     * ActivityResultCallback2 bound to this activity.
     */
    public final ActivityResultLauncher2 launcher;

    public ActivityPreviewBinding binding;
    /**
     * Null until onCreate builds it, and it stays null when ConfirmDialogs.check returns true.
     * onTemplateSelected guards against that.
     */
    public TemplateController templateController;
    public Template template;

    public PreviewActivity() {
        PreviewViewModelProducer factoryProducer = new PreviewViewModelProducer(this, 0);
        viewModel = new DialogBinding(Reflection.getOrCreateKotlinClass(AmountFormatter.class),
                new PreviewViewModelProducer(this, 1),
                factoryProducer
                , new PreviewViewModelProducer(this, 2));

        PreviewViewModelProducer factoryTemplate = new PreviewViewModelProducer(this, 3);
        templateViewModel = new DialogBinding(Reflection.getOrCreateKotlinClass(TemplateListViewModel.class),
                new PreviewViewModelProducer(this, 4),
                factoryTemplate
                , new PreviewViewModelProducer(this, 5));

        PreviewViewModelProducer invoiceFactoryProducer = new PreviewViewModelProducer(this, 6);
        previewViewModel = new DialogBinding(Reflection.getOrCreateKotlinClass(InvoiceListViewModel.class),
                new PreviewViewModelProducer(this, 7),
                invoiceFactoryProducer
                , new PreviewViewModelProducer(this, 8));
        template = new Template();
        ResultContract contract = new ResultContract(2);
        launcher = (ActivityResultLauncher2) registerForResult(new ActivityResultCallback2(21, this), contract);
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(R.layout.activity_preview, null, false);
        // missingId is advanced before each lookup, so a null result leaves it naming that view.
        // For example, if ivZoomPreview is absent, missingId is R.id.ivZoomPreview and the final
        // message ends with that resource name.
        int missingId = R.id.flPreviewIcons;
        FrameLayout flPreviewIcons = (FrameLayout) ViewBindings.findChildViewById(view, R.id.flPreviewIcons);
        if (flPreviewIcons != null) {
            missingId = R.id.includeToolbar;
            View toolbarView = ViewBindings.findChildViewById(view, R.id.includeToolbar);
            if (toolbarView != null) {
                MaterialToolbar toolbar = (MaterialToolbar) toolbarView;
                // The toolbar is wrapped in IncludedLayoutBinding so setupToolbar can later reach
                // it through binding.includeToolbar.root.
                IncludedLayoutBinding includeToolbar = new IncludedLayoutBinding(14, toolbar);
                missingId = R.id.ivZoomPreview;
                ImageView ivZoomPreview = (ImageView) ViewBindings.findChildViewById(view, R.id.ivZoomPreview);
                if (ivZoomPreview != null) {
                    missingId = R.id.llTemplatePage;
                    MaterialCardView llTemplatePage = (MaterialCardView) ViewBindings.findChildViewById(view,
                            R.id.llTemplatePage);
                    if (llTemplatePage != null) {
                        missingId = R.id.tabLayoutTemplates;
                        TabLayout tabLayoutTemplates = (TabLayout) ViewBindings.findChildViewById(view,
                                R.id.tabLayoutTemplates);
                        if (tabLayoutTemplates != null) {
                            missingId = R.id.viewPagerTemplates;
                            ViewPager2 viewPagerTemplates = (ViewPager2) ViewBindings.findChildViewById(view,
                                    R.id.viewPagerTemplates);
                            if (viewPagerTemplates != null) {
                                // Reached only when all six child views were found, so every
                                // binding field assigned below is non-null.
                                LinearLayout root = (LinearLayout) view;
                                ActivityPreviewBinding previewBinding = new ActivityPreviewBinding();
                                previewBinding.flPreviewIcons = flPreviewIcons;
                                previewBinding.includeToolbar = includeToolbar;
                                previewBinding.ivZoomPreview = ivZoomPreview;
                                previewBinding.llTemplatePage = llTemplatePage;
                                previewBinding.tabLayoutTemplates = tabLayoutTemplates;
                                previewBinding.viewPagerTemplates = viewPagerTemplates;
                                binding = previewBinding;
                                setContentView(root);
                                setupToolbar((MaterialToolbar) ((IncludedLayoutBinding) binding.includeToolbar).root,
                                        getString(R.string.text_preview), true);
                                // Registered before the invoice check, so this observer is active
                                // whether or not the controller gets built.
                                getSecondaryViewModel().resultEvent.observe(this,
                                        new ObserverAdapter(6, new PreviewCallbacks(this, 1)));
                                Invoice invoice = (Invoice) ParcelableHelper.getParcelableExtra(getIntent(), "invoice",
                                        Invoice.class);
                                // When ConfirmDialogs.check returns true, the whole controller
                                // setup is skipped and only the save menu listener is added.
                                if (!ConfirmDialogs.check(this, invoice)) {
                                    InvoiceListViewModel invoiceViewModel = (InvoiceListViewModel) previewViewModel.getValue();
                                    TemplateListViewModel templateListViewModel = (TemplateListViewModel) templateViewModel.getValue();
                                    AmountFormatter amountFormatter = (AmountFormatter) viewModel.getValue();
                                    PreviewCallbacks callbacks = new PreviewCallbacks(this, 2);
                                    TemplateController controller = new TemplateController();
                                    controller.activity = this;
                                    controller.binding = binding;
                                    controller.invoiceViewModel = invoiceViewModel;
                                    controller.templateViewModel = templateListViewModel;
                                    controller.amountFormatter = amountFormatter;
                                    controller.callbacks = callbacks;
                                    // The InvoicePrinter wraps an InvoiceTemplateBuilder, and both
                                    // receive this activity.
                                    controller.templateBuilder = new InvoicePrinter(new InvoiceTemplateBuilder(this), this);
                                    // These blank defaults stay in place when the intent carried
                                    // no invoice. The controller then exists, but no observers or
                                    // click listener are attached.
                                    controller.invoice = new Invoice();
                                    controller.template = new Template();
                                    templateController = controller;
                                    if (invoice != null) {
                                        controller.invoice = invoice;
                                        // The template id, customized flag and customizedId are
                                        // read from the invoice's business info and handed to the
                                        // TemplateChangeHandler below.
                                        int templateId = invoice.getBusinessInfo().getTemplate().getTemplateId();
                                        boolean customized = invoice.getBusinessInfo().getTemplate().isCustomized();
                                        long customizedId = invoice.getBusinessInfo().getTemplate().getCustomizedId();
                                        // Only DocType.DELIVERY_NOTE sets this flag, which is
                                        // passed to setDefaultCurrencyAndLanguage together with
                                        // the invoice's currency and language.
                                        boolean isDeliveryNote = invoice.getDocType() == DocType.DELIVERY_NOTE;
                                        CurrencyInfo currencyInfo = invoice.getBusinessInfo().getCurrencyInfo();
                                        LanguageInfo languageInfo = invoice.getBusinessInfo().getLanguageInfo();
                                        TemplateChangeHandler handler = new TemplateChangeHandler(controller, customized,
                                                customizedId, templateId, 1);
                                        // Emissions of the LiveData returned by
                                        // setDefaultCurrencyAndLanguage go through a
                                        // LambdaDispatcher to the TemplateChangeHandler, and only
                                        // while this activity is started.
                                        invoiceViewModel
                                                .setDefaultCurrencyAndLanguage(currencyInfo, languageInfo,
                                                        isDeliveryNote)
                                                .observe(this, new LiveDataObserver(13, new LambdaDispatcher(15, handler)));

                                        // Results of the invoice view model are routed through a
                                        // LambdaDispatcher to the controller itself.
                                        invoiceViewModel.results.observe(this,
                                                new LiveDataObserver(13, new LambdaDispatcher(16, controller)));

                                        ((MaterialCardView) binding.llTemplatePage)
                                                .setOnClickListener(new ClickListener(17, controller));

                                        // The comparison ignores case, so a code of "ar" or "AR"
                                        // enables right-to-left, while "ar-EG" or "en" does not.
                                        boolean isArabic = ("ar").equalsIgnoreCase(
                                                invoice.getBusinessInfo().getLanguageInfo().getLanguageCode());
                                        RtlHelper.setRtl((FrameLayout) binding.flPreviewIcons, isArabic);
                                        RtlHelper.setRtlImage((ImageView) binding.ivZoomPreview, isArabic);
                                    }
                                }
                                // The save menu is attached on every successful bind, including
                                // when the controller setup was skipped.
                                addResultListener(R.menu.menu_save, new PreviewCallbacks(this, 0));
                                // Returning here keeps the missing-view report below from running
                                // after a complete bind.
                                return;
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the six lookups returned null. getResourceName turns missingId
        // into a readable resource name for the message.
        ExceptionHelper.throwNullPointer("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public final void onTemplateSelected(@NonNull Template item) {
        // Does nothing if onCreate never built the controller.
        TemplateController controller = templateController;
        if (controller != null) {
            // Any preview task still held by the controller is cancelled before the new template
            // is applied.
            PreviewTask previewTask = (PreviewTask) controller.previewTask;
            if (previewTask != null)
                previewTask.cancel();
            // The template is stored on the controller, passed to the callbacks, and written into
            // the invoice's business info, so the invoice carries the chosen template. The
            // PreviewRunnable posted to the template card then runs later on the UI thread with
            // the controller and that template.
            controller.template = item;
            ((PreviewCallbacks) controller.callbacks).invoke(item);
            ((Invoice) controller.invoice).getBusinessInfo().setTemplate(item);
            ((MaterialCardView) ((ActivityPreviewBinding) controller.binding).llTemplatePage)
                    .post(new PreviewRunnable(19, controller, item));
        }
    }

}
