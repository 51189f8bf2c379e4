package unnamed;

import kotlin.jvm.functions.Function2;
import android.content.Intent;

import com.galvenix.invoiceapp.invoicemaker.billingapp.R;
import com.galvenix.invoiceapp.ui.document.invoices.InvoiceDetailActivity;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

/**
 * Called by the invoice export job with what it made: (an Intent to start, text) for kind 0 (send,
 * share, share as image) and (an Intent, the saved file's path) for kind 1 (download). The
 * progress dialog goes first (done, a CopyHandler), then the share sheet opens or the saved path
 * is shown.
 */
public final class ExportCompletionHandler implements Function2<Object, Object, Object> {
    public final int kind;
    public final Provider2 done;
    public final InvoiceDetailActivity activity;

    public ExportCompletionHandler(int kind, Provider2 done, InvoiceDetailActivity activity) {
        this.kind = kind;
        this.done = done;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        InvoiceDetailActivity activity = this.activity;
        this.done.invoke();
        if (activity.isFinishing() || activity.isDestroyed()) {
            return UnitValue.INSTANCE;
        }
        switch (this.kind) {
            case 0: {
                Intent intent = first instanceof Intent ? (Intent) first : null;
                if (intent == null && first instanceof String && ((String) first).length() > 0) {
                    // Send gives text (the file's name and link) to hand to another app.
                    Intent send = new Intent(Intent.ACTION_SEND);
                    send.setType("text/plain");
                    send.putExtra(Intent.EXTRA_TEXT, (String) first);
                    intent = Intent.createChooser(send, null);
                }
                if (intent != null) {
                    activity.startActivity(intent);
                }
                break;
            }
            default: {
                String path = second instanceof String ? (String) second : "";
                String title = activity.getString(R.string.text_pdf_export_title, activity.invoice.getInvoiceDetail().getNumber());
                new MaterialAlertDialogBuilder(activity)
                        .setTitle(title)
                        .setMessage(activity.getString(R.string.text_pdf_export_message) + "\n" + path)
                        .setPositiveButton(android.R.string.ok, null)
                        .show();
                break;
            }
        }
        return UnitValue.INSTANCE;
    }
}
