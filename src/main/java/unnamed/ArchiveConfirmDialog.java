package unnamed;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.text.Spanned;

import androidx.fragment.app.Fragment;

import com.galvenix.invoiceapp.data.models.document.Estimate;
import com.galvenix.invoiceapp.data.models.document.Invoice;
import com.galvenix.invoiceapp.data.models.document.delivery.DeliveryNote;
import com.galvenix.invoiceapp.data.models.expensedata.Expense;
import com.galvenix.invoiceapp.invoicemaker.billingapp.R;
import com.galvenix.invoiceapp.ui.document.delivery.DeliveryNotesActivity;
import com.galvenix.invoiceapp.ui.expense.ExpensesActivity;

/**
 * Asks before a document (delivery note, estimate, expense or invoice) moves to the archive or back
 * out of it (the way it is not in now). On confirm the document's row and the document are flagged,
 * and the screen that opened the dialog is told through ActionDispatcher, which shows the success
 * message, closes the dialog and reloads the screen's list. Screens inside a host (the list and
 * archive tabs) pass their fragment and the host's context.
 */
public final class ArchiveConfirmDialog extends ActionDialog {
    public final Object owner;
    public final Object document;
    public final String message;
    public final boolean archive;

    public ArchiveConfirmDialog(Fragment fragment, Object document, String message, Context context, Spanned body) {
        super(context, titleFor(document), body, titleFor(document), R.string.text_cancel, true);
        this.owner = fragment;
        this.document = document;
        this.message = message;
        this.archive = !isArchived(document);
    }

    public ArchiveConfirmDialog(Activity activity, Object document, String message, Spanned body) {
        super(activity, titleFor(document), body, titleFor(document), R.string.text_cancel, true);
        this.owner = activity;
        this.document = document;
        this.message = message;
        this.archive = !isArchived(document);
    }

    private static boolean isArchived(Object document) {
        if (document instanceof DeliveryNote) {
            return ((DeliveryNote) document).isArchived();
        } else if (document instanceof Estimate) {
            return ((Estimate) document).isArchived();
        } else if (document instanceof Expense) {
            return ((Expense) document).isArchived();
        }
        return ((Invoice) document).isArchived();
    }

    private static int titleFor(Object document) {
        return isArchived(document) ? R.string.text_unarchive : R.string.text_archive;
    }

    /** The ActionDispatcher op that finishes the job on the owner's screen. */
    private int doneOp() {
        if (owner instanceof ArchiveDlNotesFragment) {
            return 0;
        } else if (owner instanceof ArchiveEstimatesFragment) {
            return 2;
        } else if (owner instanceof ArchiveExpensesFragment) {
            return 4;
        } else if (owner instanceof DeliveryNotesActivity) {
            return 15;
        } else if (owner instanceof EstimatesFragment) {
            return 20;
        } else if (owner instanceof ExpensesActivity) {
            return 25;
        }
        // The invoices tab: its archive tab (op 6) or its list (the last op).
        return archive ? 29 : 6;
    }

    @Override
    public void m() {
        dismissDialog();
    }

    @Override
    public void n() {
        Context context = getContext();
        long archivedOn = archive ? System.currentTimeMillis() : 0L;
        String table;
        String idColumn;
        long id;
        if (document instanceof DeliveryNote) {
            DeliveryNote note = (DeliveryNote) document;
            table = "delivery_notes";
            idColumn = "delivery_note_id";
            id = note.getDeliveryNoteId();
            note.setArchived(archive);
            note.setArchivedOn(archivedOn);
        } else if (document instanceof Estimate) {
            Estimate estimate = (Estimate) document;
            table = "estimates";
            idColumn = "estimate_id";
            id = estimate.getEstimateId();
            estimate.setArchived(archive);
            estimate.setArchivedOn(archivedOn);
        } else if (document instanceof Expense) {
            Expense expense = (Expense) document;
            table = "expenses";
            idColumn = "expense_id";
            id = expense.getExpenseId();
            expense.setArchived(archive);
            expense.setArchivedOn(archivedOn);
        } else {
            Invoice invoice = (Invoice) document;
            table = "invoices";
            idColumn = "invoice_id";
            id = invoice.getInvoiceId();
            invoice.setArchived(archive);
            invoice.setArchivedOn(archivedOn);
        }
        ContentValues values = new ContentValues();
        values.put("is_archived", archive ? 1 : 0);
        values.put("archived_on", archivedOn);
        int rows = AppDatabase.getInstance(context).getWritableDatabase()
                .update(table, values, idColumn + " = ?", new String[]{String.valueOf(id)});
        new ActionDispatcher(owner, message, this, doneOp()).invoke(rows);
    }
}
