package unnamed;

import com.galvenix.invoiceapp.data.models.templatedata.Template;

/** A screen that hosts template pages and is told which template the user tapped. */
public interface TemplateSelectionListener {
    void onTemplateSelected(Template template);
}
