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
            resultFlow.postValue(withContext(Dispatchers.IO) {
                // Restored: the kinds the backup holds none of start their free counters again
                // (initDefaults, as the first commit's RestoreDataTask does); then the backed-up
                // preferences are written back (its "prefs").
                parser.insertDataToDb(items).also { if (it) importViewModel.initDefaults(items) }
                    .also { if (it) items["prefs"]?.firstOrNull()?.let { prefs -> importViewModel.getPreferences().save(prefs) } }
            })
        }
        // the second value tells whether the file at the path is to be removed after reading
        if (copy.second) {
            File(filePath).delete()
        }
    }
}
