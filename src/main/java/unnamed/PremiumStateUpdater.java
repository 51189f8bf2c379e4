package unnamed;

import android.content.Intent;

import com.galvenix.invoiceapp.ui.upgrade.AlreadyPremiumActivity;
import com.galvenix.invoiceapp.ui.upgrade.UpgradeToPremiumActivity;

/**
 * Shows the upgrade screen's purchase scan result on the main thread: when the store reports an
 * owned plan the user is sent to the already-premium screen. It only shows the state; the premium
 * flags are written by the billing manager alone.
 */
public final class PremiumStateUpdater implements Runnable {
    public final UpgradeToPremiumActivity activity;
    public final boolean hasPurchase;

    public PremiumStateUpdater(UpgradeToPremiumActivity activity, boolean hasPurchase) {
        this.activity = activity;
        this.hasPurchase = hasPurchase;
    }

    @Override
    public final void run() {
        UpgradeToPremiumActivity activity = this.activity;
        activity.purchasesPending = false;
        if (this.hasPurchase && !activity.isFinishing()) {
            activity.startActivity(new Intent(activity, AlreadyPremiumActivity.class));
            activity.finish();
        }
    }
}
