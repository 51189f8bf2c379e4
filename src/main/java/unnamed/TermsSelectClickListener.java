/*
 * Handles clicks on the terms-selection screen by asking the activity to show its create dialog.
 */
package unnamed;

import android.view.View;

import com.galvenix.invoiceapp.ui.document.terms.TermsConditionsSelectActivity;

public final class TermsSelectClickListener implements View.OnClickListener {
    public final int kind;
    public final TermsConditionsSelectActivity activity;


    public TermsSelectClickListener(TermsConditionsSelectActivity terms, int i) {
        this.kind = i;
        this.activity = terms;
    }


    @Override
    public final void onClick(final View view) {
        int i = TermsConditionsSelectActivity.defaultValue;
        // Kind 0 and every other kind take the same action, so kind does not change what a click
        // does.
        switch (this.kind) {
            case 0:
                this.activity.showCreateDialog();

                break;
            default:
                this.activity.showCreateDialog();
        }
    }
}
