/*
 * Runs one of twenty-nine deferred UI actions, chosen by an integer kind, on the target and
 * payload captured at construction, as the body of the Provider2 invoke call. Most cases cast
 * target and payload to a specific activity, fragment, menu item or model, then show a dialog,
 * finish an activity with a result, or start a view-model coroutine and observe the LiveEvent it
 * is given. The archive-list cases repeat one pattern: a filter menu action that either clears an
 * active filter or loads data to build one, and a sort action that opens a picker. Other cases
 * unregister a broadcast receiver under a lock, hand work cancellation to a dispatcher, or chain
 * further callbacks. The object holds no mutable state, so repeated calls repeat the same action.
 */
package unnamed

import android.content.Intent
import android.view.MenuItem
import androidx.core.widget.ContentLoadingProgressBar
import com.galvenix.invoiceapp.data.models.businessdata.Business
import com.galvenix.invoiceapp.data.models.clientitem.Client
import com.galvenix.invoiceapp.data.models.commons.DataFormat
import com.galvenix.invoiceapp.data.models.document.Estimate
import com.galvenix.invoiceapp.data.models.document.EstimateSortOption
import com.galvenix.invoiceapp.data.models.document.Invoice
import com.galvenix.invoiceapp.data.models.document.InvoiceSortOption
import com.galvenix.invoiceapp.data.models.document.delivery.DeliveryNote
import com.galvenix.invoiceapp.data.models.document.delivery.DeliveryNoteSortOption
import com.galvenix.invoiceapp.data.models.expensedata.Expense
import com.galvenix.invoiceapp.data.models.expensedata.ExpenseSortOption
import com.galvenix.invoiceapp.data.models.vendordata.Vendor
import com.galvenix.invoiceapp.invoicemaker.billingapp.R
import com.galvenix.invoiceapp.ui.clients.ClientDashboardActivity
import com.galvenix.invoiceapp.ui.clients.CreateOrEditClientActivity
import com.galvenix.invoiceapp.ui.document.delivery.CreateOrEditDeliveryNoteActivity
import com.galvenix.invoiceapp.ui.document.delivery.DeliveryNoteDetailActivity
import com.galvenix.invoiceapp.ui.document.delivery.DeliveryNotesActivity
import com.galvenix.invoiceapp.ui.document.estimates.EstimateDetailActivity
import com.galvenix.invoiceapp.ui.document.invoices.InvoiceDetailActivity
import com.galvenix.invoiceapp.ui.expense.CreateOrEditExpenseActivity
import com.galvenix.invoiceapp.ui.expense.ExpenseDetailActivity
import com.galvenix.invoiceapp.ui.expense.ExpensesActivity
import com.galvenix.invoiceapp.ui.export.ExportActivity
import com.galvenix.invoiceapp.ui.items.CreateOrEditItemActivity
import com.galvenix.invoiceapp.ui.settings.AdvanceSettingsActivity
import com.galvenix.invoiceapp.ui.vendors.CreateOrEditVendorActivity
import java.util.UUID
import unnamed.AnyLiveEvent as LiveEvent
import unnamed.CollectionSizes as CollectionUtils
import unnamed.RecentEstimateLoader as EstimateQueryCoroutine
import unnamed.InvoiceLoadCoroutine as InvoiceQueryCoroutine
import unnamed.ExportResultHandler as ExportCoroutine
import androidx.activity.result.ActivityResult as ActivityResultData

/**
 * Deferred action whose body is selected by [kind]; [target] and [payload] are the captured values.
 */
