package unnamed

import com.galvenix.invoiceapp.data.models.document.Invoice
import java.math.BigDecimal

/** Names the dashboard and report code gives existing query classes. */
typealias BusinessSumQuery = DashboardSumQuery
typealias OutstandingSqlQuery = ClientSqlQuery
typealias InvoiceSummaryQuery = StatusAmountQuery
typealias CurrencyRangeQuery = AdvanceClientQuery
typealias DaoTask = ReadQueryFunction

/** The database as the dashboard and report loaders reach it through [DashboardRepository.dao]. */
class DashboardDaoImpl(@JvmField val database: AppDatabase) : ConverterHolder(database)

/** The invoices' client queries, as [DashboardRepository.invoiceDataSource] hands them out. */
class InvoiceDataSource(@JvmField val invoiceDao: ClientDocumentQueries)

/** The expenses' client queries, as [DashboardRepository.estimateDataSource] hands them out. */
class EstimateDataSource(@JvmField val estimateDao: ClientDocumentQueries)

/** One client's documents in [table] (invoices or expenses) of one business. */
class ClientDocumentQueries(private val dao: ConverterHolder, private val table: String) {
    /** The distinct currency codes of the client's documents. */
    fun getCurrencyCodes(businessId: Long, clientId: Long): List<String> =
        AppDatabase.perform(dao.db, true, false) { connection ->
            val statement = connection.compileStatement("SELECT DISTINCT currency_code FROM $table WHERE business_id=? AND client_id=?")
            try {
                statement.bindLong(1, businessId)
                statement.bindLong(2, clientId)
                val codes = ArrayList<String>()
                while (statement.step()) {
                    if (!statement.isNull(0)) codes.add(statement.getText(0))
                }
                codes
            } finally {
                statement.close()
            }
        }

    /** The client's invoices in one currency and issue-date range (null bounds leave it open), oldest first. */
    @Suppress("UNCHECKED_CAST")
    fun getClientInvoices(businessId: Long, currencyCode: String, clientId: Long, startDate: Long?, endDate: Long?): List<Invoice> =
        AppDatabase.perform(dao.db, true, false, InvoiceLoader(businessId, currencyCode, clientId, startDate, endDate, dao)) as List<Invoice>
}

/** The view models whose lookups by id [DashboardSummaryCollector] kinds 2 to 4 run (QueryCallable kinds 0, 3, 4). */
typealias RangeQuery = QueryCallable
typealias RangeStatsViewModel = ClientViewModel
typealias RangeReportViewModel = SignatureViewModel
typealias RangeSummaryViewModel = VendorViewModel

/** A client statement's totals: what was invoiced, what was paid and the balance still due. */
class SummaryAccumulator(@JvmField val total: BigDecimal, @JvmField val paid: BigDecimal, @JvmField val balance: BigDecimal)

typealias ReportInvoicesQuery = InvoiceLoader
typealias SignatureViewModelState = SignatureViewModel

/** The view models whose lookups [DashboardSummaryRequest] kinds 2 to 5 run (notes, payment methods, signatures, taxes, terms). */
typealias ItemLookupViewModel = NotesViewModel
typealias EntryLookupViewModel = PaymentMethodViewModel
typealias RecordLookupViewModel = SignatureViewModel
typealias TaxViewModel = ItemsViewModel
typealias DetailLookupViewModel = TermsViewModel
typealias IdQuery = DatabaseQueryTask
typealias DaoIdQuery = BusinessDataQuery

/** The payment methods' repository under the name the lookups read it by. */
val PaymentMethodViewModel.repository: PaymentMethodRepository
    get() = holder

/** The taxes' database under the name the lookups read it by. */
val TaxDao.database: AppDatabase
    get() = db

/** The summary's sales figures for a business, read through the dashboard repository. */
val SummaryViewModel.ledgerRepository: DashboardRepository
    get() = DashboardRepository(getApplication())
