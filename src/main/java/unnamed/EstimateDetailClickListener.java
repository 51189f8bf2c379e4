/*
 * Routes clicks on the estimate detail screen to one action, chosen by the kind code fixed when
 * the listener is built, so one class serves many buttons. Codes 0 to 7 export, share, copy, open
 * a document dialog, preview, turn the estimate into an invoice, open the action dialog or ask for
 * premium. Any other code shows an information dialog about attachments. Several branches first
 * run a view-model check (canCopy, canCreateInvoice, share mode) and ask for premium when it
 * fails. Dialogs get an EstimateDetailCallback, so their results come back to the same activity.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import com.galvenix.invoiceapp.data.models.commons.DocType;
import com.galvenix.invoiceapp.data.models.commons.ImageShareMode;
import com.galvenix.invoiceapp.data.models.document.Attachment;
import com.galvenix.invoiceapp.invoicemaker.billingapp.R;
import com.galvenix.invoiceapp.ui.document.estimates.EstimateDetailActivity;
import com.galvenix.invoiceapp.ui.document.invoices.CreateOrEditInvoiceActivity;
import com.galvenix.invoiceapp.ui.document.preview.PreviewActivity;
import com.galvenix.invoiceapp.ui.document.preview.PreviewAllPagesActivity;

import java.util.List;
import java.util.Objects;

/**
 * Holds nothing but its two final fields, so one activity can hold several of these, each with a
 * different kind code.
 */
public final class EstimateDetailClickListener implements View.OnClickListener{
    /**
     * Picks the branch in onClick; any value outside 0 to 7 falls through to the attachments
     * dialog.
     */
    public final int kind;
    public final EstimateDetailActivity activity;

    public EstimateDetailClickListener(EstimateDetailActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        int i = 0;
        EstimateDetailActivity activity = this.activity;
        switch (kind) {
            case 0:
                int i2 = EstimateDetailActivity.DEFAULT_ZERO;
                activity.exportEstimate(ExportAction.SEND);
                return;
            case 1:
                i = EstimateDetailActivity.DEFAULT_ZERO;
                ImageShareMode imageShareMode = activity.getViewModel().getShareMode();
                // Looks up the share mode's ordinal in ImageShareModeMap: modes that map to 1 or 2
                // first show a dialog whose result goes to EstimateDetailCallback kind 4, and
                // every other mode exports for sharing at once.
                switch (ImageShareModeMap.$SwitchMap$com$galvenix$invoiceapp$data$models$commons$ImageShareMode[imageShareMode.ordinal()]) {
                    case 1:
                    case 2:
                        // A dialog must not be shown on a finishing or destroyed activity; in that
                        // state the break leaves the click with no effect, not even a share.
                        if (!activity.isFinishing() && !activity.isDestroyed()) {
                            new AlertDialogBuilder(activity, new EstimateDetailCallback(activity, 4)).show();
                            return;
                        }
                        break;
                    default:
                        activity.exportEstimate(ExportAction.SHARE);
                        break;
                }
                return;
            case 2:
                i = EstimateDetailActivity.DEFAULT_ZERO;
                // Users who fail the copy check get the premium prompt instead; every premium
                // branch in this listener passes the same false argument.
                if (activity.getViewModel().canCopy()) {
                    activity.getEstimateActionViewModel().openCopyEstimate();
                    return;
                } else {
                    activity.getSecondaryViewModel().requestPremium(false);
                    return;
                }
            case 3:
                i = EstimateDetailActivity.DEFAULT_ZERO;
                DocumentDialog dialog= new DocumentDialog(activity, DocType.ESTIMATE, new EstimateDetailCallback(activity, 2));
                dialog.show();
                return;
            case 4:
                // Archived estimates open in PreviewAllPagesActivity and all others in
                // PreviewActivity; both go through the same starter helper.
                Class<?> viewActivityClass = activity.estimate.isArchived() ? PreviewAllPagesActivity.class : PreviewActivity.class;
                EstimateViewModel.startNewEstimateActivity(activity.getEstimateActionViewModel(), viewActivityClass);
                return;
            case 5:
                i = EstimateDetailActivity.DEFAULT_ZERO;
                if (activity.getViewModel().canCreateInvoice()) {
                    EstimateViewModel.startNewEstimateActivity(activity.getEstimateActionViewModel(), CreateOrEditInvoiceActivity.class);
                    return;
                } else {
                    activity.getSecondaryViewModel().requestPremium(false);
                    return;
                }
            case 6:
                // Editing is refused for archived estimates with a short toast (0 is
                // Toast.LENGTH_SHORT), and the action dialog opens only for estimates that are not
                // archived.
                if (activity.estimate.isArchived()) {
                    String message = activity.getString(R.string.text_edit_disabled_estimate);
                    Toast.makeText(activity, message, 0).show();
                    return;
                } else {
                    new EstimateActionDialog(activity, activity.estimate, activity.getEstimateViewModel(), new EstimateDetailCallback(activity, 1)).show();
                    return;
                }
            case 7:
                i = EstimateDetailActivity.DEFAULT_ZERO;
                activity.getSecondaryViewModel().requestPremium(false);
                return;
            default:
                // Default branch: counts the attachments for the message below, and a null list
                // counts as zero.
                List<Attachment> attachments = activity.estimate.getAttachments();
                if (attachments != null) {
                    i = attachments.size();
                }
                // Chooses one of four strings by the include flag and by whether there is exactly
                // one attachment. For example, flag on with 1 attachment gives
                // text_attach_include_on_one, and flag off with 3 gives text_attach_include_off
                // formatted with 3.
                int messageId = activity.getViewModel().flags.isIncludeAttachments()
                        ? i == 1 ? R.string.text_attach_include_on_one : R.string.text_attach_include_on
                        : i == 1 ? R.string.text_attach_include_off_one : R.string.text_attach_include_off;
                // requireNonNull throws NullPointerException if a string lookup returns null, so
                // the dialog never receives a null title or message.
                new MultiTypeHolder(activity, Objects.requireNonNull(activity.getString(R.string.text_attachments)),
                        Objects.requireNonNull(activity.getString(messageId, Integer.valueOf(i))), true).show();
                return;
        }
    }
}
