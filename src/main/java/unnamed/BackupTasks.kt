package unnamed

import android.content.Context
import com.galvenix.invoiceapp.data.models.businessdata.BusinessLogo
import com.google.api.services.drive.Drive
import kotlinx.coroutines.CoroutineScope
import java.io.File
import java.io.InputStream

/*
 * The jobs of the device and Drive backup functions in ExportCoroutine.kt (createBackup,
 * restoreFromDrive, downloadBackup), over the backup screen's view model (HomeViewModel) and
 * DataBackupManager's compress/decompress/insertDataToDb; and the IO jobs of loadInBackground
 * and saveLogos.
 */

/** The backup screen's view model under the name the backup functions take it by. */
typealias BackupViewModel = HomeViewModel

/** A signed-in Drive service, as the restore reads a backup file from it. */
class DriveHelper(val drive: Drive)

/**
 * (file, manager, data, attachedDir, _, 4): writes the backup file (data and the attached files),
 * giving true when written. (stream, manager, context, _): reads a backup back into its tables.
 */
class BackupTask private constructor(
    private val target: Any?,
    private val manager: BackupManager,
    private val data: Map<*, *>?,
    private val attachedDir: File?,
    private val kind: Int
) : suspend (CoroutineScope) -> Any? {
    constructor(file: File, manager: BackupManager, data: Map<*, *>?, attachedDir: File, @Suppress("UNUSED_PARAMETER") completion: Any?, kind: Int) :
        this(file, manager, data, attachedDir, kind)

    constructor(stream: InputStream, manager: BackupManager, @Suppress("UNUSED_PARAMETER") context: Context, @Suppress("UNUSED_PARAMETER") completion: Any?) :
        this(stream, manager, null, null, -1)

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope): Any? =
        if (kind < 0) {
            manager.decompress(target as InputStream)
        } else {
            data != null && manager.compress(target as File, data as Map<String, List<*>>, attachedDir)
        }
}

/** Puts the tables of a downloaded backup into the database; true when restored. */
class RestoreTask(
    private val viewModel: BackupViewModel,
    private val data: Map<*, *>,
    @Suppress("UNUSED_PARAMETER") completion: Any?
) : suspend (CoroutineScope) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope): Any? =
        BackupManager(viewModel.context).insertDataToDb(data as Map<String, List<Map<String, *>>>)
}

/** Reports a failed backup step (on the main thread). */
class ErrorTask(
    private val error: Exception,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
    @Suppress("UNUSED_PARAMETER") kind: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        ErrorLog.log(error)
    }
}

/** A list that can be searched off the main thread (loadInBackground): the items matching query. */
interface ListSource {
    fun search(query: String, items: List<*>): List<*>?
}

/** Where the business logos are kept (saveLogos). */
interface LogoStore {
    fun save(context: Context, logo: BusinessLogo)
}

/** (source, query, items, _, 0) searches a ListSource; (store, context, logo, _, 2) saves one logo. */
class IoTask(
    private val first: Any,
    private val second: Any,
    private val third: Any,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
    private val kind: Int
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? =
        if (kind == 0) {
            (first as ListSource).search(second as String, third as List<*>)
        } else {
            (first as LogoStore).save(second as Context, third as BusinessLogo)
        }
}
