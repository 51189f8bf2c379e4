package unnamed;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.galvenix.invoiceapp.InvoiceMakerApp;
import com.galvenix.invoiceapp.ui.upgrade.UpgradeToPremiumActivity;
import com.google.android.material.card.MaterialCardView;

import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * One listener class serves several views of the upgrade screen. Kinds 0 to 2 select a plan by the
 * clicked view's id, 3 closes the screen, 4 starts a purchase, and any other value reloads
 * purchases.
 */
public final class UpgradeClickListener implements View.OnClickListener {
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
                activity.highlightSelectedPlan(view.getId());
                return;
            }
            case 3: {
                activity.finish();
                return;
            }
            case 4: {
                UpgradeToPremiumActivity activity = this.activity;
                ActivityClientDashboardBinding binding = activity.binding;
                HashMap productDetailsMap = activity.productDetailsMap;

                // Cards are checked yearly, then monthly, then lifetime, and the first selected
                // card decides. When none is selected the result is null and the click does
                // nothing.
                ia2 productDetails;
                if (binding == null) {
                    nf1.s("binding");
                    throw null;
                } else if (((MaterialCardView) binding.yearlyCard).isSelected()) {
                    productDetails = (ia2) productDetailsMap.get("invoice_app_sub_12_months");
                } else {
                    ActivityClientDashboardBinding binding2 = activity.binding;
                    if (binding2 == null) {
                        nf1.s("binding");
                        throw null;
                    } else if (((MaterialCardView) binding2.monthlyCard).isSelected()) {
                        productDetails = (ia2) productDetailsMap.get("invoice_app_sub_1_month");
                    } else {
                        ActivityClientDashboardBinding binding3 = activity.binding;
                        if (binding3 == null) {
                            nf1.s("binding");
                            throw null;
                        } else if (((MaterialCardView) binding3.lifetimeCard).isSelected()) {
                            productDetails = (ia2) productDetailsMap.get("invoice_app_purchase");
                        } else {
                            productDetails = null;
                        }
                    }
                }

                // A missing app, billing manager or product for the key also ends the click
                // silently.
                if (productDetails != null) {
                    UpgradeToPremiumActivity activity2 = this.activity;
                    InvoiceMakerApp app = activity2.app;
                    if (app != null) {
                        BillingManager billing = app.getBillingClient();
                        if (billing != null) {
                            String productType = productDetails.d;
                            AbstractCollection immutableList = null;
                            // "inapp" products take the offer token from productDetails.a() when
                            // there is one. Other types need an offer from the h list.
                            if (nf1.b(productType, "inapp")) {
                                dv3 builder = new dv3(10, false);
                                builder.o = productDetails;
                                if (productDetails.a() != null) {
                                    productDetails.a().getClass();
                                    String offerToken = productDetails.a().b;
                                    if (offerToken != null) {
                                        builder.p = offerToken;
                                    }
                                }
                                ia2 details = (ia2) builder.o;
                                if (details == null) {
                                    bu2.k("ProductDetails is required for constructing ProductDetailsParams.");
                                    return;
                                }
                                // When h is non-null, a token is required. Without one the
                                // purchase is abandoned.
                                if (details.h != null && (String) builder.p == null) {
                                    bu2.k("offerToken is required for constructing ProductDetailsParams for subscriptions.");
                                    return;
                                }
                                immutableList = rd1.r(new bp(builder));
                            } else {
                                // Non-inapp products always use the first offer in h. Its token
                                // replaces any token set from productDetails.a(). An empty or null
                                // h list starts no purchase.
                                ArrayList offers = productDetails.h;
                                if (offers != null && !offers.isEmpty()) {
                                    ha2 pricingOffer = (ha2) offers.get(0);
                                    String token = pricingOffer.a;
                                    // A null offer token throws NullPointerException here. An
                                    // empty one is stopped below.
                                    token.getClass();
                                    dv3 builder = new dv3(10, false);
                                    builder.o = productDetails;
                                    if (productDetails.a() != null) {
                                        productDetails.a().getClass();
                                        String offerToken = productDetails.a().b;
                                        if (offerToken != null) {
                                            builder.p = offerToken;
                                        }
                                    }
                                    if (TextUtils.isEmpty(token)) {
                                        Unreachable.fail("offerToken can not be empty");
                                        return;
                                    }
                                    builder.p = token;
                                    if ((ia2) builder.o == null) {
                                        bu2.k("ProductDetails is required for constructing ProductDetailsParams.");
                                        return;
                                    }
                                    immutableList = rd1.r(new bp(builder));
                                }
                            }

                            if (immutableList != null && !immutableList.isEmpty()) {
                                ArrayList params = new ArrayList(immutableList);
                                ap client = billing.billingClient;
                                boolean isEmpty = params.isEmpty();
                                if (!isEmpty) {
                                    params.forEach(new nu3(0));
                                    cp billingFlowParams = new cp();
                                    // The flag is true only when the first product's details carry
                                    // a non-empty packageName.
                                    billingFlowParams.a =
                                            !isEmpty && !((bp) params.get(0)).a.b.optString("packageName").isEmpty();
                                    // Both checks receive null, and TextUtils.isEmpty(null) is
                                    // true. So hasOldPurchaseInfo is 0 and noExternalTransactionId
                                    // is true, and the else branch runs.
                                    int hasOldPurchaseInfo = !TextUtils.isEmpty(null) || !TextUtils.isEmpty(null) ? 1 : 0;
                                    boolean noExternalTransactionId = TextUtils.isEmpty(null);

                                    if (hasOldPurchaseInfo != 0 && !noExternalTransactionId) {
                                        Unreachable.fail("Please provide Old SKU purchase information(token/id) or original external transaction id, not both.");
                                    } else {
                                        billingFlowParams.b = new hb1(16);
                                        billingFlowParams.d = new ArrayList();
                                        billingFlowParams.c = cv3.n(params);
                                        ep result = client.c(activity2, billingFlowParams);
                                        result.getClass();
                                        // Only response code 0 marks the purchase as started. Any
                                        // other code is just logged.
                                        if (result.a == 0) {
                                            billing.purchaseStarted = true;
                                        } else {
                                            Log.e("InvoiceMaker", "Billing failed: + " + result.b);
                                        }
                                    }
                                } else {
                                    Unreachable.fail("Details of the products must be provided.");
                                }
                            }
                        }
                    }
                }
                return;
            }
            default: {
                int defaultFlag = UpgradeToPremiumActivity.DEFAULT_FLAG;
                UpgradeToPremiumActivity activity = this.activity;
                // State is reset before reconnecting, so the next load starts from an empty
                // purchase list with both loaded flags false.
                activity.purchasesPending = true;
                activity.productsLoaded = false;
                activity.purchasesLoaded = false;
                activity.purchases.clear();

                InvoiceMakerApp app = activity.app;
                // Without an app or billing manager, the reset still happens but nothing
                // reconnects.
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
