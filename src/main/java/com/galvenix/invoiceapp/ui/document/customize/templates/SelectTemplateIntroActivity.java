/*
 * Runs the onboarding template picker, which ends the onboarding and hands the user to the main
 * screen. onCreate builds the binding, wires the navigation and upgrade observers and adds a
 * purchase listener to the app's billing manager. It then either loads templates asynchronously
 * when the cache's templates folder is empty, or runs TemplateOptions(this, 0) right away. Pages
 * report picks through onTemplateSelected into selectedTemplate. onContinue checks whether that
 * template may be used, then asks for an upgrade, finishes directly, or first saves the template
 * to the business. finishOnboarding records that onboarding was shown and sends the main-screen
 * intent through the navigation view model.
 */
package com.galvenix.invoiceapp.ui.document.customize.templates;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewpager2.widget.ViewPager2;

import com.galvenix.invoiceapp.InvoiceMakerApp;
import com.galvenix.invoiceapp.data.models.businessdata.Business;
import com.galvenix.invoiceapp.data.models.templatedata.Template;
import com.galvenix.invoiceapp.invoicemaker.billingapp.R;
import com.galvenix.invoiceapp.ui.home.MainActivity;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import java.io.File;
import java.util.ArrayList;
import java.util.Objects;

import unnamed.TemplateListViewModel;
import unnamed.AmountFormatter;
import unnamed.LiveEvent;
import unnamed.Logger2;
import unnamed.ResultHandler;
import unnamed.ResultHolder;
import unnamed.BusinessViewModel;
import unnamed.BaseActivity;
import unnamed.ResultContract;
import unnamed.SuspendWorker;
import unnamed.CoroutineLauncher;
import unnamed.TypedDelegate;
import unnamed.InAppBillingManager;
import unnamed.ViewModelScopes;
import unnamed.LazyViewModel;
import unnamed.ActivityResultLauncher2;
import unnamed.InvoiceTemplateBuilder;
import unnamed.ActionConsumer;
import unnamed.ActivityResultCallback2;
import unnamed.NullChecks;
import unnamed.TemplateIntroAction;
import unnamed.TemplateOptions;
import unnamed.OnboardingCallback;
import unnamed.OwnerProducer2;
import unnamed.TemplateSelectionListener;
import unnamed.TemplateIntroAdapter;
import unnamed.TemplateIntroBinding;
import unnamed.PreferenceEditor;
import unnamed.InvoicePrinter;
import unnamed.TemplateActionHandler;
import unnamed.ViewFinder;
import unnamed.ClassReferences;
import unnamed.PurchaseUpdateListener;

public final class SelectTemplateIntroActivity extends BaseActivity implements TemplateSelectionListener {
    public TemplateIntroBinding binding;
    public Template selectedTemplate;
    public InvoiceMakerApp app;
    public TemplateIntroAdapter introAdapter;
    public final ActivityResultLauncher2 resultLauncher;
    public final LazyViewModel navigationViewModel;
    public final LazyViewModel subscriptionViewModel;
    public final Handler mainHandler;
    /**
     * The same listener instance is added to the billing manager's listener list in onCreate.
     */
    public final PurchaseUpdateListener templateDownloadListener;
    public final OnboardingCallback onboardingCallback;
    public static final int defaultIndex = 0;

    public SelectTemplateIntroActivity() {
        super();
        // Placeholder selection with zero ids and null fields, replaced when a page calls
        // onTemplateSelected.
        this.selectedTemplate = new Template(0, false, 0, 0, 0, null, null, null, null, null, null, null, null, null, false, null, null, null, null, 0L, null, null, null, null, 0xFFFFFF, null);
        this.mainHandler = new Handler(Looper.getMainLooper());
        OwnerProducer2 factoryProducer = new OwnerProducer2(this, 3);
        this.navigationViewModel = new LazyViewModel(ClassReferences.getKotlinClass(TemplateListViewModel.class), new OwnerProducer2(this, 4), factoryProducer, new OwnerProducer2(this, 5));
        OwnerProducer2 factoryProducer2 = new OwnerProducer2(this, 6);
        this.subscriptionViewModel = new LazyViewModel(ClassReferences.getKotlinClass(BusinessViewModel.class), new OwnerProducer2(this, 7), factoryProducer2, new OwnerProducer2(this, 8));
        this.templateDownloadListener = new PurchaseUpdateListener(2, this);
        this.onboardingCallback = new OnboardingCallback(this, 0);
        ResultContract contract = new ResultContract(2);
        ActivityResultCallback2 callback = new ActivityResultCallback2(29, this);
        // Registered in the constructor because the Activity Result API accepts registrations only
        // before the activity reaches STARTED.
        this.resultLauncher = new ActivityResultLauncher2(registerForActivityResult(callback, contract));
    }

