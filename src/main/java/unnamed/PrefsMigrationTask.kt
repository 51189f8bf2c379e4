package unnamed

import android.app.Application
import android.content.SharedPreferences
import android.net.Uri
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.AnyLiveEvent as LiveEvent

class PrefsMigrationTask {

    /**
     * Posts exactly one result either way: the store's outcome with a null error, or false with
     * the exception that was thrown.
     */
    suspend fun migrateSettings(viewModel: HomeViewModel, settings: ImportSettings, result: LiveEvent) {
        try {
            val success = viewModel.notificationStore.migrate(
                viewModel.getApplication<Application>(),
                settings,
                viewModel.dataStore.load(),
            )
            result.post(DataPair(success, null as Exception?))
        } catch (e: Exception) {
            result.post(DataPair(false, e))
            e.printStackTrace()
        }
    }

    // Runs every applicable item in order, registering a clean-up step for each one that ran.
    suspend fun migrateAll(items: List<FetchItem>, out: ArrayList<SharedPrefsClearer>, seed: Any?): Any? {
        // Each applicable item gets the previous item's output. An empty list, or no applicable
        // items, returns the seed unchanged.
        var data = seed
        for (item in items) {
            if (item.shouldMigrate(data)) {
                // Registered before the migration runs, so a clean-up step exists even if that
                // item's migrate throws.
                out.add(SharedPrefsClearer(item, null, 0))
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
        facade: MultiFacade,
    ) {
        val application = viewModel.getApplication<Application>()
        val content = (withContext(Dispatchers.IO) {
            readUriContent(application, uri)
        } as DataPair).value as String?
        if (content == null) {
            result.post(EmptyLists.EMPTY)
            return
        }
        val text = withContext(Dispatchers.IO) { parseContent(content) }
        result.post(text)
    }
}
