/*
 * Restores app data from a backup described as a map from record-kind keys to file paths. invoke
 * first passes the whole map to initDefaults, then walks the entries in the map's own iteration
 * order. For each recognised key, the JSON file is parsed into typed model objects and written
 * over the matching store on the view model; "prefs" goes through the backup helper's preferences
 * reader instead. Any exception stops the remaining entries and makes invoke return false, and the
 * file named "locale" in the app's files directory is removed whatever the outcome.
 */
package unnamed

import com.galvenix.invoiceapp.data.models.businessdata.Business
import com.galvenix.invoiceapp.data.models.clientitem.Client
import com.galvenix.invoiceapp.data.models.clientitem.Item
import com.galvenix.invoiceapp.data.models.clientitem.ItemUnit
import com.galvenix.invoiceapp.data.models.document.Estimate
import com.galvenix.invoiceapp.data.models.document.Invoice
import com.galvenix.invoiceapp.data.models.document.NoteItem
import com.galvenix.invoiceapp.data.models.document.PaymentMethod
import com.galvenix.invoiceapp.data.models.document.RecentEstimate
import com.galvenix.invoiceapp.data.models.document.RecentInvoice
import com.galvenix.invoiceapp.data.models.document.Signature
import com.galvenix.invoiceapp.data.models.document.Tax
import com.galvenix.invoiceapp.data.models.document.TermsConditions
import com.galvenix.invoiceapp.data.models.document.delivery.DeliveryNote
import com.galvenix.invoiceapp.data.models.document.delivery.RecentDeliveryNote
import com.galvenix.invoiceapp.data.models.expensedata.Expense
import com.galvenix.invoiceapp.data.models.expensedata.ExpenseItem
import com.galvenix.invoiceapp.data.models.templatedata.MyTemplate
import com.galvenix.invoiceapp.data.models.vendordata.Vendor
import com.google.gson.reflect.TypeToken
import java.io.File

/**
 * Each key in data chooses the record kind, and its value is read as a filesystem path to that
 * kind's backup file. The view model supplies the context, the backup helper with its Gson
 * instance, and every store.
 */
