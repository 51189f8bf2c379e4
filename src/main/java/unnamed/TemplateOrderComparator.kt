package unnamed

import com.galvenix.invoiceapp.data.models.templatedata.Template

/** Orders templates as their ids stand in the view model's allowed list. */
class TemplateOrderComparator(private val viewModel: TemplateListViewModel) : Comparator<Template> {
    override fun compare(a: Template, b: Template): Int =
        viewModel.allowedTemplateIds.indexOf(a.templateId).compareTo(viewModel.allowedTemplateIds.indexOf(b.templateId))
}
