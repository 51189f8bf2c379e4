package unnamed;

import android.content.Context;

import com.galvenix.invoiceapp.invoicemaker.billingapp.R;

/**
 * The yes/no dialog under the name its subclasses use: n() runs on the positive button and m() on
 * the negative one; either button also closes the dialog.
 */
public abstract class ConfirmDialog extends DialogBase {

    public ConfirmDialog(Context context, int title, int message, int positive, int negative, boolean cancelable) {
        super(context, title, message, positive, negative, cancelable);
    }

    public ConfirmDialog(Context context, int title, CharSequence message, int positive, int negative, boolean cancelable) {
        super(context, title, message, positive, negative, cancelable);
    }

    /** The restore confirmation: the message names the backup. */
    public ConfirmDialog(Context context, CharSequence message) {
        this(context, R.string.text_restore_backup, message, R.string.text_restore, R.string.text_cancel, true);
    }

    @Override
    public void onPositive() {
        n();
    }

    @Override
    public void onNegative() {
        m();
    }

    public void m() {
    }

    public void n() {
    }

    public final void dismissDialog() {
        dismiss();
    }
}
