package unnamed;

import android.view.View;

/** What a DialogBuilder puts into its dialog: the title, message, content view and whether it can be cancelled. */
public final class DialogParams {
    public boolean cancelable = true;
    public View view;
    public CharSequence title;
    public CharSequence message;
}
