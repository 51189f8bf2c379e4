package unnamed;

import kotlin.jvm.functions.Function1;
import com.galvenix.invoiceapp.data.models.templatedata.Template;
import com.google.android.material.card.MaterialCardView;

import androidx.fragment.app.Fragment;

/**
 * Kind 18 (the preview screen): the invoice's own template is loaded. The screen keeps it as the
 * chosen one, the template pages select it, and the invoice is drawn with it.
 */
public final class TemplateCallback implements Function1<Object, Object> {
    public final int kind;
    public final Object owner;

    public TemplateCallback(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object value) {
        Template template = (Template) value;
        TemplateController controller = (TemplateController) this.owner;
        controller.template = template;
        ((PreviewCallbacks) controller.callbacks).invoke(template);
        TemplatePagerAdapter pager = (TemplatePagerAdapter) controller.pagerAdapter;
        if (pager != null) {
            for (Object page : pager.pages) {
                if (page instanceof TemplatePageFragment && ((Fragment) page).isAdded()) {
                    ((TemplatePageFragment) page).showTemplate(template);
                }
            }
        }
        ((MaterialCardView) ((ActivityPreviewBinding) controller.binding).llTemplatePage)
                .post(new PreviewRunnable(19, controller, template));
        return UnitValue.INSTANCE;
    }
}
