package unnamed

import kotlinx.coroutines.CoroutineScope

/** The templates' query run on the IO dispatcher (kind 18): the stock templates with their count. */
class RepositoryQueryTask(private val dao: TemplateDao, private val completion: Any?, private val kind: Int) :
    suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = dao.getStockTemplates()
}
