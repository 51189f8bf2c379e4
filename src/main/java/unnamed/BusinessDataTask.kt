/*
 * Loads business figures for several screens: clients, names, dashboard totals, delivery notes,
 * estimates, expenses, invoices and a sales-by-item report, mostly through DbCalls.perform,
 * repositories or view-model calls. Most methods hand their result to a ResultCallback's accept;
 * readItemsFromFile and loadSalesByItem return it instead. The class is also a suspend block over
 * a CoroutineScope: only the secondary constructor fills the four fields, and invoke feeds them to
 * loadDashboardTotal and posts the outcome. No other method reads these fields, so the loaders can
 * be called on an instance built either way.
 */
package unnamed

import com.galvenix.invoiceapp.data.models.businessdata.CurrencyInfo
import com.galvenix.invoiceapp.data.models.clientitem.Client
import com.galvenix.invoiceapp.data.models.clientitem.Item
import com.galvenix.invoiceapp.data.models.document.EstimateSortOption
import com.galvenix.invoiceapp.data.models.document.InvoiceSortOption
import com.galvenix.invoiceapp.data.models.document.delivery.DeliveryNoteSortOption
import com.galvenix.invoiceapp.data.models.document.delivery.DeliveryNote
import android.app.Application
import com.galvenix.invoiceapp.data.models.others.DashboardFilter
import com.galvenix.invoiceapp.data.models.others.ExportFilter
import com.galvenix.invoiceapp.data.models.others.InvoiceFilter
import com.galvenix.invoiceapp.data.models.report.SalesByitemOrClient
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import java.io.FileReader
import java.io.StringReader
import java.math.BigDecimal
import java.math.RoundingMode
import unnamed.AnyResultCallback as ResultCallback

class BusinessDataTask() : suspend (CoroutineScope) -> Unit {
    /**
     * These four fields stay at 0 or null unless the secondary constructor sets them, and they are
     * only read by invoke.
     */
    private var dashboardBusinessId = 0L
    private var dashboardViewModel: SummaryViewModel? = null
    private var dashboardResult: LiveEvent<Any?>? = null
    private var dashboardFilter: DashboardFilter? = null

    /**
     * The dashboard's last figure (DashboardActivity.applyFilter) as a coroutine block: the pair
     * loadDashboardTotal gives is posted to [result].
     */
    constructor(
        businessId: Long,
        @Suppress("UNUSED_PARAMETER") continuation: Any?,
        viewModel: SummaryViewModel,
        result: LiveEvent<Any?>,
        filter: DashboardFilter
    ) : this() {
        dashboardBusinessId = businessId
        dashboardViewModel = viewModel
        dashboardResult = result
        dashboardFilter = filter
    }

    override suspend fun invoke(scope: CoroutineScope) {
        // An instance from the no-argument constructor has no view model, so invoke returns
        // without posting anything; the !! below assume all four fields were set together.
        val viewModel = dashboardViewModel ?: return
        val result = dashboardResult!!
        loadDashboardTotal(viewModel, dashboardBusinessId, dashboardFilter!!, object : ResultCallback() {
            override fun accept(value: Any?) {
                // The dashboard pair is posted to the LiveEvent through postValue.
                result.postValue(value)
            }
        })
    }

    /**
     * Matches each incoming client against the stored ones by exact name and phone. An unknown
     * client is queued as given. A known client whose first billing address line or email differs
     * (case-sensitive) is queued as a copy of the stored row with just those two fields replaced.
     * A known, unchanged client is skipped. Input clients are compared only with stored rows, not
     * with each other, so two identical new clients are both queued.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun syncClients(
        viewModel: ClientViewModel,
        year: Long,
        clients: List<Client>,
        callback: ResultCallback
    ) {
        val repository = viewModel.repository
        val existing = repository.database.getClients(year)
        val toInsert = ArrayList<Client>()
        for (client in clients) {
            val match = existing.find {
                it.clientName == client.clientName && it.clientPhone == client.clientPhone
            }
            when {
                match == null -> {
                    toInsert.add(client)
                }
                !match.clientBillingAddressL1.equals(client.clientBillingAddressL1, ignoreCase = false) ||
                    !match.clientEmail.equals(client.clientEmail, ignoreCase = false) -> {
                    toInsert.add(
                        match.copy(
                            clientEmail = client.clientEmail,
                            clientBillingAddressL1 = client.clientBillingAddressL1
                        )
                    )
                }
            }
        }
        // With nothing to write, the callback gets an empty list and no database call is made.
        if (toInsert.isEmpty()) {
            callback.accept(ArrayList<Client>())
        } else {
            val database = repository.database
            // Each queued client goes through insertOrReplace inside DbCalls.perform, and the
            // callback receives the list of those results.
            callback.accept(DbCalls.perform(database.db, false, true) { _ -> toInsert.map { database.insertOrReplace(it) } })
        }
    }

    /**
     * Merges the names from two NameQuery calls with the given name, dropping duplicates. The
     * result is sorted in natural String order, which puts capitals first. For example ["b", "a"],
     * ["a"] and "C" give ["C", "a", "b"]. The given name is added even when it is empty.
     */
    suspend fun loadCombinedNames(
        viewModel: SummaryViewModel,
        year: Long,
        name: String,
        callback: ResultCallback
    ) {
        val invoiceNames = DbCalls.perform(AppDatabase.getDatabase(viewModel.getApplication<Application>()), true, false, NameQuery(4, "", year)) as List<String>
        val expenseNames = DbCalls.perform(AppDatabase.getDatabase(viewModel.getApplication<Application>()), true, false, NameQuery(3, "", year)) as List<String>
        val names = LinkedHashSet<String>()
        names += invoiceNames
        names += expenseNames
        names.add(name)
        callback.accept(names.toList().sorted())
    }

