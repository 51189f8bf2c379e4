package unnamed;

import kotlin.jvm.functions.Function1;
import com.galvenix.invoiceapp.data.models.document.Invoice;
import com.galvenix.invoiceapp.ui.document.preview.PreviewActivity;

import java.util.List;

/**
 * The preview screen's template pickers, once the sample invoice for the invoice's currency and
 * language is there (kind 1): the built-in templates, then the customized ones, go to a
 * TemplatePreviewLoader that builds the pages and selects the invoice's template (by its customized
 * id when it is customized, else by its template id).
 */
public final class TemplateChangeHandler implements Function1<Object, Object> {
    public final TemplateController controller;
    public final boolean customized;
    public final long customizedId;
    public final int templateId;
    public final int kind;

    public TemplateChangeHandler(TemplateController controller, boolean customized, long customizedId, int templateId, int kind) {
        this.controller = controller;
        this.customized = customized;
        this.customizedId = customizedId;
        this.templateId = templateId;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        Invoice sample = (Invoice) value;
        TemplateController controller = this.controller;
        PreviewActivity activity = (PreviewActivity) controller.activity;
        TemplateListViewModel templates = (TemplateListViewModel) controller.templateViewModel;
        templates.getTemplates().observe(activity, new ActionConsumer(13, list -> {
            TemplatePreviewLoader loader = new TemplatePreviewLoader(this.customized, controller, this.customizedId,
                    (List) list, this.templateId, sample, 0);
            templates.getCustomizedTemplates().observe(activity, new ActionConsumer(13, loader));
            return UnitValue.INSTANCE;
        }));
        return UnitValue.INSTANCE;
    }
}
