package unnamed;

import com.galvenix.invoiceapp.ui.report.SalesByClientsActivity;

public final class SalesSummaryLambda extends LambdaBase implements Provider2 {
    public final int kind;
    public final SalesByClientsActivity activity;

    public SalesSummaryLambda(SalesByClientsActivity salesByClientsActivity, int kind) {
        super(0);
        this.kind = kind;
        this.activity = salesByClientsActivity;
    }

    @Override
    public final Object invoke() {
        // The kinds repeat in groups of three: kind % 3 of 0 gives the default factory, 1 the view
        // model store, 2 the default creation extras. For example, kind 7 gives the store.
        // Negative kinds and kinds above 10 all return the creation extras.
        switch (this.kind) {
            case 0:
                return this.activity.getDefaultViewModelProviderFactory();
            case 1:
                return this.activity.getViewModelStore();
            case 2:
                return this.activity.getDefaultViewModelCreationExtras();
            case 3:
                return this.activity.getDefaultViewModelProviderFactory();
            case 4:
                return this.activity.getViewModelStore();
            case 5:
                return this.activity.getDefaultViewModelCreationExtras();
            case 6:
                return this.activity.getDefaultViewModelProviderFactory();
            case 7:
                return this.activity.getViewModelStore();
            case 8:
                return this.activity.getDefaultViewModelCreationExtras();
            case 9:
                return this.activity.getDefaultViewModelProviderFactory();
            case 10:
                return this.activity.getViewModelStore();
            default:
                return this.activity.getDefaultViewModelCreationExtras();
        }
    }
}
