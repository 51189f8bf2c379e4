package unnamed;

import android.content.Intent;

import com.galvenix.invoiceapp.ui.expense.item.SelectExpenseItemActivity;

/**
 * The expense item pick list's handlers; kind picks one. 0 filters the list by the search text, 1
 * starts the screen the shared screen events ask for (the upgrade screen).
 */
public final class SelectExpenseItemEventHandler implements Function1Callback<Object, Object> {
    public final SelectExpenseItemActivity activity;
    public final int kind;

    public SelectExpenseItemEventHandler(SelectExpenseItemActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        if (kind == 0) {
            if (activity.adapter != null) {
                activity.adapter.getFilter().filter((String) value);
            }
        } else if (value instanceof Intent) {
            activity.startActivity((Intent) value);
        }
        return kotlin.Unit.INSTANCE;
    }
}
