/*
 * Turns each dashboard, client, report and export request for one business into a query object and
 * runs it on one of two stores. Expense queries run on expenseDao's db through gr.l with the
 * caller's continuation. Invoice queries run on database's db through DatabaseRunner.perform. Sum
 * queries come back untyped and are cast to Double?, with null turned into 0.0; list and count
 * results are returned as they come or cast here. The outstanding and advance totals write their
 * SQL in place, so the order of ? marks must stay in step with the order of the arguments handed
 * to their query objects.
 */
package unnamed

import android.app.Application

import com.galvenix.invoiceapp.data.models.clientitem.Item
import com.galvenix.invoiceapp.data.models.document.Invoice
import com.galvenix.invoiceapp.data.models.document.InvoiceSortOption
import com.galvenix.invoiceapp.data.models.expensedata.ExpenseSortOption
import com.galvenix.invoiceapp.data.models.others.DashboardFilter
import com.galvenix.invoiceapp.data.models.others.ExportFilter

import java.math.BigDecimal
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * Reads dashboard totals and expense lists for one business. Every method suspends until its query
 * hands back a result.
 *
 * The invoice methods (from prewarm on) cast database to InvoiceDaoImpl to reach its db, so the DAO
 * from InvoiceDatabase must be that class or each call throws ClassCastException.
 */
class DashboardRepository(application: Application) {
    /**
     * Built once at construction from AppStorage.getInstance(application). The expense reads and
     * getFilteredItems run on its db.
     */
    @JvmField
    val expenseDao: ExpenseDao = AppStorage.getInstance(application).appDatabase()

