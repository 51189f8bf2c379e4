package unnamed;

import android.text.Spanned;

import com.galvenix.invoiceapp.data.models.commons.DataFormat;
import com.galvenix.invoiceapp.data.models.document.Invoice;
import com.galvenix.invoiceapp.invoicemaker.billingapp.R;
import com.galvenix.invoiceapp.ui.settings.AdvanceSettingsActivity;

/**
 * Asks whether the status a DataFormat names (its pattern is the InvoiceStatus name, e.g. PAID)
 * becomes the default status of "Mark as"; on confirm it is stored and the settings screen shows it.
 */
public final class MarkAsDefaultDialog extends ConfirmDialog {
    public final AdvanceSettingsActivity activity;
    public final DataFormat status;

    public MarkAsDefaultDialog(AdvanceSettingsActivity activity, DataFormat status, Spanned message) {
        super(activity, R.string.text_mark_as, message, R.string.text_ok, R.string.text_cancel, true);
        this.activity = activity;
        this.status = status;
    }

    @Override
    public void m() {
        dismissDialog();
    }

    @Override
    public void n() {
        activity.getViewModel().setDefaultInvoiceStatus(Invoice.InvoiceStatus.valueOf(status.getFormatPattern()));
        activity.updateStatus();
        dismissDialog();
    }
}
