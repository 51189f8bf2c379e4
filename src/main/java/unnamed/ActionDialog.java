package unnamed;

import android.content.Context;

/**
 * A confirmation whose confirmed action reports back to its screen through ActionDispatcher, which
 * then closes it (the archive confirmations).
 */
public abstract class ActionDialog extends ConfirmDialog {
    public ActionDialog(Context context, int title, CharSequence message, int positive, int negative, boolean cancelable) {
        super(context, title, message, positive, negative, cancelable);
    }
}
