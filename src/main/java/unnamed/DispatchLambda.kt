/*
 * Implements one Function1 that acts as many different callbacks. The constructor stores a case
 * number and two closed-over values, and invoke casts receiver, captured and the incoming argument
 * to whatever that case expects. Most cases take a result delivered to an activity or dialog (a
 * Business, a list, a selected index, a Boolean check or a Template), update that screen's state
 * and then call a follow-up callback held in captured. Cases 22, 26 and 28 instead pass a
 * statement source to an insert adapter; 22 and 28 return the adapter's result, and every other
 * case returns Unit.
 */
package unnamed

import com.galvenix.invoiceapp.data.models.businessdata.Business
import com.galvenix.invoiceapp.data.models.commons.DataFormat
import com.galvenix.invoiceapp.data.models.commons.RoundOffMethod
import com.galvenix.invoiceapp.data.models.document.DetailInfo
import com.galvenix.invoiceapp.data.models.document.Signature
import com.galvenix.invoiceapp.data.models.document.delivery.DeliveryNoteSortOption
import com.galvenix.invoiceapp.data.models.expensedata.Expense
import com.galvenix.invoiceapp.data.models.templatedata.Template
import com.galvenix.invoiceapp.invoicemaker.billingapp.R
import com.galvenix.invoiceapp.ui.dashboard.DashboardActivity
import com.galvenix.invoiceapp.ui.document.customize.CustomizeActivity
import com.galvenix.invoiceapp.ui.document.delivery.DeliveryNoteDetailActivity
import com.galvenix.invoiceapp.ui.document.delivery.DeliveryNotesActivity
import com.galvenix.invoiceapp.ui.document.estimates.CreateOrEditEstimateActivity
import com.galvenix.invoiceapp.ui.document.estimates.CreateOrEditEstimateInfoActivity
import com.galvenix.invoiceapp.ui.document.estimates.EstimateDetailActivity
import com.galvenix.invoiceapp.ui.document.invoices.CreateOrEditInvoiceActivity
import com.galvenix.invoiceapp.ui.document.invoices.CreateOrEditInvoiceInfoActivity
import com.galvenix.invoiceapp.ui.expense.CreateOrEditExpenseActivity
import com.galvenix.invoiceapp.ui.items.CreateOrEditItemActivity
import com.galvenix.invoiceapp.ui.vendors.CreateOrEditVendorActivity
import com.google.android.material.appbar.MaterialToolbar
import unnamed.Preconditions as StringChecks
import unnamed.CustomizePresenter as TemplateEditor

