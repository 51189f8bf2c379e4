/*
 * Shows the confirmation dialog for one estimate-detail toolbar action: the estimate's number,
 * wrapped in bold quotes, fills an HTML message, and the kind picks unarchive, archive or, for
 * every other kind, delete.
 */
package unnamed;

import com.galvenix.invoiceapp.invoicemaker.billingapp.R;
import com.galvenix.invoiceapp.ui.document.estimates.EstimateDetailActivity;

/**
 * The estimate detail toolbar's questions (EstimateDetailCallback 7), by kind: 0 unarchive, 1
 * archive, 6 delete; the number is shown in bold, the archive question names where it goes.
 */
public final class EstimateDetailAction implements Provider2 {
    public final EstimateDetailActivity activity;
    public final int kind;

    public EstimateDetailAction(EstimateDetailActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Object execute() {
        String number = activity.estimate.getEstimateDetail().getNumber();
        // For example the number E-12 gives <b>'E-12'</b>.
        String bold = LayoutInflaterHelper.concat("<b>'", number, "'</b>");
        switch (kind) {
            case 0:
                // The success text takes the plain number; the trailing 1 here and 0 in the
                // archive case are what tell the two dialogs apart.
                new EstimateArchiveDialog(activity, activity.getString(R.string.text_unarchived_success_est_msg, number),
                        LocaleUtils.formatHtml(activity.getString(R.string.text_unarchive_estimate_msg), bold), 1).show();
                break;
            case 1:
                // The archive question takes a second argument: the text_more and text_archived
                // strings joined by an arrow, in bold quotes.
                String archivedPath = LayoutInflaterHelper.concatAll("<b>'", activity.getString(R.string.text_more), "→",
                        activity.getString(R.string.text_archived), "'</b>");
                new EstimateArchiveDialog(activity, activity.getString(R.string.text_archived_success_est_msg, number),
                        LocaleUtils.formatHtml(activity.getString(R.string.text_archive_estimate_msg), bold, archivedPath), 0).show();
                break;
            default:
                new EstimateActionDialog(activity, LocaleUtils.formatHtml(activity.getString(R.string.text_delete_estimate_msg), bold)).show();
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}
