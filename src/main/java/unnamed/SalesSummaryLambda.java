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
        // The kinds repeat in groups of three: kind % 3 of 0 gives b(), 1 gives d(), 2 gives c().
        // For example, kind 7 gives d(). Negative kinds and kinds above 10 all return c().
        switch (this.kind) {
            case 0:
                return this.activity.b();
            case 1:
                return this.activity.d();
            case 2:
                return this.activity.c();
            case 3:
                return this.activity.b();
            case 4:
                return this.activity.d();
            case 5:
                return this.activity.c();
            case 6:
                return this.activity.b();
            case 7:
                return this.activity.d();
            case 8:
                return this.activity.c();
            case 9:
                return this.activity.b();
            case 10:
                return this.activity.d();
            default:
                return this.activity.c();
        }
    }
}
