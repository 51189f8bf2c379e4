package unnamed;

import com.galvenix.invoiceapp.ui.clients.ClientDashboardActivity;

/** View model producers of ClientDashboardActivity (see ActivityViewModelParts). */
public final class ViewModelDelegateArg extends ActivityViewModelParts {

    public ViewModelDelegateArg(ClientDashboardActivity activity, int index) {
        super(activity, index);
    }
}
