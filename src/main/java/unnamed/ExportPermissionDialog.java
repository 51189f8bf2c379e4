/*
 * Asks for permission before a CSV export, using the dialog base's fixed title, message, allow and
 * cancel strings. Confirming hands the export listener, request code, filter and both item lists
 * to the activity's storage permission request.
 */
package unnamed;

import com.galvenix.invoiceapp.data.models.others.ExportFilter;
import com.galvenix.invoiceapp.invoicemaker.billingapp.R;
import com.galvenix.invoiceapp.ui.export.ExportActivity;

import java.util.List;

public final class ExportPermissionDialog extends DialogBase {
    public final ExportActivity activity;
    public final ExportListener listener;
    public final int requestCode;
    public final ExportFilter filter;
    public final List exportItems;
    public final List selectedItems;

    public ExportPermissionDialog(ExportActivity exportActivity, ExportListener exportListener, int i, ExportFilter exportFilter, List list, List list2) {
        super(exportActivity, R.string.text_permission_needed, R.string.text_permission_csv_export, R.string.text_allow, R.string.text_cancel, true);
        this.activity = exportActivity;
        this.listener = exportListener;
        this.requestCode = i;
        this.filter = exportFilter;
        this.exportItems = list;
        this.selectedItems = list2;
    }

    /**
     * Nothing is kept or reported on cancel, so the export request goes no further.
     */
    @Override
    public final void onCancel() {
    }

    @Override
    public final void onConfirm() {
        // A new BackgroundTintHelper is built from the stored values on each confirm.
        this.activity.requestStoragePermission(new BackgroundTintHelper(this.activity, this.listener, this.requestCode, this.filter, this.exportItems, this.selectedItems));
    }
}
