/*
 * Routes popup-menu taps, edit-dialog saves and date-range picks from the list and report screens
 * through one callback object, where caseId picks the branch, target holds the adapter or
 * activity, and position holds the row index or range choice. Menu branches read the row at
 * position from the adapter and either start editing or show a delete confirmation. The edit
 * branches for notes, payment methods, taxes and terms build a second MenuActionHandler with the
 * matching save case, so the dialog's result comes back into invoke with the same position. Save
 * branches stamp the edit time, write an unselected copy through the screen's view model and
 * observe the returned result with an ActionCallback. Report branches turn the picked pair into a
 * ReportFilter and a formatted range text, and keep that text on the activity so that a null pick
 * can put it back.
 */
package unnamed

import android.app.Dialog
import android.view.MenuItem
import com.galvenix.invoiceapp.data.models.clientitem.Client
import com.galvenix.invoiceapp.data.models.clientitem.Item
import com.galvenix.invoiceapp.data.models.document.NoteItem
import com.galvenix.invoiceapp.data.models.document.PaymentMethod
import com.galvenix.invoiceapp.data.models.document.Tax
import com.galvenix.invoiceapp.data.models.document.TermsConditions
import com.galvenix.invoiceapp.data.models.expensedata.ExpenseItem
import com.galvenix.invoiceapp.data.models.others.ReportFilter
import com.galvenix.invoiceapp.data.models.vendordata.Vendor
import com.galvenix.invoiceapp.invoicemaker.billingapp.R
import com.galvenix.invoiceapp.ui.document.note.NotesActivity
import com.galvenix.invoiceapp.ui.document.note.NotesSelectActivity
import com.galvenix.invoiceapp.ui.document.payment.PaymentMethodActivity
import com.galvenix.invoiceapp.ui.document.payment.PaymentMethodSelectActivity
import com.galvenix.invoiceapp.ui.document.tax.TaxActivity
import com.galvenix.invoiceapp.ui.document.tax.TaxSelectActivity
import com.galvenix.invoiceapp.ui.document.terms.TermsConditionsActivity
import com.galvenix.invoiceapp.ui.document.terms.TermsConditionsSelectActivity
import com.galvenix.invoiceapp.ui.expense.item.ExpenseItemActivity
import com.galvenix.invoiceapp.ui.report.SalesByClientsActivity
import com.galvenix.invoiceapp.ui.report.SalesByItemsActivity
import com.galvenix.invoiceapp.ui.report.SalesByTimeActivity
import com.galvenix.invoiceapp.ui.report.SalesReportActivity
import com.galvenix.invoiceapp.ui.vendors.VendorActivity
import com.google.android.material.textfield.MaterialAutoCompleteTextView
import java.util.Calendar
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import com.galvenix.invoiceapp.ui.clients.CreateOrEditClientActivity
import unnamed.BaseActivity.showSnackbarWithDefaults
import unnamed.RowDeleteDialog as DeleteDialog
import unnamed.RowUpdateCallback as ActionCallback

/** The date range picker's selection (Material's MaterialDatePicker gives an androidx.core.util.Pair). */
private typealias DateRangePair = androidx.core.util.Pair<*, *>

/**
 * Menu, dialog and date-range callbacks shared by the list and report screens;
 * [caseId] selects the screen, [position] the affected row or range choice.
 */
