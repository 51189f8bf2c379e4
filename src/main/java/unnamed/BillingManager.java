/*
 * Connects to Google Play Billing when built, then loads the details of two subscriptions and one
 * one-time product into two maps. It also queries the user's purchases and writes the
 * "subscription" and "lifetime_pro" flags into the app's default preferences file. Each onResume
 * queries purchases again, connecting first when the client is not ready. Purchase flow answers
 * come through onPurchasesUpdated, which only ever sets flags to true. Both paths acknowledge new
 * purchases and notify the app's InAppBillingManager when the Application is InvoiceMakerApp. The
 * price getters read the detail maps and give "" or 0 until the store has answered.
 */
package unnamed;

import android.app.Application;
import android.content.SharedPreferences;
import android.util.Log;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PendingPurchasesParams;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchasesParams;
import com.galvenix.invoiceapp.InvoiceMakerApp;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The app's Google Play Billing client: it loads the details of the monthly and yearly
 * subscriptions and of the lifetime product, queries the user's purchases and records the premium
 * state ("subscription", "lifetime_pro") from what the store reports. Where the store is not
 * reachable the connection fails, nothing is recorded and the user stays unpaid.
 */
public final class BillingManager implements DefaultLifecycleObserver, PurchasesUpdatedListener, BillingClientStateListener {
    public static final String SUB_MONTHLY = "invoice_app_sub_1_month";
    public static final String SUB_YEARLY = "invoice_app_sub_12_months";
    public static final String LIFETIME = "invoice_app_purchase";

    public final Application application;
    public final BillingClient billingClient;
    /** Product details by product id, filled once the store answers. */
    public final HashMap inAppProductDetails = new HashMap();
    public final HashMap subscriptionProductDetails = new HashMap();
    /** Set when a purchase flow was launched and not yet answered. */
    public boolean purchaseStarted;

    public BillingManager(Application application) {
        this.application = application;
        this.billingClient = BillingClient.newBuilder(application)
                .setListener(this)
                .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
                .build();
        // The client has just been built and is not ready, so this starts the connection, and
        // loading happens in onBillingSetupFinished.
        this.reconnect();
    }

    /** Connects to the store unless already connected; the setup result loads products and purchases. */
    public final void reconnect() {
        if (this.billingClient.isReady()) {
            this.queryProductDetails();
            this.queryPurchases();
        } else {
            // Passing this makes onBillingSetupFinished receive the connection result.
            this.billingClient.startConnection(this);
        }
    }

    public final void refresh() {
        this.queryPurchases();
    }

    @Override
    public final void onResume(LifecycleOwner owner) {
        // Re-reading purchases on each resume of an owner this observes keeps the stored flags on
        // the store's latest answer.
        this.refresh();
    }

