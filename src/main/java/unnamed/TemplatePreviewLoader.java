/*
 * Builds template preview pages once a template list has been loaded and hands them to a
 * ViewPager2 with tabs; invoke receives that list and kind picks how owner and items are read.
 * Kind 0 works on a TemplateController for PreviewActivity, filling its pager and also loading the
 * business's current template. Kind 1 takes the list for a SelectTemplateActivity and a Business,
 * and for delivery notes may first generate PDF previews in the cache before running a
 * TemplateLoadAction. Any other kind fills the SelectTemplateActivity pager directly and shows its
 * tabs only when a second page exists. invoke returns Unit.INSTANCE except in one failure path.
 */
package unnamed;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import kotlin.Pair;
import kotlin.Unit;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;
import com.google.android.material.tabs.TabLayoutMediator;
import kotlin.reflect.KClass;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.galvenix.invoiceapp.data.models.businessdata.Business;
import com.galvenix.invoiceapp.data.models.businessdata.CurrencyInfo;
import com.galvenix.invoiceapp.data.models.commons.LanguageInfo;
import com.galvenix.invoiceapp.data.models.document.Invoice;
import com.galvenix.invoiceapp.ui.document.customize.templates.SelectTemplateActivity;
import com.galvenix.invoiceapp.ui.document.preview.PreviewActivity;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.tabs.TabLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public final class TemplatePreviewLoader implements Function1<Object, Object> {
    /**
     * Selects the branch taken in invoke and so how owner, items and the invoke argument are cast;
     * a cast fails if kind and the owner's type disagree.
     */
    public final int kind;
    public final Object owner;       // activity / state
    public final Object items;       // templates / business
    /**
     * True when the current template is a customized one: the customized list then holds the
     * preselection and, if that page exists, the pager opens on it.
     */
    public final boolean isSecondary;
    /**
     * When isSecondary is true, the id looked up in the customized list to find the preselected
     * customized template.
     */
    public final long templateId;
    /**
     * Passed to indexOfTemplateId to find the preselected position in the standard list when
     * isSecondary is false.
     */
    public final int selectedIndex;
    public final Invoice invoice;

    /**
     * Stores templates in items. Kind is chosen by the caller: 0 for a TemplateController owner (the preview screen), other
     * values besides 1 for a SelectTemplateActivity owner.
     */
    public TemplatePreviewLoader(
            boolean isSecondary, Object owner, long templateId,
            List templates, int selectedIndex, Invoice invoice, int kind) {
        this.kind = kind;
        this.isSecondary = isSecondary;
        this.owner = owner;
        this.templateId = templateId;
        this.items = templates;
        this.selectedIndex = selectedIndex;
        this.invoice = invoice;
    }

    /**
     * Kind 1 constructor: items holds the Business whose currency and language feed preview
     * generation, while the template list itself arrives as the invoke argument.
     */
    public TemplatePreviewLoader(SelectTemplateActivity activity, Business business,
                                 boolean isSecondary, long templateId,
                                 int selectedIndex, Invoice invoice) {
        this.kind = 1;
        this.owner = activity;
        this.items = business;
        this.isSecondary = isSecondary;
        this.templateId = templateId;
        this.selectedIndex = selectedIndex;
        this.invoice = invoice;
    }

    @Override
    public final Object invoke(Object o) {
        int kind = this.kind;
        Invoice invoice = this.invoice;
        int selectedIndex = this.selectedIndex;
        long templateId = this.templateId;
        boolean isSecondary = this.isSecondary;
        kotlin.Unit unit = Unit.INSTANCE;
        Object items = this.items;
        Object owner = this.owner;

        switch (kind) {
            case 0: {
                TemplateController state = (TemplateController) owner;
                List templates = (List) items;
                List customized = (List) o;
                customized.getClass();
                Pair dataPair;

                // dataPair is (position in standard list, position in customized list), with -1
                // for the list not holding the selection; e.g. isSecondary with templateId at
                // index 2 of customized gives (-1, 2), so the standard page receives -1.
                if (isSecondary) {
                    dataPair = new Pair(-1, TemplateListViewModel.indexOfCustomizedId(templateId, customized));
                } else {
                    dataPair = new Pair(TemplateListViewModel.indexOfTemplateId(templates, selectedIndex), -1);
                }

                // The standard page is always first; a customized page is added only for a
                // non-empty list, so pages has one or two entries and index 1, when present, is
                // the customized page.
                ArrayList pages = new ArrayList();
                pages.add(TemplatePageFragment.createPageInfo(invoice, templates, ((Number) dataPair.getFirst()).intValue(), false));
                if (!customized.isEmpty()) {
                    pages.add(TemplatePageFragment.createPageInfo(invoice, customized, ((Number) dataPair.getSecond()).intValue(), true));
                }

                ActivityPreviewBinding binding = (ActivityPreviewBinding) state.binding;
                PreviewActivity previewActivity = (PreviewActivity) state.activity;
                // A new adapter replaces any earlier one on each invocation, and it is stored on
                // the state before being attached so the later steps read it from there.
                TemplatePagerAdapter pagerAdapter = new TemplatePagerAdapter(previewActivity);
                state.pagerAdapter = pagerAdapter;
                pagerAdapter.pages = pages;

                ViewPager2 viewPager = (ViewPager2) binding.viewPagerTemplates;
                TabLayout tabLayout = (TabLayout) binding.tabLayoutTemplates;
                // Swiping is off, so pages change only through the tabs or setCurrentItem; an
                // offscreen limit of 3 keeps both possible pages created.
                viewPager.setUserInputEnabled(false);
                viewPager.setOffscreenPageLimit(3);
                viewPager.setAdapter((TemplatePagerAdapter) state.pagerAdapter);

                // The strategy leaves each tab untouched, so the mediator only links tab count and
                // selection to the pager pages.
                TabLayoutMediator.TabConfigurationStrategy strategy = (tab, position) -> { };
                new TabLayoutMediator(tabLayout, viewPager, strategy).attach();
                TabSelectionListener selectionListener = new TabSelectionListener(2);
                tabLayout.addOnTabSelectedListener(selectionListener);

                Invoice stateInvoice = (Invoice) state.invoice;
                TemplateCallback templateCallback = new TemplateCallback(18, state);
                // Loads the template named in the invoice's business info; its b02 result is
                // passed to d with previewActivity and an ActionConsumer around a PreviewCallback
                // that carries the state and templateCallback.
                b02 templateData = ((TemplateListViewModel) state.templateViewModel).loadTemplate(
                        stateInvoice.getBusinessInfo().getTemplate());
                PreviewCallback observer = new PreviewCallback(2, state, templateCallback);
                templateData.d(previewActivity, new ActionConsumer(13, observer));

                // Opening on a customized template moves to page 1 without animation, but only
                // when that page exists; with an empty customized list the pager stays on the
                // standard page.
                if (isSecondary) {
                    TemplatePagerAdapter pager = (TemplatePagerAdapter) state.pagerAdapter;
                    if (pager != null && pager.pages.size() > 1) {
                        ((ViewPager2) binding.viewPagerTemplates).setCurrentItem(1, false);
                    }
                }
                // Refreshes the adapter after pages and position are set, so the pager rebinds the
                // final page list.
                TemplatePagerAdapter pager = (TemplatePagerAdapter) state.pagerAdapter;
                if (pager != null) {
                    pager.notifyDataSetChanged();
                }
                return unit;
            }

            case 1: {
                SelectTemplateActivity activity = (SelectTemplateActivity) owner;
                Business business = (Business) items;
                List templates = (List) o;
                int defaultTabIndex = SelectTemplateActivity.defaultTabIndex;
                // A null template list throws here, before any cache or UI work.
                templates.getClass();

                // Built up front so the direct path and the preview-generation path both use the
                // same action and arguments.
                TemplateLoadAction loadAction = new TemplateLoadAction(
                        activity, isSecondary, templateId, templates, selectedIndex, invoice);

                if (activity.fromDeliveryNote) {
                    // Previews are regenerated when the cache holds fewer files than there are templates.
                    File templatesDir = new File(activity.getCacheDir(), "templates/dlnote");
                    String filePath = templatesDir.getAbsolutePath();
                    File f = new File(filePath);
                    int count = 0;
                    // A missing directory, a plain file at that path or a null listFiles result
                    // all count as zero files. Example: 5 templates with 3 cached files gives 3 <
                    // 5 and starts regeneration; an empty template list gives 0 < 0 and runs
                    // loadAction at once.
                    if (f.exists() && f.isDirectory()) {
                        File[] files = f.listFiles();
                        count = files == null ? 0 : files.length;
                    }

                    if (count < templates.size()) {
                        EmptyLayoutBinding binding = activity.binding;
                        // An unset activity.binding throws Kotlin's
                        // UninitializedPropertyAccessException; the throw null after it is never
                        // reached.
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ((CircularProgressIndicator) binding.progressIndicator).setVisibility(View.VISIBLE);

                        InvoiceTemplateBuilder builder = new InvoiceTemplateBuilder(activity);
                        InvoicePrinter printer = new InvoicePrinter(builder, activity);
                        KClass modelKey = Reflection.getOrCreateKotlinClass(AmountFormatter.class);
                        TemplateListViewModel templateList = (TemplateListViewModel) activity.mainViewModel2.getValue();
                        CurrencyInfo currencyInfo = business.getCurrencyInfo();
                        LanguageInfo languageInfo = business.getLanguageInfo();

                        ViewModelStore storeHolder = activity.getViewModelStore();
                        ViewModelProvider.Factory primaryStore = activity.getDefaultViewModelProviderFactory();
                        CreationExtras extras = activity.getDefaultViewModelCreationExtras();
                        primaryStore.getClass();
                        // AmountFormatter comes from a ViewModelProvider on the activity's own
                        // store, default factory and creation extras, under the same
                        // DefaultKey-plus-qualified-name key that ViewModelProvider.get(Class)
                        // uses, so it is the instance other such lookups in this activity receive.
                        ViewModelProvider factory = new ViewModelProvider(storeHolder, primaryStore, extras);

                        // getQualifiedName is null only for local or anonymous classes, which is
                        // the case the else branch reports.
                        String key = modelKey.getQualifiedName();
                        if (key != null) {
                            Object amountFormatter = factory.get("androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(key), AmountFormatter.class);
                            // Generates previews for the templates with the business's currency
                            // and language; the b02 result goes to d with the activity and a
                            // PreviewCallback holding loadAction, which is not run directly on
                            // this path.
                            b02 event = templateList.generatePdfPreview(
                                    activity, printer, currencyInfo, languageInfo, templates,
                                    (AmountFormatter) amountFormatter, activity.fromDeliveryNote);
                            event.d(activity, new ActionConsumer(21,
                                    new PreviewCallback(20, activity, loadAction)));
                        } else {
                            Unreachable.illegalArgument("Local and anonymous classes can not be ViewModels");
                            // If fail returns, j returns null instead of Unit.INSTANCE.
                            unit = null;
                        }
                    } else {
                        // Enough files are already cached, so generation is skipped and loadAction
                        // runs straight away.
                        loadAction.a();
                    }
                } else {
                    // Only delivery-note flows look at the cache; all others run loadAction at
                    // once.
                    loadAction.a();
                }
                return unit;
            }

            default: {
                // Same page building as kind 0, but the owner is a SelectTemplateActivity and
                // pages come from its newInstance.
                SelectTemplateActivity activity = (SelectTemplateActivity) owner;
                List templates = (List) items;
                List customized = (List) o;
                int defaultTabIndex = SelectTemplateActivity.defaultTabIndex;
                customized.getClass();
                Pair dataPair;

                if (isSecondary) {
                    TemplateListViewModel templateList = (TemplateListViewModel) activity.mainViewModel2.getValue();
                    dataPair = new Pair(-1, TemplateListViewModel.indexOfCustomizedId(templateId, customized));
                } else {
                    TemplateListViewModel templateList = (TemplateListViewModel) activity.mainViewModel2.getValue();
                    dataPair = new Pair(TemplateListViewModel.indexOfTemplateId(templates, selectedIndex), -1);
                }

                ArrayList pages = new ArrayList();
                pages.add(SelectTemplateActivity.newInstance(invoice, templates, ((Number) dataPair.getFirst()).intValue(), false));
                if (!customized.isEmpty()) {
                    pages.add(SelectTemplateActivity.newInstance(invoice, customized, ((Number) dataPair.getSecond()).intValue(), true));
                }

                // A fresh adapter is stored on the activity, replacing any earlier one, before the
                // pager uses it.
                activity.pagerAdapter = new TemplatePagerAdapter(activity);
                activity.pagerAdapter.pages = pages;

                // Each step rereads activity.binding and rechecks it, throwing if it is still
                // unset.
                EmptyLayoutBinding binding = activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((ViewPager2) binding.viewPager).setOffscreenPageLimit(3);

                binding = activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((ViewPager2) binding.viewPager).setAdapter(activity.pagerAdapter);

                binding = activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                TabLayout tabLayout = (TabLayout) binding.tabLayout;
                ViewPager2 viewPager = (ViewPager2) binding.viewPager;
                TabLayoutMediator.TabConfigurationStrategy strategy = (tab, position) -> { };
                new TabLayoutMediator(tabLayout, viewPager, strategy).attach();

                binding = activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((TabLayout) binding.tabLayout).addOnTabSelectedListener(new TabSelectionListener(3));

                binding = activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                TabLayout tabLayoutView = (TabLayout) binding.tabLayout;
                TemplatePagerAdapter pager = activity.pagerAdapter;
                // 0 is View.VISIBLE and 8 is View.GONE: tabs appear only with two pages, e.g. an
                // empty customized list gives size 1 and hides them; a null adapter counts as zero
                // pages.
                tabLayoutView.setVisibility((pager != null ? pager.pages.size() : 0) > 1 ? 0 : 8);

                // As in kind 0, a customized selection opens on page 1 only when that page exists.
                if (isSecondary) {
                    TemplatePagerAdapter pagerInner = activity.pagerAdapter;
                    if (pagerInner != null && pagerInner.pages.size() > 1) {
                        binding = activity.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ((ViewPager2) binding.viewPager).setCurrentItem(1, false);
                    }
                }
                // Refresh last, after the page list and current item are final.
                TemplatePagerAdapter pagerLast = activity.pagerAdapter;
                if (pagerLast != null) {
                    pagerLast.notifyDataSetChanged();
                }
                return unit;
            }
        }
    }
}
