/*
 * Runs the screen where a business's invoice template is chosen. onCreate builds the view binding
 * from the inflated layout, hides the progress bar and reads the delivery-note flag from the
 * intent. It then observes the secondary view model's events, and, when the intent carries a
 * Business, asks InvoiceListViewModel for a sample invoice in that business's currency and
 * language for BusinessTemplateHandler to render. Pager pages report picks through
 * onTemplateSelected into selectedTemplate, and newInstance builds each page fragment's arguments.
 */
package com.galvenix.invoiceapp.ui.document.customize.templates;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager2.widget.ViewPager2;

import com.galvenix.invoiceapp.data.models.businessdata.Business;
import com.galvenix.invoiceapp.data.models.businessdata.CurrencyInfo;
import com.galvenix.invoiceapp.data.models.commons.LanguageInfo;
import com.galvenix.invoiceapp.data.models.document.Invoice;
import com.galvenix.invoiceapp.data.models.templatedata.Template;
import com.galvenix.invoiceapp.invoicemaker.billingapp.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import unnamed.TemplateListViewModel;
import unnamed.LiveEvent;
import unnamed.InvoiceListViewModel;
import unnamed.Logger2;
import unnamed.BaseActivity;
import unnamed.ResultContract;
import unnamed.TypedDelegate;
import unnamed.ActivityAction;
import unnamed.LazyViewModel;
import unnamed.ActivityResultLauncher2;
import unnamed.ActionConsumer;
import unnamed.OwnerProducer;
import unnamed.ActivityResultCallback2;
import unnamed.EmptyLayoutBinding;
import unnamed.CommonUtils;
import unnamed.BusinessTemplateAction;
import unnamed.BusinessTemplateHandler;
import unnamed.ViewFinder;
import unnamed.ClassReferences;
import unnamed.TemplatePageFragment;
import unnamed.TemplatePagerAdapter;
import unnamed.TemplateSelectionListener;

public final class SelectTemplateActivity extends BaseActivity implements TemplateSelectionListener {
    public static final int defaultTabIndex = 0;
    public final LazyViewModel mainViewModel2;
    public final LazyViewModel templateViewModel;
    public EmptyLayoutBinding binding;
    public TemplatePagerAdapter pagerAdapter;
    public boolean fromDeliveryNote;
    public Template selectedTemplate;
    public final ActivityResultLauncher2 resultLauncher;

    public SelectTemplateActivity() {
        super();
        OwnerProducer storeProducer = new OwnerProducer(this, 0);
        this.mainViewModel2 = new LazyViewModel(ClassReferences.getKotlinClass(TemplateListViewModel.class), new OwnerProducer(this, 1), storeProducer, new OwnerProducer(this, 2));
        OwnerProducer factoryProducer = new OwnerProducer(this, 3);
        this.templateViewModel = new LazyViewModel(ClassReferences.getKotlinClass(InvoiceListViewModel.class), new OwnerProducer(this, 4), factoryProducer, new OwnerProducer(this, 5));
        // Placeholder with zero ids and null fields; it stays the selection until a Business from
        // the intent or onTemplateSelected replaces it.
        this.selectedTemplate = new Template(0, false, 0, 0, 0, null, null, null, null, null, null, null, null, null, false, null, null, null, null, 0L, null, null, null, null, 0xFFFFFF, null);
        ResultContract contract = new ResultContract(2);
        ActivityResultCallback2 callback = new ActivityResultCallback2(28, this);
        // Registration happens in the constructor because the Activity Result API accepts
        // registrations only before the activity reaches STARTED; doing it in a click handler
        // would throw.
        this.resultLauncher = new ActivityResultLauncher2(registerForActivityResult(callback, contract));
    }