    /**
     * Writes the on_board_displayed flag first, then emits an intent for MainActivity built on the
     * application context. The templatesResult observer set in onCreate acts on that intent.
     */
    public void finishOnboarding() {
        PreferenceEditor editor = (PreferenceEditor) this.getViewModel().preferences.preferences.edit();
        editor.putBoolean("on_board_displayed", true);
        editor.apply();
        TemplateListViewModel vm = (TemplateListViewModel) this.navigationViewModel.getValue();
        Context context = vm.getApplication();
        Intent mainIntent = new Intent(Objects.requireNonNull(context), MainActivity.class);
        vm.getTemplatesResult().emit(mainIntent);
    }

    /**
     * Three outcomes. If canUseTemplate rejects the selection, an upgrade is requested. Template
     * id 1 finishes onboarding without touching the business. Any other usable id, say 5, runs
     * SuspendWorker in the subscription view model's scope and saves the template onto the
     * business before the options run.
     */
    public void onContinue() {
        if (this.getViewModel().canUseTemplate(this.selectedTemplate)) {
            if (this.selectedTemplate.getTemplateId() != 1) {
                TemplateOptions options = new TemplateOptions(this, 1);
                BusinessViewModel subscriptionViewModel = (BusinessViewModel) this.subscriptionViewModel.getValue();
                Template template = this.selectedTemplate;
                // getClass() throws NullPointerException if selectedTemplate were null, stopping
                // the save before the coroutine starts.
                template.getClass();
                ResultHolder result = new ResultHolder();
                // The worker gets the view model, the template and the ResultHolder it fills; the
                // observer below reacts once the holder has a value.
                CoroutineLauncher.launch(ViewModelScopes.scopeFor(subscriptionViewModel), null, null, new SuspendWorker(subscriptionViewModel, template, result, null, 2), 3);
                // The business is made with the chosen template, or (made already at the start) loaded; the chosen template is
                // stored on it, then the options end the onboarding.
                kotlin.jvm.functions.Function1<Object, Object> observer = saved -> {
                    subscriptionViewModel.updateTemplate((Business) saved, template).observe(this, new ActionConsumer(22, updated -> options.invoke()));
                    return kotlin.Unit.INSTANCE;
                };
                ActionConsumer consumer = new ActionConsumer(22, observer);
                result.observe(this, consumer);
                return;
            }
            // Reached only for template id 1, so that id needs no business update.
            this.finishOnboarding();
        } else {
            // Handled by the upgradeEvent observer wired in onCreate; the selection stays as it
            // was.
            this.getSecondaryViewModel().requestUpgrade(false);
        }
    }

    /**
     * Shows the pro badge only when canUseTemplate rejects the current selection; 8 is View.GONE
     * and 0 is View.VISIBLE.
     */
    public void updateProVisibility() {
        if (this.getViewModel().canUseTemplate(this.selectedTemplate)) {
            TemplateIntroBinding binding = this.binding;
            if (binding == null) {
                // Calling this before onCreate has built the binding throws here instead of
                // failing on a null field.
                NullChecks.throwUninitializedProperty("binding");
                throw null;
            }
            ((ImageView) binding.second).setVisibility(8);
        } else {
            TemplateIntroBinding binding2 = this.binding;
            if (binding2 == null) {
                NullChecks.throwUninitializedProperty("binding");
                throw null;
            }
            ((ImageView) binding2.second).setVisibility(0);
        }
    }

    @Override
    public void onTemplateSelected(Template template) {
        this.selectedTemplate = template;
    }

    @Override
    public void onBackPressed() {
        // super runs first, and finishOnboarding then still runs, so leaving with Back also sets
        // the flag and routes to the main screen.
        super.onBackPressed();
        this.finishOnboarding();
    }

