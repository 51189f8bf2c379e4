package unnamed;

import com.android.billingclient.api.Purchase;
import com.galvenix.invoiceapp.ui.document.customize.templates.SelectTemplateIntroActivity;
import com.galvenix.invoiceapp.ui.home.MainActivity;
import com.galvenix.invoiceapp.ui.upgrade.UpgradeToPremiumActivity;

import java.util.List;

/**
 * A screen's listener for billing results, registered in InAppBillingManager.listeners (which
 * calls it on the main thread). Kind 1 is the main screen (its tabs redraw their premium state),
 * 2 the template intro (the pro badge of the chosen template), 3 the upgrade screen (it collects
 * products and purchases, then scans them).
 */
public final class PurchaseUpdateListener implements InAppBillingManager.Listener {
    public final int kind;
    public final Object screen;

    public PurchaseUpdateListener(int kind, Object screen) {
        this.kind = kind;
        this.screen = screen;
    }

    @Override
    public final void onProductsLoaded() {
        if (this.kind == 3) {
            UpgradeToPremiumActivity activity = (UpgradeToPremiumActivity) this.screen;
            activity.productsLoaded = true;
            UpgradeToPremiumActivity.updatePremiumState(activity);
        }
    }

    @Override
    public final void onPurchasesUpdated(List<Purchase> purchases) {
        switch (this.kind) {
            case 1: {
                MainActivity activity = (MainActivity) this.screen;
                activity.runOnUiThread(new MainActivityTask(activity, 2));
                break;
            }
            case 2: {
                SelectTemplateIntroActivity activity = (SelectTemplateIntroActivity) this.screen;
                activity.runOnUiThread(activity::updateProVisibility);
                break;
            }
            default: {
                UpgradeToPremiumActivity activity = (UpgradeToPremiumActivity) this.screen;
                activity.purchases.clear();
                activity.purchases.addAll(purchases);
                activity.purchasesLoaded = true;
                UpgradeToPremiumActivity.updatePremiumState(activity);
                break;
            }
        }
    }
}
