package unnamed;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.android.billingclient.api.Purchase;

import java.util.ArrayList;
import java.util.List;

/**
 * Hands the billing results on to the screens that registered in {@link #listeners} (the main
 * screen, the first-template screen and the upgrade screen), on the main thread.
 */
public final class InAppBillingManager {
    public final Application application;
    public final ArrayList listeners = new ArrayList();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public InAppBillingManager(Application application) {
        this.application = application;
    }

    /** What a registered screen hears from billing. */
    public interface Listener {
        void onProductsLoaded();

        void onPurchasesUpdated(List<Purchase> purchases);
    }

    public final void notifyProductsLoaded() {
        this.mainHandler.post(() -> {
            for (Object listener : new ArrayList(this.listeners)) {
                ((Listener) listener).onProductsLoaded();
            }
        });
    }

    public final void notifyPurchasesUpdated(List<Purchase> purchases) {
        this.mainHandler.post(() -> {
            for (Object listener : new ArrayList(this.listeners)) {
                ((Listener) listener).onPurchasesUpdated(purchases);
            }
        });
    }
}
