/*
 * Reports a cancelled dialog to the stored ResultCallback by passing it a null result.
 */
package unnamed;

import android.content.DialogInterface;

public final class DialogCancelListener implements DialogInterface.OnCancelListener {
    public final ResultCallback callback;

    public DialogCancelListener(ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        this.callback.onResult(null);
    }
}
