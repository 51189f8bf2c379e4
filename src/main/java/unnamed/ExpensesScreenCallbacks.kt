package unnamed

import android.content.Intent
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.FrameLayout
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.core.content.edit
import androidx.core.view.MenuProvider
import androidx.lifecycle.viewModelScope
import com.galvenix.invoiceapp.data.models.businessdata.Business
import com.galvenix.invoiceapp.data.models.expensedata.Expense
import com.galvenix.invoiceapp.data.models.expensedata.ExpenseSortOption
import com.galvenix.invoiceapp.invoicemaker.billingapp.R
import com.galvenix.invoiceapp.ui.archive.ArchiveActivity
import com.galvenix.invoiceapp.ui.expense.CreateOrEditExpenseActivity
import com.galvenix.invoiceapp.ui.expense.ExpensesActivity
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The expense list's observers and callbacks, chosen by kind: 0 the loaded list (into the adapter;
 * with none, the empty layout and the archive check), 1 an intent to start (the upgrade screen),
 * 3 whether the business has archived expenses (the archive notice), 4 the filter applied
 * (the filter item shows it on; the list loads again through it), 5 a toolbar item (sort,
 * filter), 6 the search text, 7 the business settings (starts the list load).
 */
class ExpenseExportCallback(val activity: ExpensesActivity, private val kind: Int) :
    UnaryCallback, Function1Callback<Any?, Any?> {

    override fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val expenses = value as List<Expense>
                val adapter = activity.expensesAdapter ?: return Unit
                activity.business?.let { adapter.currencyInfo = it.currencyInfo }
                adapter.updateExpenses(activity.searchQuery, expenses)
                activity.updateEmptyState(expenses.isEmpty(), activity.business?.businessId ?: 0L)
                if (expenses.isNotEmpty()) {
                    activity.setArchiveNoticeVisible(false)
                }
            }
            1 -> if (value is Intent) activity.startActivity(value)
            4 -> {
                activity.menuItem?.setIcon(R.drawable.ic_filter_on)
                activity.observeBusiness()
            }
            3 -> activity.setArchiveNoticeVisible(value == true && activity.getViewModel().isArchiveNoticeEnabled())
            5 -> if ((value as MenuItem).itemId == R.id.action_filter) {
                // On, the filter is cleared; off, the filter dialog (ActionDispatcher 24).
                if (activity.filter.filterOn) {
                    activity.filter.clearFilter()
                    activity.menuItem?.setIcon(R.drawable.ic_filter_off)
                    activity.observeBusiness()
                } else activity.business?.let { business ->
                    val expenses = activity.getExpenseViewModel().loadExpenses(business.businessId, activity.sortOption, null, 0)
                    ActionDispatcher(activity, business, expenses, 24).invoke(expenses)
                }
            } else if (value.itemId == R.id.action_sort) {
                // The choice is stored, so the list and the archive tab keep it.
                val options = ExpenseSortOption.values()
                MaterialAlertDialogBuilder(activity)
                    .setTitle(R.string.text_expense_sort)
                    .setSingleChoiceItems(
                        options.map { it.getLabel(activity) }.toTypedArray(),
                        options.indexOf(activity.sortOption),
                    ) { dialog, which ->
                        activity.sortOption = options[which]
                        activity.getViewModel().preferences.prefs.edit { putString("expense_sort_option", options[which].key) }
                        activity.observeBusiness()
                        dialog.dismiss()
                    }
                    .show()
            }
            6 -> activity.expensesAdapter?.filter?.filter(value as String?)
            else -> {
                val business = value as Business? ?: return Unit
                activity.business = business
                // The business's predefined expense items are stored once (the
                // ExpenseItemsSeeder, over the expense item view model this screen holds).
                val items = activity.`listViewModel$delegate`.value as ExpenseItemViewModel
                items.viewModelScope.launch { ExpenseItemsSeeder(items, business.businessId, AnyLiveEvent()).seed() }
                activity.getExpenseViewModel().refreshExpenses(business.businessId, activity.sortOption, activity.filter, 0)
            }
        }
        return Unit
    }
}

/**
 * The expense list's buttons, chosen by kind: 0 the new-expense button and 1 the first-expense hint
 * open the editor (free users only while under their expense limit, else the upgrade screen);
 * 2 the archive notice and 3 its text open the archive on its expenses tab; 4 its button asks to dismiss the notice.
 */
class ExpenseClickListener(private val activity: ExpensesActivity, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0, 1 -> if (activity.getViewModel().canCreateExpense()) {
                activity.attachmentLauncher.launch(Intent(activity, CreateOrEditExpenseActivity::class.java))
            } else {
                activity.getSecondaryViewModel().showUpgrade(false)
            }
            2, 3 -> activity.documentLauncher.launch(Intent(activity, ArchiveActivity::class.java).putExtra("archived_document_type", "expense"))
            else -> if (!activity.isFinishing && !activity.isDestroyed) {
                ConfirmationDialog(activity).show()
            }
        }
    }
}

/**
 * Results of the screens the expense list opened (kind names the launcher): an expense saved,
 * changed, copied or restored from the archive reloads the list and the first-expense hint.
 */
class LauncherCallback(private val activity: ExpensesActivity, private val kind: Int) :
    ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        if (result.resultCode == -1) {
            activity.updateFloatingHint()
            activity.observeBusiness()
        }
    }
}

/**
 * The expense list's toolbar: the search of [TripleListener] (open, close, text) and the filter and
 * sort items, whose selection goes to [onSelect].
 */
class ExpenseCallbacks(
    onExpand: Provider2,
    onCollapse: Provider2,
    onQuery: Function1Callback<Any?, Any?>,
    private val onSelect: Function1Callback<Any?, Any?>,
) : MenuProvider {
    private val search = TripleListener(onExpand, onCollapse, onQuery)

    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
        search.onCreateMenu(menu, menuInflater)
        // The filter item's icon shows whether a filter is on, as the other lists' filter items do
        // (kept in the ExpensesActivity.menuItem).
        val activity = (onSelect as? ExpenseExportCallback)?.activity
        val filter = addFilterAndSortItems(menu, activity?.filter?.filterOn == true, R.string.text_expense_sorting)
        activity?.menuItem = filter
    }

    override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
        if (menuItem.itemId != R.id.action_sort && menuItem.itemId != R.id.action_filter) {
            return false
        }
        onSelect.invoke(menuItem)
        return true
    }
}

/** Starts the first-expense hint's bounce once the hint is laid out (kind 16 of the screens' posts). */
class FloatingHintRunnable(private val kind: Int, private val view: FrameLayout, private val activity: ExpensesActivity) :
    Runnable {
    override fun run() {
        activity.hintAnimation?.let { view.startAnimation(it) }
    }
}

/** Posts to [result] whether the business has archived expenses (kind 2, the archive notice's check). */
class LoadExpenseCoroutine(
    private val result: LiveEvent<Any?>,
    private val viewModel: ExpenseViewModel,
    private val businessId: Long,
    private val completion: Any?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val archived = viewModel.loadExpenses(businessId, ExpenseSortOption.DATE_DESC, null, 1)
        result.postValue(archived.isNotEmpty())
    }
}
