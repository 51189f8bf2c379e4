package unnamed;

import android.content.Intent;

import androidx.lifecycle.LifecycleOwner;

import com.galvenix.invoiceapp.data.models.businessdata.Business;

import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * The clients tab's answers: [kind] 1 the selected business arrived (the tab keeps it and loads
 * its clients), 0 a client was saved or deleted elsewhere and 3 the selected clients were deleted
 * (the list is loaded again; after a delete the selection mode ends), 2 a screen to open (a row's
 * dashboard, the client editor), through the tab's launcher, whose result loads the list again.
 */
public final class ClientSelectionCallback implements Function1<Object, Object> {
    public final ClientsListFragment fragment;
    public final int kind;

    public ClientSelectionCallback(ClientsListFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        if (kind == 2) {
            fragment.requestPermissionLauncher.launch((Intent) value);
            return UnitValue.INSTANCE;
        }
        if (kind == 1 && value instanceof Business) {
            fragment.business = (Business) value;
        }
        if (kind == 3 && fragment.actionMode != null) {
            fragment.actionMode.finish();
        }
        if (fragment.getView() == null) {
            return UnitValue.INSTANCE;
        }
        LifecycleOwner owner = fragment.getViewLifecycleOwner();
        fragment.getViewModel().getClients(fragment.business.getBusinessId()).observe(owner, clients -> {
            ClientListAdapter adapter = fragment.adapter;
            if (adapter != null) {
                adapter.selectionMode = false;
                adapter.setClients((List) clients);
                fragment.updateEmptyState(adapter.items.isEmpty());
            }
        });
        return UnitValue.INSTANCE;
    }
}
