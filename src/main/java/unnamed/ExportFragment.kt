package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.galvenix.invoiceapp.data.models.businessdata.Business
import com.galvenix.invoiceapp.data.models.businessdata.CurrencyInfo
import com.galvenix.invoiceapp.data.models.clientitem.Client
import com.galvenix.invoiceapp.data.models.document.Invoice
import com.galvenix.invoiceapp.data.models.others.ExportFilter
import com.galvenix.invoiceapp.data.models.report.SalesByitemOrClient
import com.galvenix.invoiceapp.ui.export.ExportActivity
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Locale

/**
 * The export dialog of one export tile: a date range and a currency (ExportFilterCallback fills
 * the pickers and shows how many records match), and the export button, which loads the matching
 * records and hands them to the screen's writer (ExportResultHandler kinds 7 to 12), or for the
 * sales reports writes their rows.
 */
class ExportFragment(
    @JvmField val activity: ExportActivity,
    @JvmField val reportType: ExportCategory
) : BottomSheetDialogFragment() {
    @JvmField val business: Business = activity.business
    @JvmField val exportFilter = ExportFilter()
    /** The same filter under the name the date range picker's handler reads. */
    @JvmField val filter = exportFilter
    @JvmField var binding: FragmentDashboardExportBinding? = null
    @JvmField var filterText: String = ""
    @JvmField var exportCount: Int = 0
    @JvmField var trendRows: List<*> = emptyList<Any>()
    @JvmField var reportRows: List<*> = emptyList<Any>()
    @JvmField var currencies: List<CurrencyInfo> = emptyList()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val views = FragmentDashboardExportBinding.inflate(inflater, container)
        binding = views
        views.exportButton.setOnClickListener { activity.requestStoragePermission { export() } }
        return views.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The currency codes the pickers offer; the callback adds the business's own.
        currencies = CurrencyRepository(requireContext()).getCurrencyList()
        val codes = currencies.map { it.currencyCode }.distinct()
        ExportFilterCallback(this, 10).invoke(codes)
    }

    fun applyExportFilter(filter: ExportFilter, businessId: Long) = applyFilter(filter, businessId)

    /** Counts (or, for the sales reports, builds the rows of) the records the filter matches. */
    fun applyFilter(filter: ExportFilter, businessId: Long) {
        val viewModel = activity.getExportViewModel()
        val count = when (reportType) {
            ExportCategory.INVOICE -> 4 to 1
            ExportCategory.ESTIMATE -> 2 to 2
            ExportCategory.DELIVERY_NOTE -> 0 to 3
            ExportCategory.EXPENSES -> 6 to 6
            else -> null
        }
        if (count != null) {
            val event = LiveEvent<Any?>()
            activity.lifecycleScope.launch(block = ExportCoroutine2(event, viewModel, businessId, filter, null, count.first) as suspend CoroutineScope.() -> Unit)
            event.observe(viewLifecycleOwner, ActionConsumer(3, ExportFilterCallback(this, count.second)))
            return
        }
        viewLifecycleOwner.lifecycleScope.launch {
            val callback = ExportFilterCallback(this@ExportFragment, callbackKind())
            callback.invoke(withContext(Dispatchers.IO) { loadRows(filter, businessId) }.let { rows ->
                if (reportType == ExportCategory.CLIENT || reportType == ExportCategory.ITEM) rows.size else rows
            })
        }
    }

    private fun callbackKind(): Int = when (reportType) {
        ExportCategory.CLIENT -> 4
        ExportCategory.ITEM -> 5
        ExportCategory.SALES_TRENDING -> 7
        ExportCategory.SALES_BY_CLIENTS -> 8
        else -> 9
    }

    /** The clients, items, invoices (sales trending) or sales rows the export writes. */
    @Suppress("UNCHECKED_CAST")
    private suspend fun loadRows(filter: ExportFilter, businessId: Long): List<*> {
        val application = activity.application
        val db = AppDatabase.getDatabase(application)
        return when (reportType) {
            ExportCategory.CLIENT -> AppDatabase.perform(db, true, false, DatabaseQueryTask(1, businessId)) as List<*>
            ExportCategory.ITEM -> ItemRepository(application).getItems(businessId)
            // As the sales-by-items report groups them: by saved item, lines of no saved item left
            // out (the loadSalesByItem).
            ExportCategory.SALES_BY_ITEMS -> BusinessDataTask().loadSalesByItem(
                ViewModelProvider(activity)[ReportViewModel::class.java], businessId, filter, filter.currencyInfo ?: business.currencyInfo
            )
            else -> {
                val invoices = AppDatabase.perform(
                    db, true, false,
                    DocumentQuery(businessId, filter.issueDateStart, filter.issueDateEnd, filter.currencyInfo?.currencyCode, db.invoiceDao(), 2)
                ) as List<Invoice>
                when (reportType) {
                    // One row a day, as the sales-by-time report groups them.
                    ExportCategory.SALES_TRENDING -> with(ViewModelProvider(activity)[ReportViewModel::class.java]) {
                        invoices.groupByDay(filter.currencyInfo ?: business.currencyInfo)
                    }
                    else -> salesRows(invoices.map { Triple(it.clientInfo, it.totalAmount, BigDecimal.ONE) })
                }
            }
        }
    }

    /**
     * One row a client (by id, under the first name seen, as the sales-by-clients report): how many
     * invoices, their total and its share of all sales.
     */
    private fun salesRows(sales: List<Triple<Client, BigDecimal, BigDecimal>>): List<SalesByitemOrClient> {
        val total = sales.fold(BigDecimal.ZERO) { sum, sale -> sum.add(sale.second) }
        return sales.groupBy { it.first.clientId }.map { (_, group) ->
            val name = group[0].first.clientName
            val amount = group.fold(BigDecimal.ZERO) { sum, sale -> sum.add(sale.second) }
            val percent = if (total.signum() == 0) 0.0 else amount.multiply(BigDecimal(100)).divide(total, 2, RoundingMode.HALF_UP).toDouble()
            val count = group.fold(BigDecimal.ZERO) { sum, sale -> sum.add(sale.third) }
            SalesByitemOrClient(name, count.toFloat(), amount, 0, count.stripTrailingZeros().toPlainString(), percent)
        }.sortedByDescending { it.totalSalesAmount }
    }

    /** Enables the export button only when there is something to export. */
    fun updateExportState() {
        binding?.exportButton?.isEnabled = exportCount > 0
    }

    /** Loads the matching records and hands them to the screen's writer. */
    @Suppress("UNCHECKED_CAST")
    fun export() {
        val businessId = business.businessId
        val viewModel = activity.getExportViewModel()
        val rows = when (reportType) {
            ExportCategory.INVOICE -> 5 to 7
            ExportCategory.ESTIMATE -> 3 to 8
            ExportCategory.DELIVERY_NOTE -> 1 to 9
            ExportCategory.EXPENSES -> 7 to 12
            else -> null
        }
        if (rows != null) {
            val event = LiveEvent<Any?>()
            activity.lifecycleScope.launch(block = ExportCoroutine2(event, viewModel, businessId, exportFilter, null, rows.first) as suspend CoroutineScope.() -> Unit)
            event.observe(activity, ActionConsumer(3, ExportResultHandler(activity, rows.second)))
            dismiss()
            return
        }
        val currency = exportFilter.currencyInfo ?: business.currencyInfo
        activity.lifecycleScope.launch {
            when (reportType) {
                ExportCategory.CLIENT -> ExportResultHandler(activity, 10).invoke(loadRows(exportFilter, businessId))
                ExportCategory.ITEM -> ExportResultHandler(activity, 11).invoke(loadRows(exportFilter, businessId))
                ExportCategory.SALES_TRENDING -> CoroutineLauncher.launch(activity.exportHelper.scope, null, null, SuspendWorker(activity, trendRows, currency, object : SuspendWorkerParts.ExportListener {
                    override fun onExported(file: java.io.File) { ExportResultHandler(activity, 13).invoke(file.path) }
                    override fun onExportFailed(error: Exception) { ExportResultHandler(activity, 13).invoke(null) }
                }, null, 7) as suspend CoroutineScope.() -> Unit, 3)
                ExportCategory.SALES_BY_CLIENTS -> exportSalesByClientsCsv(activity, reportRows as List<SalesByitemOrClient>, currency, ExportResultHandler(activity, 14))
                else -> exportSalesByItemsCsv(activity, reportRows as List<SalesByitemOrClient>, currency, ExportResultHandler(activity, 15))
            }
        }
        dismiss()
    }
}
