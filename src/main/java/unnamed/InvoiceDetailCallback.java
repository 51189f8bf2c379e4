package unnamed;

import android.text.Html;

import com.galvenix.invoiceapp.data.models.document.Invoice;
import com.galvenix.invoiceapp.invoicemaker.billingapp.R;
import com.galvenix.invoiceapp.ui.document.invoices.InvoiceDetailActivity;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

/**
 * The invoice detail screen's delete, archive and unarchive. Kinds 0, 3 and 5 ask for confirmation
 * (delete, archive, unarchive); delete's positive button runs kind 1, which deletes the stored
 * invoice, and kind 2 runs once it is gone; archive and unarchive confirm in an InvoiceDialog.
 */
public final class InvoiceDetailCallback implements Provider2 {
    public final InvoiceDetailActivity activity;
    public final int kind;

    public InvoiceDetailCallback(InvoiceDetailActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        InvoiceDetailActivity activity = this.activity;
        Invoice invoice = activity.invoice;
        String number = invoice.getInvoiceDetail().getNumber();
        // The messages name the invoice in bold quotes and the archive by its way there
        // (More→Archived), as the list's DeleteConfirmationTask and DispatchAction 2 do.
        String bold = "<b>'" + number + "'</b>";
        switch (this.kind) {
            case 0:
                confirm(R.string.text_delete, activity.getString(R.string.text_delete_invoice_msg, bold), R.string.text_delete, 1);
                break;
            case 1:
                // The screen closes once the invoice is gone; the list refreshes on RESULT_OK.
                // Its stored attachments go with it before the screen closes (the
                // ActionDispatcher2 14).
                activity.getBillingViewModel().deleteInvoice(invoice).observe(activity, new ActionConsumer(4, value -> {
                    ((ReceiptsViewModel) activity.documentViewModel.getValue()).getReceipts(activity, invoice.getUUID())
                            .observe(activity, new ActionConsumer(4, gone -> new InvoiceDetailCallback(activity, 2).invoke()));
                    return UnitValue.INSTANCE;
                }));
                break;
            case 2:
                activity.setResult(-1);
                activity.finish();
                break;
            case 3:
                // Archiving and unarchiving go through InvoiceDialog: on confirm the
                // ActionDispatcher 26 or 27 says so in a toast and closes the screen.
                new InvoiceDialog(activity, activity.getString(R.string.text_archived_success_inv_msg, number),
                        Html.fromHtml(activity.getString(R.string.text_archive_invoice_msg, bold, "<b>'" + activity.getString(R.string.text_more)
                                + "\u2192" + activity.getString(R.string.text_archived) + "'</b>"), Html.FROM_HTML_MODE_LEGACY), 0).show();
                break;
            default:
                new InvoiceDialog(activity, activity.getString(R.string.text_unarchived_success_inv_msg, number),
                        Html.fromHtml(activity.getString(R.string.text_unarchive_invoice_msg, bold), Html.FROM_HTML_MODE_LEGACY), 1).show();
                break;
        }
        return UnitValue.INSTANCE;
    }

    private void confirm(int title, String message, int positive, int nextKind) {
        InvoiceDetailActivity activity = this.activity;
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        new MaterialAlertDialogBuilder(activity)
                .setTitle(title)
                .setMessage(Html.fromHtml(message, Html.FROM_HTML_MODE_LEGACY))
                .setPositiveButton(positive, (dialog, which) -> new InvoiceDetailCallback(activity, nextKind).invoke())
                .setNegativeButton(R.string.text_cancel, null)
                .show();
    }
}
