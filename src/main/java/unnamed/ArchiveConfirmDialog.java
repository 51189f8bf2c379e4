package unnamed;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.text.Spanned;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.galvenix.invoiceapp.data.models.document.Estimate;
import com.galvenix.invoiceapp.data.models.document.Invoice;
import com.galvenix.invoiceapp.data.models.document.delivery.DeliveryNote;
import com.galvenix.invoiceapp.data.models.expensedata.Expense;
import com.galvenix.invoiceapp.invoicemaker.billingapp.R;

/**
 * Asks before a document (delivery note, estimate, expense or invoice) moves to the archive (made
 * from a list screen) or back out of it (made from an archive tab, which passes its host context).
 * On confirm the document's row is flagged, the success message shows as a toast, the dialog closes
 * and the host screen's result is set to OK so the screen that opened it reloads.
 */
public final class ArchiveConfirmDialog extends ConfirmDialog {
    public final Object owner;
    public final Object document;
    public final String message;
    public final boolean archive;

    /** Unarchive, from an archive tab. */
    public ArchiveConfirmDialog(Fragment fragment, Object document, String message, Context context, Spanned body) {
        super(context, R.string.text_unarchive, body, R.string.text_unarchive, R.string.text_cancel, true);
        this.owner = fragment;
        this.document = document;
        this.message = message;
        this.archive = false;
    }

    /** Archive, from a list screen. */
    public ArchiveConfirmDialog(Activity activity, Object document, String message, Spanned body) {
        super(activity, R.string.text_archive, body, R.string.text_archive, R.string.text_cancel, true);
        this.owner = activity;
        this.document = document;
        this.message = message;
        this.archive = true;
    }

    @Override
    public void m() {
        dismissDialog();
    }

    @Override
    public void n() {
        Context context = getContext();
        String table;
        String idColumn;
        long id;
        if (document instanceof DeliveryNote) {
            table = "delivery_notes";
            idColumn = "delivery_note_id";
            id = ((DeliveryNote) document).getDeliveryNoteId();
        } else if (document instanceof Estimate) {
            table = "estimates";
            idColumn = "estimate_id";
            id = ((Estimate) document).getEstimateId();
        } else if (document instanceof Expense) {
            table = "expenses";
            idColumn = "expense_id";
            id = ((Expense) document).getExpenseId();
        } else {
            table = "invoices";
            idColumn = "invoice_id";
            id = ((Invoice) document).getInvoiceId();
        }
        ContentValues values = new ContentValues();
        values.put("is_archived", archive ? 1 : 0);
        values.put("archived_on", archive ? System.currentTimeMillis() : 0L);
        AppDatabase.getInstance(context).getWritableDatabase()
                .update(table, values, idColumn + " = ?", new String[]{String.valueOf(id)});
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        dismissDialog();
        Activity host = owner instanceof Fragment ? ((Fragment) owner).getActivity() : (Activity) owner;
        if (host != null) {
            host.setResult(Activity.RESULT_OK);
        }
    }
}
