package unnamed

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.galvenix.invoiceapp.data.models.others.ExportFilter

/**
 * The export screen's sources (ExportCoroutine2 loads one of them by variant): delivery notes by
 * issue-date range (they carry no amounts, so no currency), estimates and invoices by range and
 * currency, and expenses by range and currency. Each gives a count (even variants) or the rows to
 * write (odd variants, and 7 for the expenses); variant 8 counts the business's items.
 */
class ExportViewModel(application: Application) : AndroidViewModel(application) {
    val dateRangeRepository = DeliveryNoteExportSource(application)
    val currencyFilteredRepository = EstimateRepository(application)
    val dashboardRepository = DashboardRepository(application)
    val filteredExportRepository = ExpenseExportSource(application)
}

/** The ExportCoroutine2 names of the export screen's sources. */
typealias ExportRepositories = ExportViewModel
typealias LiveValue = LiveEvent<Any?>
typealias CoroutineScope2 = kotlinx.coroutines.CoroutineScope
typealias CurrencyFilteredDaoImpl = EstimateDao
typealias FilteredExportDaoImpl = ExpenseDao

/** The delivery notes' side of the export screen. */
class DeliveryNoteExportSource(application: Application) {
    val dao = DateRangeDaoImpl(application)
}

/** The database, and the converters holder the delivery-note row reader (MultiTaskLambda) reads. */
class DateRangeDaoImpl(application: Application) {
    val db: AppDatabase = AppDatabase.getDatabase(application)
    val rowConverters = AppDatabase_Impl(application)
}

/** The expenses' side of the export screen. */
class ExpenseExportSource(application: Application) {
    val dao: ExpenseDao = AppDatabase.getDatabase(application).expenseDao()

    /** The expenses to write, in the filter's range and currency (no filter: all of them). */
    fun loadForExport(businessId: Long, filter: ExportFilter?, @Suppress("UNUSED_PARAMETER") continuation: Any?): Any? =
        AppDatabase.perform(
            dao.db, true, false,
            DocumentQuery(businessId, filter?.issueDateStart, filter?.issueDateEnd, filter?.currencyInfo?.currencyCode, dao, 1)
        )
}

/** How many delivery notes the business has in the range. */
fun DateRangeQuery(businessId: Long, from: Long?, to: Long?): ExportCountQuery =
    ExportCountQuery(businessId, from, to, null, 3)

/** The delivery notes of the business in the range. */
fun DateRangeDaoQuery(businessId: Long, from: Long?, to: Long?, dao: DateRangeDaoImpl): MultiTaskLambda =
    MultiTaskLambda(businessId, from, to, dao.rowConverters)

/** The estimates (kind 0) or the invoices (kind 1) of the business in the range and currency. */
fun MultiTaskDaoLambda(businessId: Long, from: Long?, to: Long?, currencyCode: String?, dao: Any, kind: Int): DocumentQuery =
    DocumentQuery(businessId, from, to, currencyCode, dao, if (kind == 0) 0 else 2)
