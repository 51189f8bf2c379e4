package unnamed;

import com.galvenix.invoiceapp.ui.dashboard.DashboardActivity;

/** View model producers of DashboardActivity (see ActivityViewModelParts). */
public final class ViewModelProviderLambda extends ActivityViewModelParts {

    public ViewModelProviderLambda(DashboardActivity activity, int index) {
        super(activity, index);
    }
}
