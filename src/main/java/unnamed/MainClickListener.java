package unnamed;

import android.view.View;

import com.galvenix.invoiceapp.ui.home.MainActivity;

/**
 * Clicks on MainActivity: kind 0 is the add button, kind 1 the first-document hint above it,
 * which does what the button does.
 */
public final class MainClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final int kind;

    public MainClickListener(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        this.activity.onAddButtonClick();
    }
}
