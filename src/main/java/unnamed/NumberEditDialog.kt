package unnamed

import android.app.Dialog
import android.content.Context
import android.widget.LinearLayout
import com.galvenix.invoiceapp.invoicemaker.billingapp.R
import com.galvenix.invoiceapp.ui.expense.CreateOrEditExpenseActivity
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

/**
 * Edits a document number. On save a number that is not letters then digits is refused on the
 * field; else it is checked with [numberExists], and the answer goes to
 * DispatchLambda 27, which shows an error on the field when the number is taken, or else hands
 * the number to [onNumberSaved] and closes the dialog.
 */
class NumberEditDialog(
    val context: Context,
    private val number: String,
    private val numberExists: (String) -> Boolean,
    val onNumberSaved: (String) -> Unit,
) {
    /** The field the number is typed in (numberLayout) and its text box. */
    class Binding(val root: LinearLayout, val numberLayout: TextInputLayout, val numberInput: TextInputEditText)

    val binding: Binding
    var dialog: Dialog? = null

    init {
        val root = LinearLayout(context)
        val padding = (20 * context.resources.displayMetrics.density).toInt()
        root.setPadding(padding, padding / 2, padding, 0)
        val layout = TextInputLayout(context)
        val input = TextInputEditText(layout.context)
        input.setSingleLine(true)
        input.setText(number)
        layout.addView(input)
        root.addView(layout, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT))
        binding = Binding(root, layout, input)
    }

    fun show() {
        val shown = MaterialAlertDialogBuilder(context)
            .setTitle(R.string.text_number)
            .setView(binding.root)
            .setPositiveButton(R.string.text_save, null)
            .setNegativeButton(R.string.text_cancel, null)
            .show()
        dialog = shown
        // The positive button is wired after show so that a taken number keeps the dialog open.
        shown.getButton(android.content.DialogInterface.BUTTON_POSITIVE).setOnClickListener {
            val entered = binding.numberInput.text?.toString()?.trim().orEmpty()
            binding.numberLayout.error = null
            // As the invoice header does, a number that is not letters then digits is refused here.
            if (!(context as CreateOrEditExpenseActivity).getExpenseViewModel().isValidExpenseNumber(entered)) {
                binding.numberLayout.error = context.getString(R.string.text_followed_by_number)
                return@setOnClickListener
            }
            DispatchLambda(27, this, entered).invoke(numberExists(entered))
        }
    }
}
