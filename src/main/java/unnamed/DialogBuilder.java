/*
 * Builds AlertDialogs whose title, message, view and cancelable flag can also be set on the open
 * params object.
 */
package unnamed;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

/**
 * AndroidX's AlertDialog.Builder with its parameters open as {@link #params}: the title, message,
 * view and cancelable set there go into the dialog at create().
 */
public class DialogBuilder extends AlertDialog.Builder {
    public final DialogParams params = new DialogParams();

    public DialogBuilder(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    public AlertDialog create() {
        // Only non-null params are copied; a title already set through setTitleRes is kept unless
        // params.title is set, which then wins because it is applied last.
        if (params.title != null) {
            setTitle(params.title);
        }
        if (params.message != null) {
            setMessage(params.message);
        }
        if (params.view != null) {
            setView(params.view);
        }
        // Unlike the other params, cancelable is always copied, so params.cancelable (true by
        // default) overrides any setCancelable made on the builder earlier.
        setCancelable(params.cancelable);
        return super.create();
    }

    /**
     * These setters return DialogBuilder rather than the base Builder, so a chain of calls keeps
     * the subtype and its create().
     */
    public DialogBuilder setTitleRes(int titleId) {
        setTitle(titleId);
        return this;
    }

    public DialogBuilder setPositiveButtonRes(int textId, android.content.DialogInterface.OnClickListener listener) {
        setPositiveButton(textId, listener);
        return this;
    }

    public DialogBuilder setNegativeButtonRes(int textId, android.content.DialogInterface.OnClickListener listener) {
        setNegativeButton(textId, listener);
        return this;
    }
}
