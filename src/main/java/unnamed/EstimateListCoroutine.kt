/*
 * Fetches a company's estimates from the view model's estimate repository in the given sort order
 * and narrows them with the invoice filter each time the object is invoked.
 */
package unnamed

import com.galvenix.invoiceapp.data.models.document.EstimateSortOption
import com.galvenix.invoiceapp.data.models.others.InvoiceFilter

class EstimateListCoroutine(private val viewModel: EstimateViewModel,
                            private val companyId: Long,
                            private val sortOption: EstimateSortOption,
                            private val filter: InvoiceFilter) {

    suspend operator fun invoke() =
            viewModel.estimateRepository
                .fetchEstimates(companyId, null, true, sortOption)
                .filter(filter)
}
