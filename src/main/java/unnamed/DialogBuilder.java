package unnamed;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

/**
 * AndroidX's AlertDialog.Builder with its parameters open as {@link #params}: the view and
 * cancelable set there go into the dialog at create().
 */
public class DialogBuilder extends AlertDialog.Builder {
    public final DialogParams params = new DialogParams();

    public DialogBuilder(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    public AlertDialog create() {
        if (params.view != null) {
            setView(params.view);
        }
        setCancelable(params.cancelable);
        return super.create();
    }
}
