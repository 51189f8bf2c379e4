package unnamed

import android.net.Uri
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

/**
 * Copies the picked URI into the cache, parses it and imports the items. Copying, parsing and
 * importing run on Dispatchers.IO.
 */
internal class UriFileLoaderCoroutine(
    private val importViewModel: HomeViewModel,
    private val uri: Uri,
    private val resultFlow: LiveEvent<Any?>,
    @Suppress("UNUSED_PARAMETER") completion: Any? = null,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(coroutineScope: CoroutineScope) {
        val application = importViewModel.context
        val copy = withContext(Dispatchers.IO) {
            DataPair(CommonUtils.copyUriToCache(application, uri) as String?, true)
        }
        // Without a copied path it returns before posting, so observers receive no result.
        val filePath = copy.first ?: return
        val parser = importViewModel.dataStore.backupManager
        val items = withContext(Dispatchers.IO) {
            parser.decompress(File(filePath))
        }
        // A null parse posts false. Otherwise it posts whether the tables were restored.
        if (items == null) {
            resultFlow.postValue(false)
        } else {
            // The tables, then the free counters and the preferences (HomeViewModel.restoreBackup).
            resultFlow.postValue(withContext(Dispatchers.IO) { importViewModel.restoreBackup(items) })
        }
        // the second value tells whether the file at the path is to be removed after reading
        if (copy.second) {
            File(filePath).delete()
        }
    }
}
