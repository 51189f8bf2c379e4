package unnamed;

import com.galvenix.invoiceapp.ui.clients.CreateOrEditClientActivity;

/** View model producers of CreateOrEditClientActivity (see ActivityViewModelParts). */
public final class ClientViewModelSupplier extends ActivityViewModelParts {

    public ClientViewModelSupplier(CreateOrEditClientActivity activity, int index) {
        super(activity, index);
    }
}
