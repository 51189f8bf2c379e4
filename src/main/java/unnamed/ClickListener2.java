/*
 * Handles the expense editor's clicks; one listener per view, with a fixed index choosing the
 * branch. Each click first reads the business id from the activity's current expense, so that
 * expense must be set before any click, even for branches that don't use the id. Some branches
 * call the activity directly. Others open a dialog, or observe a query, and pass the outcome to an
 * ExpenseEditCallback whose kind number selects the follow-up. Index 12, like any index not
 * matched, falls to the default branch, which opens the business form.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import com.galvenix.invoiceapp.invoicemaker.billingapp.R;
import com.galvenix.invoiceapp.ui.business.CreateBusinessActivity;
import com.galvenix.invoiceapp.ui.document.tax.TaxSelectActivity;
import com.galvenix.invoiceapp.ui.expense.CreateOrEditExpenseActivity;

import java.util.List;

/**
 * The expense editor's clicks; index picks the view: 0 remove client, 1 remove vendor, 2 save,
 * 3 number, 4 date, 5 vendor, 6 client, 7 add item, 8 discount, 9 taxes, 10 currency, 11 receipts,
 * 12 business.
 */
public final class ClickListener2 implements View.OnClickListener {
    public final CreateOrEditExpenseActivity activity;
    /**
     * Set once in the constructor; only the switch in onClick reads it.
     */
    public final int index;

    public ClickListener2(CreateOrEditExpenseActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public final void onClick(View view) {
        CreateOrEditExpenseActivity activity = this.activity;
        // Read before the switch because the number check, vendor count, client load and item load
        // all scope their work to this business.
        long businessId = activity.expense.getBusinessId();
        switch (index) {
            case 0:
                activity.applyClient("", 0L);
                return;
            case 1:
                activity.applyVendor("", 0L);
                return;
            case 2:
                activity.saveExpense();
                return;
            case 3: {
                // ExpenseEditCallback 14 takes a new number that no other expense of the business has.
                String number = activity.expense.getExpenseDetail().getNumber();
                // The first lambda is true only when the entered number differs from the current
                // one and NumberExistsQuery finds it in this business. Because of the
                // short-circuit, re-entering the current number (say EXP-5 over EXP-5) gives false
                // without running the query. The second lambda passes the number the dialog hands
                // it to callback 14.
                new NumberEditDialog(activity, number,
                        entered -> !entered.equals(number) && (Boolean) AppDatabase.perform(AppDatabase.getDatabase(activity), true, false, new NumberExistsQuery(3, entered, businessId)),
                        entered -> {
                            new ExpenseEditCallback(activity, 14).invoke(entered);
                            return kotlin.Unit.INSTANCE;
                        }).show();
                return;
            }
            case 4:
                // ExpenseEditCallback 16 takes the picked date.
                DatePickerDialogs.show(activity, activity.getString(R.string.text_date), 0L,
                        activity.expense.getExpenseDetail().getDate(), new ExpenseEditCallback(activity, 16));
                return;
            case 5:
                // ExpenseEditCallback 7 opens the vendor list when there are vendors, else a new vendor.
                new ExpenseEditCallback(activity, 7).invoke(((VendorViewModel) activity.vendorViewModel.getValue()).countVendors(businessId) > 0);
                return;
            // The observed value goes to callback 11 unchanged, and the activity's lifecycle owns
            // the observer.
            case 6:
                ((ClientViewModel) activity.clientViewModel.getValue()).loadClients(businessId)
                        .observe(activity, hasClients -> new ExpenseEditCallback(activity, 11).invoke(hasClients));
                return;
            // Only a non-empty List counts as having items: null, any other type or an empty list
            // all give false to callback 13.
            case 7:
                ((ExpenseItemViewModel) activity.vendorSearchViewModel.getValue()).getExpenseItems(businessId)
                        .observe(activity, items -> new ExpenseEditCallback(activity, 13).invoke(items instanceof List && !((List) items).isEmpty()));
                return;
            case 8: {
                // ExpenseEditCallback 15 takes the new discount.
                Dialog dialog = new DiscountEditDialog(activity, activity.expense.getSubTotalAmount(), activity.expense.getCurrencyInfo(),
                        activity.expense.getDiscount(), activity.getAmountFormatter(), new ExpenseEditCallback(activity, 15)).dialog;
                // A null dialog means nothing is shown and the click does nothing.
                if (dialog != null) {
                    dialog.show();
                }
                return;
            }
            case 9:
                ExpenseViewModel.openActivity(activity.getExpenseViewModel(), TaxSelectActivity.class);
                return;
            case 10:
                // ExpenseEditCallback 8 shows the currency picker over the list.
                activity.getSettingsViewModel().loadCurrencies().d(activity, new LiveDataObserver(16, new ExpenseEditCallback(activity, 8)));
                return;
            case 11:
                activity.showReceiptSourcePicker();
                return;
            // Index 12 lands here, and so does any index outside 0 to 12.
            default:
                ExpenseViewModel.openActivity(activity.getExpenseViewModel(), CreateBusinessActivity.class);
        }
    }
}
