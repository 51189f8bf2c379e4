/*
 * Handles clicks on the upgrade screen, with kind picking the action on UpgradeToPremiumActivity:
 * kinds 0 to 2 highlight the plan card whose view id was clicked, 3 closes the screen, 4 starts a
 * purchase and any other kind restarts product and purchase loading. The purchase path reads which
 * plan card is selected, looks its ProductDetails up in the activity's productDetailsMap by
 * product id, and launches the Play Billing flow through the app's BillingManager, setting
 * purchaseStarted on that manager when the launch succeeds.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.galvenix.invoiceapp.InvoiceMakerApp;
import com.galvenix.invoiceapp.ui.upgrade.UpgradeToPremiumActivity;
import com.google.android.material.card.MaterialCardView;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public final class UpgradeClickListener implements View.OnClickListener {
    /**
     * Fixed at construction; chooses the branch in onClick, with any value other than 0 to 4
     * falling to the reconnect branch.
     */
    public final int kind;
    public final UpgradeToPremiumActivity activity;

    public UpgradeClickListener(int kind, UpgradeToPremiumActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
            case 1:
            case 2: {
                // The clicked view's id tells the activity which plan to highlight.
                activity.highlightSelectedPlan(view.getId());
                return;
            }
            case 3: {
                activity.finish();
                return;
            }
            case 4: {
                UpgradeToPremiumActivity activity = this.activity;
                ActivityClientDashboardBinding binding = activity.b;
                HashMap productDetailsMap = activity.productDetailsMap;

                // Cards are checked yearly, monthly, then lifetime, and the first selected one
                // picks the product id; with no card selected, or no map entry for that id,
                // productDetails is null and the click does nothing.
                ProductDetails productDetails;
                // An unset binding throws Kotlin's UninitializedPropertyAccessException before any
                // card is read.
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                } else if (((MaterialCardView) binding.yearlyCard).isSelected()) {
                    productDetails = (ProductDetails) productDetailsMap.get("invoice_app_sub_12_months");
                } else {
                    ActivityClientDashboardBinding binding2 = activity.b;
                    if (binding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    } else if (((MaterialCardView) binding2.monthlyCard).isSelected()) {
                        productDetails = (ProductDetails) productDetailsMap.get("invoice_app_sub_1_month");
                    } else {
                        ActivityClientDashboardBinding binding3 = activity.b;
                        if (binding3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        } else if (((MaterialCardView) binding3.lifetimeCard).isSelected()) {
                            productDetails = (ProductDetails) productDetailsMap.get("invoice_app_purchase");
                        } else {
                            productDetails = null;
                        }
                    }
                }

                // A missing app or billing manager also ends the click without a purchase or any
                // message.
                if (productDetails != null) {
                    UpgradeToPremiumActivity activity2 = this.activity;
                    InvoiceMakerApp app = activity2.app;
                    if (app != null) {
                        BillingManager billing = app.getBillingClient();
                        if (billing != null) {
                            // "inapp" products are bought as they are; a subscription needs the
                            // token of its first offer. An empty or null offer list starts no
                            // purchase.
                            BillingFlowParams.ProductDetailsParams.Builder builder =
                                    BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(productDetails);
                            if (!"inapp".equals(productDetails.getProductType())) {
                                List<ProductDetails.SubscriptionOfferDetails> offers = productDetails.getSubscriptionOfferDetails();
                                if (offers == null || offers.isEmpty() || TextUtils.isEmpty(offers.get(0).getOfferToken())) {
                                    return;
                                }
                                builder.setOfferToken(offers.get(0).getOfferToken());
                            }
                            // Only the one selected product goes into the flow.
                            BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                                    .setProductDetailsParamsList(Collections.singletonList(builder.build()))
                                    .build();
                            BillingResult result = billing.billingClient.launchBillingFlow(activity2, billingFlowParams);
                            // purchaseStarted is set only on an OK launch response; any other code
                            // is logged with the billing debug message and leaves the flag
                            // unchanged.
                            if (result.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                                billing.purchaseStarted = true;
                            } else {
                                Log.e("InvoiceMaker", "Billing failed: + " + result.getDebugMessage());
                            }
                        }
                    }
                }
                return;
            }
            default: {
                UpgradeToPremiumActivity activity = this.activity;
                // The flags and the purchase list are reset before reconnect, so nothing from the
                // earlier load remains when billing connects again; with no app or billing manager
                // only the reset happens.
                activity.purchasesPending = true;
                activity.productsLoaded = false;
                activity.purchasesLoaded = false;
                activity.purchases.clear();

                InvoiceMakerApp app = activity.app;
                if (app != null) {
                    BillingManager billing = app.getBillingClient();
                    if (billing != null) {
                        billing.reconnect();
                    }
                }
                return;
            }
        }
    }
}
