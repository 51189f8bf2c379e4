package unnamed;

import android.view.View;

import com.galvenix.invoiceapp.data.models.businessdata.Business;

import java.util.List;

/**
 * The expense archive tab's observers, chosen by kind: 0 the business settings (the archived
 * expenses load in its currency), 2 the archived expenses (into the list; with none, the empty
 * layout), 3 the screen's shared events (the upgrade screen's intent): the Archive screen starts
 * what its tabs ask for, so the tab starts nothing more (a second upgrade screen would open).
 */
public final class ExpenseObserver implements Function1Callback<Object, Object> {
    public final ArchiveExpensesFragment fragment;
    public final int kind;

    public ExpenseObserver(ArchiveExpensesFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        switch (kind) {
            case 0:
                if (value instanceof Business) {
                    fragment.business = (Business) value;
                    if (fragment.adapter != null) {
                        fragment.adapter.currencyInfo = fragment.business.getCurrencyInfo();
                    }
                    fragment.observeData();
                }
                break;
            case 2: {
                List expenses = (List) value;
                if (fragment.adapter != null) {
                    fragment.adapter.updateExpenses("", expenses);
                }
                boolean empty = expenses.isEmpty();
                ((View) fragment.binding.emptyLayout.root).setVisibility(empty ? View.VISIBLE : View.GONE);
                fragment.binding.recyclerView.setVisibility(empty ? View.GONE : View.VISIBLE);
                break;
            }
            default:
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}
