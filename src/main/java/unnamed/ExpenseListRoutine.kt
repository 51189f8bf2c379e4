/*
 * Loads expenses for a date, sort option, optional filter and variant through the view model on
 * the IO dispatcher, then posts whatever was loaded to the callback.
 */
package unnamed

import com.galvenix.invoiceapp.data.models.expensedata.ExpenseSortOption
import com.galvenix.invoiceapp.data.models.others.InvoiceFilter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ExpenseListRoutine(
    private val callback: ReadQueryFunction,
    private val viewModel: ExpenseViewModel,
    private val date: Long,
    private val option: ExpenseSortOption,
    private val filter: InvoiceFilter?,
    private val variant: Int
) {

    suspend fun run() {
        // -------- DB FETCH --------
        val data = withContext(Dispatchers.IO) {
            viewModel.loadExpenses(date, option, filter, variant)
        }

        // -------- RETURN RESULT --------
        callback.post(data)
    }
}