class MenuActionHandler(
    val position: Int,
    val caseId: Int,
    val target: Any?
) : (Any?) -> Unit {
    // Every branch casts target and arg to the types its case expects. Pairing a caseId with the
    // wrong screen or argument fails with ClassCastException at the first cast instead of being
    // ignored.
    override fun invoke(arg: Any?) {
        // Menu cases (0, 1, 2, 4, 7, 14, 17 and the fallback) receive a MenuItem. Save cases (3,
        // 5, 6, 8, 13, 15, 16, 18) receive the edited model. Report cases 9 to 12 receive the
        // picked pair or null. Any caseId outside 0 to 18 lands in the vendor branch at the end.
        when (caseId) {
            0 -> {
                val adapter = target as ClientListAdapter
                val fragment = adapter.fragment
                val item = arg as MenuItem
                // Only the edit and delete ids act here; any other menu id is ignored, as in every
                // menu branch below.
                when (item.getItemId()) {
                    // The client is read from the adapter at position when the tap arrives, so the
                    // list must still hold that row. The business id is passed along with the
                    // CreateOrEditClientActivity class.
                    R.id.action_edit -> fragment.viewModel.open(CreateOrEditClientActivity::class.java, adapter.clients.get(position) as Client, fragment.business.businessId)
                    R.id.action_delete -> {
                        val client = adapter.clients.get(position) as Client
                        val mainActivity = fragment.hostActivity
                        // When the fragment has no host activity, there is nothing to show the
                        // confirmation over, so the delete tap is dropped.
                        if (mainActivity != null) {
                            // The DeleteCallback carries the fragment, the client and its
                            // position, with kind 0. Expense items, items and vendors use kinds 1,
                            // 2 and 3 in the same way.
                            show(mainActivity, DeleteCallback(fragment, client, position, 0));
                        }
                    }
                    else -> {}
                }
            }
            1 -> {
                val adapter2 = target as ExpenseVendorAdapter
                val activity = adapter2.activity as ExpenseItemActivity
                val item2 = arg as MenuItem
                when (item2.getItemId()) {
                    R.id.action_edit -> {
                        // The row index is set on the activity before select is called, so
                        // anything select triggers can already read it.
                        activity.position = position
                        activity.getExpenseViewModel().select(adapter2.items.get(position) as ExpenseItem)
                    }
                    R.id.action_delete -> {
                        val item3 = adapter2.items.get(position) as ExpenseItem
                        show(activity, DeleteCallback(activity, item3, position, 1))
                    }
                    else -> {}
                }
            }
            2 -> {
                val adapter3 = target as ItemListAdapter
                val fragment2 = adapter3.host as ItemsFragment
                val item4 = arg as MenuItem
                when (item4.getItemId()) {
                    R.id.action_edit -> {
                        // Only the row index is handed over here, through selectedCount, before
                        // openCreateItem(true). Unlike the delete branch, this branch does not
                        // read the Item from the adapter.
                        fragment2.selectedCount =  position
                        (fragment2.itemViewModel.value as CreateItemViewModel).openCreateItem(true)
                    }
                    R.id.action_delete -> {
                        val listItem = adapter3.items.get(position) as Item
                        val mainActivity2 = fragment2.hostActivity
                        // Same host-activity guard as for clients: without one, the delete tap
                        // does nothing.
                        if (mainActivity2 != null) {
                            show(mainActivity2, DeleteCallback(fragment2, listItem, position, 2));
                        }
                    }
                    else -> {}
                }
            }
            3 -> {
                val activity2 = target as NotesActivity
                val item5 = arg as NoteItem
                // The time is stamped on the edited note before copying, so both the stored copy
                // and the item handed to ActionCallback carry the new time.
                item5.updatedOn = Calendar.getInstance().getTimeInMillis()
                // The copy has isSelected cleared, so the selection flag is never written through
                // update. The original item, with its flag as it came, goes to the callback.
                val result = activity2.notesViewModel.value.update(item5.copy(isSelected = false))
                val callback = ActionCallback(activity2, position, item5, 5)
                // The update result is observed with the activity as owner. The ActionCallback
                // gets kind 5 and is wrapped in an ActionConsumer with id 9.
                result.observe(activity2, ActionConsumer(9, callback));
            }
            4 -> {
                val adapter4 = target as NotesAdapter
                val activity3 = adapter4.activity as NotesActivity
                val item6 = arg as MenuItem
                when (item6.getItemId()) {
                    R.id.action_edit -> {
                        val item7 = adapter4.notes.get(position) as NoteItem
                        // Case 3 is the NotesActivity save branch, so the dialog's result
                        // re-enters invoke carrying this row's position.
                        val handler = MenuActionHandler(position, 3, activity3)
                        // The dialog taken from NoteEditDialog may be null; in that case the edit
                        // tap shows nothing.
                        val dialog =
                            NoteEditDialog(activity3, false, item7, handler).dialog as Dialog?
                        if(dialog!=null){
                            dialog.show()
                        }
                    }
                    R.id.action_delete -> {
                        // Showing a dialog over an activity that is finishing or already destroyed
                        // can fail with a window error, so the confirmation is skipped then.
                        if (!activity3.isFinishing() && !activity3.isDestroyed()) {
                            // Here deletion goes through a DeleteDialog built from the activity
                            // and the row index, not through show with a DeleteCallback as for
                            // clients, items and vendors.
                            DeleteDialog(activity3,position).show()
                        }
                    }
                    else -> {}
                }
            }
            5 -> {
                val activity4 = target as NotesSelectActivity
                // Same save path as case 3, but for NotesSelectActivity, with ActionCallback kind
                // 7 and consumer id 10.
                val item8 = arg as NoteItem
                item8.updatedOn = Calendar.getInstance().getTimeInMillis()
                val result2 = activity4.notesViewModel.value.update(item8.copy(isSelected = false))
                val callback2 = ActionCallback(activity4, position, item8, 7)
                result2.observe(activity4, ActionConsumer(10, callback2));
            }
            6 -> {
                val activity5 = target as PaymentMethodActivity
                val item9 = arg as PaymentMethod
                // Payment methods are saved like notes: updatedOn is stamped first, then an
                // unselected copy is written, and ActionCallback kind 8 is observed through
                // consumer 11.
                item9.updatedOn = Calendar.getInstance().getTimeInMillis()
                val result3 = activity5.viewModel.value.update(item9.copy(isSelected = false))
                val callback3 = ActionCallback(activity5, position, item9, 8)
                result3.observe(activity5, ActionConsumer(11, callback3));
            }
            7 -> {
                val adapter5 = target as NotesAdapter
                val activity6 = adapter5.activity as PaymentMethodActivity
                val item10 = arg as MenuItem
                when (item10.getItemId()) {
                    R.id.action_edit -> {
                        val item11 = adapter5.notes.get(position) as PaymentMethod
                        // Payment methods reuse NotesAdapter and NoteEditDialog; case 6 brings the
                        // saved method back to PaymentMethodActivity.
                        val handler2 = MenuActionHandler(position, 6, activity6)
                        val dialog2 =
                            NoteEditDialog(activity6, false, item11, handler2).dialog as Dialog?
                        if(dialog2!=null){
                            dialog2.show()
                        }
                    }
                    R.id.action_delete -> {
                        if (!activity6.isFinishing() && !activity6.isDestroyed()) {
                            DeleteDialog(activity6,position).show()
                        }
                    }
                    else -> {}
                }
            }
            8 -> {
                val activity7 = target as PaymentMethodSelectActivity
                val item12 = arg as PaymentMethod
                item12.updatedOn = Calendar.getInstance().getTimeInMillis()
                // Save branch for PaymentMethodSelectActivity, with ActionCallback kind 10 and
                // consumer id 12.
                val result4 = activity7.viewModel.value.update(item12.copy(isSelected = false))
                val callback4 = ActionCallback(activity7, position, item12, 10)
                result4.observe(activity7, ActionConsumer(12, callback4));
            }
            9 -> {
                val activity8 = target as SalesByClientsActivity
                // A null pair leaves the filter unchanged and only writes the last saved text back
                // into the date field.
                val pair = arg as DateRangePair?
                if (pair != null) {
                    // Both ends are cast to Number and widened to Long; formatRange treats them as
                    // epoch milliseconds. A non-numeric end throws ClassCastException before any
                    // filter is applied.
                    val component1 = (pair.first as Number).toLong()
                    val component2 = (pair.second as Number).toLong()
                    // position goes into the filter as the range choice, next to the business's
                    // currency code.
                    activity8.applyFilter(
                        ReportFilter(
                            component1,
                            component2,
                            activity8.business.currencyInfo.currencyCode,
                            position
                        )
                    )
                    val binding1 = activity8.binding
                    // The two-argument setText with false is the AutoCompleteTextView overload
                    // that skips filtering, so writing the range does not open the field's
                    // suggestion list.
                    binding1.dateField.setText(
                        formatRange(
                            component1,
                            component2,
                            activity8.business.currencyInfo.dateFormatPattern
                        ),
                        false
                    )
                    val binding2 = activity8.binding
                    // The shown text is read back from the field and saved into currencyCode,
                    // which the null branch writes back.
                    activity8.currencyCode = binding2.dateField.getText().toString()
                } else {
                    val binding3 = activity8.binding
                    binding3.dateField.setText(activity8.currencyCode, false)
                }
            }
            10 -> {
                val activity9 = target as SalesByItemsActivity
                val pair2 = arg as DateRangePair?
                if (pair2 != null) {
                    val component3 = (pair2.first as Number).toLong()
                    val component4 = (pair2.second as Number).toLong()
                    // Case 10 repeats case 9 for SalesByItemsActivity and keeps the shown text in
                    // reportTitle.
                    activity9.applyFilter(
                        ReportFilter(
                            component3,
                            component4,
                            activity9.business.currencyInfo.currencyCode,
                            position
                        )
                    )
                    val binding4 = activity9.binding
                    binding4.dateField.setText(
                        formatRange(
                            component3,
                            component4,
                            activity9.business.currencyInfo.dateFormatPattern
                        ),
                        false
                    )
                    val binding5 = activity9.binding
                    activity9.reportTitle = binding5.dateField.getText().toString()
                } else {
                    val binding6 = activity9.binding
                    binding6.dateField.setText(activity9.reportTitle, false)
                }
            }
            11 -> {
                val activity10 = target as SalesByTimeActivity
                val pair3 = arg as DateRangePair?
                if (pair3 != null) {
                    val component5 = (pair3.first as Number).toLong()
                    val component6 = (pair3.second as Number).toLong()
                    // Case 11 repeats the same steps for SalesByTimeActivity, using rangeField and
                    // reportTitle.
                    activity10.applyFilter(
                        ReportFilter(
                            component5,
                            component6,
                            activity10.business.currencyInfo.currencyCode,
                            position
                        )
                    )
                    // rangeField is cast to MaterialAutoCompleteTextView to reach the
                    // non-filtering setText; if the bound view has another type, this cast throws.
                    val binding7 = activity10.binding
                    (binding7.rangeField as MaterialAutoCompleteTextView).setText(
                        formatRange(
                            component5,
                            component6,
                            activity10.business.currencyInfo.dateFormatPattern
                        ),
                        false
                    )
                    val binding8 = activity10.binding
                    activity10.reportTitle =
                        (binding8.rangeField as MaterialAutoCompleteTextView).getText().toString()
                } else {
                    val binding9 = activity10.binding
                    (binding9.rangeField as MaterialAutoCompleteTextView).setText(
                        activity10.reportTitle,
                        false
                    )
                }
            }
            12 -> {
                val activity11 = target as SalesReportActivity
                val pair4 = arg as DateRangePair?
                if (pair4 != null) {
                    // Only this report screen calls showSnackbarWithDefaults, and it does so
                    // before the filter is applied, each time a range is picked.
                    showSnackbarWithDefaults(activity11, null, 3)
                    val component9 = (pair4.first as Number).toLong()
                    val component10 = (pair4.second as Number).toLong()
                    activity11.applyFilter(
                        ReportFilter(
                            component9,
                            component10,
                            activity11.business.currencyInfo.currencyCode,
                            position
                        )
                    )
                    val binding10 = activity11.binding
                    binding10.rangeField.setText(
                        formatRange(
                            component9,
                            component10,
                            activity11.business.currencyInfo.dateFormatPattern
                        ),
                        false
                    )
                    val binding11 = activity11.binding
                    activity11.reportDaysSelection = binding11.rangeField.getText().toString()
                    // The applied filter took the period shown before (applyFilter copies
                    // reportDaysSelection in); it names the range, as a preset's filter names
                    // the preset, so the reports opened from here show it in their period field.
                    activity11.reportFilter?.reportDaysSelection = activity11.reportDaysSelection
                } else {
                    val binding12 = activity11.binding
                    // With no pair, the last range text is restored and reportFilter is left as it
                    // was.
                    binding12.rangeField.setText(activity11.reportDaysSelection, false)
                }
            }
            13 -> {
                val activity12 = target as TaxActivity
                val item13 = arg as Tax
                // Taxes stamp updatedAt rather than updatedOn before the unselected copy is taken.
                item13.updatedAt = Calendar.getInstance().getTimeInMillis()
                val result5 = activity12.taxViewModel.value.update(item13.copy(isSelected = false))
                val callback5 = ActionCallback(activity12, position, item13, 12)
                // ActionCallback kind 12 is observed through consumer id 27.
                result5.observe(activity12, ActionConsumer(27, callback5));
            }
            14 -> {
                val adapter6 = target as NotesAdapter
                val activity13 = adapter6.activity as TaxActivity
                val item14 = arg as MenuItem
                when (item14.getItemId()) {
                    R.id.action_edit -> {
                        val item15 = adapter6.notes.get(position) as Tax
                        // The tax editor's view model is cast to AmountFormatter for the dialog; a
                        // view model of another type throws here.
                        val amountFormatter =
                            activity13.taxEditorViewModel.value as AmountFormatter
                        val handler3 = MenuActionHandler(position, 13, activity13)
                        // The dialog is taken from the DialogBinding's fourth member and may be
                        // null, in which case nothing is shown.
                        val dialog3 = DialogBinding(
                            activity13,
                            false,
                            item15,
                            amountFormatter,
                            handler3
                        ).fourth as Dialog?
                        if(dialog3!=null){
                            dialog3.show()
                        }
                    }
                    R.id.action_delete -> {
                        if (!activity13.isFinishing() && !activity13.isDestroyed()) {
                            DeleteDialog(activity13, position).show()
                        }
                    }
                    else -> {}
                }
            }
            15 -> {
                val activity14 = target as TaxSelectActivity
                val item16 = arg as Tax
                item16.updatedAt = Calendar.getInstance().getTimeInMillis()
                // Save branch for TaxSelectActivity, with ActionCallback kind 14 and consumer id
                // 28.
                val result6 = activity14.taxViewModel.value.update(item16.copy(isSelected = false))
                val callback6 = ActionCallback(activity14, position, item16, 14)
                result6.observe(activity14, ActionConsumer(28, callback6));
            }
            16 -> {
                val activity15 = target as TermsConditionsActivity
                val item17 = arg as TermsConditions
                item17.updatedAt = Calendar.getInstance().getTimeInMillis()
                // Save branch for TermsConditionsActivity, with ActionCallback kind 15 and
                // consumer id 29.
                val result7 = activity15.termsViewModel.value.update(item17.copy(isSelected = false))
                val callback7 = ActionCallback(activity15, position, item17, 15)
                result7.observe(activity15, ActionConsumer(29, callback7));
            }
            17 -> {
                val adapter7 = target as NotesAdapter
                val activity16 = adapter7.activity as TermsConditionsActivity
                val item18 = arg as MenuItem
                when (item18.getItemId()) {
                    R.id.action_edit -> {
                        val item19 = adapter7.notes.get(position) as TermsConditions
                        // Case 16 is the terms save branch, so an edited TermsConditions comes
                        // back to this activity with the row's position.
                        val handler4 = MenuActionHandler(position, 16, activity16)
                        val dialog4 =
                            NoteEditDialog(activity16, false, item19, handler4).dialog as Dialog?
                        if(dialog4!=null){
                            dialog4.show()
                        }
                    }
                    R.id.action_delete -> {
                        if (!activity16.isFinishing() && !activity16.isDestroyed()) {
                            DeleteDialog(activity16,position).show()
                        }
                    }
                    else -> {}
                }
            }
            18 -> {
                val activity17 = target as TermsConditionsSelectActivity
                val item20 = arg as TermsConditions
                item20.updatedAt = Calendar.getInstance().getTimeInMillis()
                val result8 = activity17.termsViewModel.value.update(item20.copy(isSelected = false))
                val callback8 = ActionCallback(activity17, position, item20, 17)
                // This is the only save branch that observes through an ObserverTrigger with id 0
                // instead of an ActionConsumer; the ActionCallback gets kind 17.
                result8.observe(activity17, ObserverTrigger(0, callback8));
            }
            else -> {
                // Every caseId not matched above reaches this branch. The target must be an
                // ExpenseVendorAdapter whose activity is a VendorActivity.
                val adapter8 = target as ExpenseVendorAdapter
                val activity18 = adapter8.activity as VendorActivity
                val item21 = arg as MenuItem
                when (item21.getItemId()) {
                    R.id.action_edit -> {
                        // The vendor at position is handed straight to the view model's edit;
                        // unlike expense items, no row index is stored on the activity.
                        activity18.vendorViewModel.edit(adapter8.items.get(position) as Vendor)
                    }
                    R.id.action_delete -> {
                        val vendor = adapter8.items.get(position) as Vendor
                        // Kind 3 marks a vendor for the DeleteCallback.
                        show(
                            activity18, DeleteCallback(
                                activity18,
                                vendor,
                                position,
                                3
                            )
                        )
                    }
                    else -> {}
                }
            }
        }
    }
}

/** A picked date range as the report fields show it: "start - end" in the business's date pattern. */
private fun formatRange(start: Long, end: Long, pattern: String): String {
    // An empty pattern falls back to day/month/year. SimpleDateFormat uses the device's default
    // locale and time zone, so the same milliseconds can show a different day on another device.
    val format = SimpleDateFormat(pattern.ifEmpty { "dd/MM/yyyy" }, Locale.getDefault())
    // Both ends share one formatter and so always share the pattern. With "dd/MM/yyyy", the result
    // has the shape "dd/MM/yyyy - dd/MM/yyyy" filled with the two days.
    return format.format(Date(start)) + " - " + format.format(Date(end))
}
