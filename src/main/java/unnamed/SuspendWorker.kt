/*
 * Bundles twenty unrelated suspend bodies into one resumable class, and caseIndex picks which body
 * runs. They cover saving records through view models, backing up and restoring an encrypted zip,
 * exporting sales as CSV, fetching JSON over HTTPS, observing table changes, running a block in a
 * transaction context and updating a worker's foreground notification. A caller invokes the object
 * with a scope or collector and a completion. invoke calls create to copy the captured fields into
 * a fresh instance with label 0, then runs invokeSuspend on that copy. Each body is a state
 * machine: label marks where to resume, and target, source, receiver and input carry the captured
 * values and any locals that must survive a suspension. Most bodies publish their outcome to a
 * ResultHolder sink; cases 4, 5 and 6 return it instead, and case 19 returns the foreground update
 * result.
 */
package unnamed

import android.content.Context
import com.galvenix.invoiceapp.data.managers.backup.ListOfMapTypeToken
import com.galvenix.invoiceapp.data.models.businessdata.Business
import com.galvenix.invoiceapp.data.models.businessdata.CurrencyInfo
import com.galvenix.invoiceapp.data.models.clientitem.Client
import com.galvenix.invoiceapp.data.models.commons.LanguageInfo
import com.galvenix.invoiceapp.data.models.document.Signature
import com.galvenix.invoiceapp.data.models.report.SalesByDay
import com.galvenix.invoiceapp.data.models.templatedata.MyTemplate
import com.galvenix.invoiceapp.data.models.templatedata.Template
import com.galvenix.invoiceapp.data.models.vendordata.Vendor
import com.galvenix.invoiceapp.invoicemaker.billingapp.R
import com.galvenix.invoiceapp.ui.export.ExportActivity
import com.galvenix.invoiceapp.ui.managers.backup.DataBackupManager
import com.google.api.services.drive.Drive
import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.FileWriter
import java.io.InputStream
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.lang.reflect.Type
import java.math.BigDecimal
import java.math.RoundingMode
import java.net.URLConnection
import java.nio.charset.Charset
import java.util.Objects
import java.util.UUID
import java.util.concurrent.ExecutionException
import java.util.concurrent.locks.ReentrantLock
import java.util.zip.ZipEntry
import java.util.zip.ZipInputStream
import java.util.zip.ZipOutputStream
import javax.crypto.Cipher
import javax.crypto.CipherInputStream
import javax.crypto.CipherOutputStream
import javax.net.ssl.HttpsURLConnection
import org.json.JSONObject
import androidx.lifecycle.ViewModel as BaseViewModel
import androidx.work.ForegroundInfo as ForegroundDetails
import androidx.work.ListenableWorker as BackgroundWorker
import androidx.work.Logger as WorkLog
import androidx.work.impl.model.WorkSpec as WorkSpecRecord
import androidx.work.impl.utils.WorkForegroundUpdater as ForegroundUpdater
import com.google.gson.Gson as JsonSerializer
import com.google.gson.stream.JsonWriter as JsonStreamWriter
import kotlin.coroutines.ContinuationInterceptor as TaskDispatcher
import kotlin.coroutines.CoroutineContext as ExecutionContext
import kotlin.coroutines.CoroutineContext.Element as ContextElement
import kotlin.coroutines.CoroutineContext as ContextElementBase
import kotlinx.coroutines.CoroutineScope as TaskScope
import unnamed.BinaryFunction
import unnamed.BinaryFunction as ErrorCallback
import unnamed.BinaryFunction as SuspendCallback
import unnamed.CsvWriter as CsvLineWriter
import unnamed.DriveBackupManager as DriveBackupViewModel
import unnamed.DriveServiceHelper as DriveFileClient
import unnamed.SuspendWorkerParts.ApiRequest
import unnamed.SuspendWorkerParts.AppFiles
import unnamed.SuspendWorkerParts.AttachmentCopyBlock
import unnamed.SuspendWorkerParts.AttachmentManager
import unnamed.SuspendWorkerParts.BackupEntries
import unnamed.SuspendWorkerParts.CancellableResumable
import unnamed.SuspendWorkerParts.ContextOps
import unnamed.SuspendWorkerParts.CoroutineCalls
import unnamed.SuspendWorkerParts.DaoBatchOperation
import unnamed.SuspendWorkerParts.DaoOperation
import unnamed.SuspendWorkerParts.DaoViewModel as BulkImportViewModel
import unnamed.SuspendWorkerParts.DaoViewModel as BulkSaveViewModel
import unnamed.SuspendWorkerParts.DaoViewModel as ListStoreViewModel
import unnamed.SuspendWorkerParts.DaoViewModel as ListSyncViewModel
import unnamed.SuspendWorkerParts.DatabaseCore
import unnamed.SuspendWorkerParts.DispatcherHolder
import unnamed.SuspendWorkerParts.Encodings
import unnamed.SuspendWorkerParts.ErrorNoticeBlock
import unnamed.SuspendWorkerParts.ExportListener
import unnamed.SuspendWorkerParts.FileTools
import unnamed.SuspendWorkerParts.FloatHolder
import unnamed.SuspendWorkerParts.FlowSink
import unnamed.SuspendWorkerParts.ForegroundLog
import unnamed.SuspendWorkerParts.IoPool
import unnamed.SuspendWorkerParts.KotlinNothingValueException
import unnamed.SuspendWorkerParts.MainDispatcherHolder
import unnamed.SuspendWorkerParts.ObjectHolder
import unnamed.SuspendWorkerParts.SignatureDaoCall
import unnamed.SuspendWorkerParts.SuspendCalls
import unnamed.SuspendWorkerParts.SuspendMarker
import unnamed.SuspendWorkerParts.SyncBlock
import unnamed.SuspendWorkerParts.TableChangeCollector
import unnamed.SuspendWorkerParts.TableChangeTracker
import unnamed.SuspendWorkerParts.TaskBlock
import unnamed.SuspendWorkerParts.TextJoin
import unnamed.SuspendWorkerParts.ThreadLocalElement
import unnamed.SuspendWorkerParts.TimeUtils
import unnamed.SuspendWorkerParts.TotalsBlock
import unnamed.SuspendWorkerParts.TransactionContexts
import unnamed.SuspendWorkerParts.TransactionMarker

/**
 * Several suspend blocks merged into one class; [caseIndex] selects which body runs.
 */
class SuspendWorker : SuspendBlock, BinaryFunction {
    /**
     * Resume point of the running body: 0 on the first run, set just before each call that may
     * suspend, so the next invokeSuspend call, with the resumed value in o, enters the matching
     * branch. A label a body does not expect ends in StateErrors.fail and a null return.
     */
    @JvmField
    var label: Int = 0

