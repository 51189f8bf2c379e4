package unnamed;

import com.galvenix.invoiceapp.ui.clients.SelectClientActivity;

/** View model producers of SelectClientActivity (see ActivityViewModelParts). */
public final class ClientProvider extends ActivityViewModelParts {

    public ClientProvider(SelectClientActivity activity, int index) {
        super(activity, index);
    }
}
