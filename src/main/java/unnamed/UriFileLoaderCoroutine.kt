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
    private val importViewModel: ImportViewModel,
    private val uri: Uri,
    private val resultFlow: LiveEvent<Any?>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(coroutineScope: CoroutineScope) {
        val application = importViewModel.app
        val copy = withContext(Dispatchers.IO) {
            FilePaths.copyUriToCacheDir(application, uri)
        }
        // Without a copied path it returns before posting, so observers receive no result.
        val filePath = copy.first ?: return
        val parser = importViewModel.itemParser
        val items = withContext(Dispatchers.IO) {
            parser.parse(filePath, application)
        }
        // A null parse posts false. Otherwise it posts whatever importItems returns.
        if (items == null) {
            resultFlow.postValue(false)
        } else {
            resultFlow.postValue(withContext(Dispatchers.IO) {
                importViewModel.importItems(items)
            })
        }
        // the second value tells whether the file at the path is to be removed after reading
        if (copy.second) {
            File(filePath).delete()
        }
    }
}