    /**
     * Chosen at construction and never changed. create passes it on, so the fresh copy runs the
     * same body as the instance it was made from.
     */
    @JvmField
    val caseIndex: Int

    /**
     * Role depends on the case: the sink in cases 0, 1, 2 and 12, the backup manager in 5 and 6, a
     * callback in 10 and 11, the table names in 17. In the save cases (3, 8, 9, 13 to 16 and 18)
     * it is filled with the sink from target just before suspending, so the resume branch can read
     * it back.
     */
    @JvmField
    var receiver: Any? = null

    /**
     * Main argument of the body, such as the record to save, the list, the Context or the table
     * ids; nothing here reassigns it after construction.
     */
    @JvmField
    val input: Any?

    @JvmField
    var target: Any? = null

    /**
     * Usually the view model, manager or stream the body works on. Case 6 replaces it with the
     * opened FileInputStream so the resume branch can close it, and case 12 keeps the totals
     * holder here across the suspension.
     */
    @JvmField
    var source: Any? = null

    /**
     * Used only for case 12: the sink goes in receiver and the list to total goes in input.
     */
    constructor(sink: ResultHolder, list: List<*>, completion: Resumable?) : super(2, completion) {
        caseIndex = 12
        receiver = sink
        input = list
    }

    /**
     * Save-and-publish cases 3, 8, 9, 13, 14, 16 and 18 use this form through create: sink in
     * target, view model in source, the record or list in input. receiver stays null until the
     * body stashes the sink there.
     */
    constructor(sink: ResultHolder, viewModel: BaseViewModel, value: Any?, completion: Resumable?, caseIndex: Int) :
        super(2, completion) {
        this.caseIndex = caseIndex
        target = sink
        source = viewModel
        input = value
    }

    /**
     * Case 19, the fallback branch of invokeSuspend, which waits for the worker's ForegroundInfo
     * and hands it to the updater.
     */
    constructor(worker: BackgroundWorker, workSpec: WorkSpecRecord, updater: ForegroundUpdater, context: Context,
        completion: Resumable?) : super(2, completion) {
        caseIndex = 19
        target = worker
        source = workSpec
        receiver = updater
        input = context
    }

    /**
     * Case 1: runs a Drive task for fileId on the IO pool and publishes a success-or-error pair to
     * the sink.
     */
    constructor(viewModel: DriveBackupViewModel, fileId: String, drive: Drive, sink: ResultHolder,
        completion: Resumable?) : super(2, completion) {
        caseIndex = 1
        source = viewModel
        target = fileId
        input = drive
        receiver = sink
    }

    /**
     * Case 5, restoring from a stream. Case 6 also builds one of these directly, with a null
     * completion, and runs it through withContext on the IO pool.
     */
    constructor(stream: InputStream, backupManager: DataBackupManager, context: Context, completion: Resumable?) :
        super(2, completion) {
        caseIndex = 5
        source = stream
        receiver = backupManager
        input = context
    }

    /**
     * Generic form used by create for cases 0, 4, 7, 10 and 15. The four values land in target,
     * source, input and receiver in that order, which is the order each of those bodies reads them
     * back.
     */
    constructor(first: Any?, second: Any?, third: Any?, fourth: Any?, completion: Resumable?, caseIndex: Int) :
        super(2, completion) {
        this.caseIndex = caseIndex
        target = first
        source = second
        input = third
        receiver = fourth
    }

    /**
     * Generic form for cases 2, 11 and 17: values go to source, input and receiver. Cases 11 and
     * 17 then get target filled from the value passed to create.
     */
    constructor(first: Any?, second: Any?, third: Any?, completion: Resumable?, caseIndex: Int) :
        super(2, completion) {
        this.caseIndex = caseIndex
        source = first
        input = second
        receiver = third
    }

    /**
     * Case 6: opens the backup file at path and restores from it by running case 5.
     */
    constructor(path: String, backupManager: DataBackupManager, context: Context, completion: Resumable?) :
        super(2, completion) {
        caseIndex = 6
        target = path
        receiver = backupManager
        input = context
    }

