package unnamed;

import android.app.Application;
import android.content.Intent;

import androidx.lifecycle.AndroidViewModel;

import com.galvenix.invoiceapp.ui.upgrade.UpgradeToPremiumActivity;

/**
 * The paywall of every screen: when a free user reaches a premium feature or a free limit, the
 * screen asks this model, which sends the screen the intent of the upgrade screen to launch.
 * Screens observe the one event under the name they use for it.
 */
public final class SecondaryViewModel extends AndroidViewModel {
    public final LiveEvent upgradeEvent = new ResultCallback();
    public final LiveEvent events = this.upgradeEvent;
    public final LiveEvent premiumEvent = this.upgradeEvent;
    public final ResultCallback secondaryResult = (ResultCallback) this.upgradeEvent;
    public final LiveEvent createEvent = this.upgradeEvent;
    public final LiveEvent resultEvent = this.upgradeEvent;
    public final LiveEvent liveResult = this.upgradeEvent;
    public final LiveEvent isActionEnabled = this.upgradeEvent;

    public SecondaryViewModel(Application application) {
        super(application);
    }

    /**
     * allowed false sends the upgrade screen's intent; true (the action may go on) sends nothing.
     */
    public final void requestUpgrade(boolean allowed) {
        if (!allowed) {
            this.upgradeEvent.setValue(new Intent(this.getApplication(), UpgradeToPremiumActivity.class));
        }
    }

    public final void open(boolean allowed) {
        this.requestUpgrade(allowed);
    }

    public final void setCanCreate(boolean allowed) {
        this.requestUpgrade(allowed);
    }

    public final void setActionEnabled(boolean allowed) {
        this.requestUpgrade(allowed);
    }

    public final void showUpgradeDialog(boolean allowed) {
        this.requestUpgrade(allowed);
    }

    public final void showPremium(boolean allowed) {
        this.requestUpgrade(allowed);
    }

    public final void showUpgrade(boolean allowed) {
        this.requestUpgrade(allowed);
    }
}