open class CaseDispatcher(val kind: Int, val target: Any?, val payload: Any?) :
    Provider2 {
    /**
     * Every branch casts target and payload with unchecked as, so a kind paired with the wrong
     * objects throws ClassCastException before any side effect of that branch. On normal
     * completion the method returns the Unit singleton, and no branch returns early.
     */
    override fun invoke(): Any? {
        // Kinds 0 to 28 each have a branch, and any other value falls to else, which expects an
        // InvoiceDetailActivity and an ActivityResult.
        when (kind) {
            // Shows the mark-as-default dialog for the given format, with the translated paid
            // label inserted into the message.
            0 -> {
                val a = target as AdvanceSettingsActivity
                val dataFormat = payload as DataFormat
                // The label is wrapped in bold tags and double quotes, so formatHtml receives
                // markup as its format argument, not plain text.
                val before = "<b>\"" + a.getString(R.string.text_paid) + "\"</b>"
                // The dialog gets the activity, the format and the finished HTML message, and is
                // shown at once.
                MarkAsDefaultDialog(
                    a,
                    dataFormat,
                    LocaleUtils.formatHtml(
                        a.getString(R.string.text_default_markas_msg),
                        *arrayOf<Any?>(before)
                    )
                ).show()
            }
            // Asks to confirm unarchiving a delivery note. The success message is built before the
            // dialog opens, so the dialog only has to show it afterwards.
            1 -> {
                val f = target as ArchiveDlNotesFragment
                val dl = payload as DeliveryNote
                // The note number is passed as the format argument, so a message with a %s
                // placeholder shows the number in plain text.
                val before = f.getString(
                    R.string.text_unarchived_success_dln_msg,
                    *arrayOf<Any?>(dl.deliveryNoteDetail.number)
                )
                val host = f.requireContext()
                val after = f.getString(R.string.text_unarchive_dl_note_msg)
                // The prompt wraps the same number in bold single quotes, while the success text
                // gets it without markup.
                ArchiveConfirmDialog(
                    f,
                    dl,
                    before,
                    host,
                    LocaleUtils.formatHtml(
                        after,
                        *arrayOf<Any?>(
                            StringJoin.join3("<b>'", dl.deliveryNoteDetail.number, "'</b>")
                        )
                    )
                ).show()
            }
            // Handles menu taps for the archived delivery notes list. Only the filter and sort ids
            // do anything, and any other item id is ignored.
            2 -> {
                val mi = target as MenuItem
                val f = payload as ArchiveDlNotesFragment
                val invoiceFilter = f.invoiceFilter
                // The filter action is a toggle driven by the filter state read before the tap: if
                // a filter is on it is cleared, otherwise data is loaded so a filter can be built.
                when (mi.itemId) {
                    R.id.action_filter -> if (invoiceFilter.filterOn) {
                        invoiceFilter.clearFilter()
                        val item = f.filterMenuItem
                        if (item != null) {
                            // filterOn is read again after clearFilter, so the icon shows the
                            // filter's real state and is not assumed to be off. A missing menu
                            // item skips the icon update.
                            if (invoiceFilter.filterOn) {
                                item.setIcon(R.drawable.ic_filter_on)
                            } else {
                                item.setIcon(R.drawable.ic_filter_off)
                            }
                        }
                        // The list is observed again after clearing so it reloads without the
                        // filter.
                        f.observeArchiveState()
                    } else {
                        // With no selected business the filter tap does nothing, since the query
                        // needs a business id.
                        val business = f.selectedBusiness
                        if (business != null) {
                            val archiveViewModel = f.getArchiveViewModel()
                            val businessId = business.businessId
                            // A new LiveEvent is made for each tap. The coroutine posts into it
                            // and only the observer attached below listens, so results from an
                            // earlier tap never reach this callback.
                            val loadNoteLiveData = LiveEvent()
                            // The query runs in the archive view model's scope, so it is cancelled
                            // with that view model and not with the fragment.
                            CoroutineLauncher.launch(
                                ViewModelScopes.viewModelScope(archiveViewModel),
                                null,
                                null,
                                DeliveryNoteQueryCoroutine(
                                    loadNoteLiveData,
                                    archiveViewModel,
                                    businessId,
                                    null,
                                    2
                                ),
                                3
                            )
                            // Observation uses the fragment's lifecycle as owner, so the callback
                            // is not delivered once that lifecycle is destroyed.
                            val owner = f.lifecycle
                            val observer = Observer3(1, f, business)
                            val receiver = Observer2(0, observer)
                            loadNoteLiveData.observe(owner, receiver)
                        }
                    }
                    // Opens a single-choice picker of the sort options, with the fragment's
                    // current option preselected.
                    R.id.action_sort -> {
                        // getDataPairs and getSelectedData are both called with a fresh
                        // requireContext, so they throw IllegalStateException if the fragment is
                        // detached.
                        val optionPairs = DeliveryNoteSortOption.Companion(null).getDataPairs(f.requireContext())
                        val selectedData = DeliveryNoteSortOption.Companion(null).getSelectedData(
                            f.requireContext(),
                            f.sortOption
                        )
                        val context = f.requireContext()
                        // The ArrayList capacity is only a sizing hint, and its contents come from
                        // the loop below.
                        val options = ArrayList<DataFormat>(CollectionUtils.sizeOrDefault(optionPairs, 10))
                        // Only the second element of each pair is shown. For example, three pairs
                        // yield three DataFormat entries in the same order as the pairs.
                        for (pair in optionPairs as Iterable<DataPair<*, *>>) {
                            options.add(pair.second as DataFormat)
                        }
                        // The callback gets the whole pair list, not just the displayed formats,
                        // along with the fragment.
                        DataFormatPickerDialog(
                            context,
                            options,
                            selectedData,
                            R.string.text_dl_note_sort,
                            false,
                            Observer3(2, f, optionPairs)
                        ).show()
                    }
                }
            }
            // Archived estimates version of the unarchive confirmation, built like the delivery
            // note case with the estimate number.
            3 -> {
                val f = target as ArchiveEstimatesFragment
                val estimate = payload as Estimate
                val before = f.getString(
                    R.string.text_unarchived_success_est_msg,
                    *arrayOf<Any?>(estimate.estimateDetail.number)
                )
                val host = f.requireContext()
                val after = f.getString(R.string.text_unarchive_estimate_msg)
                ArchiveConfirmDialog(
                    f,
                    estimate,
                    before,
                    host,
                    LocaleUtils.formatHtml(
                        after,
                        *arrayOf<Any?>(
                            StringJoin.join3("<b>'", estimate.estimateDetail.number, "'</b>")
                        )
                    )
                ).show()
            }
            // Menu handling for archived estimates, the same filter-toggle and sort-picker pattern
            // as the delivery note list.
            4 -> {
                val mi = target as MenuItem
                val f = payload as ArchiveEstimatesFragment
                val invoiceFilter = f.invoiceFilter
                when (mi.itemId) {
                    R.id.action_filter -> if (invoiceFilter.filterOn) {
                        invoiceFilter.clearFilter()
                        val item = f.filterMenuItem
                        if (item != null) {
                            if (invoiceFilter.filterOn) {
                                item.setIcon(R.drawable.ic_filter_on)
                            } else {
                                item.setIcon(R.drawable.ic_filter_off)
                            }
                        }
                        // Reloads the archive list after the filter is cleared.
                        f.observeArchive()
                    } else {
                        // This branch reads the fragment's business property, and a null business
                        // skips the query.
                        val business = f.business
                        if (business != null) {
                            val archiveViewModel = f.getArchiveViewModel()
                            val businessId = business.businessId
                            val recentEstimateLiveData = LiveEvent()
                            CoroutineLauncher.launch(
                                ViewModelScopes.viewModelScope(archiveViewModel),
                                null,
                                null,
                                EstimateQueryCoroutine(
                                    recentEstimateLiveData,
                                    archiveViewModel,
                                    businessId,
                                    null,
                                    3
                                ),
                                3
                            )
                            val owner = f.lifecycle
                            // The observer gets the fragment and the business captured here, not
                            // whatever business the fragment holds when the result comes in.
                            val observer = Observer3(3, f, business)
                            val receiver = Observer2(1, observer)
                            recentEstimateLiveData.observe(owner, receiver)
                        }
                    }
                    // The sort picker uses the estimate sort strings and options.
                    R.id.action_sort -> {
                        val optionPairs = EstimateSortOption.Companion(null).getDataPairs(f.requireContext())
                        val selectedData = EstimateSortOption.Companion(null).getSelectedData(
                            f.requireContext(),
                            f.sortOption
                        )
                        val context = f.requireContext()
                        val options = ArrayList<DataFormat>(CollectionUtils.sizeOrDefault(optionPairs, 10))
                        for (pair in optionPairs as Iterable<DataPair<*, *>>) {
                            options.add(pair.second as DataFormat)
                        }
                        DataFormatPickerDialog(
                            context,
                            options,
                            selectedData,
                            R.string.text_estimate_sort,
                            false,
                            Observer3(4, f, optionPairs)
                        ).show()
                    }
                }
            }
            // Unarchive confirmation for an expense, using the expense number in both the success
            // text and the bold quoted prompt.
            5 -> {
                val f = target as ArchiveExpensesFragment
                val expense = payload as Expense
                val before = f.getString(
                    R.string.text_unarchived_success_exp_msg,
                    *arrayOf<Any?>(expense.expenseDetail.number)
                )
                val host = f.requireContext()
                val after = f.getString(R.string.text_unarchive_expense_msg)
                ArchiveConfirmDialog(
                    f,
                    expense,
                    before,
                    host,
                    LocaleUtils.formatHtml(
                        after,
                        *arrayOf<Any?>(
                            StringJoin.join3("<b>'", expense.expenseDetail.number, "'</b>")
                        )
                    )
                ).show()
            }
            // Menu handling for archived expenses, following the same toggle and picker steps as
            // the other archive lists.
            6 -> {
                val mi = target as MenuItem
                val f = payload as ArchiveExpensesFragment
                val invoiceFilter = f.invoiceFilter
                when (mi.itemId) {
                    R.id.action_filter -> if (invoiceFilter.filterOn) {
                        invoiceFilter.clearFilter()
                        val item = f.filterMenuItem
                        if (item != null) {
                            if (invoiceFilter.filterOn) {
                                item.setIcon(R.drawable.ic_filter_on)
                            } else {
                                item.setIcon(R.drawable.ic_filter_off)
                            }
                        }
                        // Clearing the filter calls observeData here, where the other fragments
                        // call their own reload method.
                        f.observeData()
                    } else {
                        val business = f.business
                        if (business != null) {
                            val expenseViewModel = f.getExpenseViewModel()
                            val businessId = business.businessId
                            val expenses = LiveEvent()
                            CoroutineLauncher.launch(
                                ViewModelScopes.viewModelScope(expenseViewModel),
                                null,
                                null,
                                ExpenseQueryCoroutine(expenses, expenseViewModel, businessId, null, 4),
                                3
                            )
                            // Here the fragment itself is passed as the owner, where the other
                            // archive cases pass its lifecycle.
                            val observer = Observer3(7, f, business)
                            val receiver = Observer2(2, observer)
                            expenses.observe(f, receiver)
                        }
                    }
                    R.id.action_sort -> {
                        val optionPairs = ExpenseSortOption.Companion(null).getDataPairs(f.requireContext())
                        val selectedData = ExpenseSortOption.Companion(null).getSelectedData(
                            f.requireContext(),
                            f.sortOption
                        )
                        val context = f.requireContext()
                        val options = ArrayList<DataFormat>(CollectionUtils.sizeOrDefault(optionPairs, 10))
                        for (pair in optionPairs as Iterable<DataPair<*, *>>) {
                            options.add(pair.second as DataFormat)
                        }
                        DataFormatPickerDialog(
                            context,
                            options,
                            selectedData,
                            R.string.text_expense_sort,
                            false,
                            Observer3(5, f, optionPairs)
                        ).show()
                    }
                }
            }
            // Unarchive confirmation whose target is an InvoicesFragment and whose strings and
            // number come from the invoice.
            7 -> {
                val f = target as InvoicesFragment
                val invoice = payload as Invoice
                val before = f.getString(
                    R.string.text_unarchived_success_inv_msg,
                    *arrayOf<Any?>(invoice.invoiceDetail.number)
                )
                val host = f.requireContext()
                val after = f.getString(R.string.text_unarchive_invoice_msg)
                ArchiveConfirmDialog(
                    f,
                    invoice,
                    before,
                    host,
                    LocaleUtils.formatHtml(
                        after,
                        *arrayOf<Any?>(
                            StringJoin.join3("<b>'", invoice.invoiceDetail.number, "'</b>")
                        )
                    )
                ).show()
            }
            // Menu handling for the invoices list, with the same filter and sort steps as the
            // archive fragments.
            8 -> {
                val mi = target as MenuItem
                val f = payload as InvoicesFragment
                val invoiceFilter = f.invoiceFilter
                when (mi.itemId) {
                    R.id.action_filter -> if (invoiceFilter.filterOn) {
                        invoiceFilter.clearFilter()
                        val item = f.filterMenuItem
                        if (item != null) {
                            if (invoiceFilter.filterOn) {
                                item.setIcon(R.drawable.ic_filter_on)
                            } else {
                                item.setIcon(R.drawable.ic_filter_off)
                            }
                        }
                        // Reloads invoices after the filter is cleared.
                        f.observeInvoices()
                    } else {
                        val business = f.business
                        if (business != null) {
                            val invoiceViewModel = f.getInvoiceViewModel()
                            val businessId = business.businessId
                            val invoices = LiveEvent()
                            CoroutineLauncher.launch(
                                ViewModelScopes.viewModelScope(invoiceViewModel),
                                null,
                                null,
                                InvoiceQueryCoroutine(invoices, invoiceViewModel, businessId, null, 3),
                                3
                            )
                            val owner = f.lifecycle
                            // The business captured for the callback is the one checked for null
                            // just above.
                            val observer = Observer3(8, f, business)
                            val receiver = Observer2(3, observer)
                            invoices.observe(owner, receiver)
                        }
                    }
                    // The sort picker is built from the invoice sort options and the fragment's
                    // current choice.
                    R.id.action_sort -> {
                        val optionPairs = InvoiceSortOption.Companion(null).getDataPairs(f.requireContext())
                        val selectedData = InvoiceSortOption.Companion(null).getSelectedData(
                            f.requireContext(),
                            f.sortOption
                        )
                        val context = f.requireContext()
                        val options = ArrayList<DataFormat>(CollectionUtils.sizeOrDefault(optionPairs, 10))
                        for (pair in optionPairs as Iterable<DataPair<*, *>>) {
                            options.add(pair.second as DataFormat)
                        }
                        DataFormatPickerDialog(
                            context,
                            options,
                            selectedData,
                            R.string.text_invoice_sort,
                            false,
                            Observer3(9, f, optionPairs)
                        ).show()
                    }
                }
            }
            // Detaches a listener from a receiver tracker, and unregisters the shared broadcast
            // receiver when no listeners remain.
            9 -> {
                val ro = target as ReceiverOwner
                val rl = payload as ReceiverListener
                val tracker: ReceiverTracker = ro.tracker
                // The receiver is unregistered once its last listener is gone
                synchronized(tracker.lock) {
                    // remove returns false for a listener that is not present, so removing one
                    // twice, or removing an unknown one, never unregisters a second time. The
                    // check, the removal and unregistration all happen under the tracker's lock,
                    // so a listener added concurrently cannot slip in between them.
                    if (tracker.receivers.remove(rl) && tracker.receivers.isEmpty()) {
                        TagFactory.getLogger().log(
                            ReceiverTags.TAG,
                            tracker.javaClass.getSimpleName() + ": unregistering receiver"
                        )
                        // The receiver is unregistered from the tracker's own context, which must
                        // be the same one it was registered with, or Android throws
                        // IllegalArgumentException.
                        tracker.context.unregisterReceiver(tracker.receiver)
                    }
                }
            }
            // Cancels work by its UUID and then asks the scheduler to reschedule.
            10 -> {
                val wc = target as WorkCanceller
                val id = payload as UUID
                // Cancellation is handed to the dispatcher's execute, wrapped twice, and is not
                // run inline on the calling thread.
                wc.dispatcher.execute(TaskRunnable(21, CancelWorkRunnable(3, wc, id)))
                // reschedule is called right after the cancellation is submitted, on the current
                // thread, with the same dispatcher and config.
                WorkScheduler.reschedule(wc.context, wc.dispatcher, wc.config)
            }
            // Runs after a client statement export: it hides the progress bar, refreshes the
            // export state, and shows the result dialog with the summary text.
            11 -> {
                val a = target as ClientDashboardActivity
                val invoiceSummary = payload as String
                val viewBinding = a.binding
                val progressBar = viewBinding.progressBar as ContentLoadingProgressBar
                // ContentLoadingProgressBar.hide is used instead of setting visibility, so a bar
                // that has not appeared yet is not flashed on screen.
                progressBar.hide()
                a.prepareExport()
                // The export button is updated from the activity's isExporting flag as it stands
                // after prepareExport.
                a.updateExportButton(a.isExporting)
                val format = a.getString(R.string.text_pdf_export_title)
                // The title is the PDF export title format filled with the client statement label.
                val before = String.format(
                    format,
                    *arrayOf<Any?>(a.getString(R.string.text_client_statement))
                )
                // The message is the export message, a newline, then the summary passed as
                // payload. For example, a summary of two lines makes a three-line message.
                val after = StringUtils2.join(
                    a.getString(R.string.text_pdf_export_message),
                    "\n",
                    invoiceSummary
                )
                // The dialog receives the activity, the title, the message and a true flag.
                MultiTypeHolder(a, before, after, true).showDialog()
            }
            // Binds a loaded business to the client dashboard: it wires the export button, then
            // starts the statement query and observes its result.
            12 -> {
                val a = target as ClientDashboardActivity
                val business = payload as Business
                val viewBinding = a.binding
                // The export click listener is set before the statement loads, so it captures this
                // business object.
                viewBinding.btnExportStatement.setOnClickListener(ClickAction(1, a, business))
                val observer = Observer3(17, a, business)
                // The currency code is read once and passed into the coroutine, so the statement
                // uses the currency the business had when this ran.
                val currencyCode = business.currencyInfo.currencyCode
                val dashboardViewModel: DashboardViewModel = a.getDashboardViewModel()
                val businessId = business.businessId
                val clientId = a.client.clientId
                val liveEvent = LiveEvent()
                // This launch runs on kotlinx.coroutines.Dispatchers.IO, while every other launch in
                // this dispatcher passes null and keeps the scope's default.
                CoroutineLauncher.launch(
                    ViewModelScopes.viewModelScope(dashboardViewModel),
                    kotlinx.coroutines.Dispatchers.IO,
                    null,
                    StatementCoroutine(
                        dashboardViewModel.repository,
                        businessId,
                        clientId,
                        liveEvent,
                        currencyCode
                    ),
                    2
                )
                // The result is delivered through two wrapper layers. The inner Observer3 gets the
                // activity and business, and ActionDispatcher adds the business again.
                val outer = ActionDispatcher(a, observer, business, 7)
                val inner = Observer2(8, outer)
                liveEvent.observe(a, inner)
            }
            // Finishes client editing with an OK result that carries the saved client.
            13 -> {
                val client = target as Client
                val a = payload as CreateOrEditClientActivity
                val intent = Intent()
                val clientExtra = "client"
                intent.putExtra(clientExtra, client)
                // The flag is the negation of editing, so it is true only when the screen was
                // creating a new client.
                intent.putExtra("new_client_created", !a.editing)
                // -1 is Activity.RESULT_OK. The caller reads the client under the "client" extra.
                a.setResult(
                    -1,
                    intent
                )
                // finish runs after setResult, so the result is attached before the activity
                // closes.
                a.finish()
            }
            // Loads the notes for the selected ids before running the delivery note callback, or
            // runs it at once when nothing is selected.
            14 -> {
                val a = target as CreateOrEditDeliveryNoteActivity
                val runnable = payload as DeliveryNoteCallback
                val taskRunnable = TaskRunnable(5, runnable)
                val selectedIds = a.selectedIds
                // On the non-empty path the callback is wrapped and handed to the observer of the
                // notes query, so it waits for that result.
                if (!selectedIds.isEmpty()) {
                    val notesResponse =
                        (a.notesViewModel.value as NotesViewModel).loadNotes(selectedIds)
                    val client = ClickWrapper(10, taskRunnable)
                    notesResponse.observe(a, Observer2(12, client))
                } else {
                    // With no selected ids the wrapped callback runs synchronously on the current
                    // thread.
                    taskRunnable.invoke()
                }
            }
            // Applies a loaded business to the expense form, then either loads again for a copy or
            // fills the form.
            15 -> {
                val a = target as CreateOrEditExpenseActivity
                val business = payload as Business
                // The business is applied before the branch, so both paths see it.
                a.applyBusiness(business)
                // When a copy is requested the form is not populated here, and the callback passed
                // to loadBusiness takes over.
                if (a.copyRequested) {
                    a.loadBusiness(ExpenseEditCallback(a, 17))
                } else {
                    a.populateForm()
                }
            }
            // Chains another dispatcher: the payload CaseDispatcher is wrapped and passed to
            // loadClient as its completion callback.
            16 -> {
                val a = target as CreateOrEditExpenseActivity
                val dispatcher = payload as CaseDispatcher
                a.loadClient(TaskRunnable(9, dispatcher))
            }
            // Finishes item editing with an OK result carrying the saved item.
            17 -> {
                val a = target as CreateOrEditItemActivity
                val id = payload as Long
                val intent = Intent()
                val itemExtra = "item"
                // The extra holds a copy of the activity's item made with the payload id, so the
                // caller receives the saved id.
                intent.putExtra(itemExtra, a.item.copy(id))
                // The new-item flag is true only when the activity had no existing item.
                intent.putExtra("new_item_created", !a.hasExistingItem)
                a.setResult(
                    -1,
                    intent
                )
                a.finish()
            }
            // Finishes vendor editing like the client case: the vendor goes under "vendor" and the
            // new flag is the negation of editing.
            18 -> {
                val vendor = target as Vendor
                val a = payload as CreateOrEditVendorActivity
                val intent = Intent()
                val vendorExtra = "vendor"
                intent.putExtra(vendorExtra, vendor)
                intent.putExtra("new_vendor_created", !a.editing)
                a.setResult(
                    -1,
                    intent
                )
                a.finish()
            }
            // Refreshes the delivery note detail screen after a child activity returns, and passes
            // that result's data back as this activity's OK result.
            19 -> {
                val a = target as DeliveryNoteDetailActivity
                val result = payload as ActivityResultData
                // Views are rebuilt before the result is set. The data may be null, and setResult
                // accepts a null intent.
                a.setupViews()
                a.setResult(-1, result.data)
            }
            // Closes the delivery note detail after its dialog action, with an OK result and no
            // data.
            20 -> {
                val a = target as DeliveryNoteDetailActivity
                val dnDialog = payload as DeliveryNoteDialog
                // The result is set and the dialog dismissed before finish, so the dialog does not
                // outlive the activity's window.
                a.setResult(-1)
                dnDialog.dismiss()
                a.finish()
            }
            // Asks to confirm archiving a delivery note from the notes activity. The prompt also
            // tells the user where archived notes can be found.
            21 -> {
                val a = target as DeliveryNotesActivity
                val dl = payload as DeliveryNote
                // Builds the bold quoted path from the more and archived labels joined by an
                // arrow, for example 'More→Archived' when those are the labels.
                val archivedPath = StringJoin.join5(
                    "<b>'",
                    a.getString(R.string.text_more),
                    "\u2192",
                    a.getString(R.string.text_archived),
                    "'</b>"
                )
                // Here getString takes the number directly as a vararg, with the same result as
                // the spread-array calls elsewhere.
                val before = a.getString(
                    R.string.text_archived_success_dln_msg,
                    dl.deliveryNoteDetail.number
                )
                val after = a.getString(R.string.text_archive_dl_note_msg)
                // This constructor call has no separate context argument, unlike the fragment
                // cases, because the target is itself an activity. The formatted prompt takes two
                // arguments: the bold quoted number, then the archived path.
                ArchiveConfirmDialog(
                    a, dl, before,
                    LocaleUtils.formatHtml(
                        after,
                        *arrayOf<Any?>(
                            StringJoin.join3("<b>'", dl.deliveryNoteDetail.number, "'</b>"),
                            archivedPath
                        )
                    )
                ).show()
            }
            // Estimate detail version of result forwarding: views are re-bound first, then the
            // returned data is set as an OK result.
            22 -> {
                val a = target as EstimateDetailActivity
                val result = payload as ActivityResultData
                a.bindViews()
                a.setResult(-1, result.data)
            }
            // Closes the estimate detail after its dialog action, setting OK and dismissing the
            // dialog before finishing.
            23 -> {
                val a = target as EstimateDetailActivity
                val estimateDialog = payload as EstimateActionDialog
                a.setResult(-1)
                estimateDialog.dismiss()
                a.finish()
            }
            // Menu handling for the estimates list, with the shared filter and sort steps but
            // different callback types.
            24 -> {
                val mi = target as MenuItem
                val f = payload as EstimatesFragment
                val invoiceFilter = f.invoiceFilter
                when (mi.itemId) {
                    R.id.action_filter -> if (invoiceFilter.filterOn) {
                        invoiceFilter.clearFilter()
                        val item = f.filterMenuItem
                        if (item != null) {
                            if (invoiceFilter.filterOn) {
                                item.setIcon(R.drawable.ic_filter_on)
                            } else {
                                item.setIcon(R.drawable.ic_filter_off)
                            }
                        }
                        // Clearing the filter calls loadBusinessData instead of an observe method.
                        f.loadBusinessData()
                    } else {
                        val business = f.business
                        if (business != null) {
                            val estimatesViewModel = f.getEstimatesViewModel()
                            val businessId = business.businessId
                            val recentEstimateLiveData = LiveEvent()
                            CoroutineLauncher.launch(
                                ViewModelScopes.viewModelScope(estimatesViewModel),
                                null,
                                null,
                                EstimateQueryCoroutine(
                                    recentEstimateLiveData,
                                    estimatesViewModel,
                                    businessId,
                                    null,
                                    3
                                ),
                                3
                            )
                            val owner = f.lifecycle
                            // The filter callback is a BusinessFilterCallback given the fragment
                            // and the captured business.
                            val callback = BusinessFilterCallback(f, business, 0)
                            val receiver = Observer2(29, callback)
                            recentEstimateLiveData.observe(owner, receiver)
                        }
                    }
                    R.id.action_sort -> {
                        val optionPairs = EstimateSortOption.Companion(null).getDataPairs(f.requireContext())
                        val selectedData = EstimateSortOption.Companion(null).getSelectedData(
                            f.requireContext(),
                            f.sortOption
                        )
                        val context = f.requireContext()
                        val options = ArrayList<DataFormat>(CollectionUtils.sizeOrDefault(optionPairs, 10))
                        for (pair in optionPairs as Iterable<DataPair<*, *>>) {
                            options.add(pair.second as DataFormat)
                        }
                        // The sort picker's callback is an ActionDispatcher2 carrying the fragment
                        // and the full pair list.
                        DataFormatPickerDialog(
                            context,
                            options,
                            selectedData,
                            R.string.text_estimate_sort,
                            false,
                            ActionDispatcher2(1, f, optionPairs)
                        ).show()
                    }
                }
            }
            // Archive confirmation for an estimate from the estimates fragment. The prompt
            // includes the bold number and the archived path, and the fragment's context is passed
            // separately.
            25 -> {
                val f = target as EstimatesFragment
                val estimate = payload as Estimate
                // The path is built from fragment strings, so the labels come from the attached
                // context.
                val archivedPath = StringJoin.join5(
                    "<b>'",
                    f.getString(R.string.text_more),
                    "\u2192",
                    f.getString(R.string.text_archived),
                    "'</b>"
                )
                val before = f.getString(
                    R.string.text_archived_success_est_msg,
                    *arrayOf<Any?>(estimate.estimateDetail.number)
                )
                val host = f.requireContext()
                val after = f.getString(R.string.text_archive_estimate_msg)
                // Format arguments are in order: number first, path second, matching the
                // two-argument prompt used for delivery notes and expenses.
                ArchiveConfirmDialog(
                    f,
                    estimate,
                    before,
                    host,
                    LocaleUtils.formatHtml(
                        after,
                        *arrayOf<Any?>(
                            StringJoin.join3("<b>'", estimate.estimateDetail.number, "'</b>"),
                            archivedPath
                        )
                    )
                ).show()
            }
            // Closes the expense detail after its confirmation dialog, with an OK result, the
            // dialog dismissed first, then finish.
            26 -> {
                val a = target as ExpenseDetailActivity
                val dlDialog = payload as ConfirmationDialog
                a.setResult(-1)
                dlDialog.dismiss()
                a.finish()
            }
            // Archive confirmation for an expense from the expenses activity, built like the
            // delivery note archive case with the expense number.
            27 -> {
                val a = target as ExpensesActivity
                val expense = payload as Expense
                val archivedPath = StringJoin.join5(
                    "<b>'",
                    a.getString(R.string.text_more),
                    "\u2192",
                    a.getString(R.string.text_archived),
                    "'</b>"
                )
                val before = a.getString(
                    R.string.text_archived_success_exp_msg,
                    expense.expenseDetail.number
                )
                val after = a.getString(R.string.text_archive_expense_msg)
                // Uses the activity form of the dialog constructor, without a separate context
                // argument.
                ArchiveConfirmDialog(
                    a, expense, before,
                    LocaleUtils.formatHtml(
                        after,
                        *arrayOf<Any?>(
                            StringJoin.join3("<b>'", expense.expenseDetail.number, "'</b>"),
                            archivedPath
                        )
                    )
                ).show()
            }
            // Starts the four export summary queries for one business and wires each result to its
            // own observer on the export activity.
            28 -> {
                val a = target as ExportActivity
                val business = payload as Business
                // The view model and business id are read again before each launch. Each LiveEvent
                // is observed with the activity as owner, so results stop arriving once it is
                // destroyed.
                val exportViewModel: ExportViewModel = a.getExportViewModel()
                val businessId = business.businessId
                val liveEvent = LiveEvent()
                // Four queries are started for the same business, with query kinds 6, 4, 2 and 8
                // (the expense, invoice, estimate and item counts). Each posts to its own LiveEvent
                // and has its own observer. Nothing here sets the order in which their results
                // arrive.
                CoroutineLauncher.launch(
                    ViewModelScopes.viewModelScope(exportViewModel),
                    null,
                    null,
                    ExportCoroutine2(liveEvent, exportViewModel, businessId, null, null, 6),
                    3
                )
                // The first result goes to an ActionDispatcher2 holding the activity and business,
                // not to an indexed handler like the other three.
                val inner = ActionDispatcher2(10, a, business)
                liveEvent.observe(a, ActionConsumer(3, inner))
                val exportViewModel2: ExportViewModel = a.getExportViewModel()
                val businessId2 = business.businessId
                val liveEvent2 = LiveEvent()
                CoroutineLauncher.launch(
                    ViewModelScopes.viewModelScope(exportViewModel2),
                    null,
                    null,
                    // Sales by items (observer 1) follows the invoice count.
                    ExportCoroutine2(liveEvent2, exportViewModel2, businessId2, null, null, 4),
                    3
                )
                // ExportCoroutine here takes the activity and an index. The three observers differ
                // only in that index, 1, 2 or 3.
                val inner2 = ExportCoroutine(a, 1)
                liveEvent2.observe(a, ActionConsumer(3, inner2))
                val exportViewModel3: ExportViewModel = a.getExportViewModel()
                val businessId3 = business.businessId
                val liveEvent3 = LiveEvent()
                CoroutineLauncher.launch(
                    ViewModelScopes.viewModelScope(exportViewModel3),
                    null,
                    null,
                    // The estimates tile (observer 2) follows the estimate count.
                    ExportCoroutine2(liveEvent3, exportViewModel3, businessId3, null, null, 2),
                    3
                )
                val inner3 = ExportCoroutine(a, 2)
                liveEvent3.observe(a, ActionConsumer(3, inner3))
                val exportViewModel4: ExportViewModel = a.getExportViewModel()
                val businessId4 = business.businessId
                val liveEvent4 = LiveEvent()
                CoroutineLauncher.launch(
                    ViewModelScopes.viewModelScope(exportViewModel4),
                    null,
                    null,
                    // The items tile (observer 3) follows the item count.
                    ExportCoroutine2(liveEvent4, exportViewModel4, businessId4, null, null, 8),
                    3
                )
                val inner4 = ExportCoroutine(a, 3)
                liveEvent4.observe(a, ActionConsumer(3, inner4))
            }
            else -> {
                // Fallback for every kind not listed above. It re-binds invoice info, then
                // forwards the returned data as an OK result, and it throws ClassCastException if
                // the target is not an InvoiceDetailActivity.
                val a = target as InvoiceDetailActivity
                val result = payload as ActivityResultData
                a.bindInvoiceInfo()
                a.setResult(-1, result.data)
            }
        }
        // Every branch that completes reaches this return.
        return UnitValue.INSTANCE
    }
}