    /**
     * Saves the template as a new [MyTemplate] and publishes the result.
     */
    private fun saveTemplate(o: Any?): Any? {
        val sink: ResultHolder
        val result: Any?
        if (label != 0) {
            if (label != 1) {
                StateErrors.fail("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            // Resuming at label 1: locals did not survive the suspension, so the sink is read back
            // from receiver, where the first run stored it.
            sink = receiver as ResultHolder
            ResultChecks.throwOnFailure(o)
            result = o
        } else {
            // First run: builds the MyTemplate and starts the DAO write.
            ResultChecks.throwOnFailure(o)
            sink = target as ResultHolder
            val repository = (source as TemplateViewModel).repository
            val template = input as Template
            val templateId = template.templateId
            // The new MyTemplate reuses the template's own templateId, so the stored row is keyed
            // by the id of the template being saved.
            val myTemplate = MyTemplate(templateId = templateId, template = template)
            // The sink and label are stored before the call that may suspend. If it does suspend,
            // the resumed call lands in the label 1 branch and finds the sink.
            receiver = sink
            label = 1
            val dao = repository.templateDao
            // RoomCalls runs the DAO operation against the DAO's database. It returns the result
            // at once, or COROUTINE_SUSPENDED, in which case the result arrives later as o.
            result = RoomCalls.performSuspending(this, dao.database, false, true, DaoOperation(26, dao, myTemplate))
            val suspended: Any = SuspendMarker.COROUTINE_SUSPENDED
            if (result === suspended) {
                return suspended
            }
        }
        // Runs on both paths, so the sink gets the DAO result whether the write finished at once
        // or after resuming.
        sink.publish(result)
        return UnitValue.INSTANCE
    }

    /**
     * Registers the observed tables, syncs once if needed and then collects table changes;
     * the tables are released again when collecting ends.
     */
    private fun observeTables(o: Any?): Any? {
        // Ids of the tables observed. They are counted in on the way in and counted out again when
        // collecting ends.
        val tableIds = input as IntArray
        // Tracker whose per-table counts, database and change flow the whole body works with.
        val tracker = source as TableChangeTracker
        val suspended: Any = SuspendMarker.COROUTINE_SUSPENDED
        val error: Throwable
        // Label 3 means collecting has finished. throwOnFailure rethrows its failure, and a normal
        // finish becomes a KotlinNothingValueException. Either way the throwable is kept, so the
        // release step below runs before it is thrown on.
        if (label == 3) {
            error = try {
                ResultChecks.throwOnFailure(o)
                throw KotlinNothingValueException()
            } catch (e1: Throwable) {
                e1
            }
        } else {
            val collector: FlowSink
            var syncFirst = false
            var transactionContext: Any? = null
            when (label) {
                0 -> {
                    ResultChecks.throwOnFailure(o)
                    collector = target as FlowSink
                    // Per-table observer counts, guarded by counter.lock, so concurrent observers
                    // see consistent counts.
                    val counter = tracker.tableCounts
                    val lock: ReentrantLock = counter.lock
                    lock.lock()
                    val changed: Int
                    try {
                        var anyAdded = 0
                        for (tableId in tableIds) {
                            // Post-increment test: a count going from 0 to 1 means this is the
                            // first observer of that table, so the counter is marked changed. For
                            // example, counts [0, 2] with ids [0, 1] become [1, 3], and table 0
                            // sets changed.
                            if (counter.counts[tableId]++ == 0L) {
                                counter.changed = true
                                anyAdded = 1
                            }
                        }
                        // A sync is needed when a table was newly added, when the counter was
                        // already marked changed, or when a sync was requested. Otherwise
                        // collecting starts at once.
                        changed = if (anyAdded == 0 && !counter.changed && !counter.syncRequested) 0 else 1
                    } finally {
                        lock.unlock()
                    }
                    // Only when a sync is needed is a transaction context obtained from the
                    // database. That call may suspend, and its result then comes back in the label
                    // 1 branch.
                    if (changed != 0) {
                        val database = tracker.database
                        target = collector
                        label = 1
                        transactionContext = TransactionContexts.of(database, false, this)
                        if (transactionContext === suspended) {
                            return suspended
                        }
                        syncFirst = true
                    }
                }
                // Resumed with the transaction context as o, so the sync step still runs.
                1 -> {
                    collector = target as FlowSink
                    ResultChecks.throwOnFailure(o)
                    transactionContext = o
                    syncFirst = true
                }
                // Resumed after the sync finished; it goes straight on to collecting.
                2 -> {
                    collector = target as FlowSink
                    ResultChecks.throwOnFailure(o)
                }
                else -> {
                    StateErrors.fail("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
            }
            // SyncBlock runs against the tracker inside the transaction context before collection
            // begins. target keeps the collector so label 2 can find it.
            if (syncFirst) {
                val context = transactionContext as ExecutionContext
                val block = SyncBlock(tracker, null, 8)
                target = collector
                label = 2
                if (CoroutineCalls.withContext(context, block, this) === suspended) {
                    return suspended
                }
            }
            error = try {
                // Holder shared with TableChangeCollector, which also gets the downstream
                // collector, the table names from receiver and the ids.
                val holder = ObjectHolder()
                val flow = tracker.changeFlow
                @Suppress("UNCHECKED_CAST")
                val tableCollector = TableChangeCollector(holder, collector, receiver as Array<String>, tableIds)
                // target is cleared and label set to 3 before collecting, so any resume, on
                // failure or cancellation, goes to the release path.
                target = null
                label = 3
                if (SuspendCalls.call(this) { flow.collect(tableCollector) } === suspended) return suspended
                return suspended
            } catch (e1: Throwable) {
                e1
            }
        }
        // Release step: each id's count is decremented under the lock. A count going from 1 to 0
        // means the last observer of that table has left, so the counter is marked changed.
        val counter = tracker.tableCounts
        val lock: ReentrantLock = counter.lock
        lock.lock()
        try {
            var anyRemoved = 0
            for (tableId in tableIds) {
                if (counter.counts[tableId]-- == 1L) {
                    counter.changed = true
                    anyRemoved = 1
                }
            }
            if (anyRemoved == 0 && !counter.changed) {
                counter.syncRequested
            }
        } finally {
            lock.unlock()
        }
        // The collection's error, including cancellation, is thrown on only after the counts have
        // been released.
        throw error
    }

    /**
     * Saves the vendor and publishes the result.
     */
    private fun saveVendor(o: Any?): Any? {
        // o is kept as the default result, so a resume at label 1 publishes the resumed value.
        var result = o
        val sink: ResultHolder
        if (label != 0) {
            if (label != 1) {
                StateErrors.fail("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            sink = receiver as ResultHolder
            ResultChecks.throwOnFailure(o)
        } else {
            ResultChecks.throwOnFailure(o)
            sink = target as ResultHolder
            val repository = source as VendorViewModel
            val vendor = input as Vendor
            receiver = sink
            label = 1
            // The view model's save may suspend, and its outcome then arrives as o at label 1.
            val saved: Any? = repository.save(vendor)
            val suspended: Any = SuspendMarker.COROUTINE_SUSPENDED
            if (saved === suspended) {
                return suspended
            }
            result = saved
        }
        // The sink gets the saved result from whichever path ran.
        sink.publish(result)
        return UnitValue.INSTANCE
    }

    /**
     * Entry for the two-argument call: create builds a fresh copy bound to the completion in o1,
     * and that copy runs from label 0 with Unit.
     */
    override fun invoke(o: Any?, o1: Any?): Any? {
        val unit: Any = UnitValue.INSTANCE
        return when (caseIndex) {
            // Case 17 runs the copy with the collector and then returns COROUTINE_SUSPENDED,
            // whatever invokeSuspend gave back.
            17 -> {
                val collector = o as FlowSink
                (create(o1 as Resumable?, collector) as SuspendWorker).invokeSuspend(unit)
                SuspendMarker.COROUTINE_SUSPENDED
            }
            else -> {
                // Every other case gets a scope here and returns the body's own result. Of these,
                // only case 11 keeps the scope, through create's value parameter.
                val scope = o as TaskScope
                (create(o1 as Resumable?, scope) as SuspendWorker).invokeSuspend(unit)
            }
        }
    }

    /**
     * Copies the captured fields into a new instance whose label is 0, picking the constructor
     * whose parameter order matches how each body reads its fields. value is used only by cases 11
     * and 17.
     */
    override fun create(completion: Resumable?, value: Any?): Resumable {
        return when (caseIndex) {
            0 -> SuspendWorker(target as String, source as AttachmentManager, input as Context,
                receiver as ResultHolder, completion, 0)
            1 -> SuspendWorker(source as DriveBackupViewModel, target as String, input as Drive,
                receiver as ResultHolder, completion)
            2 -> SuspendWorker(source as BusinessViewModel, input as Template, receiver as ResultHolder, completion, 2)
            3 -> SuspendWorker(target as ResultHolder, source as ClientViewModel, input as Client, completion, 3)
            4 -> SuspendWorker(target as File, source as DataBackupManager, input as Map<*, *>, receiver as File,
                completion, 4)
            5 -> SuspendWorker(source as InputStream, receiver as DataBackupManager, input as Context, completion)
            6 -> SuspendWorker(target as String, receiver as DataBackupManager, input as Context, completion)
            7 -> SuspendWorker(target as ExportActivity, source as List<*>, input as CurrencyInfo,
                receiver as ExportListener, completion, 7)
            8 -> SuspendWorker(target as ResultHolder, source as BulkSaveViewModel, input as List<*>, completion, 8)
            9 -> SuspendWorker(target as ResultHolder, source as BulkImportViewModel, input as List<*>, completion, 9)
            10 -> SuspendWorker(target as ApiRequest, source as Map<*, *>, input as SuspendCallback,
                receiver as ErrorCallback, completion, 10)
            11 -> {
                val worker = SuspendWorker(source as DatabaseCore, input as CancellableResumable,
                    receiver as SuspendCallback, completion, 11)
                // Case 11 needs the scope later, to read its dispatcher, so it goes in target.
                worker.target = value
                worker
            }
            12 -> SuspendWorker(receiver as ResultHolder, input as List<*>, completion)
            13 -> SuspendWorker(target as ResultHolder, source as SignatureViewModel, input as Signature, completion, 13)
            14 -> SuspendWorker(target as ResultHolder, source as ListSyncViewModel, input as List<*>, completion, 14)
            // Case 15 passes a null fourth value, so receiver starts empty. saveTemplate fills it
            // with the sink before suspending.
            15 -> SuspendWorker(target as ResultHolder, source as TemplateViewModel, input as Template, null, completion, 15)
            16 -> SuspendWorker(target as ResultHolder, source as ListStoreViewModel, input as List<*>, completion, 16)
            17 -> {
                @Suppress("UNCHECKED_CAST")
                val worker = SuspendWorker(source as TableChangeTracker, input as IntArray, receiver as Array<String>,
                    completion, 17)
                // Case 17 keeps the collector in target, where observeTables reads it at label 0.
                worker.target = value
                worker
            }
            18 -> SuspendWorker(target as ResultHolder, source as VendorViewModel, input as Vendor, completion, 18)
            else -> SuspendWorker(target as BackgroundWorker, source as WorkSpecRecord, receiver as ForegroundUpdater,
                input as Context, completion)
        }
    }

    override fun invokeSuspend(o: Any?): Any? {
        // Only case 4 sets this; it stays false unless the backup zip was written and closed.
        var success = false
        // Cases 7 and 10 may replace this with COROUTINE_SUSPENDED before returning it.
        var unit: Any = UnitValue.INSTANCE
        val suspended: Any = SuspendMarker.COROUTINE_SUSPENDED
        when (caseIndex) {
            0 -> {
                val name = target as String
                val saved: Boolean
                when (label) {
                    0 -> {
                        ResultChecks.throwOnFailure(o)
                        // An empty name skips the copy and publishes false.
                        if (name.length == 0) {
                            saved = false
                        } else {
                            val attachmentManager = source as AttachmentManager
                            val context = input as Context
                            // The attachment file sits under attached_files in the app's files,
                            // named by the given name.
                            val file = AppFiles.resolve(context, "attached_files" + File.separator + name)
                            label = 1
                            DispatcherHolder.defaultDispatcher
                            // The copy block runs on the IO pool. Its Boolean result is read
                            // directly, or arrives as o at label 1 after a suspension.
                            val result = CoroutineCalls.withContext(IoPool.instance,
                                AttachmentCopyBlock(file, attachmentManager, context, null), this)
                            if (result === suspended) {
                                return suspended
                            }
                            saved = result as Boolean
                        }
                    }
                    1 -> {
                        ResultChecks.throwOnFailure(o)
                        saved = o as Boolean
                    }
                    else -> {
                        StateErrors.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                (receiver as ResultHolder).publish(saved)
                return unit
            }
            1 -> {
                // Read before the label switch, since both the success and the error paths publish
                // to it.
                val sink = receiver as ResultHolder
                val error: Exception = when (label) {
                    0 -> {
                        ResultChecks.throwOnFailure(o)
                        try {
                            val backupManager = (source as DriveBackupViewModel).backupManager
                            val fileId = target as String
                            val drive = input as Drive
                            // The Drive service is wrapped in a DriveFileClient, which the
                            // TaskBlock uses together with fileId.
                            val driveClient = DriveFileClient(drive)
                            label = 1
                            DispatcherHolder.defaultDispatcher
                            val result = CoroutineCalls.withContext(IoPool.instance,
                                TaskBlock(driveClient, fileId, null, 3), this)
                            // The task's result value is not used; the only check is whether it
                            // suspended.
                            if ((if (result !== suspended) unit else result) === suspended) {
                                return suspended
                            }
                            // Success is published as the pair (true, null).
                            sink.publish(ValuePair(true, null))
                            return unit
                        } catch (e1: Exception) {
                            e1
                        }
                    }
                    // On resume, a failed task is rethrown by throwOnFailure and caught, so it
                    // goes to the error publish below.
                    1 -> try {
                        ResultChecks.throwOnFailure(o)
                        sink.publish(ValuePair(true, null))
                        return unit
                    } catch (e1: Exception) {
                        e1
                    }
                    else -> {
                        StateErrors.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // Any Exception from either label ends here: the sink gets (false, error) and the
                // trace is printed. Throwables that are not Exceptions propagate.
                sink.publish(ValuePair(false, error))
                error.printStackTrace()
                return unit
            }
            2 -> {
                // A var because the label 3 branch replaces it with the sink stored in target.
                var sink = receiver as ResultHolder
                val viewModel = source as BusinessViewModel
                val preferenceStore = viewModel.preferencesHolder
                val settings = viewModel.settingsStore
                val business: Business
                val saved: Any?
                if (label == 2) {
                    business = target as Business
                    ResultChecks.throwOnFailure(o)
                    saved = o
                } else {
                    when (label) {
                        0 -> {
                            ResultChecks.throwOnFailure(o)
                            label = 1
                            // Only whether the currency list call suspends is checked; its value
                            // is not used. On resume the body goes on from label 1.
                            if ((settings.target.getCurrencyList() as Any?) === suspended) {
                                return suspended
                            }
                        }
                        1 -> ResultChecks.throwOnFailure(o)
                        // Label 3: resumed after loading the already selected business, which is
                        // published as is.
                        3 -> {
                            sink = target as ResultHolder
                            ResultChecks.throwOnFailure(o)
                            sink.publish(o)
                            return unit
                        }
                        else -> {
                            StateErrors.fail("call to 'resume' before 'invoke' with coroutine")
                            return null
                        }
                    }
                    // An already selected business is loaded instead of creating a new one.
                    if (preferenceStore.preferences.getLong("selected_business_id", 0L) != 0L) {
                        // The sink goes in target so the label 3 branch can publish the loaded
                        // business.
                        target = sink
                        label = 3
                        val loaded = SuspendCalls.call(this) { viewModel.loadSelectedBusiness() }
                        if (loaded === suspended) {
                            return suspended
                        }
                        sink.publish(loaded)
                        return unit
                    }
                    // An empty currency code falls back to a built-in US dollar CurrencyInfo.
                    var info = settings.getCurrencyInfo()
                    if (info.currencyCode.length <= 0) {
                        info = CurrencyInfo("United State", "US", "USD", "\$", 0, 0, 2)
                    }
                    business = viewModel.defaultBusiness()
                    business.currencyInfo = info
                    val currencyInfo = business.currencyInfo
                    val dateFormat = business.currencyInfo.dateFormat
                    val datePatterns = DatePickerDialogs.dateFormatPatterns
                    // A dateFormat index below 6 selects its pattern, and anything else uses
                    // pattern 0. For example, 3 gives datePatterns[3] and 9 gives datePatterns[0].
                    currencyInfo.dateFormatPattern = if (dateFormat < 6) datePatterns[dateFormat] else datePatterns[0]
                    val currencyInfo1 = business.currencyInfo
                    val currencyFormat = business.currencyInfo.currencyFormat
                    val currencyPatterns = DatePickerDialogs.numberFormatPatterns
                    // The same rule as above maps currencyFormat to a number pattern.
                    currencyInfo1.currencyFormatPattern =
                        if (currencyFormat < 6) currencyPatterns[currencyFormat] else currencyPatterns[0]
                    // The new business takes the template passed in as input.
                    business.template = input as Template
                    val repository = viewModel.repository
                    // The business is kept in target so the label 2 branch can still reach it
                    // after create suspends.
                    target = business
                    label = 2
                    saved = SuspendCalls.call(this) { repository.create(business) }
                    if (saved === suspended) {
                        return suspended
                    }
                }
                // The created business becomes the selected one and is published.
                val savedBusiness = saved as Business
                viewModel.saveSelectedBusiness(savedBusiness)
                preferenceStore.preferences.getLong("selected_business_id", 0L)
                val info = settings.getCurrencyInfo()
                val languageInfo: LanguageInfo? = business.languageInfo
                info.toString()
                Objects.toString(languageInfo)
                sink.publish(savedBusiness)
                return unit
            }
            3 -> {
                val sink: ResultHolder
                val result: Any?
                when (label) {
                    0 -> {
                        ResultChecks.throwOnFailure(o)
                        sink = target as ResultHolder
                        val repository = (source as ClientViewModel).repository
                        val client = input as Client
                        receiver = sink
                        label = 1
                        // The repository insert may suspend. Its result then arrives as o at label
                        // 1, with the sink read back from receiver.
                        result = SuspendCalls.call(this) { repository.insert(client) }
                        if (result === suspended) {
                            return suspended
                        }
                    }
                    1 -> {
                        sink = receiver as ResultHolder
                        ResultChecks.throwOnFailure(o)
                        result = o
                    }
                    else -> {
                        StateErrors.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // The insert result, or the resumed value, is published.
                sink.publish(result)
                return unit
            }
            4 -> {
                // Writes the tables as JSON entries and the attachment folder into an encrypted zip.
                val backupManager = source as DataBackupManager
                // Label 0 writes the backup. Label 1 is the resume after the error notice, which
                // only rethrows a failure and returns the false success.
                when (label) {
                    0 -> {
                        ResultChecks.throwOnFailure(o)
                        try {
                            val file = target as File
                            // Streams are layered file, cipher, buffer, zip, so everything written
                            // to the zip is compressed first and then encrypted on its way to the
                            // file.
                            val fileStream = FileOutputStream(file)
                            val cipher = backupManager.encryptCipher as Cipher
                            val cipherStream = CipherOutputStream(fileStream, cipher)
                            val bufferedStream = BufferedOutputStream(cipherStream)
                            val stream = ZipOutputStream(bufferedStream)
                            val map = input as Map<*, *>
                            val folder = receiver as File
                            try {
                                val listType: Type = ListOfMapTypeToken().type
                                // Each map entry becomes one zip entry, named by its key, holding
                                // that entry's list serialized as JSON with the shared
                                // list-of-maps type.
                                for (entry in map.entries) {
                                    val key = entry.key as String
                                    val value = entry.value as List<*>
                                    stream.putNextEntry(ZipEntry(key))
                                    val charset: Charset = Encodings.standard
                                    // The writer and JsonWriter are flushed rather than closed;
                                    // closing them would close the zip stream and end the backup
                                    // after the first entry.
                                    val writer = OutputStreamWriter(stream, charset)
                                    val jsonWriter = JsonStreamWriter(writer)
                                    (backupManager.serializer as JsonSerializer).toJson(value, listType, jsonWriter)
                                    // Both are flushed before closeEntry, so their buffered text
                                    // lands inside this entry and not in the next one.
                                    jsonWriter.flush()
                                    writer.flush()
                                    stream.closeEntry()
                                }
                                // The attachment folder is added only if it exists as a directory.
                                // Its parent's path, or an empty string when there is no parent,
                                // is passed to zipFolder.
                                if (folder.exists() && folder.isDirectory) {
                                    val absolutePath = folder.parentFile?.absolutePath ?: ""
                                    DataBackupManager.zipFolder(folder, stream, absolutePath)
                                }
                            } catch (e1: Throwable) {
                                // On any failure the zip stream is closed with the error attached,
                                // then the error is rethrown to the outer catch.
                                SharedUtils.closeFinally(stream, e1)
                                throw e1
                            }
                            // Closing the zip writes its directory and closes the cipher stream,
                            // which finishes the last encrypted block. Only after that is success
                            // set.
                            stream.close()
                            success = true
                        } catch (e: Exception) {
                            DispatcherHolder.defaultDispatcher
                            val notice = ErrorNoticeBlock(e, null, 0)
                            label = 1
                            if (CoroutineCalls.withContext(MainDispatcherHolder.main, notice, this) === suspended) {
                                return suspended
                            }
                        }
                    }
                    1 -> ResultChecks.throwOnFailure(o)
                    else -> {
                        StateErrors.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // The result is returned directly rather than published: true only when the whole
                // zip was written and closed.
                return success
            }
            5 -> {
                // Decrypts the backup stream and extracts it into fresh attachment folders.
                val backupManager = receiver as DataBackupManager
                // Label 1 resumes after extraction and carries on below. Label 2 resumes after the
                // error notice and returns null.
                when (label) {
                    0 -> ResultChecks.throwOnFailure(o)
                    1 -> {}
                    2 -> {
                        ResultChecks.throwOnFailure(o)
                        return null
                    }
                    else -> {
                        StateErrors.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                val error: Exception = try {
                    val zip: ZipInputStream
                    val extracted: Any?
                    if (label == 1) {
                        // The open zip stream was kept in target across the suspension, so it can
                        // be closed on this path too.
                        zip = target as ZipInputStream
                        extracted = try {
                            ResultChecks.throwOnFailure(o)
                            o
                        } catch (e1: Throwable) {
                            // A failed extraction closes the zip with the error attached before
                            // rethrowing it.
                            SharedUtils.closeFinally(zip, e1)
                            throw e1
                        }
                    } else {
                        val stream = source as InputStream
                        // The decrypt cipher must match the one used to write the backup, or the
                        // zip entries below will not read back.
                        val cipher = backupManager.decryptCipher as Cipher
                        val cipherStream = CipherInputStream(stream, cipher)
                        val bufferedStream = BufferedInputStream(cipherStream)
                        zip = ZipInputStream(bufferedStream)
                        val context = input as Context
                        extracted = try {
                            // The attachment folder and the extra files folder are deleted and
                            // recreated empty before extracting, so restored files replace, not
                            // merge with, existing ones.
                            val file = AppFiles.resolve(context, "attached_files")
                            val file1 = AppFiles.extraFilesDir(context)
                            if (file.exists()) {
                                FileTools.deleteTree(file)
                            }
                            if (file1.exists()) {
                                FileTools.deleteTree(file1)
                            }
                            file.mkdirs()
                            file1.mkdirs()
                            val absolutePath = file.absolutePath
                            val absolutePath1 = file1.absolutePath
                            // The zip is kept in target and label set to 1 before extraction,
                            // which may suspend.
                            target = zip
                            label = 1
                            val result = BackupEntries.extract(backupManager, zip, absolutePath,
                                absolutePath1)
                            if (result === suspended) {
                                return suspended
                            }
                            result
                        } catch (e1: Throwable) {
                            SharedUtils.closeFinally(zip, e1)
                            throw e1
                        }
                    }
                    // The extracted value must be a Map or null; a failed cast still closes the
                    // zip.
                    val map = try {
                        extracted as Map<*, *>?
                    } catch (e1: Throwable) {
                        SharedUtils.closeFinally(zip, e1)
                        throw e1
                    }
                    // Closes the zip normally, which also closes the cipher and source streams
                    // beneath it.
                    SharedUtils.closeFinally(zip, null)
                    // Returns the restored data map to the caller, which is case 6 when reached
                    // through it.
                    return map
                } catch (e: Exception) {
                    e
                }
                DispatcherHolder.defaultDispatcher
                // Any Exception from the restore shows an error notice on the main dispatcher.
                // target is cleared and null is returned after it.
                val notice = ErrorNoticeBlock(error, null, 1)
                target = null
                label = 2
                if (CoroutineCalls.withContext(MainDispatcherHolder.main, notice, this) === suspended) {
                    return suspended
                }
                return null
            }
            6 -> {
                when (label) {
                    0 -> ResultChecks.throwOnFailure(o)
                    1 -> {}
                    2 -> {
                        ResultChecks.throwOnFailure(o)
                        return null
                    }
                    else -> {
                        StateErrors.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                val error: Exception = try {
                    val stream: FileInputStream
                    val extracted: Any?
                    if (label == 1) {
                        // The FileInputStream opened on the first run was kept in source, so it is
                        // closed once the restore resumes.
                        stream = source as FileInputStream
                        extracted = try {
                            ResultChecks.throwOnFailure(o)
                            o
                        } catch (e1: Throwable) {
                            SharedUtils.closeFinally(stream, e1)
                            throw e1
                        }
                    } else {
                        val path = target as String
                        val file = File(path)
                        // Opening the file may throw, for example for a missing path; that is
                        // caught below and shown as an error notice.
                        stream = FileInputStream(file)
                        val backupManager = receiver as DataBackupManager
                        val context = input as Context
                        extracted = try {
                            // The stream is stored before suspending, so label 1 can close it.
                            source = stream
                            label = 1
                            DispatcherHolder.defaultDispatcher
                            // Restoring is delegated to a new case 5 instance, with a null
                            // completion, run on the IO pool. Case 5 reports its own errors and
                            // yields the map or null.
                            val result = CoroutineCalls.withContext(IoPool.instance,
                                SuspendWorker(stream, backupManager, context, null), this)
                            if (result === suspended) {
                                return suspended
                            }
                            result
                        } catch (e1: Throwable) {
                            SharedUtils.closeFinally(stream, e1)
                            throw e1
                        }
                    }
                    val map = try {
                        extracted as Map<*, *>?
                    } catch (e1: Throwable) {
                        SharedUtils.closeFinally(stream, e1)
                        throw e1
                    }
                    // The file stream is closed once the map has been obtained, and the map is
                    // returned.
                    SharedUtils.closeFinally(stream, null)
                    return map
                } catch (e: Exception) {
                    e
                }
                DispatcherHolder.defaultDispatcher
                // Only failures that escape case 5 reach this notice. source is cleared, and null
                // is returned after the notice.
                val notice = ErrorNoticeBlock(error, null, 3)
                source = null
                label = 2
                if (CoroutineCalls.withContext(MainDispatcherHolder.main, notice, this) === suspended) {
                    return suspended
                }
                return null
            }
            7 -> {
                // Exports the daily sales as a CSV file.
                val listener = receiver as ExportListener
                val activity: Context = target as ExportActivity
                val error: Exception = when (label) {
                    0 -> {
                        ResultChecks.throwOnFailure(o)
                        // The file name carries a timestamp, for example sales_trend_<time>.csv,
                        // so repeated exports do not share a name.
                        val file = AppFiles.exportFile("sales_trend_" + TimeUtils.timestampText() + ".csv")
                        var writer: FileWriter? = null
                        try {
                            writer = FileWriter(file)
                            val csv = CsvLineWriter(writer)
                            // The header row uses localized strings from the activity in column
                            // order: date, invoices, sales, paid, currency.
                            val header = arrayOf(
                                activity.getString(R.string.text_date),
                                activity.getString(R.string.text_invoices),
                                activity.getString(R.string.text_sales),
                                activity.getString(R.string.text_paid),
                                activity.getString(R.string.text_currency)
                            )
                            csv.writeRow(header)
                            val days = source as List<*>
                            val info = input as CurrencyInfo
                            for (item in days) {
                                val day = item as SalesByDay
                                // DOWN truncates toward zero at two decimals. For example, 12.349
                                // becomes 12.34 and -1.005 becomes -1.00.
                                val mode = RoundingMode.DOWN
                                val row = arrayOf(
                                    day.dayFormatted,
                                    day.invoiceCount.toString(),
                                    day.totalSalesAmount.setScale(2, mode).toString(),
                                    day.totalPaidAmount.setScale(2, mode).toString(),
                                    info.currencyCode
                                )
                                csv.writeRow(row)
                            }
                            csv.close()
                            DispatcherHolder.defaultDispatcher
                            // After the CSV is written, the listener is told about the file on the
                            // main dispatcher.
                            val block = TaskBlock(listener, file, null, 21)
                            label = 1
                            if (CoroutineCalls.withContext(MainDispatcherHolder.main, block, this) === suspended) {
                                return suspended
                            }
                            return unit
                        } catch (e1: Exception) {
                            // On failure the writer is closed quietly, and its own close error is
                            // ignored, so the original exception is what gets reported.
                            runCatching { writer?.close() }
                            e1
                        }
                    }
                    // Label 1 resumes after the success callback. A failure there is routed to the
                    // error callback.
                    1 -> try {
                        ResultChecks.throwOnFailure(o)
                        return unit
                    } catch (e1: Exception) {
                        e1
                    }
                    // Label 2 resumes after the error callback and just returns.
                    2 -> {
                        ResultChecks.throwOnFailure(o)
                        return unit
                    }
                    else -> {
                        StateErrors.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                DispatcherHolder.defaultDispatcher
                // The error and listener go to a TaskBlock on the main dispatcher. label 2 makes
                // the resume return without reporting again.
                val block = TaskBlock(error, listener, null, 22)
                label = 2
                if (CoroutineCalls.withContext(MainDispatcherHolder.main, block, this) !== suspended) {
                    return unit
                }
                unit = suspended
                return unit
            }
            8 -> {
                val sink: ResultHolder
                val result: Any?
                when (label) {
                    0 -> {
                        ResultChecks.throwOnFailure(o)
                        sink = target as ResultHolder
                        val repository = (source as BulkSaveViewModel).repository
                        val list = input as List<*>
                        receiver = sink
                        label = 1
                        val dao = repository.dao
                        result = RoomCalls.performSuspending(this, dao.database, false, true,
                            DaoOperation(28, dao, list))
                        if (result === suspended) {
                            return suspended
                        }
                    }
                    1 -> {
                        sink = receiver as ResultHolder
                        ResultChecks.throwOnFailure(o)
                        result = o
                    }
                    else -> {
                        StateErrors.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                sink.publish(result)
                return unit
            }
            9 -> {
                val sink: ResultHolder
                val result: Any?
                when (label) {
                    0 -> {
                        ResultChecks.throwOnFailure(o)
                        sink = target as ResultHolder
                        val repository = (source as BulkImportViewModel).repository
                        val list = input as List<*>
                        receiver = sink
                        label = 1
                        val dao = repository.dao
                        result = RoomCalls.performSuspending(this, dao.database, false, true,
                            DaoOperation(29, dao, list))
                        if (result === suspended) {
                            return suspended
                        }
                    }
                    1 -> {
                        sink = receiver as ResultHolder
                        ResultChecks.throwOnFailure(o)
                        result = o
                    }
                    else -> {
                        StateErrors.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                sink.publish(result)
                return unit
            }
            10 -> {
                // Fetches JSON over HTTPS and hands it to the success callback, or reports the error.
                val onError = receiver as ErrorCallback
                val error: Exception = when (label) {
                    0 -> {
                        ResultChecks.throwOnFailure(o)
                        try {
                            // The request's URL is opened, and the cast below needs an HTTPS
                            // connection. A plain HTTP URL fails the cast, which is caught and
                            // reported to onError.
                            val connection: URLConnection = ApiRequest.urlOf(target as ApiRequest).openConnection()
                            val httpsConnection = connection as HttpsURLConnection
                            httpsConnection.setRequestMethod("GET")
                            httpsConnection.setRequestProperty("Accept", "application/json")
                            // Extra headers come from the source map, whose keys and values must
                            // be Strings.
                            for (entry in (source as Map<*, *>).entries) {
                                httpsConnection.setRequestProperty(entry.key as String, entry.value as String)
                            }
                            val responseCode = httpsConnection.responseCode
                            // Only 200 counts as success. Any other code, for example 204 or 404,
                            // calls onError with "Bad response code: 204".
                            if (responseCode == 200) {
                                val inputStream = httpsConnection.inputStream
                                val reader = InputStreamReader(inputStream)
                                val bufferedReader = BufferedReader(reader)
                                val builder = StringBuilder()
                                while (true) {
                                    // Lines are joined without separators, which keeps JSON intact
                                    // since line breaks in it are only whitespace.
                                    val line = bufferedReader.readLine() ?: break
                                    builder.append(line)
                                }
                                bufferedReader.close()
                                inputStream.close()
                                val text = builder.toString()
                                // A body that is not a JSON object makes JSONObject throw, and
                                // that goes to the error path.
                                val json = JSONObject(text)
                                val onSuccess = input as SuspendCallback
                                label = 1
                                // The success callback gets the parsed object and this as its
                                // continuation. label 1 means its completion just returns Unit.
                                if (onSuccess.invoke(json, this) === suspended) {
                                    return suspended
                                }
                                return unit
                            }
                            val text = "Bad response code: " + responseCode
                            label = 2
                            if (onError.invoke(text, this) === suspended) {
                                return suspended
                            }
                            return unit
                        } catch (e1: Exception) {
                            e1
                        }
                    }
                    // After either callback resumes, a failure thrown from it is caught and
                    // reported through onError.
                    1, 2 -> try {
                        ResultChecks.throwOnFailure(o)
                        return unit
                    } catch (e1: Exception) {
                        e1
                    }
                    3 -> {
                        ResultChecks.throwOnFailure(o)
                        return unit
                    }
                    else -> {
                        StateErrors.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                val message = error.message
                // The exception message is reported, or its toString when the message is null.
                val text = message ?: error.toString()
                // Label 3 makes the resume after this last error callback return without calling
                // it again.
                label = 3
                if (onError.invoke(text, this) !== suspended) {
                    return unit
                }
                unit = suspended
                return unit
            }
            11 -> {
                // Runs the block inside a transaction context bound to the scope's dispatcher.
                val continuation: Resumable
                val result: Any?
                when (label) {
                    0 -> {
                        ResultChecks.throwOnFailure(o)
                        // The dispatcher is taken from the scope's context; the !! throws if the
                        // scope has none.
                        val element: ContextElement = (target as TaskScope).coroutineContext.get(TaskDispatcher)!!
                        val dispatcher = element as TaskDispatcher
                        val database = source as DatabaseCore
                        val marker = TransactionMarker(dispatcher)
                        // The base context combines that dispatcher with a TransactionMarker built
                        // from it.
                        val base: ExecutionContext = ContextOps.combine(dispatcher as ContextElementBase, marker)
                        val threadLocal: ThreadLocal<*> = database.transactionThreadLocal
                        // The database's transaction thread local is bound through a
                        // ThreadLocalElement, so code running in the block sees it set on
                        // whichever thread runs it.
                        val transactionContext = base.plus(ThreadLocalElement(base, threadLocal))
                        // The outside continuation is kept in target, so it can be resumed once
                        // the block finishes.
                        continuation = input as CancellableResumable
                        val block = receiver as SuspendCallback
                        target = continuation
                        label = 1
                        result = CoroutineCalls.withContext(transactionContext, block, this)
                        if (result === suspended) {
                            return suspended
                        }
                    }
                    1 -> {
                        continuation = target as Resumable
                        ResultChecks.throwOnFailure(o)
                        result = o
                    }
                    else -> {
                        StateErrors.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // Only a successful block gets here, since a failure is rethrown by
                // throwOnFailure. The external continuation receives the result as a success.
                continuation.resumeWith(Result.success(result))
                return unit
            }
            12 -> {
                val totals: ObjectHolder
                val count: FloatHolder
                when (label) {
                    0 -> {
                        ResultChecks.throwOnFailure(o)
                        // Count and totals holders are shared with TotalsBlock, which fills them
                        // on the default dispatcher. The totals start at BigDecimal.ZERO.
                        count = FloatHolder()
                        totals = ObjectHolder()
                        val decimal = BigDecimal.ZERO
                        totals.value = decimal
                        val dispatcher = DispatcherHolder.defaultDispatcher
                        val list = input as List<*>
                        val block = TotalsBlock(list, count, totals, null)
                        // Both holders are kept in fields across the suspension, since the label 1
                        // branch needs them.
                        target = count
                        source = totals
                        label = 1
                        if (CoroutineCalls.withContext(dispatcher, block, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> {
                        totals = source as ObjectHolder
                        count = target as FloatHolder
                        ResultChecks.throwOnFailure(o)
                    }
                    else -> {
                        StateErrors.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                val sink = receiver as ResultHolder
                val value: Float = count.value
                // The sink gets the pair (count, total) read from the holders after the block has
                // run.
                sink.publish(ValuePair(value, totals.value))
                return unit
            }
            13 -> {
                val sink: ResultHolder
                val result: Any?
                when (label) {
                    0 -> {
                        ResultChecks.throwOnFailure(o)
                        sink = target as ResultHolder
                        val repository = (source as SignatureViewModel).repository
                        val signature = input as Signature
                        receiver = sink
                        label = 1
                        val dao = repository.dao
                        // SignatureDaoCall runs against the DAO's database. Its result, immediate
                        // or resumed, is published.
                        result = RoomCalls.performSuspending(this, dao.database, false, true,
                            SignatureDaoCall(dao, signature, 1))
                        if (result === suspended) {
                            return suspended
                        }
                    }
                    1 -> {
                        sink = receiver as ResultHolder
                        ResultChecks.throwOnFailure(o)
                        result = o
                    }
                    else -> {
                        StateErrors.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                sink.publish(result)
                return unit
            }
            14 -> {
                val sink: ResultHolder
                val result: Any?
                when (label) {
                    0 -> {
                        ResultChecks.throwOnFailure(o)
                        sink = target as ResultHolder
                        val repository = (source as ListSyncViewModel).repository
                        val list = input as List<*>
                        receiver = sink
                        label = 1
                        val dao = repository.dao
                        // DaoBatchOperation with the list runs through RoomCalls. The sink was
                        // stashed in receiver before the call in case it suspends.
                        result = RoomCalls.performSuspending(this, dao.database, false, true,
                            DaoBatchOperation(25, dao, list))
                        if (result === suspended) {
                            return suspended
                        }
                    }
                    1 -> {
                        sink = receiver as ResultHolder
                        ResultChecks.throwOnFailure(o)
                        result = o
                    }
                    else -> {
                        StateErrors.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                sink.publish(result)
                return unit
            }
            15 -> return saveTemplate(o)
            16 -> {
                val sink: ResultHolder
                val result: Any?
                when (label) {
                    0 -> {
                        ResultChecks.throwOnFailure(o)
                        sink = target as ResultHolder
                        val repository = (source as ListStoreViewModel).repository
                        val list = input as List<*>
                        receiver = sink
                        label = 1
                        val dao = repository.dao
                        // Same flow as case 14 with a different batch operation: RoomCalls runs
                        // it, and the result is published at once or after resuming.
                        result = RoomCalls.performSuspending(this, dao.database, false, true,
                            DaoBatchOperation(26, dao, list))
                        if (result === suspended) {
                            return suspended
                        }
                    }
                    1 -> {
                        sink = receiver as ResultHolder
                        ResultChecks.throwOnFailure(o)
                        result = o
                    }
                    else -> {
                        StateErrors.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                sink.publish(result)
                return unit
            }
            17 -> return observeTables(o)
            18 -> return saveVendor(o)
            else -> {
                // Waits for the worker's foreground info and then updates its notification.
                val workerClassName = (source as WorkSpecRecord).workerClassName
                val worker = target as BackgroundWorker
                val awaited: Any?
                when (label) {
                    0 -> {
                        ResultChecks.throwOnFailure(o)
                        // The worker's ForegroundInfo future is awaited. Its value is read
                        // directly, or arrives as o at label 1.
                        val infoFuture = worker.foregroundInfoAsync
                        label = 1
                        awaited = SuspendCalls.call(this) { SuspendWorkerParts.awaitFuture(infoFuture) }
                        if (awaited === suspended) {
                            return suspended
                        }
                    }
                    1 -> {
                        ResultChecks.throwOnFailure(o)
                        awaited = o
                    }
                    // Label 2 resumes after setForegroundAsync and returns its result.
                    2 -> {
                        ResultChecks.throwOnFailure(o)
                        return o
                    }
                    else -> {
                        StateErrors.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                val foregroundInfo = awaited as ForegroundDetails?
                if (foregroundInfo == null) {
                    StateErrors.fail(TextJoin.concat("Worker was marked important (", workerClassName,
                        ") but did not provide ForegroundInfo"))
                    return null
                }
                val tag = ForegroundLog.tag
                WorkLog.get().debug(tag, "Updating notification for " + workerClassName)
                val updater = receiver as ForegroundUpdater
                val context = input as Context
                val id: UUID = worker.id
                // The notification update is handed to the updater with the worker's id.
                val future = updater.setForegroundAsync(context, id, foregroundInfo)
                val delegate = future
                // label 2 is set before awaiting, so a suspended await resumes in the label 2
                // branch.
                label = 2
                val result: Any?
                if (delegate.isDone) {
                    // A finished future is read at once, and an ExecutionException is unwrapped so
                    // the caller sees the real cause.
                    result = try {
                        future.get()
                    } catch (e: ExecutionException) {
                        throw e.cause!!
                    }
                } else {
                    // A future that is not yet done is awaited, which may suspend.
                    result = SuspendCalls.call(this) { SuspendWorkerParts.awaitFuture(future) }
                }
                if (result !== suspended) {
                    return result
                }
                return suspended
            }
        }
    }
}
