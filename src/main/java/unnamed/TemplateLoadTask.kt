package unnamed

import kotlinx.coroutines.CoroutineScope

/**
 * Loads the template list into [result]: kind 0 the first load of getTemplates, kind 1 a refresh.
 * Both query again and re-initialize the template cache.
 */
class TemplateLoadTask(
    private val viewModel: TemplateListViewModel,
    private val result: ResultCallback<Any?>,
    private val completion: Any?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        result.setData(TemplateListViewModel.loadTemplates(viewModel))
    }
}
