/*
 * Handles clicks on a delivery-note detail screen and picks one behaviour from the action code
 * fixed at construction, so one listener class serves several buttons. Each branch reads the
 * activity's settings, view model, premium manager or current note. It then calls performAction,
 * opens a dialog or preview screen, shows a toast, or shows the upgrade prompt.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import com.galvenix.invoiceapp.data.models.commons.DocType;
import com.galvenix.invoiceapp.data.models.commons.ImageShareMode;
import com.galvenix.invoiceapp.data.models.document.Attachment;
import com.galvenix.invoiceapp.invoicemaker.billingapp.R;
import com.galvenix.invoiceapp.ui.document.delivery.DeliveryNoteDetailActivity;
import com.galvenix.invoiceapp.ui.document.preview.PreviewActivity;
import com.galvenix.invoiceapp.ui.document.preview.PreviewAllPagesActivity;

import java.util.List;
import java.util.Objects;

public final class DeliveryNoteActionListener implements View.OnClickListener {
    public final int action;
    public final DeliveryNoteDetailActivity activity;

    public DeliveryNoteActionListener(DeliveryNoteDetailActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        // Codes 0 to 6 each have their own branch; any other value falls through to default, which
        // shows the attachment summary.
        switch (action) {
            case 0:
                activity.performAction(Context2.SEND);
                break;
            case 1:
                ImageShareMode mode = activity.getSettings().getImageShareMode();
                // The switch map turns the enum ordinal into a case number, so these cases depend
                // on that table and not on the order in which ImageShareMode declares its
                // constants.
                switch (ShareModeMappings.$SwitchMap$com$galvenix$invoiceapp$data$models$commons$ImageShareMode[mode.ordinal()]) {
                    case 1:
                    case 2:
                        // The dialog is shown only while the activity is alive, because Android
                        // fails when a window is shown on a finishing or destroyed activity.
                        if (!activity.isFinishing() && !activity.isDestroyed()) {
                            new ShareOptionsDialog(activity, new ActionHandler(activity, 5)).show();
                        }
                        break;
                    default:
                        activity.performAction(Context2.SHARE);
                        break;
                }
                break;
            case 2:
                // Users without premium get the upgrade prompt instead of the view-model action.
                if (activity.getSettings().isPremium()) {
                    activity.getDeliveryNoteViewModel().runPremiumAction();
                } else {
                    activity.getPremiumManager().showUpgrade(false);
                }
                break;
            case 3:
                new DocumentTypeDialog(activity, DocType.DELIVERY_NOTE, new ActionHandler(activity, 2)).show();
                break;
            case 4:
                // Archived notes open PreviewAllPagesActivity and other notes open
                // PreviewActivity; both are fed from the same view model.
                if (activity.note.isArchived()) {
                    PreviewLauncher.open(activity.getDeliveryNoteViewModel(), PreviewAllPagesActivity.class);
                } else {
                    PreviewLauncher.open(activity.getDeliveryNoteViewModel(), PreviewActivity.class);
                }
                break;
            case 5:
                // Archived notes cannot be edited, so this branch only shows a short toast that
                // explains why.
                if (activity.note.isArchived()) {
                    Toast.makeText(activity, activity.getString(R.string.text_edit_disabled_dl_note),
                            Toast.LENGTH_SHORT).show();
                } else {
                    new DeliveryNoteEditDialog(activity, activity.note, new ActionHandler(activity, 3)).show();
                }
                break;
            case 6:
                activity.getPremiumManager().showUpgrade(false);
                break;
            default:
                List<Attachment> attachments = activity.note.getAttachments();
                // A null attachment list counts as zero attachments.
                int count = 0;
                if (attachments != null) {
                    count = attachments.size();
                }
                int stringResource;
                // The string choice crosses the include-attachments setting with singular or
                // plural. One attachment with the setting on picks text_attach_include_on_one,
                // three with it off picks text_attach_include_off, and the count is passed as the
                // format argument.
                if (activity.getSettings().includeAttachments.get()) {
                    stringResource = (count == 1) ? R.string.text_attach_include_on_one : R.string.text_attach_include_on;
                } else {
                    stringResource = (count == 1) ? R.string.text_attach_include_off_one : R.string.text_attach_include_off;
                }
                new MultiTypeHolder(activity,
                        Objects.requireNonNull(activity.getString(R.string.text_attachments)),
                        Objects.requireNonNull(activity.getString(stringResource, count)),
                        true)
                        .show();
                break;
        }
    }
}