    @Override
    public void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);
        LayoutInflater inflater = this.getLayoutInflater();
        View inflated = inflater.inflate(R.layout.activity_select_template_intro, null, false);
        int id = R.id.btnContinue;
        // Each lookup sets id first, so if any required view is missing, the log at the end names
        // it.
        CardView btnContinue = (CardView) ViewFinder.findChildViewById(inflated, id);
        if (btnContinue != null) {
            id = R.id.btnSelectTemplate;
            RelativeLayout btnSelectTemplate = (RelativeLayout) ViewFinder.findChildViewById(inflated, id);
            if (btnSelectTemplate != null) {
                id = R.id.includeToolbar;
                View toolbarView = ViewFinder.findChildViewById(inflated, id);
                if (toolbarView != null) {
                    MaterialToolbar toolbar = (MaterialToolbar) toolbarView;
                    TypedDelegate toolbarBinding = new TypedDelegate(14, toolbar);
                    id = R.id.ivPro;
                    ImageView ivPro = (ImageView) ViewFinder.findChildViewById(inflated, id);
                    if (ivPro != null) {
                        id = R.id.progressBar;
                        CircularProgressIndicator progress = (CircularProgressIndicator) ViewFinder.findChildViewById(inflated, id);
                        if (progress != null) {
                            id = R.id.tvSelect;
                            TextView tvSelect = (TextView) ViewFinder.findChildViewById(inflated, id);
                            if (tvSelect != null) {
                                id = R.id.viewPagerTemplates;
                                ViewPager2 viewPager = (ViewPager2) ViewFinder.findChildViewById(inflated, id);
                                if (viewPager != null) {
                                    // The binding is built only when all seven lookups succeed;
                                    // any miss skips setContentView and every wiring step below.
                                    TemplateIntroBinding binding = new TemplateIntroBinding((LinearLayout) inflated, btnSelectTemplate, toolbarBinding, ivPro, progress, viewPager);
                                    this.binding = binding;
                                    this.setContentView((View) inflated);
                                    TypedDelegate toolbarBinding2 = (TypedDelegate) binding.first;
                                    MaterialToolbar toolbar2 = (MaterialToolbar) toolbarBinding2.delegate;
                                    String string = this.getString(R.string.text_select_template);
                                    // Unlike the regular picker, this passes false as the
                                    // toolbar's third argument.
                                    this.setupToolbar(toolbar2, string, false);
                                    // finishOnboarding hands the main screen's intent to this result: it opens, told it comes from the onboarding, and the onboarding closes (TemplateIntroAction 2).
                                    ((TemplateListViewModel) this.navigationViewModel.getValue()).getTemplatesResult().observe(this, new ActionConsumer(22, new TemplateIntroAction(this, 2)));
                                    // A pro template's Continue asks for the upgrade screen: it opens through resultLauncher (TemplateIntroAction 1).
                                    this.getSecondaryViewModel().upgradeEvent.observe(this, new ActionConsumer(22, new TemplateIntroAction(this, 1)));
                                    Application application = this.getApplication();
                                    application.getClass();
                                    // The cast throws ClassCastException if the application object
                                    // is not an InvoiceMakerApp.
                                    InvoiceMakerApp app = (InvoiceMakerApp) application;
                                    this.app = app;
                                    InAppBillingManager billingManager = app.getInAppBillingManager();
                                    PurchaseUpdateListener listener = this.templateDownloadListener;
                                    listener.getClass();
                                    ((ArrayList) billingManager.listeners).add(listener);
                                    // These options serve two paths: they run at once when
                                    // templates are cached, or they are handed to
                                    // TemplateActionHandler to run after loading.
                                    TemplateOptions binding2 = new TemplateOptions(this, 0);
                                    // Count the cached template files; load the templates when there are none.
                                    File AbsolutePath = this.getCacheDir();
                                    File directory = new File(AbsolutePath, "templates");
                                    int i = 0;
                                    String path = directory.getAbsolutePath();
                                    // Rebuilding the File from the absolute path points at the
                                    // same cache/templates folder.
                                    File templateDir = new File(path);
                                    if (templateDir.exists() && templateDir.isDirectory()) {
                                        // listFiles returns null on an I/O error; the count then
                                        // stays 0, and the folder is treated as empty, so
                                        // templates are loaded.
                                        File[] files = templateDir.listFiles();
                                        if (files != null) {
                                            i = files.length;
                                        }
                                    }
                                    // For example, a first launch with no cache/templates folder
                                    // gives 0 and takes this branch; a folder holding 3 files goes
                                    // straight to execute.
                                    if (i == 0) {
                                        TemplateIntroBinding binding3 = this.binding;
                                        if (binding3 != null) {
                                            ((CircularProgressIndicator) binding3.third).setVisibility(0);
                                            InvoiceTemplateBuilder builder = new InvoiceTemplateBuilder(this);
                                            InvoicePrinter invoicePrinter = new InvoicePrinter(builder, this);
                                            OwnerProducer2 factoryProducer = new OwnerProducer2(this, 0);
                                            // This view model provider is built locally for the
                                            // handler and is not kept as a field.
                                            LazyViewModel viewModel = new LazyViewModel(ClassReferences.getKotlinClass(AmountFormatter.class), new OwnerProducer2(this, 1), factoryProducer, new OwnerProducer2(this, 2));
                                            TemplateListViewModel vm = (TemplateListViewModel) this.navigationViewModel.getValue();
                                            LiveEvent templatesResult = vm.loadTemplatesAsync();
                                            // The handler gets the printer, the formatter view
                                            // model and the options, so it can render the loaded
                                            // templates and then run the options.
                                            TemplateActionHandler templateHandler = new TemplateActionHandler(this, invoicePrinter, viewModel, binding2);
                                            ActionConsumer consumer = new ActionConsumer(22, templateHandler);
                                            templatesResult.observe(this, consumer);
                                        } else {
                                            NullChecks.throwUninitializedProperty("binding");
                                            throw null;
                                        }
                                    } else {
                                        // Templates are already cached, so the options run
                                        // directly and the progress bar stays in its layout state.
                                        binding2.execute();
                                    }
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a required view was missing; id still holds that view's resource id,
        // and this.binding stays null.
        Resources resources = inflated.getResources();
        String message = "Missing required view with ID: ";
        String resName = resources.getResourceName(id);
        Logger2.error(message.concat(resName));
    }
}
