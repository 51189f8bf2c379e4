package unnamed;

import android.view.View;

import com.galvenix.invoiceapp.ui.backup.AutoBackupActivity;
import com.galvenix.invoiceapp.ui.document.invoices.InvoiceDetailActivity;

public final class ActivityClickListener implements View.OnClickListener {
    public final int target;


    public ActivityClickListener(int target) {
        this.target = target;
    }


    @Override
    public final void onClick(final View view) {
        // The click only reads a static field of the selected activity.
        switch (target) {
            case 0:
                int i = AutoBackupActivity.DEFAULT_VALUE;
                return;
            default:
                int x = InvoiceDetailActivity.DEFAULT_STATE;
        }
    }
}
