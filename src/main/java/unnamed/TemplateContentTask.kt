package unnamed

import com.galvenix.invoiceapp.data.models.templatedata.Template
import com.galvenix.invoiceapp.data.models.templatedata.TemplateListSingleton
import kotlinx.coroutines.CoroutineScope

/**
 * A stock template's content: the stock definition of the same id from the template list, loaded
 * first when the list is not yet cached; the given template when no stock one has that id.
 */
class TemplateContentTask(
    private val viewModel: TemplateListViewModel,
    private val result: ResultCallback<Any?>,
    private val template: Template,
    private val completion: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val cache = TemplateListSingleton.getInstance()
        if (!cache.isInitialized()) {
            TemplateListViewModel.loadTemplates(viewModel)
        }
        result.setData(cache.getTemplateList().firstOrNull { it.templateId == template.templateId } ?: template)
    }
}
