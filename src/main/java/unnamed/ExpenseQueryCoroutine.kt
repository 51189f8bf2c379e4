package unnamed

import com.galvenix.invoiceapp.data.models.expensedata.ExpenseSortOption
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The archived expenses filter's data, posted to [result]: kind 4 (CaseDispatcher 6, the filter
 * tap) the archived expenses, whose client and vendor names the filter offers (the dialog keeps
 * each name once); kind 1 (ActionDispatcher 3 and 24, the next step) the currencies, read through
 * CurrencyRepository as the other archive filters offer them.
 */
class ExpenseQueryCoroutine(
    private val result: b02<Any?>,
    private val viewModel: ExpenseViewModel,
    private val businessId: Long,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
    val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (kind == 1) {
            result.postValue(ArrayList(CurrencyRepository(viewModel.getApplication()).getCurrencyList()))
            return
        }
        result.postValue(withContext(Dispatchers.IO) {
            viewModel.loadExpenses(businessId, ExpenseSortOption.DATE_DESC, null, 1)
        })
    }
}
