/*
 * Posts the template whose id matches the given one from the shared template list, loading that
 * list through the view model first when it is not yet initialized, so the lookup runs after
 * loading.
 */
package unnamed

import com.galvenix.invoiceapp.data.models.templatedata.Template
import com.galvenix.invoiceapp.data.models.templatedata.TemplateListSingleton
import kotlinx.coroutines.CoroutineScope
import unnamed.AnyLiveEvent as LiveEvent

public class TemplateSelector2(public val viewModel: TemplateListViewModel, public val resultCallback: LiveEvent, public val template: Template) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (!TemplateListSingleton.getInstance().isInitialized()) {
            TemplateListViewModel.loadTemplates(viewModel)
        }
        resultCallback.post(TemplateListSingleton.getInstance().getTemplate(template.templateId))
    }
}
