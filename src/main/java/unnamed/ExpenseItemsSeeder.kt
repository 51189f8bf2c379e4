/*
 * Adds the predefined expense item names from a string array resource to an expense, and reports
 * on a live event whether it added them: true after inserting, false when items already exist or
 * any step throws.
 */
package unnamed

import com.galvenix.invoiceapp.data.models.expensedata.ExpenseItem
import com.galvenix.invoiceapp.invoicemaker.billingapp.R
import unnamed.AnyLiveEvent as LiveEvent

class ExpenseItemsSeeder(
    private val viewModel: ExpenseItemViewModel,
    private val expenseId: Long,
    private val result: LiveEvent
) {
    private val repository = viewModel.database

    suspend fun seed() {

        try {
            val hasItems = repository.expenseItemDao.hasItems(expenseId)

            // An expense with any item is left alone, so repeat calls add nothing.
            if (hasItems) {
                result.post(false)
                return
            }

            val predefinedItems = viewModel.context.resources.getStringArray(R.array.predefined_expense_items).map {
                ExpenseItem(itemBusinessId = expenseId, itemName = it, isPredefined = true)
            }

            repository.expenseItemDao.addListAll(predefinedItems)

            result.post(true)

        } catch (e: Exception) {
            result.post(false)
        }
    }
}
