/*
 * Restores and reads the app's backups. restoreBackup hands the backed-up tables to the backup
 * manager of dataStore; when that succeeds, it runs initDefaults for the kinds the backup lacks
 * and then saves the backup's "prefs" row. The per-kind getters hand out restore stores by table
 * name, and fetchFromDrive lists Drive backups off the main thread into a fresh event. All stores
 * are built when the view model is created and live as long as it does.
 */
package unnamed

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope

import com.google.api.services.drive.Drive

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.galvenix.invoiceapp.data.models.document.delivery.RecentDeliveryNote
import unnamed.LiveEvent as ResultEvent

class HomeViewModel(application: Application) : AndroidViewModel(application) {
    @JvmField val liveResult = ResultEvent<Any?>()
    /**
     * Holds the backupManager whose insertDataToDb restoreBackup calls; it is public, so screens
     * can reach it too.
     */
    val dataStore = BackupDataProvider(application, 9)
    private val accountStore = BusinessRepository2(application)
    private val settingsStore = ItemRepository(application)
    private val currencyStore = EstimateRepository(application)
    private val profileStore = ClientRepository(application)
    private val taxStore = TaxRepository(application)
    private val contactStore = PaymentMethodRepository(application)
    private val productStore = DataSyncRepository(application)
    private val invoiceStore = AppDatabase.getDatabase(application).invoiceDao()
    private val reminderStore = TermsRepository(application)
    private val paymentStore = ItemUnitRepository(application)
    private val reportStore = SignatureRepository(application)
    private val clientStore = AppDatabase.getDatabase(application).clientDao()
    private val templateStore = BusinessRepository(application)
    private val noteStore = NoteRepository(application)
    private val deliveryNoteStore = DeliveryNoteRepository(application)
    /**
     * Kept as one instance: initDefaults empties it through deleteAll and
     * getRecentDeliveryNoteStore returns this same object, whereas the other getters build a new
     * store on each call.
     */
    private val deliveryStore = RestoreStore<RecentDeliveryNote>(application, "recent_delivery_note")
    private val vendorStore = VendorRepository(application)
    private val expenseItemStore = ExpenseItemRepository(application)
    private val expenseStore = DashboardRepository(application)
    private val preferences = PreferenceStore2.getInstance(application)
    val notificationStore = DriveBackupManager(application, 21)

    /**
     * Keyed only on presence: a kind whose name is a key in counts is left alone even if its list
     * is empty or null. Every kind missing from the map has its stored rows acted on and its
     * free-creation counter and first-created flag reset to 0 or false. Example: a backup holding
     * only "clients" and "prefs" runs all six branches.
     */
    suspend fun initDefaults(counts: Map<String, Any?>) {
        if (!counts.containsKey("notes")) {
            DbCalls.runSuspending(noteStore.dao.database, false, true, SqlBlock(4))
            // Each preference goes through its own editor and apply, so each change is applied
            // separately rather than in one batch.
            val editor = preferences.prefs.edit()
            editor.putInt("free_notes_created", 0)
            editor.apply()
        }
        // This branch and the next write the same two preferences, so when both kinds are missing
        // the counter is set to 0 twice, with no other effect.
        if (!counts.containsKey("delivery_notes")) {
            deliveryNoteStore.clearAll()
            val editor = preferences.prefs.edit()
            editor.putInt("free_delivery_note_created", 0)
            editor.apply()
            val flagEditor = preferences.prefs.edit()
            flagEditor.putBoolean("first_delivery_note_created", false)
            flagEditor.apply()
        }
        if (!counts.containsKey("recent_delivery_note")) {
            deliveryStore.deleteAll()
            val editor = preferences.prefs.edit()
            editor.putInt("free_delivery_note_created", 0)
            editor.apply()
            val flagEditor = preferences.prefs.edit()
            flagEditor.putBoolean("first_delivery_note_created", false)
            flagEditor.apply()
        }
        if (!counts.containsKey("vendors")) {
            DbCalls.runSuspending(vendorStore.database.db, false, true, SqlBlock(25))
            val editor = preferences.prefs.edit()
            editor.putInt("free_vendors_created", 0)
            editor.apply()
        }
        // Unlike the other kinds, missing expense items reset no preference.
        if (!counts.containsKey("expense_items")) {
            DbCalls.runSuspending(expenseItemStore.dao.database, false, true, SqlTask(15))
        }
        if (!counts.containsKey("expenses")) {
            DbCalls.runSuspending(expenseStore.expenseDao.db, false, true, SqlTask(13))
            val editor = preferences.prefs.edit()
            editor.putInt("free_expenses_created", 0)
            editor.apply()
            val flagEditor = preferences.prefs.edit()
            flagEditor.putBoolean("first_expense_created", false)
            flagEditor.apply()
        }
    }

