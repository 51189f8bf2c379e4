package unnamed;

import android.app.Application;

import java.util.HashMap;

/**
 * Minimal subscription billing manager written for the app start; the billing area replaces it
 * with the Play Billing one. The store is not reachable here, so it knows no products and finds
 * no purchases: the user stays unpaid.
 */
public final class BillingManager {
    public final Application application;
    public final HashMap inAppProductDetails = new HashMap();
    public final HashMap subscriptionProductDetails = new HashMap();

    public BillingManager(Application application) {
        this.application = application;
    }

    public final void refresh() {
        this.queryPurchases();
    }

    public final void queryPurchases() {
        // No store connection: no purchases to report.
    }
}
