package unnamed;

import com.android.billingclient.api.Purchase;
import com.galvenix.invoiceapp.ui.document.customize.templates.SelectTemplateIntroActivity;
import com.galvenix.invoiceapp.ui.home.MainActivity;
import com.galvenix.invoiceapp.ui.upgrade.UpgradeToPremiumActivity;

import java.util.List;

/**
 * A screen's listener for billing results, registered in InAppBillingManager.listeners. Kind 1:
 * the main screen re-reads the premium state; 2: the first-template screen shows or hides the pro
 * badge; 3: the upgrade screen collects products and purchases and then scans them.
 */
public final class PurchaseUpdateListener implements InAppBillingManager.Listener {
    public final int kind;
    public final Object owner;

    public PurchaseUpdateListener(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onProductsLoaded() {
        if (this.kind == 3) {
            UpgradeToPremiumActivity activity = (UpgradeToPremiumActivity) this.owner;
            activity.productsLoaded = true;
            UpgradeToPremiumActivity.updatePremiumState(activity);
        }
    }

    @Override
    public final void onPurchasesUpdated(List<Purchase> purchases) {
        switch (this.kind) {
            case 1:
                ((MainActivity) this.owner).checkPremiumStatus();
                return;
            case 2:
                ((SelectTemplateIntroActivity) this.owner).updateProVisibility();
                return;
            default:
                UpgradeToPremiumActivity activity = (UpgradeToPremiumActivity) this.owner;
                activity.purchases.addAll(purchases);
                activity.purchasesLoaded = true;
                UpgradeToPremiumActivity.updatePremiumState(activity);
        }
    }
}
