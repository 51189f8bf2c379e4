package unnamed

import com.galvenix.invoiceapp.data.models.businessdata.Business
import com.galvenix.invoiceapp.data.models.businessdata.CurrencyInfo
import com.galvenix.invoiceapp.data.models.commons.Discount
import com.galvenix.invoiceapp.data.models.expensedata.Expense
import com.galvenix.invoiceapp.data.models.expensedata.ExpenseInfo
import com.galvenix.invoiceapp.ui.business.CreateBusinessActivity
import com.galvenix.invoiceapp.ui.clients.CreateOrEditClientActivity
import com.galvenix.invoiceapp.ui.clients.SelectClientActivity
import com.galvenix.invoiceapp.ui.document.tax.TaxSelectActivity
import com.galvenix.invoiceapp.ui.expense.CreateOrEditExpenseActivity
import com.galvenix.invoiceapp.ui.expense.ExpenseDetailActivity
import com.galvenix.invoiceapp.ui.expense.item.CreateOrEditExpenseItemActivity
import com.galvenix.invoiceapp.ui.expense.item.SelectExpenseItemActivity
import com.galvenix.invoiceapp.ui.vendors.CreateOrEditVendorActivity
import com.galvenix.invoiceapp.ui.vendors.SelectVendorActivity

import android.content.Intent
import android.net.Uri
import android.os.Parcelable

import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import java.util.Objects

/**
 * One callback type serves the expense screen, and id picks the branch. param must have the type
 * that branch casts to (Business, Intent, String, Long, Int, Boolean or a list), otherwise the
 * cast throws ClassCastException.
 */
class ExpenseEditCallback(val activity: CreateOrEditExpenseActivity, val id: Int) : Function1<Any?, Unit> {

