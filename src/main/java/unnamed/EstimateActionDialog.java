/*
 * A confirmation dialog for the estimate detail screen, with one of two modes set by the
 * constructor. Kind 0 asks for a permission, and kind 1 confirms deleting the estimate. In
 * permission mode, n shows another dialog built from a BillEvent. In delete mode, n launches an
 * estimate task on the view model's scope and observes the LiveEvent that receives its outcome. m
 * dismisses the dialog only in delete mode.
 */
package unnamed;

import android.text.Spanned;

import com.galvenix.invoiceapp.data.models.document.Estimate;
import com.galvenix.invoiceapp.invoicemaker.billingapp.R;
import com.galvenix.invoiceapp.ui.document.estimates.EstimateDetailActivity;

public final class EstimateActionDialog extends ConfirmDialog {
    public final int kind;
    public final EstimateDetailActivity activity;

    public EstimateActionDialog(EstimateDetailActivity estimateDetailActivity) {
        super(estimateDetailActivity, R.string.text_permission_needed, R.string.text_permission_message_est, R.string.text_allow,
                R.string.text_cancel, true);
        this.kind = 0;
        this.activity = estimateDetailActivity;
    }

    /**
     * The message comes as Spanned, so it can carry styled text; the permission constructor uses a
     * string resource instead.
     */
    public EstimateActionDialog(EstimateDetailActivity estimateDetailActivity, Spanned spanned) {
        super(estimateDetailActivity, R.string.text_delete_estimate, spanned, R.string.text_delete, R.string.text_cancel, true);
        this.kind = 1;
        this.activity = estimateDetailActivity;
    }

    private final void emptyAction() {
    }

    @Override
    public final void m() {
        // In permission mode this handler leaves the dialog as it is; any other kind dismisses it
        // here.
        switch (this.kind) {
            case 0:
                break;
            default:
                dismissDialog();
                break;
        }
    }

    @Override
    public final void n() {
        EstimateDetailActivity activity = this.activity;
        switch (this.kind) {
            case 0: {
                BillEvent billEvent = new BillEvent(16, activity);
                int requestCode = EstimateDetailActivity.requestCode;
                activity.showDialog(billEvent);
                break;
            }
            default: {
                int requestCode = EstimateDetailActivity.requestCode;
                EstimateViewModel estimateViewModel = activity.getEstimateActionViewModel();
                Estimate estimate = activity.estimate;
                // getClass acts as a null check: a null estimate throws NullPointerException
                // before any task is launched.
                estimate.getClass();
                // The LiveEvent is created before the launch and passed into the task, so the
                // observer registered below with the activity as owner gets the task's result.
                LiveEvent liveEvent = new LiveEvent();
                CoroutineLauncher.launch(ViewModelScopes.viewModelScope(estimateViewModel), null, null,
                        new EstimateActionTask(liveEvent, estimateViewModel, estimate, null, 1), 3);
                ActionDispatcher2 actionDispatcher = new ActionDispatcher2(0, activity, this);
                liveEvent.observe(activity, new Observer2(28, actionDispatcher));
                break;
            }
        }
    }
}
