/*
 * Turns a returned activity result into follow-up work on the estimates fragment, with the action
 * code fixed at construction choosing one of four branches. Every branch does nothing unless the
 * result code is -1. Depending on the branch and on boolean extras in the returned Intent, the
 * handler refreshes the estimate list, reloads business data, or first marks the selected estimate
 * as invoiced and saves it through the view model.
 */
package unnamed;

import android.content.Intent;

import com.galvenix.invoiceapp.data.models.document.Estimate;

public final class EstimateActivityResultHandler implements f4 {
    /**
     * Values 0, 1 and 2 have their own branches, and any other value takes the default branch.
     */
    public final int action;
    public final EstimatesFragment fragment;

    public EstimateActivityResultHandler(EstimatesFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void i(Object obj) {
        int i = this.action;
        EstimatesFragment estimatesFragment = this.fragment;
        e4 activityResult = (e4) obj;
        // -1 is the RESULT_OK result code
        switch (i) {
            case 0:
                if (activityResult.n == -1) {
                    estimatesFragment.refreshEstimates();
                }
                break;
            case 1:
                if (activityResult.n == -1) {
                    Intent data = activityResult.o;
                    // When the returned Intent carries copy_request, the selected estimate is
                    // flagged as invoiced and saved before the list refresh. If no estimate is
                    // selected, the save is skipped but the refresh still runs.
                    if (data != null && data.getBooleanExtra("copy_request", false)) {
                        Estimate estimate = estimatesFragment.getSelectedEstimate();
                        if (estimate != null) {
                            estimate.setInvoiceCreated(true);
                            estimatesFragment.getEstimatesViewModel().updateEstimate(estimate);
                        }
                    }
                    estimatesFragment.refreshEstimates();
                }
                break;
            case 2:
                if (activityResult.n == -1) {
                    estimatesFragment.loadBusinessData();
                }
                break;
            // For example, action 3 with new_client_created true and no copy_request reloads
            // business data and then refreshes estimates. With no extras at all, only business
            // data is reloaded.
            default:
                Intent data = activityResult.o;
                if (activityResult.n == -1) {
                    if (data != null && data.getBooleanExtra("copy_request", false)) {
                        estimatesFragment.refreshEstimates();
                    } else {
                        estimatesFragment.loadBusinessData();
                        // Each disjunct checks for null on its own, so a missing Intent cannot
                        // throw here.
                        if (data != null && data.getBooleanExtra("new_item_created", false)
                                || data != null && data.getBooleanExtra("new_client_created", false)) {
                            estimatesFragment.refreshEstimates();
                        }
                    }
                }
                break;
        }
    }
}
