package unnamed;

import android.view.View;

/** What a DialogBuilder puts into its dialog: the content view and whether it can be cancelled. */
public final class DialogParams {
    public boolean cancelable = true;
    public View view;
}
