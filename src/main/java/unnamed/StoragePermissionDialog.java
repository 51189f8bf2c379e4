package unnamed;

import com.galvenix.invoiceapp.invoicemaker.billingapp.R;
import com.galvenix.invoiceapp.ui.document.estimates.EstimateDetailActivity;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

/**
 * Shown when a download below API 30 needs the storage permission: says why, and Allow asks for
 * it, as the delivery-note detail's DeliveryNoteDialog (mode 0) does. The answer goes
 * to the MultiTypeHolder (kind 16 the estimate screen's, any other the invoice
 * screen's): granted, the download runs; refused, the app's settings page is offered.
 */
public final class StoragePermissionDialog {
    private final BaseActivity activity;

    public StoragePermissionDialog(BaseActivity activity) {
        this.activity = activity;
    }

    public void show() {
        boolean estimate = activity instanceof EstimateDetailActivity;
        new MaterialAlertDialogBuilder(activity)
                .setTitle(R.string.text_permission_needed)
                .setMessage(estimate ? R.string.text_permission_message_est : R.string.text_permission_message_inv)
                .setPositiveButton(R.string.text_allow, (dialog, which) ->
                        activity.requestStoragePermission(new MultiTypeHolder(estimate ? 16 : 18, activity)))
                .setNegativeButton(R.string.text_cancel, null)
                .show();
    }
}