    /**
     * Builds a grid-mode page fragment whose arguments carry the sample invoice, the page's
     * templates, its position and whether it shows custom templates.
     */
    public static TemplatePageFragment newInstance(Invoice invoice, List templates, int position, boolean isCustomList) {
        TemplatePageFragment fragment = new TemplatePageFragment();
        Bundle args = new Bundle();
        args.putParcelable("invoice", invoice);
        // The list is copied into a new ArrayList because Bundle.putParcelableArrayList accepts
        // only ArrayList, whatever List type the caller passed.
        args.putParcelableArrayList("templates", new ArrayList(templates));
        args.putInt("position", position);
        args.putBoolean("is_custom_list", isCustomList);
        // Every page built here is put in grid mode; no argument lets a caller turn it off.
        args.putBoolean("is_grid", true);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onTemplateSelected(Template template) {
        this.selectedTemplate = template;
    }

    @Override
    public void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);
        LayoutInflater inflater = this.getLayoutInflater();
        View inflated = inflater.inflate(R.layout.activity_select_template, null, false);
        int id = R.id.includeToolbar;
        View toolbarView = ViewFinder.findChildViewById(inflated, id);
        // Each lookup sets id first, so when a required view is missing, the log after the nested
        // checks names the view that failed.
        if (toolbarView != null) {
            MaterialToolbar toolbar = (MaterialToolbar) toolbarView;
            TypedDelegate toolbarBinding = new TypedDelegate(14, toolbar);
            id = R.id.progressBar;
            CircularProgressIndicator progressBar = (CircularProgressIndicator) ViewFinder.findChildViewById(inflated, id);
            if (progressBar != null) {
                id = R.id.tabLayoutTemplates;
                TabLayout tabLayout = (TabLayout) ViewFinder.findChildViewById(inflated, id);
                if (tabLayout != null) {
                    id = R.id.viewPagerTemplates;
                    ViewPager2 viewPager = (ViewPager2) ViewFinder.findChildViewById(inflated, id);
                    if (viewPager != null) {
                        // The binding exists only when all four views were found; on any miss,
                        // onCreate logs and returns without calling setContentView.
                        EmptyLayoutBinding binding = new EmptyLayoutBinding((LinearLayout) inflated, toolbarBinding, progressBar, tabLayout, viewPager, 4);
                        this.binding = binding;
                        this.setContentView((View) inflated);
                        TypedDelegate toolbarBinding2 = (TypedDelegate) this.binding.toolbarHolder;
                        MaterialToolbar toolbar2 = (MaterialToolbar) toolbarBinding2.delegate;
                        String string = this.getString(R.string.text_select_template);
                        this.setupToolbar(toolbar2, string, true);
                        CircularProgressIndicator progressBar2 = (CircularProgressIndicator) this.binding.progressBar;
                        // 8 is View.GONE; the bar stays hidden while the screen is set up.
                        progressBar2.setVisibility(8);
                        String screenName = this.getIntent().getStringExtra("from_doc_screen_name");
                        // Calling equalsIgnoreCase on the literal keeps a missing extra safe: a
                        // null screen name gives false instead of throwing.
                        this.fromDeliveryNote = "delivery_note".equalsIgnoreCase(screenName);
                        ActivityAction observer = new ActivityAction(this, 1);
                        LiveEvent event = this.getSecondaryViewModel().events;
                        ActionConsumer consumer = new ActionConsumer(21, observer);
                        event.observe(this, consumer);
                        Intent intent = this.getIntent();
                        intent.getClass();
                        Business business = (Business) CommonUtils.getParcelableFromIntent(intent, "business", Business.class);
                        // Without a Business, no sample invoice is requested and selectedTemplate
                        // keeps its placeholder.
                        if (business != null) {
                            // Starting from the business's current template means a user who picks
                            // nothing still has that template selected.
                            this.selectedTemplate = business.getTemplate();
                            boolean isCustomized = business.getTemplate().isCustomized();
                            long customizedId = business.getTemplate().getCustomizedId();
                            int templateId = business.getTemplate().getTemplateId();
                            CurrencyInfo currencyInfo = business.getCurrencyInfo();
                            LanguageInfo languageInfo = business.getLanguageInfo();
                            boolean isRecurring = this.fromDeliveryNote;
                            // The handler gets the customization flag, customized id and template
                            // id read just above, so it can work out which template to show first.
                            BusinessTemplateHandler templateHandler = new BusinessTemplateHandler(this, business, isCustomized, customizedId, templateId);
                            InvoiceListViewModel viewModel = (InvoiceListViewModel) this.templateViewModel.getValue();
                            // The delivery-note flag is passed as the third argument, so
                            // delivery-note screens ask for a different sample than invoices do.
                            LiveEvent event2 = viewModel.getSampleInvoice(currencyInfo, languageInfo, isRecurring);
                            BusinessTemplateAction observer2 = new BusinessTemplateAction(templateHandler, 0);
                            ActionConsumer consumer2 = new ActionConsumer(21, observer2);
                            event2.observe(this, consumer2);
                        }
                        // The save menu's action is routed to ActivityAction(this, 0); it is
                        // registered only on the success path.
                        this.addResultListener(R.menu.menu_save, new ActivityAction(this, 0));
                        return;
                    }
                }
            }
        }
        // Reached only when a required view lookup returned null; id still holds that view's
        // resource id.
        Resources resources = inflated.getResources();
        String message = "Missing required view with ID: ";
        String resName = resources.getResourceName(id);
        Logger2.error(message.concat(resName));
    }
}
