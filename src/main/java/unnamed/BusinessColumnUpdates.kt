package unnamed

import com.galvenix.invoiceapp.data.models.templatedata.Template

/**
 * The writes of single business columns the settings and editor jobs run on a connection (values
 * bound as parameters). Each gives the number of rows changed, so 0 means the business is not
 * stored yet.
 */
private fun updateBusiness(connection: Any?, sql: String, bind: (SqlStatement) -> Unit): Int {
    val database = connection as Database
    val statement = database.compileStatement(sql)
    try {
        bind(statement)
        statement.step()
    } finally {
        statement.close()
    }
    return ChangeCounter.countChanges(database)
}

/** The last number of a document kind (0 estimate, 1 delivery note, 2 invoice) with the template. */
class LastNumberQuery(
    private val number: String?,
    @Suppress("UNUSED_PARAMETER") source: Any?,
    private val template: Template?,
    private val businessId: Long,
    private val kind: Int,
) : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? {
        val column = when (kind) {
            0 -> "last_estimate_number"
            1 -> "last_delivery_note_number"
            else -> "last_invoice_number"
        }
        return updateBusiness(value, "UPDATE businesses SET $column=?, template=? WHERE business_id=?") {
            if (number == null) it.bindNull(1) else it.bindText(1, number)
            it.bindText(2, Converters.toJson(template))
            it.bindLong(3, businessId)
        }
    }
}

/** The business's last expense number. */
class ExpenseNumberQuery(private val number: String, private val businessId: Long) : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? =
        updateBusiness(value, "UPDATE businesses SET last_expense_number=? WHERE business_id=?") {
            it.bindText(1, number)
            it.bindLong(2, businessId)
        }
}

/** The business's template only. */
class SequenceQuery(@Suppress("UNUSED_PARAMETER") source: Any?, private val template: Template?, private val businessId: Long) : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? =
        updateBusiness(value, "UPDATE businesses SET template=? WHERE business_id=?") {
            it.bindText(1, Converters.toJson(template))
            it.bindLong(2, businessId)
        }
}

/** The business's default due days. */
class DueDaysUpdate(private val dueDays: Int, private val businessId: Long) : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? =
        updateBusiness(value, "UPDATE businesses SET default_due_days=? WHERE business_id=?") {
            it.bindLong(1, dueDays.toLong())
            it.bindLong(2, businessId)
        }
}

/** One stamp flag of the business: [kind] 0 the paid stamp on invoices, 1 the approved stamp on estimates. */
class StampFlagUpdate(private val flag: Boolean, private val businessId: Long, private val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? {
        val column = if (kind == 1) "approved_stamp_on_estimate" else "paid_stamp_on_invoice"
        return updateBusiness(value, "UPDATE businesses SET $column=? WHERE business_id=?") {
            it.bindLong(1, if (flag) 1L else 0L)
            it.bindLong(2, businessId)
        }
    }
}
