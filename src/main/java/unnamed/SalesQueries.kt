package unnamed

import com.galvenix.invoiceapp.data.models.report.SalesByitemOrClient

/**
 * The item lists (JSON text) of a business's invoices issued in a date range in one currency, for
 * the sales-by-item report; [kind] is the caller's tag.
 */
class RequestFactory(
    private val businessId: Long,
    private val from: Long,
    private val to: Long,
    private val currencyCode: String,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? {
        val statement = (value as Database).compileStatement(
            "SELECT item_list FROM invoices WHERE business_id=? AND invoice_issue_date>=? AND invoice_issue_date<=? AND currency_code=?"
        )
        try {
            statement.bindLong(1, businessId)
            statement.bindLong(2, from)
            statement.bindLong(3, to)
            statement.bindText(4, currencyCode)
            val rows = ArrayList<String?>()
            while (statement.step()) {
                rows.add(if (statement.isNull(0)) null else statement.getText(0))
            }
            return rows
        } finally {
            statement.close()
        }
    }
}

/**
 * The names of a document kind's clients that match a search text, each once, in name order:
 * [kind] 1 delivery notes, 2 estimates, 3 expenses, 4 invoices.
 */
class NameQuery(private val kind: Int, private val name: String, private val businessId: Long) : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? {
        val table = when (kind) {
            1 -> "delivery_notes"
            2 -> "estimates"
            3 -> "expenses"
            else -> "invoices"
        }
        val statement = (value as Database).compileStatement(
            "SELECT DISTINCT client_name FROM $table WHERE business_id=? AND client_name LIKE ? ORDER BY client_name"
        )
        try {
            statement.bindLong(1, businessId)
            statement.bindText(2, "%$name%")
            val names = ArrayList<String>()
            while (statement.step()) {
                if (!statement.isNull(0)) names.add(statement.getText(0))
            }
            return names
        } finally {
            statement.close()
        }
    }
}

/** Orders report rows: [kind] 25 by sales total, largest first. */
class SortComparatorFactory(@Suppress("UNUSED_PARAMETER") kind: Int) : Comparator<SalesByitemOrClient> {
    override fun compare(a: SalesByitemOrClient, b: SalesByitemOrClient): Int = b.totalSalesAmount.compareTo(a.totalSalesAmount)
}