    /** The application, as the screens read it (null never, once built). */
    @JvmField val context: Application = application

    /**
     * Built once per view model, so getBackupHelper returns the same helper on every call.
     */
    private val backupHelper = BackupHelper()

    /** Reads the backed-up lists and preferences. */
    fun getBackupHelper(): BackupHelper = backupHelper

    /**
     * Builds a new BackupPreferences on each call, always over the same prefs of the shared
     * preference store.
     */
    fun getPreferences(): BackupPreferences = BackupPreferences(preferences.prefs)

    /**
     * Puts a read backup back: its tables and, when they are restored, the kinds it holds none of
     * start their free counters again (initDefaults) and its preferences ("prefs") are written
     * back, as the RestoreDataTask does. Whether the tables were restored.
     */
    suspend fun restoreBackup(tables: Map<String, List<Map<String, Any?>>>): Boolean {
        // If the insert reports failure, this method touches no counters or preferences and
        // returns false.
        val restored = dataStore.backupManager.insertDataToDb(tables)
        if (restored) {
            initDefaults(tables)
            // Runs after initDefaults, so the saved preferences are written after the counter
            // resets; a missing or empty "prefs" list saves nothing.
            tables["prefs"]?.firstOrNull()?.let { getPreferences().save(it) }
        }
        return restored
    }

    // One store a backed-up kind, each over the table of that kind.
    fun getBusinessStore() = RestoreStore<com.galvenix.invoiceapp.data.models.businessdata.Business>(context, "businesses")
    fun getClientStore() = RestoreStore<com.galvenix.invoiceapp.data.models.clientitem.Client>(context, "clients")
    fun getItemStore() = RestoreStore<com.galvenix.invoiceapp.data.models.clientitem.Item>(context, "items")
    fun getEstimateStore() = RestoreStore<com.galvenix.invoiceapp.data.models.document.Estimate>(context, "estimates")
    fun getInvoiceStore() = RestoreStore<com.galvenix.invoiceapp.data.models.document.Invoice>(context, "invoices")
    fun getDeliveryNoteStore() = RestoreStore<com.galvenix.invoiceapp.data.models.document.delivery.DeliveryNote>(context, "delivery_notes")
    fun getRecentInvoiceStore() = RestoreStore<com.galvenix.invoiceapp.data.models.document.RecentInvoice>(context, "recent_invoice")
    fun getRecentEstimateStore() = RestoreStore<com.galvenix.invoiceapp.data.models.document.RecentEstimate>(context, "recent_estimate")
    fun getRecentDeliveryNoteStore() = deliveryStore
    fun getPaymentStore() = RestoreStore<com.galvenix.invoiceapp.data.models.document.PaymentMethod>(context, "payment_methods")
    fun getTermsStore() = RestoreStore<com.galvenix.invoiceapp.data.models.document.TermsConditions>(context, "terms_conditions")
    fun getNoteStore() = RestoreStore<com.galvenix.invoiceapp.data.models.document.NoteItem>(context, "notes")
    fun getTaxStore() = RestoreStore<com.galvenix.invoiceapp.data.models.document.Tax>(context, "taxes")
    fun getSignatureStore() = RestoreStore<com.galvenix.invoiceapp.data.models.document.Signature>(context, "signatures")
    fun getTemplateStore() = RestoreStore<com.galvenix.invoiceapp.data.models.templatedata.MyTemplate>(context, "my_templates")
    fun getItemUnitStore() = RestoreStore<com.galvenix.invoiceapp.data.models.clientitem.ItemUnit>(context, "item_units")
    fun getExpenseStore() = RestoreStore<com.galvenix.invoiceapp.data.models.expensedata.Expense>(context, "expenses")
    fun getVendorStore() = RestoreStore<com.galvenix.invoiceapp.data.models.vendordata.Vendor>(context, "vendors")
    fun getExpenseItemStore() = RestoreStore<com.galvenix.invoiceapp.data.models.expensedata.ExpenseItem>(context, "expense_items")

    /**
     * Returns the event at once. Its single value is set later on the main thread by
     * viewModelScope, and is never set if the view model is cleared before the query ends.
     */
    fun fetchFromDrive(drive: Drive): ResultEvent<Any?> {
        val event = ResultEvent<Any?>()
        val storage = ImportSettings(drive)
        viewModelScope.launch {
            // The backups on Drive, newest first; null when Drive could not be read.
            val files = withContext(Dispatchers.IO) {
                // Any exception from the query is printed and turned into a null value, so
                // observers get null rather than an error.
                try {
                    ArrayList(storage.queryBackups())
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
            }
            event.setValue(files)
        }
        return event
    }
}
