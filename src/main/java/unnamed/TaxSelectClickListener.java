/*
 * Click listener for the tax selection screen: whatever the index, a click opens the activity's
 * create dialog.
 */
package unnamed;

import android.view.View;

import com.galvenix.invoiceapp.ui.document.tax.TaxSelectActivity;

public final class TaxSelectClickListener implements View.OnClickListener {
    public final int index;
    public final TaxSelectActivity activity;

    public TaxSelectClickListener(TaxSelectActivity taxSelectActivity, int i) {
        this.index = i;
        this.activity = taxSelectActivity;
    }

    @Override
    public final void onClick(View view) {
        TaxSelectActivity taxSelectActivity = this.activity;
        // Case 0 and the default branch do the same thing, so giving an index a different action
        // needs its own case here.
        switch (this.index) {
            case 0:
                int i = TaxSelectActivity.defaultValue;
                taxSelectActivity.showCreateDialog();
                return;
            default:
                int i2 = TaxSelectActivity.defaultValue;
                taxSelectActivity.showCreateDialog();
                return;
        }
    }
}
