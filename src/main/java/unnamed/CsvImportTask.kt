package unnamed

import android.net.Uri
import kotlinx.coroutines.CoroutineScope
import unnamed.AnyLiveEvent as LiveEvent

/**
 * The items CSV import the main screen starts once a file was picked (MainActivityResultCallback):
 * PrefsMigrationTask.importUri reads the file's rows and posts them to [result] (an empty list
 * when the file cannot be read). The last argument is the unused continuation slot of the
 * call.
 */
class CsvImportTask(
    private val noteList: NoteListConverter,
    private val viewModel: CreateItemViewModel,
    private val uri: Uri,
    private val result: LiveEvent,
    private val facade: Any?,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        PrefsMigrationTask().importUri(noteList, viewModel, uri, result, facade)
    }
}
