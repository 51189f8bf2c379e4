package unnamed;

import android.text.Spanned;
import android.widget.Toast;

import com.galvenix.invoiceapp.data.models.document.delivery.DeliveryNote;
import com.galvenix.invoiceapp.invoicemaker.billingapp.R;
import com.galvenix.invoiceapp.ui.document.delivery.DeliveryNoteDetailActivity;

/**
 * The delivery note detail screen's archive (mode 0) or unarchive (mode 1) confirmation. Once the
 * note is saved with its new state the success text is shown, the caller gets RESULT_OK and the
 * screen closes.
 */
public final class StatusChangeDialog extends ConfirmDialog {
    public final DeliveryNoteDetailActivity activity;
    public final String successMessage;
    public final int mode;

    public StatusChangeDialog(DeliveryNoteDetailActivity activity, String successMessage, Spanned message, int mode) {
        super(activity, mode == 0 ? R.string.text_archive : R.string.text_unarchive, message,
                mode == 0 ? R.string.text_archive : R.string.text_unarchive, R.string.text_cancel, true);
        this.activity = activity;
        this.successMessage = successMessage;
        this.mode = mode;
    }

    @Override
    public void n() {
        DeliveryNoteDetailActivity activity = this.activity;
        DeliveryNote note = activity.deliveryNote;
        boolean archive = this.mode == 0;
        activity.getDeliveryNoteViewModel().archive(note, archive).observe(activity, new Observer2(26, (Function1Callback<Object, Object>) id -> {
            Toast.makeText(activity, successMessage, Toast.LENGTH_SHORT).show();
            // Either way the screen closes with OK, as the ActionDispatcher 13 and 14 do.
            activity.setResult(-1);
            activity.finish();
            return UnitValue.INSTANCE;
        }));
    }
}
