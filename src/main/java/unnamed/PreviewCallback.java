package unnamed;

import kotlin.jvm.functions.Function1;
import android.view.View;

import com.galvenix.invoiceapp.data.models.templatedata.Template;
import com.galvenix.invoiceapp.ui.document.customize.templates.SelectTemplateActivity;

/**
 * Kind 2 (the preview screen): the invoice's template is loaded; the controller keeps it and next
 * (a TemplateCallback) shows it. Kind 20 (the template picker): the template previews are made;
 * the progress goes and next (the list loading) runs.
 */
public final class PreviewCallback implements Function1<Object, Object> {
    public final int kind;
    public final Object owner;
    public final Object next;

    public PreviewCallback(int kind, Object owner, Object next) {
        this.kind = kind;
        this.owner = owner;
        this.next = next;
    }

    @Override
    public final Object invoke(Object value) {
        if (this.kind == 2) {
            Template template = (Template) value;
            ((TemplateController) this.owner).template = template;
            ((Function1<Object, Object>) this.next).invoke(template);
        } else {
            SelectTemplateActivity activity = (SelectTemplateActivity) this.owner;
            EmptyLayoutBinding binding = activity.binding;
            if (binding != null) {
                ((View) binding.progressIndicator).setVisibility(View.GONE);
            }
            ((Provider2) this.next).a();
        }
        return UnitValue.INSTANCE;
    }
}
