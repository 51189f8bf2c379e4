package unnamed;

import android.view.View;

import com.galvenix.invoiceapp.ui.clients.CreateOrEditClientActivity;
import com.galvenix.invoiceapp.ui.clients.SelectClientActivity;

/**
 * The client pick screen's create card (kind 0) and create button (kind 1): both open the
 * new-client form for the business, unless a free user already has 3 clients, who gets the paywall.
 */
public final class ClientClickListener implements View.OnClickListener {
    public final SelectClientActivity activity;
    public final int kind;

    public ClientClickListener(SelectClientActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        PreferenceStore2 preferences = activity.getViewModel().preferences;
        if (preferences.isPremium() || preferences.prefs.getInt("free_clients_created", 0) < 3) {
            ((ClientViewModel) activity.viewModel.getValue()).open(CreateOrEditClientActivity.class, null, activity.businessId);
        } else {
            activity.getSecondaryViewModel().requestUpgrade(false);
        }
    }
}
