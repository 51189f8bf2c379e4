package unnamed;

import com.galvenix.invoiceapp.data.models.document.Invoice;
import com.galvenix.invoiceapp.ui.document.customize.templates.SelectTemplateActivity;

import java.util.List;

/**
 * The template picker's last step, once its template previews are ready: the user's customized
 * templates are loaded and the pager is built from the built-in and the customized ones
 * ({@link TemplatePreviewLoader} kind 2), the business's template selected.
 */
public final class TemplateLoadAction implements Provider2 {
    public final SelectTemplateActivity activity;
    public final boolean isSecondary;
    public final long templateId;
    public final List templates;
    public final int selectedIndex;
    public final Invoice invoice;

    public TemplateLoadAction(SelectTemplateActivity activity, boolean isSecondary, long templateId, List templates,
            int selectedIndex, Invoice invoice) {
        this.activity = activity;
        this.isSecondary = isSecondary;
        this.templateId = templateId;
        this.templates = templates;
        this.selectedIndex = selectedIndex;
        this.invoice = invoice;
    }

    @Override
    public final Object a() {
        TemplateListViewModel viewModel = (TemplateListViewModel) activity.mainViewModel2.getValue();
        TemplatePreviewLoader loader = new TemplatePreviewLoader(isSecondary, activity, templateId, templates,
                selectedIndex, invoice, 2);
        viewModel.getCustomizedTemplates().observe(activity, new ActionConsumer(21, loader));
        return UnitValue.INSTANCE;
    }
}
