/*
 * Confirmation dialog for archiving or unarchiving the estimate shown on EstimateDetailActivity.
 * The mode given at construction picks both the wording and the action taken on confirm. On
 * confirm, n launches an EstimateActionTask in the view model's scope for the current estimate id.
 * It then observes the SingleLiveEvent that the task fills, using an ActionDispatcher that
 * receives the activity, the tag and this dialog. m only dismisses the dialog.
 */
package unnamed;

import android.text.Spanned;

import com.galvenix.invoiceapp.invoicemaker.billingapp.R;
import com.galvenix.invoiceapp.ui.document.estimates.EstimateDetailActivity;

public final class EstimateArchiveDialog extends ConfirmDialog {
    public final EstimateDetailActivity estimateActivity;
    public final String estimateTag;
    public final int mode;

    public EstimateArchiveDialog(EstimateDetailActivity estimateDetailActivity, String str, Spanned spanned, int mode) {
        // Mode 1 selects the unarchive title and button text. Every other mode uses the archive
        // wording. Cancel always uses the shared cancel text.
        super(estimateDetailActivity, mode == 1 ? R.string.text_unarchive_estimate : R.string.text_archive_estimate, spanned, mode == 1 ? R.string.text_unarchive : R.string.text_archive, R.string.text_cancel, true);
        this.mode = mode;
        this.estimateActivity = estimateDetailActivity;
        this.estimateTag = str;
    }

    @Override // unnamed.ConfirmDialog
    public final void m() {
        // Cancelling only closes the dialog; the estimate itself is not touched.
        dismiss();
    }

    @Override // unnamed.ConfirmDialog
    public final void n() {
        EstimateDetailActivity estimateDetailActivity = this.estimateActivity;
        String str = this.estimateTag;
        // Mode 0 runs action code 0 and answers through dispatcher code 17. Any other mode,
        // including 1, runs code 5 and answers through code 18.
        switch (this.mode) {
            case 0: {
                EstimateViewModel viewModel = estimateDetailActivity.getEstimateActionViewModel();
                long estimateId = estimateDetailActivity.estimate.getEstimateId();
                SingleLiveEvent result = new SingleLiveEvent();
                CoroutineLauncher.launch(ViewModelScopes.viewModelScope(viewModel), null, null, new EstimateActionTask(result, viewModel, estimateId, null, 0), 3);
                // The result event is observed with the activity as lifecycle owner. The
                // dispatcher is handed this dialog as well as the activity and the tag.
                result.observe(estimateDetailActivity, new ObserverWrapper(28, new ActionDispatcher(estimateDetailActivity, str, this, 17)));
                return;
            }
            default: {
                EstimateViewModel viewModel = estimateDetailActivity.getEstimateActionViewModel();
                long estimateId = estimateDetailActivity.estimate.getEstimateId();
                SingleLiveEvent result = new SingleLiveEvent();
                CoroutineLauncher.launch(ViewModelScopes.viewModelScope(viewModel), null, null, new EstimateActionTask(result, viewModel, estimateId, null, 5), 3);
                result.observe(estimateDetailActivity, new ObserverWrapper(28, new ActionDispatcher(estimateDetailActivity, str, this, 18)));
                return;
            }
        }
    }
}
