package unnamed;

import android.app.Application;

import java.util.ArrayList;

/**
 * Minimal in-app billing manager written for the app start; the billing area replaces it with the
 * Play Billing one. Screens register their purchase-update listeners here; with no store
 * reachable no update is ever sent.
 */
public final class InAppBillingManager {
    public final Application application;
    public final ArrayList listeners = new ArrayList();

    public InAppBillingManager(Application application) {
        this.application = application;
    }
}
