/*
 * Deferred action that opens a delete confirmation dialog for one document, with $r8$classId
 * choosing the kind: 0 is a delivery note from DeliveryNotesActivity, 1 an estimate from
 * EstimatesFragment, 2 an expense from ExpensesActivity, and any other value an invoice from
 * InvoiceTemplateController. Each branch casts target and item to its own types, loads its
 * localized delete message, and passes it to LocaleUtils.formatHtml with the document number in
 * bold quotes. It then shows a DeleteDialog with code and id passed through unchanged. execute
 * returns Unit.INSTANCE in every branch.
 */
package unnamed;

import kotlin.Unit;
import android.content.Context;
import android.os.Parcelable;
import android.text.Spanned;

import com.galvenix.invoiceapp.data.models.document.Estimate;
import com.galvenix.invoiceapp.data.models.document.Invoice;
import com.galvenix.invoiceapp.data.models.document.delivery.DeliveryNote;
import com.galvenix.invoiceapp.data.models.expensedata.Expense;
import com.galvenix.invoiceapp.invoicemaker.billingapp.R;
import com.galvenix.invoiceapp.ui.document.delivery.DeliveryNotesActivity;
import com.galvenix.invoiceapp.ui.expense.ExpensesActivity;

public final class DeleteConfirmationTask implements Provider2 {
    /**
     * Picks the branch in execute; target and item must be of the types that branch casts to, or a
     * ClassCastException is thrown.
     */
    public final int $r8$classId;
    public final Object target;
    public final Parcelable item;
    /**
     * code and id are not read here; they are handed straight to DeleteDialog.
     */
    public final int code;
    public final long id;

    public DeleteConfirmationTask(Object obj, Parcelable parcelable, int i, long j, int i2) {
        this.$r8$classId = i2;
        this.target = obj;
        this.item = parcelable;
        this.code = i;
        this.id = j;
    }

    @Override 
    public final Object execute() {
        int i = this.$r8$classId;
        Unit unit = Unit.INSTANCE;
        Parcelable parcelable = this.item;
        Object obj = this.target;
        switch (i) {
            case 0:
                DeliveryNotesActivity deliveryNotesActivity = (DeliveryNotesActivity) obj;
                String string = deliveryNotesActivity.getString(R.string.text_delete_dl_note_msg);
                // Null check on the message string before it is formatted.
                string.getClass();
                // The number is wrapped in bold quotes, so number 12 gives <b>'12'</b>, and that
                // piece is formatted into the message.
                new DeleteDialog(deliveryNotesActivity, (DeliveryNote) parcelable, this.code, this.id, LocaleUtils.formatHtml(string, LayoutInflaterHelper.concat("<b>'", ((DeliveryNote) parcelable).getDeliveryNoteDetail().getNumber(), "'</b>"))).show();
                return unit;
            case 1:
                EstimatesFragment estimatesFragment = (EstimatesFragment) obj;
                Estimate estimate = (Estimate) parcelable;
                // A fragment is not itself a Context, so this DeleteDialog overload takes one
                // separately; getContext() returns null if the fragment is not attached.
                Context context = estimatesFragment.getContext();
                String string2 = estimatesFragment.getString(R.string.text_delete_estimate_msg);
                string2.getClass();
                new DeleteDialog(estimatesFragment, estimate, this.code, this.id, context, LocaleUtils.formatHtml(string2, LayoutInflaterHelper.concat("<b>'", estimate.getEstimateDetail().getNumber(), "'</b>"))).show();
                return unit;
            case 2:
                ExpensesActivity expensesActivity = (ExpensesActivity) obj;
                Expense expense = (Expense) parcelable;
                String string3 = expensesActivity.getString(R.string.text_delete_expense_msg);
                string3.getClass();
                new DeleteDialog(expensesActivity, expense, this.code, this.id, LocaleUtils.formatHtml(string3, LayoutInflaterHelper.concat("<b>'", expense.getExpenseDetail().getNumber(), "'</b>"))).show();
                return unit;
            // Any classId other than 0, 1 or 2 lands here and is treated as an invoice.
            default:
                InvoiceTemplateController invoiceTemplateController = (InvoiceTemplateController) obj;
                Invoice invoice = (Invoice) parcelable;
                Context context2 = invoiceTemplateController.getContext();
                String string4 = invoiceTemplateController.getString(R.string.text_delete_invoice_msg);
                string4.getClass();
                new DeleteDialog(invoiceTemplateController, invoice, this.code, this.id, context2, LocaleUtils.formatHtml(string4, LayoutInflaterHelper.concat("<b>'", invoice.getInvoiceDetail().getNumber(), "'</b>"))).show();
                return unit;
        }
    }
}
