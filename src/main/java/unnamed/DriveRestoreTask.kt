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
                // As on the device restore: the tables, the free counters, the preferences.
                tables != null && viewModel.restoreBackup(tables)
            } catch (e: Exception) {
                e.printStackTrace()
                false
            }
        }
        result.postValue(restored)
    }
}