    /**
     * Sums the first values of the two totals; both must be BigDecimal or the casts throw. For
     * example 10.50 and 4.25 give 14.75, sent as DataPair(14.75, DataPair(expense.second,
     * invoice.second)).
     */
    suspend fun loadDashboardTotal(
        viewModel: SummaryViewModel,
        year: Long,
        filter: DashboardFilter,
        callback: ResultCallback
    ) {
        val expense = SummaryViewModel.computeSummary(viewModel, year, filter)
        val invoice = viewModel.loadInvoiceTotals(year, filter)
        // The balance due: the total sums both firsts; the seconds stay paired as unpaid first, then
        // overdue.
        val total = (expense.first as BigDecimal).add(invoice.first as BigDecimal)
        callback.accept(DataPair(total, DataPair(expense.second, invoice.second)))
    }

    suspend fun loadDeliveryList(
        viewModel: DeliveryNoteViewModel,
        year: Long,
        sortOption: DeliveryNoteSortOption?,
        filter: InvoiceFilter?,
        callback: ResultCallback
    ) {
        // Runs the repository query on the IO dispatcher. It always passes the first declared
        // DeliveryStatus, and uses the first declared sort option when none is given.
        val notes = withContext(Dispatchers.IO) {
            viewModel.repository.findDeliveryNotes(year, DeliveryNote.DeliveryStatus.values()[0], true, sortOption ?: DeliveryNoteSortOption.values()[0])
        }
        callback.accept(notes)
    }

    suspend fun loadDeliveryClientNotes(
        callback: ResultCallback,
        viewModel: DeliveryNoteViewModel,
        clientId: String,
        year: Long
    ) {
        // Delivers the NameQuery result for one client and year unchanged.
        val db = AppDatabase.getDatabase(viewModel.getApplication<Application>())
        callback.accept(DbCalls.perform(db, true, false, NameQuery(1, clientId, year)))
    }

    suspend fun loadEstimateNotes(
        callback: ResultCallback,
        viewModel: EstimateViewModel,
        sortOption: EstimateSortOption?,
        filter: InvoiceFilter?,
        year: Long
    ) {
        val estimates = withContext(Dispatchers.IO) {
            // Uses the first declared EstimateSortOption when sortOption is null, with the query
            // run on the IO dispatcher.
            viewModel.estimateRepository.fetchEstimates(year, null, false, sortOption ?: EstimateSortOption.values()[0])
        }
        callback.accept(estimates)
    }

    suspend fun loadClientNotes(
        callback: ResultCallback,
        viewModel: EstimateViewModel,
        clientId: String,
        year: Long
    ) {
        // Reaches the database through the estimate DAO rather than AppDatabase.getDatabase.
        val db = viewModel.estimateRepository.dao.db
        callback.accept(DbCalls.perform(db, true, false, NameQuery(2, clientId, year)))
    }

    suspend fun loadExpenseNotes(
        callback: ResultCallback,
        viewModel: ExpenseViewModel,
        clientId: String,
        year: Long
    ) {
        // Delivers the NameQuery result for one client and year, opening the database from the
        // view model's application.
        callback.accept(DbCalls.perform(AppDatabase.getDatabase(viewModel.getApplication<Application>()), true, false, NameQuery(3, clientId, year)))
    }

