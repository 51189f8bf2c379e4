package unnamed;

import kotlin.jvm.functions.Function1;
import com.galvenix.invoiceapp.data.models.businessdata.Business;
import com.galvenix.invoiceapp.data.models.document.Invoice;
import com.galvenix.invoiceapp.ui.document.customize.templates.SelectTemplateActivity;

/**
 * Gets the sample invoice the template pages are drawn with, then loads the template list; the
 * list goes to a TemplatePreviewLoader (kind 1), which builds the pages and selects the business's
 * template: its customized id when the template is customized, its template id otherwise.
 */
public final class BusinessTemplateHandler implements Function1<Object, Object> {
    public final SelectTemplateActivity activity;
    public final Business business;
    public final boolean isCustomized;
    public final long customizedId;
    public final int templateId;

    public BusinessTemplateHandler(SelectTemplateActivity activity, Business business, boolean isCustomized, long customizedId, int templateId) {
        this.activity = activity;
        this.business = business;
        this.isCustomized = isCustomized;
        this.customizedId = customizedId;
        this.templateId = templateId;
    }

    @Override
    public Object invoke(Object value) {
        Invoice invoice = (Invoice) value;
        TemplateListViewModel templateList = (TemplateListViewModel) activity.mainViewModel2.getValue();
        TemplatePreviewLoader loader = new TemplatePreviewLoader(activity, business, isCustomized, customizedId, templateId, invoice);
        templateList.getTemplates().observe(activity, new ActionConsumer(21, loader));
        return kotlin.Unit.INSTANCE;
    }
}
