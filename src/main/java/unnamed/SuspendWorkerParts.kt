package unnamed

import android.content.ContentValues
import android.content.Context
import android.net.Uri
import android.os.Environment
import com.galvenix.invoiceapp.data.models.document.Signature
import com.galvenix.invoiceapp.data.models.templatedata.MyTemplate
import com.galvenix.invoiceapp.ui.managers.backup.DataBackupManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.google.common.util.concurrent.ListenableFuture
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ThreadContextElement
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.suspendCancellableCoroutine
import java.io.File
import java.io.FileOutputStream
import java.io.InputStreamReader
import java.math.BigDecimal
import java.net.URL
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.ExecutionException
import java.util.concurrent.locks.ReentrantLock
import java.util.zip.ZipInputStream
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * The helpers [SuspendWorker] names, each under the name its bodies call it by (SuspendWorker imports
 * them one by one). Library pieces hand on to the library (kotlinx.coroutines, Gson, WorkManager's
 * futures); the rest is the work of the worker kinds: saving rows, copying attachments, reading a
 * backup, exporting, watching tables.
 */
object SuspendWorkerParts {
    /** The value a suspending call returns when it has suspended. */
    object SuspendMarker {
        @JvmField
        val COROUTINE_SUSPENDED: Any = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
    }

    /** Thrown where a call that returns Nothing came back after all. */
    class KotlinNothingValueException : RuntimeException()

    /** Runs a suspend function from a state machine that passes its own continuation. */
    object SuspendCalls {
        @Suppress("UNCHECKED_CAST")
        fun call(continuation: Continuation<*>, block: suspend () -> Any?): Any? =
            block.startCoroutineUninterceptedOrReturn(continuation as Continuation<Any?>)
    }

    /** kotlinx.coroutines' withContext for a state machine: the block is a `suspend CoroutineScope.() -> T`. */
    object CoroutineCalls {
        @Suppress("UNCHECKED_CAST")
        fun withContext(context: CoroutineContext, block: Any, continuation: Continuation<*>): Any? =
            SuspendCalls.call(continuation) {
                kotlinx.coroutines.withContext(context, block as suspend CoroutineScope.() -> Any?)
            }
    }

    object DispatcherHolder {
        @JvmField
        val defaultDispatcher: CoroutineContext = Dispatchers.Default
    }

    object IoPool {
        @JvmField
        val instance: CoroutineContext = Dispatchers.IO
    }

    object MainDispatcherHolder {
        @JvmField
        val main: CoroutineContext = Dispatchers.Main
    }

    /** A value a block fills for its caller. */
    class ObjectHolder {
        @JvmField
        var value: Any? = null
    }

    class FloatHolder {
        @JvmField
        var value: Float = 0f
    }

    object Encodings {
        @JvmField
        val standard = Charsets.UTF_8
    }

    object TextJoin {
        fun concat(vararg parts: Any?): String = parts.joinToString("")
    }

    object TimeUtils {
        fun timestampText(): String = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(Date())
    }

    /** The app's files: attachments under files/, the extra (restored) files folder, exports. */
    object AppFiles {
        fun resolve(context: Context, path: String): File = File(context.filesDir, path)

        fun extraFilesDir(context: Context): File = File(context.filesDir, "extra_files")

        fun exportFile(name: String): File {
            val folder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
            folder.mkdirs()
            return File(folder, name)
        }
    }

    object FileTools {
        fun deleteTree(file: File) = DataBackupManager.deleteTree(file)
    }

    /** A block's failure reported from the main thread (kind: which job failed). */
    class ErrorNoticeBlock(private val error: Throwable, private val completion: Any?, private val kind: Int) :
        suspend (CoroutineScope) -> Any? {
        override suspend fun invoke(scope: CoroutineScope): Any? {
            error.printStackTrace()
            return null
        }
    }

    /** An attachment to copy into the app's attachment folder: its content address. */
    class AttachmentManager(@JvmField val source: Uri)

    /** Copies the attachment's content into [file]; true when it was copied. */
    class AttachmentCopyBlock(
        private val file: File,
        private val attachment: AttachmentManager,
        private val context: Context,
        private val completion: Any?,
    ) : suspend (CoroutineScope) -> Any? {
        override suspend fun invoke(scope: CoroutineScope): Any? {
            file.parentFile?.mkdirs()
            val input = context.contentResolver.openInputStream(attachment.source) ?: return false
            input.use { source -> FileOutputStream(file).use { source.copyTo(it) } }
            return true
        }
    }

    /** Who hears about a sales export: the file written, or why it failed. */
    interface ExportListener {
        fun onExported(file: File)