    override fun invoke(param: Any?) {
        when (id) {
            0 -> {
                val business = param as Business
                val initialFlag = CreateOrEditExpenseActivity.INITIAL_FLAG
                val businessAction = CaseDispatcher(15, activity, business)
                activity.loadVendor(CaseDispatcher(16, activity, businessAction))
            }

            1 -> {
                val business = param as Business
                val initialFlag = CreateOrEditExpenseActivity.INITIAL_FLAG
                activity.applyBusiness(business)
                activity.loadBusiness(ExpenseEditCallback(activity, 5))
                activity.updateReceiptsSection()
                val viewModel = activity.getExpenseViewModel()
                val businessId: Long = activity.business.businessId
                val result = b02<Any?>()
                // The query result is delivered through result, and callback 6 observes it for as
                // long as the activity is alive.
                viewModel.viewModelScope.launch(
                    block = ViewModelQueryLambda(result, viewModel, businessId, null, 5) as suspend CoroutineScope.() -> Unit
                )
                val expenseCallback = ExpenseEditCallback(activity, 6)
                result.d(activity, Observer2(16, expenseCallback))
            }

            2 -> {
                val receiptPicker = activity.discountLauncher
                val itemEditor = activity.vendorLauncher
                val vendorPicker = activity.clientLauncher
                val intent = param as Intent
                val initialFlag = CreateOrEditExpenseActivity.INITIAL_FLAG

                val className: String? = intent.component?.className

                // Each target screen gets its own extras and launcher. An intent whose class
                // matches none of these is dropped without being started.
                if (StringUtils2.matchesClass(ExpenseDetailActivity::class.java, className)) {
                    // The detail screen is started directly and this screen finishes, so no result
                    // comes back here.
                    FileHelper.putExtra(intent, "expense", activity.expense, activity)
                    activity.startActivity(intent)
                    activity.finishWithResult()
                    return
                }
                if (StringUtils2.matchesClass(CreateOrEditVendorActivity::class.java, className)) {
                    intent.putExtra("business_id", activity.expense.businessId)
                    vendorPicker.launch(intent)
                    return
                }
                if (StringUtils2.matchesClass(SelectVendorActivity::class.java, className)) {
                    intent.putExtra("business_id", activity.expense.businessId)
                    intent.putExtra("vendor", activity.vendor)
                    vendorPicker.launch(intent)
                    return
                }
                if (StringUtils2.matchesClass(CreateBusinessActivity::class.java, className)) {
                    intent.putExtra("business", activity.business)
                    activity.businessLauncher.launch(intent)
                    return
                }
                if (StringUtils2.matchesClass(CreateOrEditClientActivity::class.java, className)) {
                    intent.putExtra("business_id", activity.expense.businessId)
                    itemEditor.launch(intent)
                    return
                }
                if (StringUtils2.matchesClass(SelectClientActivity::class.java, className)) {
                    intent.putExtra("business_id", activity.expense.businessId)
                    intent.putExtra("client", activity.client)
                    itemEditor.launch(intent)
                    return
                }
                if (StringUtils2.matchesClass(CreateOrEditExpenseItemActivity::class.java, className)) {
                    intent.putExtra("business", activity.business)
                    intent.putExtra("from_doc_screen", true)
                    // The item is attached only for an edit, and only when selectedIndex lies
                    // inside the item list. This guards the get() against
                    // IndexOutOfBoundsException.
                    if (intent.getBooleanExtra("intent_for_edit", false) && activity.expense.items.size > activity.selectedIndex) {
                        intent.putExtra(
                            "item",
                            activity.expense.items.get(activity.selectedIndex) as Parcelable
                        )
                        intent.putExtra("edit_doc_item", true)
                    }
                    receiptPicker.launch(intent)
                    return
                }
                if (StringUtils2.matchesClass(SelectExpenseItemActivity::class.java, className)) {
                    intent.putExtra("business", activity.business)
                    intent.putExtra("from_doc_screen", true)
                    receiptPicker.launch(intent)
                    return
                }
                if (StringUtils2.matchesClass(TaxSelectActivity::class.java, className)) {
                    intent.putExtra("business_id", activity.expense.businessId)
                    intent.putParcelableArrayListExtra(
                        "tax_list",
                        ArrayList<Parcelable>(activity.expense.taxList)
                    )
                    activity.itemLauncher.launch(intent)
                    return
                }
            }

            3 -> {
                activity.expenseDetailLauncher.launch(param as Intent)
            }

            4 -> {
                val pair = param as DataPair<Uri, Intent>
                val initialFlag = CreateOrEditExpenseActivity.INITIAL_FLAG
                // The receipt Uri is stored before the picker intent is launched.
                activity.receiptUri = pair.first
                activity.taxLauncher.launch(pair.second)
            }

            5 -> {
                val number = param as String
                val initialFlag = CreateOrEditExpenseActivity.INITIAL_FLAG
                activity.applyExpenseInfo(ExpenseInfo(number))
                activity.expense.assignUUID()
            }

            6 -> {
                val expense = param as Expense?
                val initialFlag = CreateOrEditExpenseActivity.INITIAL_FLAG
                // A null expense means there is nothing to continue with, so items are not loaded.
                if (expense == null) {
                    return
                }
                val items = (activity.itemsViewModel.value as ItemsViewModel).loadItems(activity.business.businessId)
                val itemsCallback = DispatchLambda(7, activity, expense)
                items.d(activity, Observer2(16, itemsCallback))
            }

            7 -> {
                val hasVendors = param as Boolean
                val initialFlag = CreateOrEditExpenseActivity.INITIAL_FLAG

                if (hasVendors) {
                    ExpenseViewModel.openActivity(
                        activity.expenseViewModel,
                        SelectVendorActivity::class.java
                    )
                } else {
                    ExpenseViewModel.openActivity(
                        activity.expenseViewModel,
                        CreateOrEditVendorActivity::class.java
                    )
                }
            }

            8 -> {
                // requireNonNull throws NullPointerException if the currency list is null.
                val currencies = param as List<CurrencyInfo?>?
                (NoteEditDialog(
                    activity,
                    activity.expense.currencyInfo,
                    Objects.requireNonNull<List<CurrencyInfo?>?>(currencies),
                    ExpenseEditCallback(activity, 18)
                ).dialogBuilder as DialogBuilder)
                    .create().show()
            }

            9 -> {
                val savedId: Long = param as Long
                val initialFlag = CreateOrEditExpenseActivity.INITIAL_FLAG
                // A non-positive id means the save did not produce a row. Flags, counters and the
                // number lookup are all skipped.
                if (savedId <= 0) {
                    return
                }
                val preferences = activity.viewModel.preferences
                // The flag is written once. Later saves find it already set.
                if (!preferences.prefs.getBoolean("first_expense_created", false)) {
                    val editor = preferences.prefs.edit()
                    editor.putBoolean("first_expense_created", true)
                    editor.apply()
                }
                // Only an expense still carrying id 0 takes the saved id. An existing id is kept.
                if (activity.expense.expenseId == 0L) {
                    activity.expense = activity.expense.copy(savedId)
                }
                // Only new expenses or copies count. Saving edits to an existing expense leaves
                // the counter alone.
                if (!activity.isExistingExpense || activity.copyRequested) {
                    val counterPreferences = activity.viewModel.preferences
                    val premium = counterPreferences.isPremium()
                    val prefs = counterPreferences.prefs
                    // Only expenses created without premium count towards the free limit
                    if (!premium) {
                        // The count starts from 0, so the first free expense stores 1.
                        val createdCount = prefs.getInt("free_expenses_created", 0) + 1
                        val editor = prefs.edit()
                        editor.putInt("free_expenses_created", createdCount)
                        editor.apply()
                    }
                }
                val settingsViewModel = activity.settingsViewModel.value as BusinessViewModel
                val business = activity.business
                val result = ResultCallback<Any?>()

                // Once the next document number is ready, case 19 saves taxes and finishes the
                // screen.
                settingsViewModel.viewModelScope.launch(
                    block = { NextDocumentNumberTask(3, settingsViewModel, business, result)() }
                )
                val savedCallback = ExpenseEditCallback(activity, 19)
                result.d(activity, Observer2(16, savedCallback))
            }

            10 -> {
                val businessViewModel = activity.businessViewModel
                val intValue: Int = param as Int
                val initialFlag: Int = CreateOrEditExpenseActivity.INITIAL_FLAG
                // Only 0 and 1 have an action. Any other value is ignored.
                if (intValue == 0) {
                    (businessViewModel.value as BusinessViewModel3).onFirstOptionSelected()
                    return
                }
                if (intValue == 1) {
                    (businessViewModel.value as BusinessViewModel3).onSecondOptionSelected()
                }
            }

            11 -> {
                val hasClients: Boolean = param as Boolean
                val initialFlag = CreateOrEditExpenseActivity.INITIAL_FLAG

                if (hasClients) {
                    ExpenseViewModel.openActivity(
                        activity.expenseViewModel,
                        SelectClientActivity::class.java
                    )
                } else {
                    ExpenseViewModel.openActivity(
                        activity.expenseViewModel,
                        CreateOrEditClientActivity::class.java
                    )
                }
            }

            12 -> {
                val position = param as Int
                // remove the receipt from the adapter
                activity.receiptsAdapter.run {
                    // The adapter and the expense receipts are removed at the same index, so both
                    // lists must stay in the same order. Otherwise the wrong receipt is dropped or
                    // removeAt throws.
                    attachments.removeAt(position)
                    notifyItemRemoved(position)
                }
                // remove the receipt from the expense
                activity.expense.receipts.removeAt(position)
                activity.updateReceiptsSection()
            }

            13 -> {
                val hasItems: Boolean = param as Boolean
                val initialFlag = CreateOrEditExpenseActivity.INITIAL_FLAG

                if (hasItems) {
                    ExpenseViewModel.openActivity(
                        activity.expenseViewModel,
                        SelectExpenseItemActivity::class.java
                    )
                } else {
                    ExpenseViewModel.openActivity(
                        activity.expenseViewModel,
                        CreateOrEditExpenseItemActivity::class.java
                    )
                }
            }

            14 -> {
                val number = param as String
                val initialFlag = CreateOrEditExpenseActivity.INITIAL_FLAG
                activity.expense.expenseDetail.number = number
                activity.applyExpenseInfo(activity.expense.expenseDetail)
            }

            15 -> {
                val discount = param as Discount
                val initialFlag = CreateOrEditExpenseActivity.INITIAL_FLAG
                activity.expense.discount = discount
                activity.updateDiscountViews()
            }

            16 -> {
                val longValue: Long = param as Long
                activity.expense.expenseDetail.date = longValue
                activity.applyExpenseInfo(activity.expense.expenseDetail)
            }

            17 -> {
                val number = param as String
                val initialFlag = CreateOrEditExpenseActivity.INITIAL_FLAG
                activity.expense.expenseDetail.number = number
                // The UUID is assigned after the number is set and before the form is repopulated.
                activity.expense.assignUUID()
                activity.populateForm()
            }

            18 -> {
                val currency = param as CurrencyInfo
                val initialFlag = CreateOrEditExpenseActivity.INITIAL_FLAG
                // Only country code and symbol are taken from the chosen currency. The business
                // currency is then set to follow the expense.
                activity.expense.currencyInfo =
                    activity.expense.currencyInfo.copyCountryCodeAndSymbol(currency)
                activity.business.currencyInfo = activity.expense.currencyInfo.copy()
                activity.applyCurrency()
            }

            19 -> {
                val integer = param as Int?
                val initialFlag: Int = CreateOrEditExpenseActivity.INITIAL_FLAG
                val finishAction = ExpenseActionCallback(activity, 2)
                val taxes = activity.taxes
                // With pending taxes, finishing waits until their save result is observed. With
                // none, the screen finishes immediately.
                if (!taxes.isEmpty()) {
                    (activity.itemsViewModel.value as ItemsViewModel).saveItems(taxes)
                        .d(activity, Observer2(16, ClickWrapper(17, finishAction)))
                    return
                }
                finishAction.invoke()
            }

            else -> {
                // Any id above 19 treats param as the newly chosen tax list. It is applied
                // together with the expense's current tax list.
                val list = param as List<*>
                val initialFlag = CreateOrEditExpenseActivity.INITIAL_FLAG
                activity.applyTaxes(
                    list,
                    activity.expense.taxList.toList()
                )
            }
        }
    }
}
