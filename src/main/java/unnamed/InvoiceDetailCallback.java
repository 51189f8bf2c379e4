package unnamed;

import android.text.Html;

import com.galvenix.invoiceapp.data.models.document.Invoice;
import com.galvenix.invoiceapp.invoicemaker.billingapp.R;
import com.galvenix.invoiceapp.ui.document.invoices.InvoiceDetailActivity;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

/**
 * The invoice detail screen's delete, archive and unarchive. Kinds 0, 3 and 5 ask for confirmation
 * (delete, archive, unarchive); the positive button runs kind 1, 4 or 6, which changes the stored
 * invoice; kind 2 runs once the invoice is deleted.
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
        switch (this.kind) {
            case 0:
                confirm(R.string.text_delete, activity.getString(R.string.text_delete_invoice_msg, number), R.string.text_delete, 1);
                break;
            case 1:
                // The screen closes once the invoice is gone; the list refreshes on RESULT_OK.
                // Its stored attachments go with it before the screen closes (the first commit's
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
                confirm(R.string.text_archive, activity.getString(R.string.text_archive_invoice_msg, number, activity.getString(R.string.text_archived)), R.string.text_archive, 4);
                break;
            case 4:
            case 6: {
                // Archiving closes the screen; unarchiving keeps it open with the menu and
                // subtitle redrawn.
                boolean archive = this.kind == 4;
                invoice.setArchived(archive);
                invoice.setArchivedOn(archive ? System.currentTimeMillis() : 0L);
                activity.getBillingViewModel().updateInvoice(invoice);
                activity.setResult(-1);
                if (archive) {
                    activity.finish();
                } else {
                    activity.getIntent().putExtra("invoice", invoice);
                    activity.recreate();
                }
                break;
            }
            default:
                confirm(R.string.text_unarchive, activity.getString(R.string.text_unarchive_invoice_msg, number), R.string.text_unarchive, 6);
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
