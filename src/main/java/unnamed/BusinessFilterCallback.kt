package unnamed

import androidx.fragment.app.Fragment
import com.galvenix.invoiceapp.data.models.businessdata.Business

/**
 * A list's filter tap, second step: receives the business's documents (the first of each
 * client) and opens the filter over them and the known currencies. The estimates tab
 * (CaseDispatcher 24) goes on through ActionDispatcher 19, the invoices tab (DispatchAction 1)
 * through ActionDispatcher 28. kind tells the call sites apart.
 */
class BusinessFilterCallback(
    val fragment: Fragment,
    val business: Business,
    val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        val documents = value as? List<*> ?: return Unit
        if (!fragment.isAdded) return Unit
        val op = if (fragment is EstimatesFragment) 19 else 28
        ActionDispatcher(fragment, business, documents, op).invoke(ArrayList(CurrencyRepository(fragment.requireContext()).getCurrencyList()))
        return Unit
    }
}