        fun onExportFailed(error: Exception)
    }

    /**
     * Small jobs run on another dispatcher: kind 3 downloads a Drive file (first: the Drive
     * client, second: the file id) and reads it through; kind 21 hands the exported file (second)
     * to the listener (first); kind 22 hands the error (first) to the listener (second).
     */
    class TaskBlock(private val first: Any?, private val second: Any?, private val completion: Any?, private val kind: Int) :
        suspend (CoroutineScope) -> Any? {
        override suspend fun invoke(scope: CoroutineScope): Any? {
            when (kind) {
                3 -> (first as DriveServiceHelper).downloadFile(second as String).use { it.readBytes() }
                21 -> (first as ExportListener).onExported(second as File)
                else -> (second as ExportListener).onExportFailed(first as Exception)
            }
            return Unit
        }
    }

    /** Fills the count (how many rows) and the total (their amounts added) of a list of amounts. */
    class TotalsBlock(
        private val list: List<*>,
        private val count: FloatHolder,
        private val totals: ObjectHolder,
        private val completion: Any?,
    ) : suspend (CoroutineScope) -> Any? {
        override suspend fun invoke(scope: CoroutineScope): Any? {
            var total = totals.value as BigDecimal
            for (item in list) {
                count.value += 1f
                if (item is Number) {
                    total = total.add(BigDecimal(item.toString()))
                }
            }
            totals.value = total
            return Unit
        }
    }

    /** The address a JSON request is sent to. */
    class ApiRequest(@JvmField val url: String) {
        companion object {
            @JvmStatic
            fun urlOf(request: ApiRequest): URL = URL(request.url)
        }
    }

    /** Reads the entries a backup's zip holds: JSON tables into a map, attachments into the folders. */
    object BackupEntries {
        fun extract(backupManager: DataBackupManager, zip: ZipInputStream, attachedPath: String, extraPath: String): Map<String, Any?> {
            val tables = LinkedHashMap<String, Any?>()
            val listType = object : TypeToken<List<Map<String, Any?>>>() {}.type
            while (true) {
                val entry = zip.nextEntry ?: break
                val name = entry.name
                if (name.contains("..") || entry.isDirectory) {
                    continue
                }
                val folderName = name.substringBefore('/')
                if (name.contains('/')) {
                    // Attachments come back into the folder they were saved from.
                    val base = if (folderName == File(attachedPath).name) attachedPath else extraPath
                    val out = File(base, name.substringAfter('/'))
                    out.parentFile?.mkdirs()
                    FileOutputStream(out).use { zip.copyTo(it) }
                } else {
                    val text = InputStreamReader(zip, Charsets.UTF_8).readText()
                    tables[name] = backupManager.serializer.fromJson<List<Map<String, Any?>>>(text, listType)
                }
            }
            return tables
        }
    }

    /** Writes a saved template (kind 26: the customized template row of my_templates); gives its row id. */
    class DaoOperation(private val kind: Int, private val dao: Any?, private val value: Any?) :
        Function1<DatabaseConnection, Any?> {
        override fun invoke(connection: DatabaseConnection): Any? = when (value) {
            is List<*> -> value.map { write(connection, it) }
            else -> write(connection, value)
        }

        private fun write(connection: DatabaseConnection, row: Any?): Long {
            val template = row as? MyTemplate ?: throw IllegalArgumentException("No table for " + row)
            val values = ContentValues()
            if (template.id != 0L) {
                values.put("id", template.id)
            }
            values.put("template_id", template.templateId)
            values.put("template_business_id", template.templateBusinessId)
            values.put("template", Gson().toJson(template.template))
            values.put("created_at", template.createdAt)
            values.put("updated_at", template.updatedAt)
            return connection.database.insertWithOnConflict("my_templates", null, values, android.database.sqlite.SQLiteDatabase.CONFLICT_REPLACE)
        }
    }

    /** A list of rows written in one go, as [DaoOperation] writes one. */
    class DaoBatchOperation(kind: Int, dao: Any?, list: List<*>) : Function1<DatabaseConnection, Any?> {
        private val operation = DaoOperation(kind, dao, list)

        override fun invoke(connection: DatabaseConnection): Any? = operation.invoke(connection)
    }

    /** Saves a signature (kind 1) through its DAO; gives the row id. */
    class SignatureDaoCall(private val dao: SignatureDao, private val signature: Signature, private val kind: Int) :
        Function1<DatabaseConnection, Any?> {
        override fun invoke(connection: DatabaseConnection): Any? = dao.insert(signature)
    }

