package unnamed;

import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.galvenix.invoiceapp.data.models.document.Invoice;
import com.galvenix.invoiceapp.data.models.templatedata.Template;
import com.galvenix.invoiceapp.ui.document.invoices.InvoiceDetailActivity;

/**
 * Results of the screens a screen started, chosen by kind. On the invoice detail screen the
 * launchers are named otherwise than what they start: 0 (exportLauncher) the invoice editor, whose
 * saved invoice is shown; 1 (attachLauncher) preview and customize, whose chosen template the
 * invoice and its business take; 2 (sendLauncher) the upgrade screen, after which the free-export
 * row is redrawn; 3 (shareLauncher) the editor with a copy, whose saving is reported on so the
 * list shows the new invoice (the screen stays, as the estimate and delivery-note details do).
 */
public final class ResultHandler implements ActivityResultCallback<ActivityResult> {
    public final Object activity;
    public final int kind;

    public ResultHandler(Object activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onActivityResult(ActivityResult result) {
        InvoiceDetailActivity activity = (InvoiceDetailActivity) this.activity;
        Intent data = result.getData();
        if (this.kind == 2) {
            activity.refreshExportVisibility();
            return;
        }
        // -1 is RESULT_OK; a cancelled screen changes nothing.
        if (result.getResultCode() != -1) {
            return;
        }
        switch (this.kind) {
            case 0: {
                Invoice invoice = data == null ? null : (Invoice) ParcelableHelper.getParcelableExtra(data, "invoice", Invoice.class);
                if (invoice != null) {
                    activity.invoice = invoice;
                }
                activity.setResult(-1);
                activity.loadTemplate(new CopyHandler(activity, 6));
                break;
            }
            case 1: {
                Template template = data == null ? null : (Template) ParcelableHelper.getParcelableExtra(data, "template", Template.class);
                if (template != null) {
                    activity.invoice.getBusinessInfo().setTemplate(template);
                    activity.template = template;
                    activity.getBillingViewModel().updateInvoice(activity.invoice);
                    // The business keeps the template for its next documents.
                    ((BusinessViewModel) activity.purchaseViewModel.getValue()).updateTemplate(activity.invoice.getBusinessInfo(), template)
                            .observe(activity, new ActionConsumer(4, saved -> {
                                activity.setResult(-1);
                                return UnitValue.INSTANCE;
                            }));
                    activity.bindInvoiceInfo();
                }
                break;
            }
            default:
                activity.setResult(-1);
                break;
        }
    }
}
