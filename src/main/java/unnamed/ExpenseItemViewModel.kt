package unnamed

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import com.galvenix.invoiceapp.data.models.expensedata.ExpenseItem

/**
 * Expense items of a business: the item screens' list, the picked item (events: the item screens
 * open it for editing or hand it back), save and delete.
 */
class ExpenseItemViewModel(application: Application) : AndroidViewModel(application) {
    @JvmField
    val context: Context = application

    @JvmField
    val repository = ExpenseItemRepository(application)

    @JvmField
    val database = repository

    /** The item tapped in a list. */
    @JvmField
    val events = AnyLiveEvent()

    /** The business's items, posted to the returned event. */
    fun getExpenseItems(businessId: Long): AnyLiveEvent {
        val result = AnyLiveEvent()
        result.post(repository.dao.getItems(businessId))
        return result
    }

    fun select(item: ExpenseItem) {
        events.post(item)
    }

    /** Stores the item (a new one when its id is 0) and gives its id. */
    suspend fun insertExpenseItem(item: ExpenseItem): Long = repository.dao.insert(item)

    fun deleteExpenseItem(item: ExpenseItem): Int = repository.dao.delete(item)
}