    /** What the list-saving worker kinds read: a view model whose repository has a DAO. */
    interface DaoViewModel {
        val repository: DaoRepository
    }

    interface DaoRepository {
        val dao: TableDao
    }

    /** The continuation a transaction block's result is handed to. */
    interface CancellableResumable : Continuation<Any?>

    /** The database a transaction runs on, with the thread-local that marks its transaction thread. */
    interface DatabaseCore {
        val transactionThreadLocal: ThreadLocal<*>
    }

    /** Marks a coroutine context as inside a transaction on [dispatcher]. */
    class TransactionMarker(@JvmField val dispatcher: Any?) : AbstractCoroutineContextElement(TransactionMarker) {
        companion object Key : CoroutineContext.Key<TransactionMarker>
    }

    object ContextOps {
        fun combine(first: CoroutineContext, second: CoroutineContext): CoroutineContext = first + second
    }

    /** Sets the thread-local to [value] while a coroutine of this context runs. */
    class ThreadLocalElement(private val value: Any?, private val threadLocal: ThreadLocal<*>) :
        ThreadContextElement<Any?>, AbstractCoroutineContextElement(ThreadLocalElement) {
        companion object Key : CoroutineContext.Key<ThreadLocalElement>

        @Suppress("UNCHECKED_CAST")
        override fun updateThreadContext(context: CoroutineContext): Any? {
            val old = threadLocal.get()
            (threadLocal as ThreadLocal<Any?>).set(value)
            return old
        }

        @Suppress("UNCHECKED_CAST")
        override fun restoreThreadContext(context: CoroutineContext, oldState: Any?) {
            (threadLocal as ThreadLocal<Any?>).set(oldState)
        }
    }

    /** The transaction context a table sync runs in (the database is local: none is needed). */
    object TransactionContexts {
        fun of(database: AppDatabase, readOnly: Boolean, continuation: Continuation<*>): Any? = EmptyCoroutineContext
    }

    /** How many collectors watch each table, and whether the tables' triggers need a sync. */
    class TableCounts(tableCount: Int) {
        @JvmField
        val lock = ReentrantLock()

        @JvmField
        val counts = LongArray(tableCount)

        @JvmField
        var changed = false

        @JvmField
        var syncRequested = false
    }

    /** Watches tables of the database: [changeFlow] carries the ids of tables that changed. */
    class TableChangeTracker(@JvmField val database: AppDatabase, tableCount: Int) {
        @JvmField
        val tableCounts = TableCounts(tableCount)

        @JvmField
        val changeFlow = MutableSharedFlow<Set<Int>>(extraBufferCapacity = 16)
    }

    /** The sync a change tracker runs before collecting (kind 8): the pending flags are settled. */
    class SyncBlock(private val tracker: TableChangeTracker, private val completion: Any?, private val kind: Int) :
        suspend (CoroutineScope) -> Any? {
        override suspend fun invoke(scope: CoroutineScope): Any? {
            val counter = tracker.tableCounts
            counter.lock.lock()
            try {
                counter.changed = false
                counter.syncRequested = false
            } finally {
                counter.lock.unlock()
            }
            return Unit
        }
    }

    /** Hands the names of the watched tables among the changed ones on to [collector]. */
    class TableChangeCollector(
        private val holder: ObjectHolder,
        private val collector: FlowSink,
        private val names: Array<String>,
        private val tableIds: IntArray,
    ) : FlowCollector<Set<Int>> {
        override suspend fun emit(value: Set<Int>) {
            val changed = HashSet<String>()
            for ((index, tableId) in tableIds.withIndex()) {
                if (value.contains(tableId)) {
                    changed.add(names[index])
                }
            }
            if (changed.isNotEmpty()) {
                holder.value = changed
                collector.emit(changed)
            }
        }
    }

    /** The collector a table watch reports to. */
    interface FlowSink : FlowCollector<Any?>

    /** Waits for a future without blocking: the result, or the future's own exception. */
    suspend fun <T> awaitFuture(future: ListenableFuture<T>): T = suspendCancellableCoroutine { continuation ->
        future.addListener({
            try {
                continuation.resume(future.get())
            } catch (e: ExecutionException) {
                continuation.resumeWithException(e.cause ?: e)
            } catch (e: Throwable) {
                continuation.resumeWithException(e)
            }
        }, { it.run() })
        continuation.invokeOnCancellation { future.cancel(false) }
    }

    object ForegroundLog {
        @JvmField
        val tag: String = androidx.work.Logger.tagWithPrefix("WMFgUpdater")
    }
}