    /**
     * Passes DatabaseQueryTask kind 13 with the business id and returns the result untyped, so
     * callers must know its shape. getBusinessTotal runs the same task class with kind 19 on the
     * invoice db.
     */
    suspend fun loadSummary(businessId: Long): Any? = suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
        gr.l(continuation, expenseDao.db, true, false, DatabaseQueryTask(13, businessId))
    }

    /**
     * Reads the filter's currency and both dates before the suspending call and hands them to
     * DashboardSumQuery mode 2 on the expense db. getTotalAmount uses the same class with mode 8
     * on the invoice db.
     */
    suspend fun getIncomeTotal(businessId: Long, filter: DashboardFilter): Double {
        val currency = filter.currencyCode
        val start = filter.startDate
        val end = filter.endDate
        val total = suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
            gr.l(continuation, expenseDao.db, true, false, DashboardSumQuery(businessId, currency, start, end, 2))
        }
        // The cast to Double? throws ClassCastException for any other result type. A null result
        // becomes 0.0, so callers never receive null.
        return total as Double? ?: 0.0
    }

    /**
     * Same path as getIncomeTotal, except that ExportQuery mode 0 also receives expenseTypeId.
     */
    suspend fun getExpenseTotal(businessId: Long, expenseTypeId: Long, filter: DashboardFilter): Double {
        val currency = filter.currencyCode
        val start = filter.startDate
        val end = filter.endDate
        val total = suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
            gr.l(continuation, expenseDao.db, true, false, ExportQuery(businessId, expenseTypeId, currency, start, end, 0))
        }
        return total as Double? ?: 0.0
    }

    /**
     * Branches on the enum's ordinal, so reordering ExpenseSortOption's constants changes the
     * query and comparator each option gets. Ordinal 0 returns ArchivedExpenseQuery mode 5 as
     * loaded, and ordinal 1 or any unlisted ordinal returns mode 3. Ordinals 2, 3, 4 and 5 load
     * modes 0, 1, 4 and 2 and re-sort them with ExpenseComparator 10, 12, 11 and 13. For example,
     * ordinal 4 loads mode 4 and sorts it with comparator 11.
     */
    suspend fun getSortedExpenses(businessId: Long, includeSubcategories: Boolean, sortOption: ExpenseSortOption): Any? {
        val database = this.expenseDao
        // Some orders are applied in memory to the loaded rows.
        return when (sortOption.ordinal) {
            0 -> suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
                gr.l(continuation, database.db, true, false, ArchivedExpenseQuery(businessId, includeSubcategories, database, 5))
            }
            2 -> {
                val expenses = suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
                    gr.l(continuation, database.db, true, false, ArchivedExpenseQuery(businessId, includeSubcategories, database, 0))
                }
                // The loaded result is cast to Iterable, so a null or non-collection result throws
                // here instead of being returned.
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
     * Runs ActionDispatcher2 mode 2 over the given list on the expense db; getInvoicesByIds uses
     * the same class with mode 12. Like prewarm and getInvoicesByIds, it passes the flags false
     * then true, where every read passes true then false.
     */
    suspend fun getFilteredItems(listId: List<*>): Any? {
        val database = this.expenseDao
        return suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
            gr.l(continuation, database.db, false, true, ActionDispatcher2(2, database, listId))
        }
    }

    /**
     * Initialised in declaration order with the other properties: after expenseDao and before
     * invoiceDataSource, whose initialiser casts it to InvoiceDaoImpl. If it were declared after
     * that field, it would not yet be set when the cast runs.
     */
    val database: InvoiceDao = InvoiceDatabase.getInstance(application).invoiceDao()

    /**
     * Deletes every invoice (ReadQueryFunction kind 26) and discards the result.
     */
    suspend fun prewarm() {
        val dao = database as InvoiceDaoImpl
        DatabaseRunner.perform(dao.db, false, true, DaoTask(26))
    }

    /**
     * Same shape as getIncomeTotal but on the invoice db, using DashboardSumQuery mode 8 through
     * DatabaseRunner.perform instead of gr.l. A null result becomes 0.0.
     */
    suspend fun getTotalAmount(businessId: Long, filter: DashboardFilter): Double {
        val dao = database as InvoiceDaoImpl
        val total = DatabaseRunner.perform(
            dao.db,
            true,
            false,
            DashboardSumQuery(businessId, filter.currencyCode, filter.startDate, filter.endDate, 8)
        ) as Double?
        return total ?: 0.0
    }

    /**
     * Returns perform's result untyped. It passes the DAO and the ids to ActionDispatcher2 mode 12
     * with the flags false then true.
     */
    suspend fun getInvoicesByIds(
        ids: List<Long>
    ) = (database as InvoiceDaoImpl).let { dao ->
        DatabaseRunner.perform(dao.db, false, true, ActionDispatcher2(12, dao, ids))
    }

    /**
     * Maps the sort ordinal to an InvoiceListQuery mode and an optional in-memory sort. Ordinal 0
     * gives mode 4 as returned, 2 gives mode 0 by number ascending, and 3 gives mode 2 by number
     * descending. Ordinal 4 gives mode 1 by total ascending, 5 gives mode 3 by total descending,
     * and 1 or any other ordinal gives mode 5 as returned. Each result is cast unchecked to
     * List<Invoice>, so a wrong element type only fails when an element is read, as the sort keys
     * do.
     */
    suspend fun getInvoicesSorted(
        businessId: Long,
        status: Invoice.InvoiceStatus?,
        isArchived: Boolean,
        sort: InvoiceSortOption
    ): List<Invoice> {
        val dao = database as InvoiceDaoImpl
        // Each sort option picks its own query; some results are sorted again in memory
        return when (sort.ordinal) {
            0 -> {
                DatabaseRunner.perform(
                    dao.db, true, false,
                    InvoiceListQuery(businessId, status, dao, isArchived, 4)
                ) as List<Invoice>
            }

            // Each in-memory sort orders as its query does (number or total, the same way up);
            // sortedBy is stable, so equal keys keep the order the query returned them in.
            // lowercase() uses the invariant locale, so the number order is case-insensitive and
            // the same on every device.
            2 -> (
                DatabaseRunner.perform(
                    dao.db, true, false,
                    InvoiceListQuery(businessId, status, dao, isArchived, 0)
                ) as List<Invoice>
            ).sortedBy { it.invoiceDetail.number.lowercase() }

            // The keys compare as strings, not numbers. "INV-9" and "inv-10" lower to "inv-9" and
            // "inv-10", and since '9' sorts after '1', descending order puts INV-9 first.
            3 -> (
                DatabaseRunner.perform(
                    dao.db, true, false,
                    InvoiceListQuery(businessId, status, dao, isArchived, 2)
                ) as List<Invoice>
            ).sortedByDescending { it.invoiceDetail.number.lowercase() }

            // totalAmount's own ordering decides, so descending puts a total of 250 before one of
            // 40.
            5 -> (
                DatabaseRunner.perform(
                    dao.db, true, false,
                    InvoiceListQuery(businessId, status, dao, isArchived, 3)
                ) as List<Invoice>
            ).sortedByDescending { it.totalAmount }

            4 -> (
                DatabaseRunner.perform(
                    dao.db, true, false,
                    InvoiceListQuery(businessId, status, dao, isArchived, 1)
                ) as List<Invoice>
            ).sortedBy { it.totalAmount }

            else -> {
                // Ordinal 1 and any ordinal above 5 keep mode 5's order with no re-sort.
                DatabaseRunner.perform(
                    dao.db, true, false,
                    InvoiceListQuery(businessId, status, dao, isArchived, 5)
                ) as List<Invoice>
            }
        }
    }

    /**
     * Sums total_amount over the client's unpaid and partly paid invoices in the filter's currency
     * and issue-date range. A null sum becomes 0.0.
     */
    suspend fun getOutstandingTotal(
        businessId: Long,
        clientId: Long,
        filter: DashboardFilter
    ): Double {
        // The list's size goes both to QueryPlaceholders.append and to ClientSqlQuery, beside the
        // list itself. Adding a status therefore changes the SQL text and the argument count
        // together.
        val statusArgs = listOf(
            Invoice.InvoiceStatus.UNPAID,
            Invoice.InvoiceStatus.PARTIALLY_PAID
        )
        val dao = database as InvoiceDaoImpl
        // Beyond the status placeholders, the text holds seven ? marks in this order: business id,
        // currency, client, start date twice, end date twice. ClientSqlQuery's arguments follow
        // the same order. Each date is needed twice by the "? IS NULL OR invoice_issue_date >= ?"
        // pattern: a NULL start makes the first test true, which drops the lower bound and leaves
        // that side of the range open.
        val sql = buildString {
            append("SELECT SUM(total_amount) FROM invoices WHERE business_id=? AND invoice_status in (")
            QueryPlaceholders.append(statusArgs.size, this)
            append(") AND currency_code=")
            append("?")
            append(" AND client_id=")
            append("?")
            append(" AND (")
            append("?")
            append(" IS NULL OR invoice_issue_date >= ")
            append("?")
            append(") AND (")
            append("?")
            append(" IS NULL OR invoice_issue_date <= ")
            append("?")
            append(")")
        }
        val total = DatabaseRunner.perform(
            dao.db,
            true,
            false,
            ClientSqlQuery(
                sql,
                businessId,
                statusArgs,
                dao,
                statusArgs.size,
                filter.currencyCode,
                clientId,
                filter.startDate,
                filter.endDate,
                0
            )
        ) as Double?
        return total ?: 0.0
    }

    /**
     * Takes fixed, non-null start and end dates instead of a DashboardFilter. It uses
     * PaidRangeQuery mode 1 with UNPAID.
     */
    suspend fun getUnpaidAmountForClient(
        businessId: Long,
        startDate: Long,
        endDate: Long,
        currencyCode: String
    ): Double {
        val status = Invoice.InvoiceStatus.UNPAID
        val dao = database as InvoiceDaoImpl
        val total = DatabaseRunner.perform(
            dao.db,
            true,
            false,
            PaidRangeQuery(businessId, dao, status, startDate, endDate, currencyCode, 1)
        ) as Double?
        return total ?: 0.0
    }

    /**
     * Uses ClientRangeQuery mode 0 with no status; getTotalSalesAmount delegates here.
     */
    suspend fun getTotalAmountByClient(
        businessId: Long,
        startDate: Long,
        endDate: Long,
        currencyCode: String
    ): Double {
        val dao = database as InvoiceDaoImpl
        val total = DatabaseRunner.perform(
            dao.db,
            true,
            false,
            ClientRangeQuery(businessId, startDate, endDate, currencyCode, 0)
        ) as Double?
        return total ?: 0.0
    }

    /**
     * Sums total_advance_amount over unpaid invoices with a positive advance, so invoices with no
     * advance never enter the sum. If none remain, the null sum becomes 0.0.
     */
    suspend fun getAdvanceTotal(
        businessId: Long,
        filter: DashboardFilter
    ): Double {
        val statusArgs = listOf(Invoice.InvoiceStatus.UNPAID)
        val dao = database as InvoiceDaoImpl
        // Six ? marks sit beside the single status placeholder: business, currency, start twice,
        // end twice, matching OutstandingSqlQuery's argument order. This method uses mode 1;
        // getOutstandingTotals builds the same shape over total_amount and uses mode 0.
        val sql = buildString {
            append("SELECT SUM(total_advance_amount) FROM invoices WHERE business_id=? AND invoice_status in (")
            QueryPlaceholders.append(statusArgs.size, this)
            append(") AND currency_code=")
            append("?")
            append(" AND total_advance_amount > 0")
            append(" AND (")
            append("?")
            append(" IS NULL OR invoice_issue_date >= ")
            append("?")
            append(") AND (")
            append("?")
            append(" IS NULL OR invoice_issue_date <= ")
            append("?")
            append(")")
        }
        val total = DatabaseRunner.perform(
            dao.db,
            true,
            false,
            OutstandingSqlQuery(
                sql,
                businessId,
                statusArgs,
                dao,
                statusArgs.size,
                filter.currencyCode,
                filter.startDate,
                filter.endDate,
                1
            )
        ) as Double?
        return total ?: 0.0
    }

    /**
     * The client form of getAdvanceTotal. The text adds client_id=? after currency, and
     * ClientSqlQuery mode 1 (mode 0 in getOutstandingTotal) receives currency and then clientId in
     * that same order.
     */
    suspend fun getAdvanceTotalForClient(
        businessId: Long,
        clientId: Long,
        filter: DashboardFilter
    ): Double {
        val statusArgs = listOf(Invoice.InvoiceStatus.UNPAID)
        val dao = database as InvoiceDaoImpl
        val sql = buildString {
            append("SELECT SUM(total_advance_amount) FROM invoices WHERE business_id=? AND invoice_status in (")
            QueryPlaceholders.append(statusArgs.size, this)
            append(") AND currency_code=")
            append("?")
            append(" AND client_id=")
            append("?")
            append(" AND total_advance_amount > 0")
            append(" AND (")
            append("?")
            append(" IS NULL OR invoice_issue_date >= ")
            append("?")
            append(") AND (")
            append("?")
            append(" IS NULL OR invoice_issue_date <= ")
            append("?")
            append(")")
        }
        val total = DatabaseRunner.perform(
            dao.db,
            true,
            false,
            ClientSqlQuery(sql, businessId, statusArgs, dao, statusArgs.size, filter.currencyCode, clientId, filter.startDate, filter.endDate, 1)
        ) as Double?
        return total ?: 0.0
    }

    /**
     * Hands the filter's currency and dates and the client to AdvanceClientQuery mode 3, with no
     * SQL built here, unlike the two advance totals above.
     */
    suspend fun getAdvanceTotalForRange(
        businessId: Long,
        clientId: Long,
        filter: DashboardFilter
    ): Double {
        val dao = database as InvoiceDaoImpl
        val provider = AdvanceClientQuery(businessId, filter.currencyCode, clientId, filter.startDate, filter.endDate, 3)
        val total = DatabaseRunner.perform(dao.db, true, false, provider) as Double?
        return total ?: 0.0
    }


    /**
     * Returns a Double total, not a list, using InvoiceSummaryQuery mode 4 for PAID invoices in
     * the filter's currency and range. The same class serves getPartiallyPaidInvoices (mode 3),
     * getStatusCount (mode 1) and getUnpaidInvoices (mode 0); the last two return perform's result
     * uncast.
     */
    suspend fun getPaidInvoices(
        businessId: Long,
        filter: DashboardFilter
    ): Double {
        val dao = database as InvoiceDaoImpl
        val total = DatabaseRunner.perform(
            dao.db,
            true,
            false,
            InvoiceSummaryQuery(businessId, dao, Invoice.InvoiceStatus.PAID, filter.currencyCode, filter.startDate, filter.endDate, 4)
        ) as Double?
        return total ?: 0.0
    }

    /**
     * Uses PaidRangeQuery mode 0 with PAID over fixed dates. The unpaid and partly paid versions
     * differ only in status and in modes 1 and 2.
     */
    suspend fun getPaidAmountByClient(
        businessId: Long,
        startDate: Long,
        endDate: Long,
        currencyCode: String
    ): Double {
        val dao = database as InvoiceDaoImpl
        val provider = PaidRangeQuery(businessId, dao, Invoice.InvoiceStatus.PAID, startDate, endDate, currencyCode, 0)
        val total = DatabaseRunner.perform(dao.db, true, false, provider) as Double?
        return total ?: 0.0
    }

    suspend fun getPartiallyPaidInvoices(
        businessId: Long,
        filter: DashboardFilter
    ): Double {
        val dao = database as InvoiceDaoImpl
        val total = DatabaseRunner.perform(
            dao.db,
            true,
            false,
            InvoiceSummaryQuery(businessId, dao, Invoice.InvoiceStatus.PARTIALLY_PAID, filter.currencyCode, filter.startDate, filter.endDate, 3)
        ) as Double?
        return total ?: 0.0
    }

    suspend fun getPartiallyPaidAmountByClient(
        businessId: Long,
        startDate: Long,
        endDate: Long,
        currencyCode: String
    ): Double {
        val dao = database as InvoiceDaoImpl
        val provider = PaidRangeQuery(businessId, dao, Invoice.InvoiceStatus.PARTIALLY_PAID, startDate, endDate, currencyCode, 2)
        val total = DatabaseRunner.perform(dao.db, true, false, provider) as Double?
        return total ?: 0.0
    }


    /**
     * The business-wide form of getOutstandingTotal. With no client filter, six ? marks follow the
     * two status placeholders, and OutstandingSqlQuery mode 0 binds them.
     */
    suspend fun getOutstandingTotals(
        businessId: Long,
        filter: DashboardFilter
    ): Double {
        val statusArgs = listOf(
            Invoice.InvoiceStatus.UNPAID,
            Invoice.InvoiceStatus.PARTIALLY_PAID
        )
        val dao = database as InvoiceDaoImpl
        val sql = buildString {
            append("SELECT SUM(total_amount) FROM invoices WHERE business_id=? AND invoice_status in (")
            QueryPlaceholders.append(statusArgs.size, this)
            append(") AND currency_code=")
            append("?")
            append(" AND (")
            append("?")
            append(" IS NULL OR invoice_issue_date >= ")
            append("?")
            append(") AND (")
            append("?")
            append(" IS NULL OR invoice_issue_date <= ")
            append("?")
            append(")")
        }
        val total = DatabaseRunner.perform(
            dao.db,
            true,
            false,
            OutstandingSqlQuery(
                sql,
                businessId,
                statusArgs,
                dao,
                statusArgs.size,
                filter.currencyCode,
                filter.startDate,
                filter.endDate,
                0
            )
        ) as Double?
        return total ?: 0.0
    }

    /**
     * Uses InvoiceQuery mode 2 for the client's PAID invoices. getPartiallyPaidTotal uses mode 3
     * with PARTIALLY_PAID, and getAmountByStatus uses mode 1 with any status and returns its
     * result uncast.
     */
    suspend fun getPaidTotal(
        businessId: Long,
        clientId: Long,
        filter: DashboardFilter
    ): Double {
        val dao = database as InvoiceDaoImpl
        val total = DatabaseRunner.perform(
            dao.db,
            true,
            false,
            InvoiceQuery(businessId, dao, Invoice.InvoiceStatus.PAID, filter.currencyCode, clientId, filter.startDate, filter.endDate, 2)
        ) as Double?
        return total ?: 0.0
    }

    suspend fun getPartiallyPaidTotal(
        businessId: Long,
        clientId: Long,
        filter: DashboardFilter
    ): Double {
        val dao = database as InvoiceDaoImpl
        val total = DatabaseRunner.perform(
            dao.db,
            true,
            false,
            InvoiceQuery(businessId, dao, Invoice.InvoiceStatus.PARTIALLY_PAID, filter.currencyCode, clientId, filter.startDate, filter.endDate, 3)
        ) as Double?
        return total ?: 0.0
    }

    suspend fun getAmountByStatus(
        businessId: Long,
        status: Invoice.InvoiceStatus,
        filter: DashboardFilter,
        clientId: Long,
    ) = (database as InvoiceDaoImpl).let { dao ->
        DatabaseRunner.perform(
            dao.db,
            true,
            false,
            InvoiceQuery(businessId, dao, status, filter.currencyCode, clientId, filter.startDate, filter.endDate, 1)
        )
    }

    suspend fun getBusinessTotal(businessId: Long) =
        DatabaseRunner.perform((database as InvoiceDaoImpl).db, true, false, DatabaseQueryTask(19, businessId))

    suspend fun getStatusCount(
        businessId: Long,
        status: Invoice.InvoiceStatus,
        filter: DashboardFilter
    ) = (database as InvoiceDaoImpl).let { dao ->
        DatabaseRunner.perform(
            dao.db,
            true,
            false,
            InvoiceSummaryQuery(businessId, dao, status, filter.currencyCode, filter.startDate, filter.endDate, 1)
        )
    }

    suspend fun getUnpaidInvoices(
        businessId: Long,
        filter: DashboardFilter
    ) = (database as InvoiceDaoImpl).let { dao ->
        DatabaseRunner.perform(
            dao.db,
            true,
            false,
            InvoiceSummaryQuery(businessId, dao, Invoice.InvoiceStatus.UNPAID, filter.currencyCode, filter.startDate, filter.endDate, 0)
        )
    }

    /**
     * Every filter field is read with ?., so a null filter passes null dates and a null currency
     * to DocumentQuery mode 2.
     */
    suspend fun exportInvoices(
        businessId: Long,
        filter: ExportFilter?
    ) = (database as InvoiceDaoImpl).let { dao ->
        val issueDateStart = filter?.issueDateStart
        val issueDateEnd = filter?.issueDateEnd
        val currencyCode = filter?.currencyInfo?.currencyCode
        DatabaseRunner.perform(
            dao.db,
            true,
            false,
            DocumentQuery(
                businessId,
                issueDateStart,
                issueDateEnd,
                currencyCode,
                dao,
                2
            )
        )
    }

    /** The invoices' DAO as the client statement and the client dashboard read it. */
    @JvmField
    val invoiceDataSource = InvoiceDataSource(ClientDocumentQueries(database as InvoiceDaoImpl, "invoices"))

    /** The client's expenses (their currencies: the QueryCallable 1, beside the invoices' 2). */
    @JvmField
    val estimateDataSource = EstimateDataSource(ClientDocumentQueries(expenseDao, "expenses"))

    /** The database as the dashboard loaders reach it (dao.database). */
    @JvmField
    val dao = DashboardDaoImpl(InvoiceDatabase.getInstance(application))

    /** The invoices' DAO under the name the sales report reads its db from. */
    val invoiceSettings: InvoiceDaoImpl
        get() = database as InvoiceDaoImpl

    /** The dashboard's expenses: their total for a business in the filter's currency and range. */
    suspend fun sumAmounts(businessId: Long, filter: DashboardFilter): Double =
        DatabaseRunner.perform(dao.database, true, false, InvoiceSumQuery(
            "SELECT SUM(total_amount) FROM expenses WHERE business_id=? AND currency_code=?" + InvoiceSumQuery.EXPENSE_RANGE, false,
            *InvoiceSumQuery.withRange(filter.startDate, filter.endDate, businessId, filter.currencyCode)
        )) as Double? ?: 0.0

    /** The client dashboard's expenses: what was spent for one client ([getExpenseTotal]). */
    suspend fun getTotalAmount(businessId: Long, clientId: Long, filter: DashboardFilter): Double =
        getExpenseTotal(businessId, clientId, filter)

    /** The sales total of a business's invoices in a currency and issue-date range. */
    suspend fun getTotalSalesAmount(businessId: Long, startDate: Long, endDate: Long, currencyCode: String): Double =
        getTotalAmountByClient(businessId, startDate, endDate, currencyCode)

    /**
     * What the client still owes on invoices not overdue: the balance due summed over the client's
     * unpaid invoices whose due date has not passed and its partly paid ones, with their count.
     */
    suspend fun getInvoiceTotals(businessId: Long, filter: DashboardFilter, clientId: Long): DataPair<BigDecimal, Int> =
        dueTotals(businessId, clientId, filter, false)

    /** The same for the client's overdue invoices (unpaid, due date passed). */
    suspend fun getReceiptTotals(businessId: Long, clientId: Long, filter: DashboardFilter): DataPair<BigDecimal, Int> =
        dueTotals(businessId, clientId, filter, true)

    /** The client dashboard's split of the same invoices (DashboardCountLoader mode 0 overdue, 1 unpaid). */
    private fun dueTotals(businessId: Long, clientId: Long, filter: DashboardFilter, overdue: Boolean): DataPair<BigDecimal, Int> =
        DashboardCountLoader.summary(
            invoiceDataSource.invoiceDao.getClientInvoices(businessId, filter.currencyCode, clientId, filter.startDate, filter.endDate),
            if (overdue) 0 else 1
        )

    /** The item lists (JSON) of a business's invoices in a currency and issue-date range. */
    suspend fun getAllItemsInvoiceForReport(businessId: Long, startDate: Long, endDate: Long, currencyCode: String): List<String> =
        getInvoicesForReport(businessId, startDate, endDate, currencyCode).map { GsonParser().toJson(it.items) }

    /** The same for one client's invoices. */
    suspend fun getAllItemsInvoiceForClient(clientId: Long, startDate: Long, endDate: Long, currencyCode: String): List<String> =
        AppDatabase.perform(database.db, true, false, ClientItemsQuery(clientId, startDate, endDate, currencyCode))

    /** A business's invoices in a currency whose issue date lies in the range (both ends inclusive). */
    @Suppress("UNCHECKED_CAST")
    suspend fun getInvoicesForReport(businessId: Long, startDate: Long, endDate: Long, currencyCode: String): List<Invoice> =
        AppDatabase.perform(database.db, true, false, InvoiceLoader(businessId, startDate, endDate, currencyCode, database)) as List<Invoice>

    /** The items of one invoice, or null when there is no such invoice. */
    suspend fun getInvoiceItems(invoiceId: Long): List<Item>? =
        (AppDatabase.perform(database.db, true, false, ReadQueryFunction(25)) as List<*>)
            .filterIsInstance<Invoice>().firstOrNull { it.invoiceId == invoiceId }?.items
}
