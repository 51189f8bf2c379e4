package unnamed

import com.galvenix.invoiceapp.data.models.expensedata.Expense
import com.galvenix.invoiceapp.data.models.report.SalesByitemOrClient

/** Kotlin's sortedWith under the name the repositories call it by. */
object CollectionHelper {
    @JvmStatic
    fun <T> sortedWith(items: Iterable<T>, comparator: Comparator<in T>): List<T> = items.sortedWith(comparator)
}

/** Room's placeholder writer: count "?" separated by commas, for an "in (...)" list. */
object QueryPlaceholders {
    @JvmStatic
    fun append(count: Int, builder: StringBuilder) {
        for (i in 0 until count) {
            builder.append("?")
            if (i < count - 1) builder.append(",")
        }
    }
}

/**
 * The in-memory orders of the expense list: kind 10 number ascending, 12 number descending (the
 * digits in a number compare as a number, "EXP-9" before "EXP-10", the text whatever its case),
 * 11 total amount ascending, 13 total amount descending.
 */
class ExpenseComparator(private val kind: Int) : Comparator<Any?> {
    override fun compare(a: Any?, b: Any?): Int {
        val first = a as Expense
        val second = b as Expense
        return when (kind) {
            10 -> compareDocumentNumbers(first.expenseDetail.number, second.expenseDetail.number)
            12 -> compareDocumentNumbers(second.expenseDetail.number, first.expenseDetail.number)
            11 -> first.totalAmount.compareTo(second.totalAmount)
            else -> second.totalAmount.compareTo(first.totalAmount)
        }
    }
}

/** The sales rows of the item and client reports, largest sales amount first (kinds 23 and 24). */
class SortComparator(private val kind: Int) : Comparator<SalesByitemOrClient> {
    override fun compare(a: SalesByitemOrClient, b: SalesByitemOrClient): Int =
        b.totalSalesAmount.compareTo(a.totalSalesAmount)
}
