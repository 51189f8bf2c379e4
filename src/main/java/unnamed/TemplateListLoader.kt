/*
 * Loads templates for the template list and posts them to a live event, choosing by variant
 * between the view model's shared loader and the customized templates read from the custom
 * repository's DAO.
 */
package unnamed

import com.galvenix.invoiceapp.data.models.templatedata.MyTemplate
import com.galvenix.invoiceapp.data.models.templatedata.Template
import kotlinx.coroutines.CoroutineScope
import unnamed.AnyLiveEvent as LiveEvent

class TemplateListLoader(private val template_list_viewmodel: TemplateListViewModel, private val live_data: LiveEvent, private val variant: Int) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // variant 0 publishes the loaded template list, any other variant the user's customized templates
        if (variant == 0) {
            val default = TemplateListViewModel.loadTemplates(template_list_viewmodel)
            live_data.post(default)
        } else {
            val custom: List<MyTemplate> = template_list_viewmodel.customRepository.dao.getAllNonDefault()
            val all = ArrayList<Template>()
            // Each template is tagged with its customization row id in customizedId, changing the
            // object itself; map's own result is discarded.
            custom.map { all.add(it.template.apply { customizedId = it.id }) }
            live_data.post(all)
        }
    }
}
