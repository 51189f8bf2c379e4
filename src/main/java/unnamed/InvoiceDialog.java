package unnamed;

import android.content.ContentValues;
import android.text.Spanned;

import com.galvenix.invoiceapp.data.models.document.Invoice;
import com.galvenix.invoiceapp.invoicemaker.billingapp.R;
import com.galvenix.invoiceapp.ui.document.invoices.InvoiceDetailActivity;

/**
 * The invoice screen's archive confirmation, as EstimateArchiveDialog is the estimate screen's.
 * Mode 1 unarchives (title and button say so); every other mode archives. On confirm the invoice's
 * archive flag is written and ActionDispatcher (26 archive, 27 unarchive) shows message, closes
 * this dialog and the screen with RESULT_OK.
 */
public final class InvoiceDialog extends ConfirmDialog {
    public final InvoiceDetailActivity activity;
    public final String message;
    public final int mode;

    public InvoiceDialog(InvoiceDetailActivity activity, String message, Spanned body, int mode) {
        super(activity, mode == 1 ? R.string.text_unarchive : R.string.text_archive, body,
                mode == 1 ? R.string.text_unarchive : R.string.text_archive, R.string.text_cancel, true);
        this.activity = activity;
        this.message = message;
        this.mode = mode;
    }

    @Override
    public final void m() {
        dismiss();
    }

    @Override
    public final void n() {
        boolean archive = mode != 1;
        long archivedOn = archive ? System.currentTimeMillis() : 0L;
        Invoice invoice = activity.invoice;
        invoice.setArchived(archive);
        invoice.setArchivedOn(archivedOn);
        ContentValues values = new ContentValues();
        values.put("is_archived", archive ? 1 : 0);
        values.put("archived_on", archivedOn);
        int rows = AppDatabase.getInstance(activity).getWritableDatabase()
                .update("invoices", values, "invoice_id = ?", new String[]{String.valueOf(invoice.getInvoiceId())});
        new ActionDispatcher(activity, message, this, archive ? 26 : 27).invoke(rows);
    }
}
