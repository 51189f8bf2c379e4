/*
 * Confirmation dialog for a delivery note detail screen, with two modes fixed by the constructor
 * used. Mode 0 asks for storage permission. Mode 1 confirms deleting the note, with the message
 * passed in as styled text. m() dismisses the dialog only in mode 1. n() either requests the
 * permission through the activity or launches DeliveryNoteSendCoroutine on the view model's scope
 * and listens for its outcome.
 */
package unnamed;

import android.text.Spanned;

import androidx.annotation.NonNull;

import com.galvenix.invoiceapp.data.models.document.delivery.DeliveryNote;
import com.galvenix.invoiceapp.invoicemaker.billingapp.R;
import com.galvenix.invoiceapp.ui.document.delivery.DeliveryNoteDetailActivity;

import java.util.Objects;

public final class DeliveryNoteDialog extends ConfirmDialog {
    public final DeliveryNoteDetailActivity activity;
    public final int mode;

    private void noop() {}

    public DeliveryNoteDialog(@NonNull DeliveryNoteDetailActivity activity) {
        super(activity, R.string.text_permission_needed,
                R.string.text_permission_message_est,
                R.string.text_allow, R.string.text_cancel, true);
        this.activity = activity;
        this.mode = 0;
    }

    public DeliveryNoteDialog(@NonNull DeliveryNoteDetailActivity activity, @NonNull Spanned spanned) {
        super(activity, R.string.text_delete_delivery_note,
                spanned, R.string.text_delete, R.string.text_cancel, true);
        this.activity = activity;
        this.mode = 1;
    }

    @Override
    public final void m() {
        // Mode 0 leaves the dialog open here; every other mode value dismisses it.
        switch (this.mode) {
            case 0:
                break;
            default:
                dismiss();
        }
    }

    @Override
    public final void n() {
        int i = this.mode;
        DeliveryNoteDetailActivity deliveryNoteDetailActivity = this.activity;
        switch (i) {
            case 0:
                int ignored = DeliveryNoteDetailActivity.defaultResultCode;
                SwitchableDelegate switchableDelegate = new SwitchableDelegate(20, deliveryNoteDetailActivity);
                deliveryNoteDetailActivity.requestStoragePermission(switchableDelegate);
                return;
            default:
                int ignored2 = DeliveryNoteDetailActivity.defaultResultCode;
                DeliveryNoteViewModel deliveryNoteViewModel = deliveryNoteDetailActivity.getDeliveryNoteViewModel();
                DeliveryNote deliveryNote = deliveryNoteDetailActivity.deliveryNote;
                // Throws before anything is launched if the activity holds no delivery note.
                Objects.requireNonNull(deliveryNote);
                // A fresh LiveEvent per call is handed to the coroutine and observed below, so
                // both sides share this one instance.
                LiveEvent liveEvent = new LiveEvent();
                CoroutineLauncher.launch(ViewModelScopes.scopeOf(deliveryNoteViewModel), null, null, new DeliveryNoteSendCoroutine(liveEvent, deliveryNoteViewModel, deliveryNote, null, 1), 3);
                DispatchLambda dispatchLambda = new DispatchLambda(24, deliveryNoteDetailActivity, this);
                // Observing with the activity as lifecycle owner ties the listener to the
                // activity's lifecycle; the wrapped lambda also receives this dialog.
                liveEvent.observe(deliveryNoteDetailActivity, new Observer2(26, dispatchLambda));
                return;
        }
    }
}
