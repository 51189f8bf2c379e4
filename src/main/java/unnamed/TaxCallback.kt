package unnamed

import com.galvenix.invoiceapp.data.models.document.Tax
import com.galvenix.invoiceapp.ui.document.tax.TaxActivity

/**
 * The tax dialog's save on the tax list: kind 0 inserts the tax and hands the new id to a kind 1
 * callback, which adds the saved tax at the end of the list.
 */
class TaxCallback(
    private val activity: TaxActivity,
    private val tax: Tax,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> (activity.taxViewModel.value as ItemsViewModel).insertTax(tax)
                .observe(activity, ActionConsumer(27, TaxCallback(activity, tax, 1)))
            else -> {
                val adapter = activity.taxAdapter
                adapter.items.add(tax.copy(taxId = value as Long))
                adapter.notifyDataSetChanged()
                activity.updateEmptyState()
            }
        }
    }
}
