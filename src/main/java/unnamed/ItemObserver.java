package unnamed;

import android.content.Intent;

import com.galvenix.invoiceapp.ui.items.SelectItemActivity;

import java.util.List;

/**
 * Callbacks of the item pick screen: kind 0 the toolbar search text (filters the list), 1 the
 * loaded items (fills the list), 2 the paywall's intents.
 */
public final class ItemObserver implements Function1Callback<Object, Object> {
    public final SelectItemActivity activity;
    public final int kind;

    public ItemObserver(SelectItemActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        switch (kind) {
            case 0:
                activity.adapter.getFilter().filter(value == null ? "" : value.toString());
                break;
            case 1:
                activity.adapter.setItems((List) value);
                activity.updateEmptyState();
                break;
            default:
                activity.startActivity((Intent) value);
        }
        return kotlin.Unit.INSTANCE;
    }
}
