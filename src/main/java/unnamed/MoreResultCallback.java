package unnamed;

import androidx.activity.result.ActivityResultCallback;

import com.galvenix.invoiceapp.ui.home.MainActivity;

/**
 * Results of the More tab's six launchers (index as in MoreFragment): back from the upgrade screen
 * (0) the premium cards are redrawn; back from the business screens (4) the business is read again
 * and, as back from backup, archive, delivery notes or expenses (2, 3, 5), the main tabs reload;
 * links (1) need nothing.
 */
public final class MoreResultCallback implements ActivityResultCallback {
    public final MoreFragment fragment;
    public final int index;

    public MoreResultCallback(MoreFragment fragment, int index) {
        this.fragment = fragment;
        this.index = index;
    }

    @Override
    public final void onActivityResult(Object result) {
        MoreFragment fragment = this.fragment;
        if (!fragment.isAdded() || fragment.getView() == null) {
            return;
        }
        switch (this.index) {
            case 0:
                fragment.refreshSubscriptionViews();
                break;
            case 1:
                break;
            case 4:
                fragment.loadSubscription();
                // fall through: the main tabs show the business in use, maybe another one now.
            default:
                if (fragment.getActivity() instanceof MainActivity) {
                    ((MainActivity) fragment.getActivity()).refreshFragments();
                }
                break;
        }
    }
}
