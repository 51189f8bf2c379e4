package unnamed

import android.app.Activity
import androidx.lifecycle.LifecycleOwner
import com.galvenix.invoiceapp.data.models.document.NoteItem
import com.galvenix.invoiceapp.data.models.document.PaymentMethod
import com.galvenix.invoiceapp.data.models.document.Tax
import com.galvenix.invoiceapp.data.models.document.TermsConditions
import com.galvenix.invoiceapp.invoicemaker.billingapp.R
import com.galvenix.invoiceapp.ui.document.note.NotesActivity
import com.galvenix.invoiceapp.ui.document.payment.PaymentMethodActivity
import com.galvenix.invoiceapp.ui.document.tax.TaxActivity
import com.galvenix.invoiceapp.ui.document.terms.TermsConditionsActivity

/**
 * Asks before deleting the row at [position] of the notes, payment methods, taxes or terms screen;
 * on yes the entry is deleted through the screen's view model and its row goes once the delete is
 * stored; the screen then updates its empty state and free count.
 */
class RowDeleteDialog(private val activity: Activity, private val position: Int) :
    ConfirmDialog(activity, R.string.text_delete, R.string.text_delete_entry_msg, R.string.text_delete, R.string.text_cancel, true) {

    override fun n() {
        val adapter = when (activity) {
            is NotesActivity -> activity.adapter
            is PaymentMethodActivity -> activity.adapter
            is TaxActivity -> activity.taxAdapter
            else -> (activity as TermsConditionsActivity).termsAdapter
        } ?: return
        if (position !in adapter.items.indices) return
        val entry = adapter.items[position]
        val result = when (activity) {
            is NotesActivity -> activity.notesViewModel.value.delete(entry as NoteItem)
            is PaymentMethodActivity -> activity.viewModel.value.delete(entry as PaymentMethod)
            is TaxActivity -> activity.taxViewModel.value.delete(entry as Tax)
            else -> (activity as TermsConditionsActivity).termsViewModel.value.delete(entry as TermsConditions)
        }
        result.observe(activity as LifecycleOwner) { count ->
            if (count != null && count > 0 && adapter.items.remove(entry)) {
                adapter.notifyDataSetChanged()
                when (activity) {
                    is NotesActivity -> activity.updateEmptyState()
                    is PaymentMethodActivity -> activity.updateEmptyState()
                    is TaxActivity -> activity.updateEmptyState()
                    else -> (activity as TermsConditionsActivity).updateEmptyState()
                }
            }
        }
    }
}
