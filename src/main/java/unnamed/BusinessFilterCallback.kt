package unnamed

import com.galvenix.invoiceapp.data.models.businessdata.Business
import com.galvenix.invoiceapp.data.models.businessdata.CurrencyListSingleton

/**
 * The estimates list's filter tap, second step (CaseDispatcher 24): receives the business's
 * estimates (the first of each client) and opens the filter over them and the known currencies
 * (ActionDispatcher 19). kind tells the call sites apart.
 */
class BusinessFilterCallback(
    val fragment: EstimatesFragment,
    val business: Business,
    val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        val estimates = value as? List<*> ?: return Unit
        if (!fragment.isAdded) return Unit
        ActionDispatcher(fragment, business, estimates, 19).j(ArrayList(CurrencyListSingleton.getInstance().currencyList))
        return Unit
    }
}