    @Override
    public final void onBillingSetupFinished(BillingResult billingResult) {
        // On a failed setup only a warning is logged: the maps stay empty and the stored flags
        // keep their previous values.
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            this.queryProductDetails();
            this.queryPurchases();
        } else {
            Log.w("InvoiceMaker", "Billing unavailable: " + billingResult.getDebugMessage());
        }
    }

    @Override
    public final void onBillingServiceDisconnected() {
        // Reconnected on the next refresh or restore.
    }

    public final void queryProductDetails() {
        // Subscriptions and the lifetime product go into separate maps, which the price getters
        // search subscriptions first.
        this.queryProductDetails(BillingClient.ProductType.SUBS, this.subscriptionProductDetails, SUB_MONTHLY, SUB_YEARLY);
        this.queryProductDetails(BillingClient.ProductType.INAPP, this.inAppProductDetails, LIFETIME);
    }

    private void queryProductDetails(String type, HashMap target, String... productIds) {
        ArrayList products = new ArrayList();
        for (String productId : productIds) {
            products.add(QueryProductDetailsParams.Product.newBuilder().setProductId(productId).setProductType(type).build());
        }
        QueryProductDetailsParams params = QueryProductDetailsParams.newBuilder().setProductList(products).build();
        // A non-OK answer leaves the map as it was and notifies no one. An OK answer stores each
        // returned product by id, replacing earlier details, then tells listeners.
        this.billingClient.queryProductDetailsAsync(params, (result, detailsList) -> {
            if (result.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                for (ProductDetails details : detailsList) {
                    target.put(details.getProductId(), details);
                }
                InAppBillingManager listeners = this.listeners();
                if (listeners != null) {
                    listeners.notifyProductsLoaded();
                }
            }
        });
    }

    /**
     * Asks the store for the user's subscriptions, then the one-time products, and records the
     * premium state from the answer. Without a connection it connects first.
     */
    public final void queryPurchases() {
        if (!this.billingClient.isReady()) {
            // The setup callback then runs queryPurchases again (and reloads product details), so
            // the query this call asked for happens once connected.
            this.billingClient.startConnection(this);
            return;
        }
        // The one-time products are queried only after the subscriptions answer OK. If either
        // query fails, nothing is written and the old flags stay.
        this.billingClient.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS).build(), (subsResult, subs) -> {
            if (subsResult.getResponseCode() != BillingClient.BillingResponseCode.OK) {
                return;
            }
            this.billingClient.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.INAPP).build(), (inAppResult, inApp) -> {
                if (inAppResult.getResponseCode() != BillingClient.BillingResponseCode.OK) {
                    return;
                }
                SharedPreferences.Editor editor = this.preferences().edit();
                // A flag is true when any purchase of that type is PURCHASED; pending ones do not
                // count. Example: no subscriptions and one purchased lifetime item gives
                // subscription false and lifetime_pro true.
                editor.putBoolean("subscription", this.hasPurchased(subs));
                editor.putBoolean("lifetime_pro", this.hasPurchased(inApp));
                editor.apply();
                // One merged list lets a single pass acknowledge and report both types.
                ArrayList all = new ArrayList(subs);
                all.addAll(inApp);
                this.handlePurchases(all);
            });
        });
    }

    /** The store's answer to a purchase flow. */
    @Override
    public final void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        // Cleared on every answer, including cancellation and errors, before the result is
        // checked.
        this.purchaseStarted = false;
        if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK || purchases == null) {
            return;
        }
        SharedPreferences.Editor editor = this.preferences().edit();
        for (Purchase purchase : purchases) {
            if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                // Any purchased item that does not contain the lifetime id counts as a
                // subscription. This path never writes false; only queryPurchases can clear a
                // flag.
                if (purchase.getProducts().contains(LIFETIME)) {
                    editor.putBoolean("lifetime_pro", true);
                } else {
                    editor.putBoolean("subscription", true);
                }
            }
        }
        editor.apply();
        // The full list goes on, pending items included; handlePurchases filters them itself.
        this.handlePurchases(purchases);
    }

    private boolean hasPurchased(List<Purchase> purchases) {
        for (Purchase purchase : purchases) {
            if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                return true;
            }
        }
        return false;
    }

    /** Acknowledges new purchases and tells the screens. */
    private void handlePurchases(List<Purchase> purchases) {
        for (Purchase purchase : purchases) {
            // Only purchased, not yet acknowledged items are acknowledged. A pending one is
            // skipped until a later query reports it purchased.
            if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED && !purchase.isAcknowledged()) {
                AcknowledgePurchaseParams params = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.getPurchaseToken()).build();
                this.billingClient.acknowledgePurchase(params, result -> {
                });
            }
        }
        InAppBillingManager listeners = this.listeners();
        if (listeners != null) {
            // Listeners get the list as passed, whether or not anything was acknowledged.
            listeners.notifyPurchasesUpdated(purchases);
        }
    }

    /** The app's settings file, the one PreferenceStore2 reads the premium state from. */
    private SharedPreferences preferences() {
        // The name is the package name plus "_preferences", opened in private mode (0).
        return this.application.getSharedPreferences(this.application.getPackageName() + "_preferences", 0);
    }

    private InAppBillingManager listeners() {
        // Other Application types give null, and both callers check for it.
        return this.application instanceof InvoiceMakerApp ? ((InvoiceMakerApp) this.application).getInAppBillingManager() : null;
    }

    /** The store's price text of a product ("" when unknown); subscriptions show their first offer's first phase. */
    public final String getFormattedPrice(String productId) {
        // An id found among subscriptions never falls through to the one-time map, even when it
        // has no offers and "" is returned.
        ProductDetails details = (ProductDetails) this.subscriptionProductDetails.get(productId);
        if (details != null) {
            List<ProductDetails.SubscriptionOfferDetails> offers = details.getSubscriptionOfferDetails();
            if (offers != null && !offers.isEmpty()) {
                // This is the first pricing phase of the first offer. For an offer that starts
                // with a trial or intro phase, that is the phase's price, not the recurring one.
                return offers.get(0).getPricingPhases().getPricingPhaseList().get(0).getFormattedPrice();
            }
            return "";
        }
        details = (ProductDetails) this.inAppProductDetails.get(productId);
        if (details != null && details.getOneTimePurchaseOfferDetails() != null) {
            return details.getOneTimePurchaseOfferDetails().getFormattedPrice();
        }
        return "";
    }

    /** The price in micros of a product, 0 when unknown. */
    public final long getPriceMicros(String productId) {
        // Follows the same lookup order as getFormattedPrice. Micros are millionths of the
        // currency unit, so 4990000 means 4.99.
        ProductDetails details = (ProductDetails) this.subscriptionProductDetails.get(productId);
        if (details != null) {
            List<ProductDetails.SubscriptionOfferDetails> offers = details.getSubscriptionOfferDetails();
            if (offers != null && !offers.isEmpty()) {
                return offers.get(0).getPricingPhases().getPricingPhaseList().get(0).getPriceAmountMicros();
            }
            return 0L;
        }
        details = (ProductDetails) this.inAppProductDetails.get(productId);
        if (details != null && details.getOneTimePurchaseOfferDetails() != null) {
            return details.getOneTimePurchaseOfferDetails().getPriceAmountMicros();
        }
        return 0L;
    }
}
