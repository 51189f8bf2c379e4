package unnamed

import android.app.Application
import android.content.SharedPreferences
import android.net.Uri
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.AnyLiveEvent as LiveEvent

class PrefsMigrationTask(
    private val viewModel: HomeViewModel? = null,
    private val settings: ImportSettings? = null,
    private val result: LiveEvent? = null,
    @Suppress("UNUSED_PARAMETER") completion: Any? = null,
) : suspend (CoroutineScope) -> Unit {

    /** The Drive backup the backup screen starts: the outcome goes to [result]. */
    override suspend fun invoke(scope: CoroutineScope) {
        migrateSettings(viewModel!!, settings!!, result!!)
    }

    /**
     * Posts exactly one result either way: the store's outcome with a null error, or false with
     * the exception that was thrown.
     */
    suspend fun migrateSettings(viewModel: HomeViewModel, settings: ImportSettings, result: LiveEvent) {
        try {
            // The Drive request runs off the main thread, as the Drive restore does.
            val success = withContext(Dispatchers.IO) {
                viewModel.notificationStore.uploadBackup(
                    viewModel.getApplication<Application>(),
                    settings,
                    viewModel.dataStore.collectBackupData(),
                )
            }
            result.post(DataPair(success, null as Exception?))
        } catch (e: Exception) {
            result.post(DataPair(false, e))
            e.printStackTrace()
        }
    }

    // Runs every applicable item in order, registering a clean-up step for each one that ran.
    suspend fun migrateAll(items: List<FetchItem>, out: ArrayList<suspend () -> Unit>, seed: Any?): Any? {
        // Each applicable item gets the previous item's output. An empty list, or no applicable
        // items, returns the seed unchanged.
        var data = seed
        for (item in items) {
            if (item.shouldMigrate(data)) {
                // Registered before the migration runs, so a clean-up step exists even if that
                // item's migrate throws.
                out.add { SharedPrefsClearer.clearMigratedKeys(item) }
                data = item.migration.migrate(
                    SharedPrefsView(item.preferences.value as SharedPreferences, item.keys),
                    data,
                )
            }
        }
        return data
    }

    suspend fun importUri(
        noteList: NoteListConverter,
        viewModel: CreateItemViewModel,
        uri: Uri,
        result: LiveEvent,
        facade: Any?,
    ) {
        val application = viewModel.getApplication<Application>()
        val content = (withContext(Dispatchers.IO) {
            readUriContent(application, uri)
        } as DataPair<*, *>).first as String?
        if (content == null) {
            result.post(EmptyLists.EMPTY)
            return
        }
        val text = withContext(Dispatchers.IO) { parseContent(content) }
        result.post(text)
    }

    /** The picked file's text, with no error; null text (and the error) when it cannot be read. */
    private fun readUriContent(context: android.content.Context, uri: Uri): DataPair<String?, Exception?> = try {
        DataPair(context.contentResolver.openInputStream(uri)?.bufferedReader()?.use { it.readText() }, null)
    } catch (e: Exception) {
        DataPair(null, e)
    }

    /** The CSV rows of the text. */
    private fun parseContent(content: String): List<Array<String>> {
        val rows = ArrayList<Array<String>>()
        CursorUtilReader(java.io.StringReader(content)).use { reader ->
            while (true) rows.add(reader.readNext() ?: break)
        }
        return rows
    }
}
