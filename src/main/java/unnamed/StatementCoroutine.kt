/*
 * Runs one of three dashboard queries and posts the result to resultFlow. Each public constructor
 * fixes the mode together with the type of argument (and statementFilter), so the casts in invoke
 * match. Mode 0 posts the sorted currency codes, mode 1 posts one client statement row per invoice
 * with totals, and mode 2 posts combined invoice and receipt totals.
 */
package unnamed

import com.galvenix.invoiceapp.data.models.clientitem.ClientStatementType
import com.galvenix.invoiceapp.data.models.export.Statement
import com.galvenix.invoiceapp.data.models.others.DashboardFilter
import kotlinx.coroutines.CoroutineScope
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * Private, so a mode can only be paired with the matching argument through the constructors below.
 */
internal class StatementCoroutine private constructor(
    private val mode: Int,
    private val state: DashboardRepository,
    private val accountId: Long,
    private val entityId: Long,
    private val resultFlow: LiveEvent<Any?>,
    private val argument: Any,
    private val statementFilter: DashboardFilter?
) : suspend (CoroutineScope) -> Unit {

    /**
     * Mode 2: the filter travels as argument, and statementFilter stays null.
     */
    constructor(
        accountId: Long,
        entityId: Long,
        state: DashboardRepository,
        resultFlow: LiveEvent<Any?>,
        filter: DashboardFilter
    ) : this(2, state, accountId, entityId, resultFlow, filter, null)

    /**
     * Mode 0: argument is the default currency code.
     */
    constructor(
        state: DashboardRepository,
        accountId: Long,
        entityId: Long,
        resultFlow: LiveEvent<Any?>,
        defaultCurrency: String
    ) : this(0, state, accountId, entityId, resultFlow, defaultCurrency, null)

    /**
     * Mode 1: argument is the statement type, and the filter goes into statementFilter.
     */
    constructor(
        state: DashboardRepository,
        accountId: Long,
        filter: DashboardFilter,
        entityId: Long,
        resultFlow: LiveEvent<Any?>,
        type: ClientStatementType
    ) : this(1, state, accountId, entityId, resultFlow, type, filter)

    override suspend fun invoke(coroutineScope: CoroutineScope) {
        when (mode) {
            0 -> {
                val invoiceCurrencies =
                    state.invoiceDataSource.invoiceDao.getCurrencyCodes(accountId, entityId)
                val estimateCurrencies =
                    state.estimateDataSource.estimateDao.getCurrencyCodes(accountId, entityId)
                // The set drops duplicate codes, and the default currency is always present even
                // with no documents. For example, invoices [USD], expenses [EUR, USD] and default
                // EUR give [EUR, USD].
                val currencies = LinkedHashSet<String>()
                currencies.addAll(invoiceCurrencies)
                currencies.addAll(estimateCurrencies)
                currencies.add(argument as String)
                // Sorting comes after duplicates are removed, so the set's insertion order does
                // not affect the result.
                resultFlow.postValue(currencies.toList().sorted())
            }

            1 -> {
                // Never null in mode 1, since its constructor always passes the filter.
                val filter = statementFilter!!
                val invoices = state.invoiceDataSource.invoiceDao.getClientInvoices(
                    accountId,
                    filter.currencyCode,
                    entityId,
                    filter.startDate,
                    filter.endDate
                )
                val statements = ArrayList<Statement>()
                var totalAmount = BigDecimal.ZERO
                val type = argument as ClientStatementType
                var paidAmount = totalAmount
                // All three totals start at zero; BigDecimal is immutable, so each add returns a
                // new value and the totals stay separate.
                var balanceDue = paidAmount
                for (invoice in invoices) {
                    statements.add(
                        Statement(
                            invoice.invoiceDetail.issueDate,
                            invoice.invoiceDetail.number,
                            invoice.totalAmount,
                            invoice.getPaidAmount(),
                            invoice.paidOn,
                            invoice.getBalanceDue(),
                            if (type == ClientStatementType.DETAILED) invoice.items else ArrayList()
                        )
                    )
                    // Totals are summed at full precision and truncated only at the end. For
                    // example, 10.005 and 5.505 sum to 15.510, which gives 15.51, whereas
                    // truncating each first would give 15.50.
                    totalAmount = totalAmount.add(invoice.totalAmount)
                    balanceDue = balanceDue.add(invoice.getBalanceDue())
                    paidAmount = paidAmount.add(invoice.getPaidAmount())
                }
                resultFlow.postValue(
                    DataPair(
                        statements,
                        SummaryAccumulator(
                            totalAmount.setScale(2, RoundingMode.DOWN),
                            paidAmount.setScale(2, RoundingMode.DOWN),
                            balanceDue.setScale(2, RoundingMode.DOWN)
                        )
                    )
                )
            }

            else -> {
                val filter = argument as DashboardFilter
                // The two calls take their arguments in different orders: filter second here,
                // entityId second for receipts.
                val invoiceTotals = state.getInvoiceTotals(accountId, filter, entityId)
                val receiptTotals = state.getReceiptTotals(accountId, entityId, filter)
                // The first components are added together, and the second components are kept
                // apart as a pair. For example, invoice totals of 100 and receipt totals of 40
                // give 140 as the first value.
                resultFlow.postValue(
                    DataPair(
                        invoiceTotals.first.add(receiptTotals.first),
                        DataPair(invoiceTotals.second, receiptTotals.second)
                    )
                )
            }
        }
    }
}
