package unnamed;

import android.content.Intent;

import com.galvenix.invoiceapp.data.models.businessdata.Business;
import com.galvenix.invoiceapp.data.models.clientitem.Client;
import com.galvenix.invoiceapp.ui.clients.ClientDashboardActivity;
import com.galvenix.invoiceapp.ui.clients.CreateOrEditClientActivity;

import kotlin.Unit;

/**
 * The client dashboard's handlers: kind 0 the edit menu item (opens the client in the client
 * editor, whose saved client comes back through ActivityResultCallback2 kind 4), 1 a saved client (shown again), 2 the loaded business (sets up the statement, currency
 * and totals through CaseDispatcher kind 12).
 */
public final class DashboardEventHandler implements Function1Callback<Object, Object> {
    public final ClientDashboardActivity activity;
    public final int kind;

    public DashboardEventHandler(ClientDashboardActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        ClientDashboardActivity activity = this.activity;
        switch (kind) {
            case 0: {
                Client client = activity.client;
                Intent intent = new Intent(activity, CreateOrEditClientActivity.class);
                intent.putExtra("business_id", client.getClientBusinessId());
                intent.putExtra("client", client);
                activity.exportLauncher.launch(intent);
                return Boolean.TRUE;
            }
            case 1: {
                // Only this screen's client is taken over.
                Client saved = (Client) value;
                if (saved != null && saved.getClientId() == activity.client.getClientId()) {
                    activity.client = saved;
                    activity.bindClientInfo();
                }
                return Unit.INSTANCE;
            }
            default:
                new CaseDispatcher(12, activity, (Business) value).invoke();
                return Unit.INSTANCE;
        }
    }
}
