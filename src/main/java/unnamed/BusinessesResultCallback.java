package unnamed;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.galvenix.invoiceapp.ui.business.BusinessesActivity;

/**
 * Results of the screens the businesses screen opens (kind 0 a new or edited business, 1 a
 * logo): on OK the list is loaded again.
 */
public final class BusinessesResultCallback implements ActivityResultCallback<ActivityResult> {
    public final BusinessesActivity activity;
    public final int kind;

    public BusinessesResultCallback(BusinessesActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onActivityResult(ActivityResult result) {
        if (result.getResultCode() == -1) {
            activity.getViewModel3().loadAllBusinesses();
        }
    }
}
