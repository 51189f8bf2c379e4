package unnamed;

import android.view.View;

import com.galvenix.invoiceapp.ui.items.SelectItemActivity;

/** The item pick screen's create card (kind 0) and create button (kind 1): the free-tier check, then the new-item form. */
public final class SelectItemClickListener implements View.OnClickListener {
    public final SelectItemActivity activity;
    public final int kind;

    public SelectItemClickListener(SelectItemActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        activity.checkFreeItemLimit();
    }
}
