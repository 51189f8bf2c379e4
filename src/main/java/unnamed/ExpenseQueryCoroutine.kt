package unnamed

import com.galvenix.invoiceapp.data.models.expensedata.Expense
import com.galvenix.invoiceapp.data.models.expensedata.ExpenseSortOption
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The expense filter's data, posted to [result]: kind 4 (CaseDispatcher 6, the filter tap) the
 * archived expenses, the first of each client; kind 1 (ActionDispatcher 3 and 24, the next step)
 * the first expense of each vendor, whose names the filter offers beside the clients'.
 */
class ExpenseQueryCoroutine(
    private val result: b02<Any?>,
    private val viewModel: ExpenseViewModel,
    private val businessId: Long,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
    val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val expenses = withContext(Dispatchers.IO) {
            viewModel.loadExpenses(businessId, ExpenseSortOption.DATE_DESC, null, if (kind == 4) 1 else 0)
        }
        val firstOfEach: List<Expense> = if (kind == 4) expenses.distinctBy { it.clientName } else expenses.distinctBy { it.vendorName }
        result.postValue(firstOfEach)
    }
}
