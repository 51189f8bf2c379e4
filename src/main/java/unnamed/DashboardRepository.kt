package unnamed

import android.app.Application

import com.galvenix.invoiceapp.data.models.expensedata.ExpenseSortOption
import com.galvenix.invoiceapp.data.models.others.DashboardFilter

import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * Reads dashboard totals and expense lists for one business. Every method suspends until its query
 * hands back a result.
 */
class DashboardRepository(application: Application) {
    @JvmField
    val database: AppDatabase = AppStorage.getInstance(application).appDatabase()

    suspend fun loadSummary(businessId: Long): Any? = suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
        gr.l(continuation, database.db, true, false, BusinessSumQuery(13, businessId))
    }

    suspend fun getIncomeTotal(businessId: Long, filter: DashboardFilter): Double {
        val currency = filter.currencyCode
        val start = filter.startDate
        val end = filter.endDate
        val total = suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
            gr.l(continuation, database.db, true, false, MultiTaskLambda(businessId, currency, start, end, 2))
        }
        // A null total is reported as 0.0, so callers always get a number.
        return total as Double? ?: 0.0
    }

    suspend fun getExpenseTotal(businessId: Long, expenseTypeId: Long, filter: DashboardFilter): Double {
        val currency = filter.currencyCode
        val start = filter.startDate
        val end = filter.endDate
        val total = suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
            gr.l(continuation, database.db, true, false, ExportQuery(businessId, expenseTypeId, currency, start, end, 0))
        }
        // A null total is reported as 0.0, so callers always get a number.
        return total as Double? ?: 0.0
    }

    /**
     * The branch is chosen by the enum ordinal, so reordering ExpenseSortOption constants changes
     * which query and comparator each option gets. Ordinal 1 and any ordinal above 5 fall to the
     * else branch.
     */
    suspend fun getSortedExpenses(businessId: Long, includeSubcategories: Boolean, sortOption: ExpenseSortOption): Any? {
        val database = this.database
        // Some orders are applied in memory to the loaded rows.
        return when (sortOption.ordinal) {
            0 -> suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
                gr.l(continuation, database.db, true, false, ArchivedExpenseQuery(businessId, includeSubcategories, database, 5))
            }
            2 -> {
                val expenses = suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
                    gr.l(continuation, database.db, true, false, ArchivedExpenseQuery(businessId, includeSubcategories, database, 0))
                }
                // The loaded rows must be an Iterable for this cast. Ordinals 2 to 5 each pair one
                // query with its own comparator.
                CollectionHelper.sortedWith(expenses as Iterable<*>, ExpenseComparator(10))
            }
            3 -> {
                val expenses = suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
                    gr.l(continuation, database.db, true, false, ArchivedExpenseQuery(businessId, includeSubcategories, database, 1))
                }
                CollectionHelper.sortedWith(expenses as Iterable<*>, ExpenseComparator(12))
            }
            5 -> {
                val expenses = suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
                    gr.l(continuation, database.db, true, false, ArchivedExpenseQuery(businessId, includeSubcategories, database, 2))
                }
                CollectionHelper.sortedWith(expenses as Iterable<*>, ExpenseComparator(13))
            }
            4 -> {
                val expenses = suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
                    gr.l(continuation, database.db, true, false, ArchivedExpenseQuery(businessId, includeSubcategories, database, 4))
                }
                CollectionHelper.sortedWith(expenses as Iterable<*>, ExpenseComparator(11))
            }
            else -> suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
                gr.l(continuation, database.db, true, false, ArchivedExpenseQuery(businessId, includeSubcategories, database, 3))
            }
        }
    }

    /**
     * The whole list is passed on as given. An empty list is not checked here.
     */
    suspend fun getFilteredItems(listId: List<*>): Any? {
        val database = this.database
        return suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
            gr.l(continuation, database.db, false, true, DatabaseQueryTask(2, database, listId))
        }
    }
}
