package unnamed;

import com.galvenix.invoiceapp.ui.document.invoices.InvoiceDetailActivity;

/**
 * Follow-up steps of the invoice detail screen, chosen by kind. Kind 2 runs when an export has
 * finished: the progress dialog goes and the free-export row is redrawn. Kind 6 runs once the
 * invoice's template is loaded: the screen is filled and the menu redrawn for the invoice.
 */
public final class CopyHandler implements Provider2 {
    public final InvoiceDetailActivity activity;
    public final int kind;

    public CopyHandler(InvoiceDetailActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        InvoiceDetailActivity activity = this.activity;
        switch (this.kind) {
            case 2: {
                SnackbarHelper progress = activity.snackbarHelper;
                if (progress != null) {
                    progress.dismissDialog();
                }
                if (!activity.isFinishing() && !activity.isDestroyed()) {
                    activity.updateExportRemain();
                }
                break;
            }
            default:
                activity.bindInvoiceInfo();
                activity.invalidateOptionsMenu();
                break;
        }
        return UnitValue.INSTANCE;
    }
}
