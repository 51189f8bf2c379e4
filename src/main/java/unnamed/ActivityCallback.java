package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.widget.ViewPager2;

import com.galvenix.invoiceapp.data.models.document.Invoice;
import com.galvenix.invoiceapp.data.models.templatedata.Template;
import com.galvenix.invoiceapp.ui.document.customize.CustomizeActivity;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.ArrayList;
import java.util.List;

/**
 * Callbacks of a screen, chosen by kind. For the customize screen: 0 the save menu (a changed
 * template is saved as a customized one and handed back under "template"; a premium template on
 * the free tier starts the upgrade flow instead), 1 the template list is loaded (the templates
 * pager), 2 the template shown changed (the page is drawn again), 3 an upgrade event (its screen
 * is started).
 */
public final class ActivityCallback implements i61 {
    public final Object activity;
    public final int kind;
    private PreviewTask drawing;
    private InvoicePrinter printer;

    public ActivityCallback(Object activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final Object j(Object value) {
        CustomizeActivity activity = (CustomizeActivity) this.activity;
        switch (this.kind) {
            case 0:
                save(activity);
                break;
            case 1:
                showTemplates(activity, (List) value);
                break;
            case 2:
                onTemplateChanged((Template) value);
                break;
            default:
                activity.startActivity((Intent) value);
                break;
        }
        return UnitValue.INSTANCE;
    }

    private static void save(CustomizeActivity activity) {
        CustomizePresenter presenter = activity.getPresenter();
        if (presenter == null) {
            return;
        }
        Template template = (Template) presenter.getCurrentTemplate();
        if (!activity.getViewModel().canUseTemplate(template)) {
            activity.getSecondaryViewModel().requestUpgrade(false);
            return;
        }
        if (template.equals(presenter.getSavedTemplate())) {
            finishWith(activity, template);
            return;
        }
        presenter.getTemplateViewModel().saveTemplate(template).observe(activity, new ActionConsumer(23, id -> {
            template.setCustomizedId(((Number) id).longValue());
            finishWith(activity, template);
            return UnitValue.INSTANCE;
        }));
    }

    private static void finishWith(CustomizeActivity activity, Template template) {
        activity.setResult(-1, new Intent().putExtra("template", template));
        activity.finish();
    }

    /** Page 0 of the templates pager: the built-in templates in one row, the invoice's selected. */
    private static void showTemplates(CustomizeActivity activity, List templates) {
        CustomizePresenter presenter = activity.getPresenter();
        if (presenter == null) {
            return;
        }
        Invoice invoice = presenter.getInvoice();
        int selected = invoice == null ? 0
                : Math.max(0, TemplateListViewModel.indexOfTemplateId(templates, invoice.getBusinessInfo().getTemplate().getTemplateId()));
        Bundle args = new Bundle();
        args.putParcelableArrayList("templates", new ArrayList<Template>(templates));
        args.putInt("position", selected);
        args.putBoolean("is_grid", false);
        TemplatePageFragment page = new TemplatePageFragment();
        page.setArguments(args);
        TemplatePagerAdapter adapter = new TemplatePagerAdapter(activity);
        adapter.pages.add(page);
        presenter.setPagerAdapter(adapter);
        ViewPager2 pager = activity.binding.viewPagerTemplates;
        pager.setAdapter(adapter);
        new TabLayoutMediator(activity.binding.tabLayoutTemplates, pager, (tab, position) -> { }).attach();
    }

    /** The customize screen draws its invoice with the template being edited. */
    public final void onTemplateChanged(Template template) {
        CustomizeActivity activity = (CustomizeActivity) this.activity;
        CustomizePresenter presenter = activity.getPresenter();
        if (presenter == null || presenter.getInvoice() == null) {
            return;
        }
        if (this.drawing != null) {
            this.drawing.cancel();
        }
        AmountFormatter formatter = new ViewModelProvider(activity).get(AmountFormatter.class);
        if (this.printer == null) {
            this.printer = new InvoicePrinter(new InvoiceTemplateBuilder(activity), activity);
        }
        this.drawing = PreviewTask.start(activity, (ViewGroup) activity.binding.llTemplatePage, this.printer,
                presenter.getInvoice(), formatter, template);
    }
}