// Shared callback whose behaviour is chosen by caseIndex; receiver and captured are the values it closes over.
class DispatchLambda(
    val caseIndex: Int,
    val receiver: Any?,
    val captured: Any?
) : Function1<Any?, Any?> {
    /**
     * Fixes caseIndex to 1, making the estimate activity the receiver and the list of round-off
     * formats the captured value, so invoke must then be given an index into that list.
     */
    constructor(list: List<*>, th: CreateOrEditEstimateActivity) : this(1, th, list)

    /**
     * Every branch casts its inputs without checks, so a caseIndex paired with the wrong receiver,
     * captured or argument type throws ClassCastException.
     */
    override fun invoke(p1: Any?): Any? {
        when (caseIndex) {
            0 -> {
                val activity = receiver as CreateOrEditEstimateActivity
                val callback = captured as EstimateResultHandler
                val business = p1 as Business
                activity.viewModel
                // Hands the chosen Business and the estimate's own businessInfo to
                // applyBusinessSettings; the outcome reaches the estimate screen through
                // CallbackLambda case 11, which wraps the handler taken from captured.
                BusinessViewModel.applyBusinessSettings(
                    business,
                    activity.estimate.businessInfo,
                    CallbackLambda(11, callback)
                )
            }
            7 -> {
                val activity = receiver as CreateOrEditExpenseActivity
                val expense = captured as Expense
                val taxes = p1 as List<*>
                activity.applyTaxes(taxes, expense.taxList)
            }
            1 -> {
                val list = captured as List<*>
                val activity = receiver as CreateOrEditEstimateActivity
                // p1 is a position in the captured list, and the formatPattern of the DataFormat
                // there picks the method, e.g. a format whose pattern is "WHOLE_NUMBER" sets
                // RoundOffMethod.WHOLE_NUMBER; an index outside the list throws
                // IndexOutOfBoundsException.
                activity.estimate.roundOffMethod = when ((list[p1 as Int] as DataFormat).formatPattern) {
                    "NO_ROUNDING" -> {
                        RoundOffMethod.NO_ROUNDING
                    }
                    "WHOLE_NUMBER" -> {
                        RoundOffMethod.WHOLE_NUMBER
                    }
                    "HALF_NUMBER" -> {
                        RoundOffMethod.HALF_NUMBER
                    }
                    else -> {
                        // An unrecognised pattern leaves roundOffMethod unchanged but still
                        // recomputes the total, then returns early so the assignment is skipped.
                        activity.updateTotal()
                        return Unit
                    }
                }
                activity.updateTotal()
            }
            2 -> {
                val activity = receiver as CreateOrEditEstimateActivity
                val business = captured as Business
                // p1 is the new estimate number; dueDays is the business default and dueDate is
                // derived from that same value, so the two always agree.
                activity.bindEstimateDetail(
                    DetailInfo(
                        p1 as String,
                        dueDays = business.defaultDueDays,
                        dueDate = DateCalculations.dueDateFromDays(business.defaultDueDays)
                    )
                )
                activity.estimate.assignUUID()
            }
            3 -> {
                val activity = receiver as CreateOrEditEstimateInfoActivity
                val next = captured as String
                // p1 reports whether the entered number already exists: when true the number field
                // shows an error, takes focus and nothing is saved; otherwise the captured string
                // goes to saveEstimateInfo.
                if (p1 as Boolean) {
                    activity.binding.numberLayout.error = activity.getString(R.string.text_number_exists)
                    activity.binding.numberLayout.requestFocus()
                } else {
                    activity.saveEstimateInfo(next)
                }
            }
            4 -> {
                val activity = receiver as CreateOrEditEstimateInfoActivity
                val next = captured as DeferredAction
                val business = p1 as Business
                // The business and its id are stored on the activity before next runs, so the
                // deferred action sees the updated values.
                activity.business = business
                activity.businessId = business.businessId
                next.invoke()
            }
            5 -> {
                val incomingList = p1 as List<*>
                val list = receiver as MutableList<Any?>
                val refresh = captured as ExpenseStep
                // Replaces the contents of the captured list in place rather than swapping the
                // reference, so every holder of this list sees the new items; an empty incoming
                // list leaves it empty. The refresh step runs only after both changes.
                list.clear()
                list.addAll(incomingList)
                refresh.invoke()
            }
            6 -> {
                val activity = receiver as CreateOrEditExpenseActivity
                val display = captured as ExpenseEditCallback
                val currency = p1 as Business
                // The expense's currency is copied onto the activity's business first, so
                // applyBusinessSettings receives a business that already carries the expense's
                // currency.
                activity.business.currencyInfo = activity.expense.currencyInfo.copy()
                activity.settingsViewModel
                BusinessViewModel.applyBusinessSettings(
                    currency,
                    activity.business,
                    CallbackLambda(16, display)
                )
            }
            8 -> {
                val activity = receiver as CreateOrEditExpenseActivity
                val next = captured as DispatchLambda
                val currency = p1 as Business
                // With a non-zero businessId the stored business is refreshed and observed through
                // an ActionDispatcher holding the activity, the incoming Business and next; with a
                // zero id the incoming Business is stored on the activity and passed straight to
                // next.
                if (activity.expense.businessId != 0L) {
                    val data = activity.getSettingsViewModel().refreshBusiness(Business(activity.expense.businessId))
                    data.observe(
                        activity,
                        Observer2(
                            16,
                            ActionDispatcher(activity, currency, next, 10)
                        )
                    )
                } else {
                    activity.business = currency
                    next.invoke(currency)
                }
            }
            9 -> {
                val item = p1 as List<*>
                val list = receiver as MutableList<Any?>
                val refresh = captured as InvoiceListRefresh
                // Same in-place replacement as case 5, followed by the invoice list refresh.
                list.clear()
                list.addAll(item)
                refresh.invoke()
            }
            10 -> {
                val activity = receiver as CreateOrEditInvoiceActivity
                val business = captured as Business
                // Invoice counterpart of case 2: p1 is the number, and the due date is derived
                // from the business's defaultDueDays.
                activity.applyInvoiceDetail(
                    DetailInfo(
                        p1 as String,
                        dueDays = business.defaultDueDays,
                        dueDate = DateCalculations.dueDateFromDays(business.defaultDueDays)
                    )
                )
                activity.invoice.assignUUID()
            }
            11 -> {
                val activity = receiver as CreateOrEditInvoiceActivity
                val expectedId = captured as Long?
                val list = p1 as List<*>
                // Takes the first signature whose id equals the captured id. A null captured id
                // matches nothing, so applySignature receives null, as it also does when no id
                // matches or the list is empty.
                val chosen = list.firstOrNull { sig ->
                    val signatureId = (sig as Signature).signatureId
                    expectedId != null && signatureId == expectedId
                } as Signature?
                activity.applySignature(chosen)
            }
            12 -> {
                val list = captured as List<*>
                val activity = receiver as CreateOrEditInvoiceActivity
                // Same index-to-round-off mapping as case 1, but the invoice screen recomputes
                // with recalculateTotals, including when the pattern is unrecognised.
                activity.invoice.roundOffMethod = when ((list[p1 as Int] as DataFormat).formatPattern) {
                    "NO_ROUNDING" -> {
                        RoundOffMethod.NO_ROUNDING
                    }
                    "WHOLE_NUMBER" -> {
                        RoundOffMethod.WHOLE_NUMBER
                    }
                    "HALF_NUMBER" -> {
                        RoundOffMethod.HALF_NUMBER
                    }
                    else -> {
                        activity.recalculateTotals()
                        return Unit
                    }
                }
                activity.recalculateTotals()
            }
            13 -> {
                val activity = receiver as CreateOrEditInvoiceActivity
                val next = captured as CreateOrEditInvoiceCallback
                val display = p1 as Business
                activity.viewModel
                // Invoice counterpart of case 0, routing the outcome through CallbackLambda case
                // 18.
                BusinessViewModel.applyBusinessSettings(
                    display,
                    activity.invoice.businessInfo,
                    CallbackLambda(18, next)
                )
            }
            14 -> {
                val activity = receiver as CreateOrEditInvoiceInfoActivity
                val next = captured as DeferredAction
                val business = p1 as Business
                // Same as case 4, but for the invoice info screen.
                activity.business = business
                activity.businessId = business.businessId
                next.invoke()
            }
            15 -> {
                val activity = receiver as CreateOrEditInvoiceInfoActivity
                val next = captured as String
                // Same duplicate-number check as case 3, saving through saveInvoiceInfo when the
                // number is free.
                if (p1 as Boolean) {
                    activity.binding.numberLayout.error = activity.getString(R.string.text_number_exists)
                    activity.binding.numberLayout.requestFocus()
                } else {
                    activity.saveInvoiceInfo(next)
                }
            }
            16 -> {
                val activity = receiver as CreateOrEditItemActivity
                val created = p1 as Int
                val action = captured as MenuItemAction
                // p1 is the count of free items created; it is stored on the view model before the
                // captured menu action runs.
                activity.viewModel.setFreeItemsCreated(created)
                action.invoke()
            }
            17 -> {
                val activity = receiver as CreateOrEditVendorActivity
                val created = p1 as Int
                val action = captured as MenuItemAction
                val settings = activity.viewModel.preferences
                // The free vendor count is written only for non-premium users, through an editor
                // with apply() so the write is committed asynchronously; the menu action runs in
                // both cases.
                if (!settings.isPremium()) {
                    val editor = settings.preferences.edit()
                    editor.putInt("free_vendors_created", created)
                    editor.apply()
                }
                action.invoke()
            }
            18 -> {
                val activity = receiver as CustomizeActivity
                val next = captured as Function0<*>
                // p1 becomes the template's customizedId before next runs.
                activity.template.customizedId = p1 as Long
                next.invoke()
            }
            19 -> {
                val activity = receiver as TemplateEditor
                val next = captured as Function0<*>
                val template = p1 as Template
                activity.savedTemplate = template
                // savedTemplate keeps the instance as received; currentTemplate gets the result
                // of copy().
                activity.currentTemplate = template.copy()
                next.invoke()
            }
            20 -> {
                val activity = receiver as DashboardActivity
                val display = captured as ActivityCallback
                val business = p1 as Business
                // The toolbar subtitle changes only for a non-empty business name, so an empty
                // name keeps the previous subtitle; display is called with the business either
                // way.
                if (business.businessName.length > 0) {
                    ((activity.binding.includeToolbar as TypedDelegate).view as MaterialToolbar).subtitle = business.businessName
                }
                display.invoke(business)
            }
            21 -> {
                val activity = receiver as DashboardActivity
                val next = captured as DashboardCallback
                val currencies = p1 as List<*>
                // The activity's currency list is refilled in place with the delivered currencies
                // before next runs.
                val list = activity.currencies as MutableList<Any?>
                list.clear()
                list.addAll(currencies)
                next.invoke()
            }
            22 -> {
                val db = receiver as AppDatabase2
                val back = captured as List<*>
                val fetch = p1 as DatabaseStatementSource
                // Returns the adapter's result for the whole captured list, where most branches
                // return Unit.
                return db.insertAdapter.insertList(fetch, back)
            }
            23 -> {
                val activity = receiver as DeliveryNoteDetailActivity
                val next = captured as Provider2
                val template = p1 as Template
                // The received template is stored before next runs, so the follow-up sees it.
                activity.template = template
                next.invoke()
            }
            24 -> {
                val activity = receiver as DeliveryNoteDetailActivity
                val thiz = captured as DeliveryNoteDialog
                val dialog = p1 as Int
                val action = MenuItemAction(20, activity, thiz)
                // If StringChecks.isBlank reports the uuid as blank, the receipts lookup is
                // skipped and the action runs at once; otherwise the action runs when the receipts
                // LiveData delivers, through Observer2 case 26 wrapping CallbackLambda case 27.
                if (StringChecks.isBlank(activity.deliveryNote.uuid)) {
                    action.invoke()
                } else {
                    val data = activity.documentViewModel.getReceipts(activity, activity.deliveryNote.uuid)
                    data.observe(activity, Observer2(26, CallbackLambda(27, action)))
                }
            }
            25 -> {
                val list = captured as List<*>
                val activity = receiver as DeliveryNotesActivity
                // p1 indexes the captured list of pairs; the first element of the chosen pair
                // becomes the sort option, and the notes are reloaded with it.
                activity.sortOption = (list[p1 as Int] as DataPair<*, *>).first as DeliveryNoteSortOption
                activity.loadDeliveryNotes()
            }
            26 -> {
                val db = receiver as InsertDao
                val next = captured as InsertRecord
                val sql = p1 as DatabaseStatementSource
                // Single-record insert; unlike cases 22 and 28, this branch returns Unit instead
                // of the adapter's result.
                db.insertAdapter.insert(sql, next)
            }
            27 -> {
                val activity = receiver as NumberEditDialog
                val next = captured as String
                // Same duplicate check as case 3; when the number is free it goes to onNumberSaved
                // and the dialog is dismissed if one is present.
                if (p1 as Boolean) {
                    activity.binding.numberLayout.error = activity.context.getString(R.string.text_number_exists)
                    activity.binding.numberLayout.requestFocus()
                } else {
                    activity.onNumberSaved.invoke(next)
                    val close = activity.dialog
                    close?.dismiss()
                }
            }
            28 -> {
                val db = receiver as BatchInsertDao
                val back = captured as List<*>
                val fetch = p1 as DatabaseStatementSource
                // Same list insert and returned result as case 22, on a BatchInsertDao receiver.
                return db.insertAdapter.insertList(fetch, back)
            }
            else -> {
                // Every caseIndex not listed above, negative or 29 and up, lands here and expects
                // an EstimateDetailActivity with a Provider2.
                val activity = receiver as EstimateDetailActivity
                val next = captured as Provider2
                val template = p1 as Template
                activity.template = template
                next.invoke()
            }
        }
        // Reached by every branch that did not return early, so the callback then yields Unit.
        return Unit
    }
}
