package unnamed;

import android.content.DialogInterface;

/** A dialog button that does nothing beyond the dialog's own dismiss. */
public final class NoOpClickListener implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
