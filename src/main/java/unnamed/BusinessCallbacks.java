package unnamed;

import com.galvenix.invoiceapp.data.models.businessdata.Business;
import com.galvenix.invoiceapp.ui.expense.ExpenseDetailActivity;

/**
 * The expense detail's business settings (kind 1): keeps the business, sets up the item and
 * receipt lists (receipts shown only; a tap opens them in the pager) and fills the screen from the expense.
 */
public final class BusinessCallbacks implements Function1Callback<Object, Object> {
    public final ExpenseDetailActivity activity;
    public final int kind;

    public BusinessCallbacks(ExpenseDetailActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        if (value instanceof Business) {
            activity.selectedBusiness = (Business) value;
        }
        if (activity.adapterExpenseItems == null) {
            activity.adapterExpenseItems = new ExpenseItemsAdapter(activity, null,
                    (AmountFormatter) activity.currencyFormatterViewModel.getValue(), activity.expense.getCurrencyInfo());
            activity.binding.recyclerViewItems.setAdapter(activity.adapterExpenseItems);
            activity.adapterReceipts = new AttachmentAdapter(activity, true, new ActionLambda(4, activity), null, null);
            activity.binding.recyclerViewReceipts.setAdapter(activity.adapterReceipts);
        }
        activity.bindExpenseDetails();
        return kotlin.Unit.INSTANCE;
    }
}
