package unnamed;

import android.view.View;

import com.galvenix.invoiceapp.ui.expense.item.SelectExpenseItemActivity;

import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * The expense item pick list's steps; kind picks one. 0 and 1 are the toolbar search opening (the
 * bottom add bar hides) and closing (it shows again); 2 receives the business's items and shows
 * them, making the list's adapter on the first answer.
 */
public final class SelectExpenseItemCallback implements Provider2, Function1<Object, Object> {
    public final SelectExpenseItemActivity activity;
    public final int kind;

    public SelectExpenseItemCallback(SelectExpenseItemActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Object get() {
        activity.binding.bottomBar.setVisibility(kind == 0 ? View.GONE : View.VISIBLE);
        return kotlin.Unit.INSTANCE;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object invoke(Object items) {
        if (kind != 2) {
            return get();
        }
        ExpenseVendorAdapter adapter = activity.adapter;
        if (adapter == null) {
            adapter = activity.adapter = new ExpenseVendorAdapter(activity);
            activity.binding.recyclerView.setAdapter(adapter);
        }
        adapter.allItems.clear();
        adapter.allItems.addAll((List) items);
        adapter.items.clear();
        adapter.items.addAll((List) items);
        adapter.notifyDataSetChanged();
        activity.updateEmptyState();
        return kotlin.Unit.INSTANCE;
    }
}
