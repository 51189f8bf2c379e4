/*
 * Opens TermsPolicyActivity from the about screen with two string extras read from resources: the
 * page address under "url" and its title under "url_title".
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.galvenix.invoiceapp.invoicemaker.billingapp.R;
import com.galvenix.invoiceapp.ui.support.AboutActivity;
import com.galvenix.invoiceapp.ui.support.TermsPolicyActivity;

/** The links of the about screen, by kind: 0 the privacy policy, 1 the terms of use, each shown in TermsPolicyActivity. */
public final class OpenLinkListener implements View.OnClickListener {
    public final AboutActivity activity;
    public final int kind;

    public OpenLinkListener(AboutActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        AboutActivity activity = this.activity;
        Intent intent = new Intent(activity, TermsPolicyActivity.class);
        // Only kind 0 picks the privacy policy; every other kind, not just 1, opens the terms of
        // use.
        if (kind == 0) {
            intent.putExtra("url", activity.getString(R.string.url_privacy_policy));
            intent.putExtra("url_title", activity.getString(R.string.text_privacy_policy));
        } else {
            intent.putExtra("url", activity.getString(R.string.url_terms_of_use));
            intent.putExtra("url_title", activity.getString(R.string.text_terms_of_use));
        }
        // The new screen starts in the about screen's task, so going back returns here.
        activity.startActivity(intent);
    }
}
