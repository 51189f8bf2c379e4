package unnamed;

import android.view.View;

import com.galvenix.invoiceapp.ui.document.tax.TaxActivity;

/** The add buttons of TaxActivity: both kinds open the create dialog. */
public final class TaxClickListener implements View.OnClickListener {
    public final TaxActivity activity;
    public final int kind;

    public TaxClickListener(TaxActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        activity.showCreateDialog();
    }
}
