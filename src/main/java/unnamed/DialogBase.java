package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

/**
 * A yes/no dialog: an optional title (0 for none), a message, a positive and a negative button.
 * A button press closes the dialog and calls onPositive or onNegative; subclasses write the action
 * under those names or under onConfirm / onCancel.
 */
public abstract class DialogBase extends AlertDialog {

    public DialogBase(Context context, int title, int message, int positive, int negative, boolean cancelable) {
        this(context, title, context.getString(message), positive, negative, cancelable);
    }

    public DialogBase(Context context, int title, CharSequence message, int positive, int negative, boolean cancelable) {
        super(context);
        if (title != 0) {
            setTitle(title);
        }
        setMessage(message);
        setCancelable(cancelable);
        setButton(DialogInterface.BUTTON_POSITIVE, context.getString(positive), (dialog, which) -> onPositive());
        setButton(DialogInterface.BUTTON_NEGATIVE, context.getString(negative), (dialog, which) -> onNegative());
    }

    public void onPositive() {
        onConfirm();
    }

    public void onNegative() {
        onCancel();
    }

    public void onConfirm() {
    }

    public void onCancel() {
    }
}
