package unnamed

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope

import com.google.api.services.drive.Drive

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * One store per data kind; initDefaults resets the kinds whose key is missing from counts.
 */
class HomeViewModel(application: Application) : AndroidViewModel(application) {
    private val liveResult = ResultEvent<Any?>()
    private val dataStore = AppDataStore(application, 9)
    private val accountStore = BusinessRepository2(application)
    private val settingsStore = DashboardRepository2(application)
    private val currencyStore = EstimateRepository(application)
    private val profileStore = ClientRepository(application)
    private val taxStore = TaxRepository(application)
    private val contactStore = ContactRepository(application)
    private val productStore = DataSyncRepository(application)
    private val invoiceStore = InvoiceRepository(application)
    private val reminderStore = ReminderRepository(application)
    private val paymentStore = ItemUnitRepository(application)
    private val reportStore = ReportRepository(application)
    private val clientStore = ClientStore(application)
    private val templateStore = BusinessRepository(application)
    private val noteStore = NoteRepository(application)
    private val deliveryNoteStore = DeliveryNoteRepository(application)
    private val deliveryStore = DeliveryRepository(application)
    private val vendorStore = VendorRepository(application)
    private val expenseItemStore = ExpenseItemRepository(application)
    private val expenseStore = DashboardRepository(application)
    private val preferences = PreferenceStore2.getInstance(application)
    private val notificationStore = NoteEditDialog(application, 21)

    /**
     * Only key presence is checked and values are never read, so a key mapped to null counts as
     * present. An empty map resets every kind.
     */
    suspend fun initDefaults(counts: Map<String, Any?>) {
        if (!counts.containsKey("notes")) {
            DbCalls.runSuspending(noteStore.dao.database, false, true, SqlBlock(4))
            val editor = preferences.prefs.edit()
            editor.putInt("free_notes_created", 0)
            editor.apply()
        }
        // This block and the next reset the same counter and flag, so either missing key clears
        // both.
        if (!counts.containsKey("delivery_notes")) {
            deliveryNoteStore.resetDefaults()
            val editor = preferences.prefs.edit()
            editor.putInt("free_delivery_note_created", 0)
            editor.apply()
            val flagEditor = preferences.prefs.edit()
            flagEditor.putBoolean("first_delivery_note_created", false)
            flagEditor.apply()
        }
        if (!counts.containsKey("recent_delivery_note")) {
            deliveryStore.resetDefaults()
            val editor = preferences.prefs.edit()
            editor.putInt("free_delivery_note_created", 0)
            editor.apply()
            val flagEditor = preferences.prefs.edit()
            flagEditor.putBoolean("first_delivery_note_created", false)
            flagEditor.apply()
        }
        if (!counts.containsKey("vendors")) {
            DbCalls.runSuspending(vendorStore.dao.database, false, true, SqlBlock(25))
            val editor = preferences.prefs.edit()
            editor.putInt("free_vendors_created", 0)
            editor.apply()
        }
        // Expense items reset the table only, with no free-creation counter to zero.
        if (!counts.containsKey("expense_items")) {
            DbCalls.runSuspending(expenseItemStore.dao.database, false, true, SqlTask(15))
        }
        // Both the counter and the first-expense flag go back to their start values, zero and
        // false.
        if (!counts.containsKey("expenses")) {
            DbCalls.runSuspending(expenseStore.dao.database, false, true, SqlTask(13))
            val editor = preferences.prefs.edit()
            editor.putInt("free_expenses_created", 0)
            editor.apply()
            val flagEditor = preferences.prefs.edit()
            flagEditor.putBoolean("first_expense_created", false)
            flagEditor.apply()
        }
    }

    /**
     * The event is returned before the launched coroutine runs, so callers must observe it rather
     * than read a value at once.
     */
    fun fetchFromDrive(drive: Drive): ResultEvent<Any?> {
        val event = ResultEvent<Any?>()
        val storage = ImportSettings(drive)
        viewModelScope.launch {
            // The backups on Drive, newest first; null when Drive could not be read.
            val files = withContext(Dispatchers.IO) {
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
