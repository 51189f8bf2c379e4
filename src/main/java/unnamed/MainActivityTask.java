/*
 * Runnable that performs one of three actions on a MainActivity, chosen by step. Step 0 clears
 * backPressedOnce, step 1 asks the app's billing manager to refresh, and any other value calls
 * update on each entry of lifecycleCallbacks. The step and the activity are both fixed at
 * construction.
 */
package unnamed;

import com.galvenix.invoiceapp.InvoiceMakerApp;
import com.galvenix.invoiceapp.ui.home.MainActivity;

import java.util.ArrayList;

public final class MainActivityTask implements Runnable {

    public final int step;
    public final MainActivity activity;

    public MainActivityTask(MainActivity mainActivity, int step) {
        this.step = step;
        this.activity = mainActivity;
    }

    @Override
    public final void run() {
        int i = this.step;
        MainActivity mainActivity = this.activity;
        switch (i) {
            case 0:
                mainActivity.backPressedOnce = false;
                break;
            case 1:
                int defaultValue = MainActivity.DEFAULT_VALUE;
                // Skipped once the activity is finishing. A null app or a null billing manager
                // also skips the refresh without error.
                if (!mainActivity.isFinishing()) {
                    InvoiceMakerApp app = mainActivity.app;
                    if (app != null) {
                        BillingManager billingManager = app.getBillingClient();
                        if (billingManager != null) {
                            billingManager.refresh();
                        }
                    }
                }
                break;
            default:
                // Elements are cast to BaseFragment as they are iterated. The list must not
                // change during update(), or the ArrayList iterator throws.
                for (BaseFragment selector : (ArrayList<BaseFragment>) mainActivity.lifecycleCallbacks) {
                    selector.update();
                }
                break;
        }
    }
}
