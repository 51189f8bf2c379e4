/*
 * Imports items from a file URI into the database and posts how many were stored. The URI is
 * resolved to a file name and loaded on the IO dispatcher. Stored rows are then read in a read
 * transaction and merged with the new items on the default dispatcher. The merge result is written
 * in a write transaction. A file name that cannot be resolved ends the run without posting, and an
 * empty load posts 0.
 */
package unnamed

import android.net.Uri
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AttachmentImportRoutine(
    // captured by the caller, not read here
    private val request: ImportRequest,
    private val repositoryOwner: ItemViewModel2,
    private val sourceUri: Uri,
    private val workerConfig: ItemsLoader2,
    private val maxSize: Long,
    private val metadata: Map<String, Any?>,
    private val callback: ReadQueryFunction
)
{

    suspend fun run() {
        val application = repositoryOwner.application
        val fileName = withContext(Dispatchers.IO) {
            ImportFiles.resolve(application, sourceUri)
        }.first as String? ?: return

        val items = withContext(Dispatchers.IO) {
            ImportSource.load(fileName, metadata, workerConfig, maxSize)
        }

        if (items.isEmpty()) {
            callback.post(0)
            return
        }

        val dao = repositoryOwner.importRepository.dao
        val existing =
            DbTransactions.perform(dao.database, true, false, ImportQuery(maxSize, dao, 0))

        val prepared = withContext(Dispatchers.Default) {
            ImportMerger.merge(existing, items)
        }

        var count = 0
        if (prepared.isNotEmpty()) {
            val importDao = repositoryOwner.importRepository.dao
            val saved =
                DbTransactions.perform(importDao.database, false, true, ImportWriteBlock(16, importDao, prepared))
            count = (saved as List<*>).size
        }

        callback.post(count)
    }
}
