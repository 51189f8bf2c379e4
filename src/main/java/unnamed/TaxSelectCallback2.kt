/*
 * A callback for the tax selection screen whose arity picks the action: return the adapter's taxes
 * and close, start an intent, or merge a fresh tax list into the adapter.
 */
package unnamed

import android.content.Intent
import com.galvenix.invoiceapp.data.models.document.Tax
import com.galvenix.invoiceapp.ui.document.tax.TaxSelectActivity

class TaxSelectCallback2(
    val _this: TaxSelectActivity, val arity: Int
) : Function1Callback<Any, Any?> {
    override fun invoke(p1: Any): Any? {

        when (arity) {
            0 -> {
                val intent = Intent()
                intent.putParcelableArrayListExtra("tax_list", ArrayList(_this.taxAdapter.items as List<Tax>))
                // -1 is Activity.RESULT_OK; the caller reads the list from tax_list.
                _this.setResult(-1, intent)
                _this.finish()
                return Unit
            }
            1 -> {
                _this.startActivity(p1 as Intent)
                return Unit
            }
            2 -> {
                _this.startActivity(p1 as Intent)
                return Unit
            }
            else -> {
                val _selectedTaxList = p1 as List<Tax>
                // Selected taxes whose id is also in the incoming list get id 0, so the merge
                // keeps the incoming copy.
                val selectedTaxList = (_this.selectedTaxes as List<Tax>).map { v ->
                    if (_selectedTaxList.any { it.taxId == v.taxId }) v.copy(taxId = 0)
                    else v
                }

                val _prevSelectedTaxList = (_this.selectedTaxes as List<Tax>).map { v -> v.taxDisplayName }

                for (item in _selectedTaxList) {
                    item.isSelected = item.taxDisplayName in _prevSelectedTaxList
                }

                // Taxes sharing a lowercase display name collapse to the last one with a nonzero
                // id, else the first; incoming VAT id 5 beats selected vat reset to 0.
                val taxList = (_selectedTaxList + selectedTaxList).groupBy { it.taxDisplayName.lowercase() }.values.map {
                    it.reduce { acc, item ->
                        if (item.taxId != 0L) item else acc
                    }
                }

                val adapter = _this.taxAdapter
                val items = adapter.items
                items.clear()
                items.addAll(taxList)
                adapter.notifyDataSetChanged()
                _this.updateEmptyState()
                return Unit
            }
        }
    }
}
