/*
 * Kind 0 inserts the tax through the view model and observes the insert with a kind-1 callback.
 * Kind 1 receives the new id, adds a selected copy of the tax at the top of the list, and
 * refreshes the adapter and empty state.
 */
package unnamed

import com.galvenix.invoiceapp.data.models.document.Tax
import com.galvenix.invoiceapp.ui.document.tax.TaxSelectActivity

class TaxSelectCallback(
    val kind: Int,
    val activity: TaxSelectActivity,
    val tax: Tax,
) : Function1Callback<Any?, Unit> {

    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val tempTax = activity.taxViewModel.value.insertTax(tax)
                // The same tax and activity are passed on, so the follow-up can build the list row
                // once the id arrives.
                val callback = TaxSelectCallback(1, activity, tax)
                tempTax.observe(activity, ActionObserver(28, callback))
            }
            else -> {
                // The observed value must be the new tax id as a `Long`.
                val taxId = value as Long
                val adapter = activity.taxAdapter
                val selectedTax = tax.copy(taxId = taxId, isSelected = true)
                adapter.items.add(0, selectedTax)
                adapter.refreshItems()
                activity.updateEmptyState()
            }
        }
    }
}
