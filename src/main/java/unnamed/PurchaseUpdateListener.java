package unnamed;

import com.galvenix.invoiceapp.ui.document.customize.templates.SelectTemplateIntroActivity;
import com.galvenix.invoiceapp.ui.home.MainActivity;
import com.galvenix.invoiceapp.ui.upgrade.UpgradeToPremiumActivity;

import java.util.List;

/**
 * A screen's listener in InAppBillingManager.listeners, told when the purchases are known again.
 * kind 1 is the main screen (its tabs redraw their premium state), 2 the template intro (the pro
 * badge of the chosen template), 3 the upgrade screen (its purchase scan).
 */
public final class PurchaseUpdateListener {
    public final int kind;
    public final Object screen;

    public PurchaseUpdateListener(int kind, Object screen) {
        this.kind = kind;
        this.screen = screen;
    }

    public final void onPurchasesUpdated(List purchases) {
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