class RestoreDataTask(
    private val viewModel: HomeViewModel,
    private val data: Map<String, String>
) {

    /**
     * Runs from invoke's finally block, so it runs after success and after failure alike. The
     * Boolean returned by delete is ignored, so a failed deletion goes unnoticed.
     */
    private fun clearLocaleFile() {
        val localeFile = File(viewModel.context.filesDir, "locale")
        if (localeFile.exists()) {
            localeFile.delete()
        }
    }

    // A missing file or a null JSON result gives an empty list.
    private inline fun <reified T> readList(helper: BackupHelper, value: String): List<T> {
        // The map value is used directly as the path, so a relative path resolves against the
        // process working directory, not the app's files directory.
        val jsonFile = File(value)
        if (!jsonFile.exists()) return emptyList()

        // use closes the reader even when Gson throws. The parse exception still propagates to
        // invoke's catch and makes the restore return false.
        val fileReader = jsonFile.bufferedReader()
        return fileReader.use {
            // T is reified, so the element class is known at runtime and Gson can build List<T>.
            // With a raw List type, Gson would fill the list with generic map objects instead of
            // model instances.
            val type = TypeToken.getParameterized(List::class.java, T::class.java).type
            // The cast cannot be checked at runtime. A JSON null gives a null result, which the
            // elvis operator turns into an empty list.
            @Suppress("UNCHECKED_CAST")
            helper.gson.fromJson(it, type) as List<T>?
        } ?: emptyList()
    }

    suspend fun invoke(): Boolean {
        try {
            // Runs before any store is touched. If it throws, no store is cleared by this method
            // and invoke returns false.
            viewModel.initDefaults(data)

            // Each backed-up list replaces the stored records of its kind.
            for ((key, value) in data) {
                // There is no else branch, so keys not listed here are skipped without error.
                when (key) {
                    "businesses" -> readList<Business>(viewModel.getBackupHelper(), value).let {
                        // The pattern repeated for every kind below is deleteAll followed by
                        // saveAll. If the backup file is missing, readList returns an empty list
                        // and the store ends up empty. For example, a "clients" entry pointing at
                        // a deleted file wipes all stored clients. If saveAll throws after
                        // deleteAll, that store stays empty and the loop stops.
                        val store = viewModel.getBusinessStore()
                        store.deleteAll()
                        store.saveAll(it)
                    }
                    "clients" -> readList<Client>(viewModel.getBackupHelper(), value).let {
                        val store = viewModel.getClientStore()
                        store.deleteAll()
                        store.saveAll(it)
                    }
                    "items" -> readList<Item>(viewModel.getBackupHelper(), value).let {
                        val store = viewModel.getItemStore()
                        store.deleteAll()
                        store.saveAll(it)
                    }
                    "estimates" -> readList<Estimate>(viewModel.getBackupHelper(), value).let {
                        val store = viewModel.getEstimateStore()
                        store.deleteAll()
                        store.saveAll(it)
                    }
                    "invoices" -> readList<Invoice>(viewModel.getBackupHelper(), value).let {
                        val store = viewModel.getInvoiceStore()
                        store.deleteAll()
                        store.saveAll(it)
                    }
                    "delivery_notes" -> readList<DeliveryNote>(viewModel.getBackupHelper(), value).let {
                        val store = viewModel.getDeliveryNoteStore()
                        store.deleteAll()
                        store.saveAll(it)
                    }
                    "recent_invoice" -> readList<RecentInvoice>(viewModel.getBackupHelper(), value).let {
                        val store = viewModel.getRecentInvoiceStore()
                        store.deleteAll()
                        store.saveAll(it)
                    }
                    "recent_estimate" -> readList<RecentEstimate>(viewModel.getBackupHelper(), value).let {
                        val store = viewModel.getRecentEstimateStore()
                        store.deleteAll()
                        store.saveAll(it)
                    }
                    "recent_delivery_note" -> readList<RecentDeliveryNote>(viewModel.getBackupHelper(), value).let {
                        val store = viewModel.getRecentDeliveryNoteStore()
                        store.deleteAll()
                        store.saveAll(it)
                    }
                    "payments" -> readList<PaymentMethod>(viewModel.getBackupHelper(), value).let {
                        val store = viewModel.getPaymentStore()
                        store.deleteAll()
                        store.saveAll(it)
                    }
                    "prefs" -> {
                        // Unlike the list kinds, nothing is cleared here. Only the first element
                        // read is saved, and an empty result leaves the current preferences as
                        // they were.
                        val prefs = viewModel.getBackupHelper().readPreferences(value)
                        if (prefs.isNotEmpty()) {
                            viewModel.getPreferences().save(prefs[0])
                        }
                    }
                    "terms" -> readList<TermsConditions>(viewModel.getBackupHelper(), value).let {
                        val store = viewModel.getTermsStore()
                        store.deleteAll()
                        store.saveAll(it)
                    }
                    "notes" -> readList<NoteItem>(viewModel.getBackupHelper(), value).let {
                        val store = viewModel.getNoteStore()
                        store.deleteAll()
                        store.saveAll(it)
                    }
                    "taxes" -> readList<Tax>(viewModel.getBackupHelper(), value).let {
                        val store = viewModel.getTaxStore()
                        store.deleteAll()
                        store.saveAll(it)
                    }
                    "signatures" -> readList<Signature>(viewModel.getBackupHelper(), value).let {
                        val store = viewModel.getSignatureStore()
                        store.deleteAll()
                        store.saveAll(it)
                    }
                    "my_templates" -> readList<MyTemplate>(viewModel.getBackupHelper(), value).let {
                        val store = viewModel.getTemplateStore()
                        store.deleteAll()
                        store.saveAll(it)
                    }
                    "item_units" -> readList<ItemUnit>(viewModel.getBackupHelper(), value).let {
                        val store = viewModel.getItemUnitStore()
                        store.deleteAll()
                        store.saveAll(it)
                    }
                    "expenses" -> readList<Expense>(viewModel.getBackupHelper(), value).let {
                        val store = viewModel.getExpenseStore()
                        store.deleteAll()
                        store.saveAll(it)
                    }
                    "vendors" -> readList<Vendor>(viewModel.getBackupHelper(), value).let {
                        val store = viewModel.getVendorStore()
                        store.deleteAll()
                        store.saveAll(it)
                    }
                    "expense_items" -> readList<ExpenseItem>(viewModel.getBackupHelper(), value).let {
                        val store = viewModel.getExpenseItemStore()
                        store.deleteAll()
                        store.saveAll(it)
                    }
                }
            }
            // Returned only when initDefaults and every handled entry completed without an
            // exception.
            return true
        } catch (e: Exception) {
            // Every Exception is caught, including parse errors and store failures. Stores
            // replaced before the failure keep their restored contents, and later entries are not
            // processed.
            e.printStackTrace()
            return false
        } finally {
            // Runs on both return paths, after the return value has been decided.
            clearLocaleFile()
        }
    }
}
