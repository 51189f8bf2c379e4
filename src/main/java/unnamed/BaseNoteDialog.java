package unnamed;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

/**
 * The alert dialog of the small list editors (notes, terms, payment methods): a title, one input
 * view and save / cancel buttons.
 */
public class BaseNoteDialog extends AlertDialog {

    public BaseNoteDialog(Context context) {
        super(context);
    }
}
