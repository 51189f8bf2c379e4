package unnamed

import com.google.api.services.drive.Drive
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Restores the Drive backup [backupId]: downloads it, reads its tables and puts them back in the
 * database. [result] gets true when the data was restored, false otherwise.
 */
class DriveRestoreTask(
    private val viewModel: HomeViewModel,
    private val backupId: String,
    private val drive: Drive,
    private val result: LiveEvent<Any?>,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val restored = withContext(Dispatchers.IO) {
            try {
                val backupManager = viewModel.dataStore.backupManager
                val tables = ImportSettings(drive).downloadFile(backupId).use { backupManager.decompress(it) }
                val restored = tables != null && backupManager.insertDataToDb(tables)
                // The kinds the backup holds none of start their free counters again, as on the
                // device restore (initDefaults).
                if (restored) viewModel.initDefaults(tables!!)
                // Then the backed-up preferences are written back, as on the device restore.
                if (restored) tables!!["prefs"]?.firstOrNull()?.let { viewModel.getPreferences().save(it) }
                restored
            } catch (e: Exception) {
                e.printStackTrace()
                false
            }
        }
        result.postValue(restored)
    }
}
