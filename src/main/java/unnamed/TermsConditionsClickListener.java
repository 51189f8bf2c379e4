/*
 * A click listener that calls showCreateDialog on the activity it holds, whatever kind it was
 * built with.
 */
package unnamed;

import android.view.View;

import com.galvenix.invoiceapp.ui.document.terms.TermsConditionsActivity;

/** The add buttons of TermsConditionsActivity: both kinds open the create dialog. */
public final class TermsConditionsClickListener implements View.OnClickListener {
    public final TermsConditionsActivity activity;
    public final int kind;

    public TermsConditionsClickListener(TermsConditionsActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // The clicked view is not read, so every button this listener is set on opens the same
        // dialog.
        activity.showCreateDialog();
    }
}