    /**
     * Rows without a name are skipped before the header test, so that test applies to the first
     * named row only. If that row's price is not a number or contains "price" (case-sensitive), it
     * is dropped as a header; for example "Name,Price" is skipped and "Pen,1.5" becomes an item
     * priced 1.5. Later rows with an unreadable price get zero. Any exception ends the read, and
     * the items gathered so far are returned.
     */
    suspend fun readItemsFromFile(
        columnOrder: Map<String, Int>,
        payloadPath: String,
        year: Long
    ): List<Item> {
        val items = ArrayList<Item>()
        try {
            val reader = CursorUtilReader(FileReader(payloadPath))
            try {
            var first = true
            while (true) {
                val row = reader.readNext() ?: break
                // A key missing from columnOrder becomes -1, which leaves that field null or
                // empty.
                val nameIndex = columnOrder["itemName"] ?: -1
                val priceIndex = columnOrder["itemPrice"] ?: -1
                val descIndex = columnOrder["itemDescription"] ?: -1
                val name = if (nameIndex >= 0) row.getOrNull(nameIndex)?.trim() else null

                if (name.isNullOrEmpty()) continue

                val priceText = if (priceIndex >= 0) row.getOrNull(priceIndex) else null
                // The first named row is a header when its price is not a number or mentions "price"
                if (first && priceText != null &&
                    (priceText.toBigDecimalOrNull() == null || priceText.contains("price", ignoreCase = false))
                ) {
                    first = false
                    continue
                }
                // When the first named row has no price column, it is kept as data and header
                // detection ends.
                first = false

                val price = priceText?.toBigDecimalOrNull() ?: BigDecimal.ZERO
                val description = if (descIndex >= 0) row.getOrNull(descIndex)?.trim().orEmpty() else ""

                // The unit comes from column 3 only when that column is not mapped to name, price
                // or description, and only if its trimmed text is at most three characters;
                // otherwise it is empty.
                items.add(
                    Item(
                        itemBusinessId = year,
                        itemName = name,
                        itemAmount = price,
                        itemUnit = row.getOrNull(3)?.takeIf { 3 !in listOf(nameIndex, priceIndex, descIndex) }?.trim()?.takeIf { it.length <= 3 }.orEmpty(),
                        itemDescription = description
                    )
                )
            }
            } finally {
                // The reader is closed even when reading a row throws; a failure to open the file
                // goes straight to the outer catch.
                reader.close()
            }
        } catch (e: Exception) {
            // The exception is logged on the Main dispatcher, and the method still returns the
            // partial list.
            withContext(Dispatchers.Main) {
                ErrorLog.log(e)
            }
        }
        return items
    }

    suspend fun loadInvoices(
        viewModel: InvoiceViewModel,
        year: Long,
        sortOption: InvoiceSortOption?,
        filter: InvoiceFilter?,
        callback: ResultCallback
    ) {
        val invoices = withContext(Dispatchers.IO) {
            // With a null filter every bound is null, and an empty currency code is also turned
            // into null before the query.
            AppDatabase.getDatabase(viewModel.getApplication<Application>()).let { db -> DbCalls.perform(db, true, false, DocumentQuery(year, filter?.issueDateFrom, filter?.issueDateTo, filter?.currencyCode?.ifEmpty { null }, db.invoiceDao(), 2)) }
        }
        callback.accept(invoices)
    }

    suspend fun loadInvoiceNotes(
        callback: ResultCallback,
        viewModel: InvoiceViewModel,
        clientId: String,
        year: Long
    ) {
        val db = AppDatabase.getDatabase(viewModel.getApplication<Application>())
        callback.accept(DbCalls.perform(db, true, false, NameQuery(4, clientId, year)))
    }

    /**
     * Each row is a JSON array of Item for the period and currency; null rows and rows that parse
     * to null are skipped. Items with id 0 are left out. The first occurrence of an id supplies
     * the name, quantity and amount, and later occurrences add their amount and quantity. Missing
     * start or end dates are sent as 0.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun loadSalesByItem(
        viewModel: ReportViewModel,
        year: Long,
        exportFilter: ExportFilter,
        details: CurrencyInfo
    ): List<SalesByitemOrClient> {
        val parser = GsonParser()
        val from = exportFilter.issueDateStart ?: 0L
        val to = exportFilter.issueDateEnd ?: 0L
        val db = AppDatabase.getDatabase(viewModel.getApplication<Application>())
        val rows = DbCalls.perform(
            db, true, false, RequestFactory(year, from, to, details.currencyCode, 4)
        ) as List<String?>
        val byId = LinkedHashMap<Long, SalesByitemOrClient>()
        for (raw in rows) {
            val token = TypeToken.get(Array<Item>::class.java)
            val parsedItems: Array<Item> = (if (raw == null) null else parser.parse(StringReader(raw), token)) ?: continue
            for (item in parsedItems.asList().filter { it.itemId != 0L }) {
                val existing = byId[item.itemId]
                if (existing == null) {
                    byId[item.itemId] = SalesByitemOrClient(
                        item.itemName, item.itemQuantity.toFloat(), item.itemAmount, 0, "", 0.0
                    )
                } else {
                    existing.totalSalesAmount = existing.totalSalesAmount.add(item.itemAmount)
                    existing.count += item.itemQuantity.toFloat()
                }
            }
        }

        var grandTotal = BigDecimal.valueOf(0L)
        for (sales in byId.values) grandTotal = grandTotal.add(sales.totalSalesAmount)
        // The map keeps first-seen order, but the returned list follows SortComparatorFactory(25).
        val reportItems = byId.values.sortedWith(SortComparatorFactory(25))
        for (reportItem in reportItems) {
            // With amounts 1 and 2, the total 3 gives 33.33 and 66.67. Each share is rounded on
            // its own, so the shares need not add up to exactly 100. A total of zero gives every
            // item 0.0.
            val percent = if (grandTotal > BigDecimal.ZERO) {
                // The share in percent to two places, as the clients' share (1 of 3 gives 33.33).
                reportItem.totalSalesAmount.multiply(BigDecimal(100))
                    .divide(grandTotal, 2, RoundingMode.HALF_EVEN).toDouble()
            } else 0.0
            reportItem.percent = percent
            // Every report row's color is set to 0 here.
            reportItem.color = 0
        }
        return reportItems
    }
}
