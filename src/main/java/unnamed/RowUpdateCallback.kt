package unnamed

import com.galvenix.invoiceapp.ui.document.note.NotesActivity
import com.galvenix.invoiceapp.ui.document.note.NotesSelectActivity
import com.galvenix.invoiceapp.ui.document.payment.PaymentMethodActivity
import com.galvenix.invoiceapp.ui.document.payment.PaymentMethodSelectActivity
import com.galvenix.invoiceapp.ui.document.tax.TaxActivity
import com.galvenix.invoiceapp.ui.document.tax.TaxSelectActivity
import com.galvenix.invoiceapp.ui.document.terms.TermsConditionsActivity
import com.galvenix.invoiceapp.ui.document.terms.TermsConditionsSelectActivity

/**
 * After a note, payment method, tax or terms entry was edited and stored: when a row was updated,
 * the screen's row at [position] shows [item] (with its own selection flag). [kind] names the
 * screen: 5 notes, 7 note pick, 8 payment methods, 10 payment method pick, 12 taxes, 14 tax pick,
 * 15 terms, 17 terms pick.
 */
class RowUpdateCallback(
    private val activity: Any,
    private val position: Int,
    private val item: Any,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        if ((result as? Number)?.toInt() == 0) return
        val adapter = when (kind) {
            5 -> (activity as NotesActivity).adapter
            7 -> (activity as NotesSelectActivity).adapter
            8 -> (activity as PaymentMethodActivity).adapter
            10 -> (activity as PaymentMethodSelectActivity).adapter
            12 -> (activity as TaxActivity).taxAdapter
            14 -> (activity as TaxSelectActivity).taxAdapter
            15 -> (activity as TermsConditionsActivity).termsAdapter
            else -> (activity as TermsConditionsSelectActivity).termsAdapter
        } ?: return
        @Suppress("UNCHECKED_CAST")
        val rows = adapter.items as MutableList<Any?>
        if (position in rows.indices) {
            rows[position] = item
            adapter.notifyItemChanged(position)
        }
    }
}
