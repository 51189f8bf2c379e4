package unnamed;

import android.view.View;

import com.galvenix.invoiceapp.ui.items.SelectItemActivity;

/**
 * The item pick screen's search opening (kind 0: the list title and the create card hide) and
 * closing (kind 1: they show again).
 */
public final class ItemAction implements Provider2 {
    public final SelectItemActivity activity;
    public final int kind;

    public ItemAction(SelectItemActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Object get() {
        int visibility = kind == 0 ? View.GONE : View.VISIBLE;
        activity.binding.tvItemListTitle.setVisibility(visibility);
        activity.binding.cardCreateNew.setVisibility(visibility);
        return kotlin.Unit.INSTANCE;
    }
}
