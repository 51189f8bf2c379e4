package unnamed

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.galvenix.invoiceapp.data.models.document.Invoice
import com.galvenix.invoiceapp.data.models.others.DashboardFilter

/**
 * The client dashboard's totals: its loaders ([DashboardAmountLoader], [DashboardCountLoader],
 * [StatementCoroutine]) read the client's invoices through [repository] for a date range and
 * currency.
 */
class DashboardViewModel(application: Application) : AndroidViewModel(application) {
    @JvmField
    val repository = DashboardRepository(application)

    /** The client's invoices in the filter's currency and date range. */
    suspend fun getClientInvoices(businessId: Long, clientId: Long, filter: DashboardFilter): List<Invoice> =
        repository.invoiceDataSource.invoiceDao.getClientInvoices(
            businessId,
            filter.currencyCode,
            clientId,
            filter.startDate,
            filter.endDate
        )
}
