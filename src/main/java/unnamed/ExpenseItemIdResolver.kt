/*
 * Runs one item query, picked by caseIdx and the item's predefined flag, through
 * DatabaseCalls.perform and passes its numeric result to the callback: a Long for case 0 and an
 * Int for every other case.
 */
package unnamed

import com.galvenix.invoiceapp.data.models.expensedata.ExpenseItem

class ExpenseItemIdResolver(
    private val caseIdx: Int,
    private val vm: ExpenseItemViewModel,
    private val item: ExpenseItem,
    private val callback: ResultCallback<Any?>
) {

    suspend operator fun invoke() {
        val dao = vm.repository.container
        if (caseIdx == 0) {
            val task = ItemIdQuery(dao, item, 0)
            val result = DatabaseCalls.perform(dao.db, false, true, task)
            callback.onResult((result as Number).toLong())
        } else {
            // Predefined items are answered by BusinessSumQuery on the item id alone, while other
            // items use ItemIdQuery with mode 1.
            val result = if (item.isPredefined) {
                val task = BusinessSumQuery(17, item.itemId)
                DatabaseCalls.perform(dao.db, false, true, task)
            } else {
                val task = ItemIdQuery(dao, item, 1)
                DatabaseCalls.perform(dao.db, false, true, task)
            }
            callback.onResult((result as Number).toInt())
        }
    }
}
