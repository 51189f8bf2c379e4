package unnamed;

import android.content.Intent;

import com.galvenix.invoiceapp.ui.clients.SelectClientActivity;

import java.util.List;

/**
 * Callbacks of the client pick screen: kind 0 the toolbar search text (filters the list), 1 the
 * loaded clients (fills the list, records the free-tier count), 2 the client view model's intents
 * (the new-client form, through the result launcher), 3 the paywall's intents.
 */
public final class ClientObserver implements Function1Callback<Object, Object> {
    public final SelectClientActivity activity;
    public final int kind;

    public ClientObserver(SelectClientActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        switch (kind) {
            case 0:
                activity.adapter.getFilter().filter(value == null ? "" : value.toString());
                break;
            case 1:
                List clients = (List) value;
                activity.adapter.setParties(clients);
                activity.getViewModel().setFreeClientsCreated(clients.size());
                activity.updateEmptyState();
                break;
            case 2:
                activity.launcher.launch((Intent) value);
                break;
            default:
                activity.startActivity((Intent) value);
        }
        return kotlin.Unit.INSTANCE;
    }
}
