/*
 * RecyclerView adapter that shows expenses as cards and can narrow them with a search filter.
 * allExpenses keeps the full list given to updateExpenses, while visibleExpenses holds the rows
 * that are actually counted and bound; resetFilter rebuilds visibleExpenses from allExpenses.
 * openExpenseDetail and confirmDeleteExpense hand the chosen expense to the owning screen, either
 * an ArchiveExpensesFragment or an ExpensesActivity depending on ownerType. The owner then opens a
 * detail screen or an options dialog.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.annotation.NonNull;

import com.galvenix.invoiceapp.data.models.businessdata.CurrencyInfo;
import com.galvenix.invoiceapp.data.models.expensedata.Expense;
import com.galvenix.invoiceapp.invoicemaker.billingapp.R;
import com.galvenix.invoiceapp.ui.expense.ExpenseDetailActivity;
import com.galvenix.invoiceapp.ui.expense.ExpensesActivity;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import java.util.ArrayList;
import java.util.List;

public final class ExpenseAdapter extends RecyclerAdapter implements Filterable {
    /**
     * When non-null, its format is pushed into each expense's own currency info as the row is
     * bound.
     */
    public CurrencyInfo currencyInfo;
    // 0: owned by ArchiveExpensesFragment, otherwise by ExpensesActivity
    public int ownerType;
    /**
     * Either an ArchiveExpensesFragment or an ExpensesActivity, cast according to ownerType, so
     * the two fields must be set together as the owner constructors do.
     */
    public Object owner;
    /**
     * Option entries handed to OptionsDialog by confirmDeleteExpense; only the owner constructors
     * set it.
     */
    public List actionItems;
    public final AmountFormatter amountFormatter;
    /**
     * Full list from the last updateExpenses call; resetFilter copies it back into
     * visibleExpenses.
     */
    public final ArrayList allExpenses;
    public final String unknownVendorText;
    /**
     * Fixed at construction; when true, every row uses the second layout and SecondItemViewHolder.
     */
    public final boolean isSecondView;
    public final int HOLDERID_ONE = 1;
    public final int HOLDERID_TWO = 2;
    /**
     * Backing list for getItemCount, getExpense and binding, so adapter positions index into it
     * and not into allExpenses.
     */
    public ArrayList visibleExpenses;

    /**
     * Owner constructor for ExpensesActivity; the activity also serves as the Context for the base
     * constructor.
     */
    public ExpenseAdapter(@NonNull ExpensesActivity expensesActivity, List expenseList, AmountFormatter amountFormatter, @NonNull int expenseType) {
        this(expensesActivity, amountFormatter, expenseType);
        this.ownerType = 1;
        this.owner = expensesActivity;
        this.actionItems = expenseList;
    }

    /**
     * Owner constructor for ArchiveExpensesFragment, which passes a separate Context to the base
     * constructor.
     */
    public ExpenseAdapter(@NonNull ArchiveExpensesFragment archiveExpensesFragment, List expenseList, android.content.Context activityContext, AmountFormatter amountFormatter, @NonNull int expenseType) {
        this(activityContext, amountFormatter, expenseType);
        this.ownerType = 0;
        this.owner = archiveExpensesFragment;
        this.actionItems = expenseList;
    }

    /**
     * Shared by both owner constructors: rejects a null amountFormatter and sets up the two lists
     * and the display state, leaving owner unset.
     */
    public ExpenseAdapter(@NonNull android.content.Context activityContext, AmountFormatter amountFormatter, @NonNull int expenseType) {
        super();
        if (amountFormatter == null) {
            throw new NullPointerException("amountFormatter");
        }
        this.amountFormatter = amountFormatter;
        this.visibleExpenses = new ArrayList();
        this.allExpenses = new ArrayList();
        this.unknownVendorText = AppUtils.getUnknownVendorLabel();

        // Equal to expenseType > 0. For example, expenseType 0 gives false and the first layout,
        // while 1 or 2 give true and the second layout.
        this.isSecondView = expenseType > 1 - 1;
    }

    /** Shows every expense again (an empty search). */
    public void resetFilter() {
        // A fresh copy, so later changes to visibleExpenses never alter allExpenses.
        visibleExpenses = new ArrayList(allExpenses);
        notifyDataSetChanged();
    }

    public Filter getFilter() {
        // A new MultiTypeFilter bound to this adapter is created on every call.
        return new MultiTypeFilter(this, 6);
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // Starts as tvVendor because that is the only lookup whose failure does not assign
        // missingId below.
        int missingId = R.id.tvVendor;
        // Both branches look up the same four views and differ only in layout and holder class;
        // the holder class must match the cast in onBindViewHolder.
        if (viewType == HOLDERID_TWO) {
            View view = LayoutInflaterHelper.inflate(viewGroup, R.layout.layout_expense_second, viewGroup, false);
            MaterialTextView tvDate = (MaterialTextView) CommonUtils.findChildViewById(view, R.id.tvDate);
            if (tvDate != null) {
                MaterialTextView tvExpenseAmount = (MaterialTextView) CommonUtils.findChildViewById(view, R.id.tvExpenseAmount);
                if (tvExpenseAmount != null) {
                    MaterialTextView tvExpenseNo = (MaterialTextView) CommonUtils.findChildViewById(view, R.id.tvExpenseNo);
                    if (tvExpenseNo != null) {
                        MaterialTextView tvVendor = (MaterialTextView) CommonUtils.findChildViewById(view, R.id.tvVendor);
                        if (tvVendor != null) {
                            ExpenseItemBinding expenseItemBinding = new ExpenseItemBinding((MaterialCardView) view, tvDate, tvExpenseAmount, tvExpenseNo, tvVendor);
                            return new SecondItemViewHolder(this, expenseItemBinding);
                        }
                    } else {
                        missingId = R.id.tvExpenseNo;
                    }
                } else {
                    missingId = R.id.tvExpenseAmount;
                }
            } else {
                missingId = R.id.tvDate;
            }
            // Reports the first view that the inflated layout lacks, checked in the order tvDate,
            // tvExpenseAmount, tvExpenseNo, tvVendor.
            ErrorUtils.throwNullPointer("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
            return null;
        } else {
            View view = LayoutInflaterHelper.inflate(viewGroup, R.layout.layout_expense, viewGroup, false);
            MaterialTextView tvDate = (MaterialTextView) CommonUtils.findChildViewById(view, R.id.tvDate);
            if (tvDate != null) {
                MaterialTextView tvExpenseAmount = (MaterialTextView) CommonUtils.findChildViewById(view, R.id.tvExpenseAmount);
                if (tvExpenseAmount != null) {
                    MaterialTextView tvExpenseNo = (MaterialTextView) CommonUtils.findChildViewById(view, R.id.tvExpenseNo);
                    if (tvExpenseNo != null) {
                        MaterialTextView tvVendor = (MaterialTextView) CommonUtils.findChildViewById(view, R.id.tvVendor);
                        if (tvVendor != null) {
                            ExpenseItemBinding expenseItemBinding = new ExpenseItemBinding((MaterialCardView) view, tvDate, tvExpenseAmount, tvExpenseNo, tvVendor);
                            return new ItemViewHolder2(this, expenseItemBinding);
                        }
                    } else {
                        missingId = R.id.tvExpenseNo;
                    }
                } else {
                    missingId = R.id.tvExpenseAmount;
                }
            } else {
                missingId = R.id.tvDate;
            }
            ErrorUtils.throwNullPointer("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
            return null;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder baseViewHolder, int position) {
        // Recomputes the view type for the position so the cast matches the holder that
        // onCreateViewHolder built for it.
        if (getItemViewType(position) == HOLDERID_TWO) {
            SecondItemViewHolder secondItemViewHolder = (SecondItemViewHolder) baseViewHolder;
            bindExpense(secondItemViewHolder.itemBinding, secondItemViewHolder.adapter, (Expense) visibleExpenses.get(position));
        } else {
            ItemViewHolder2 itemViewHolder2 = (ItemViewHolder2) baseViewHolder;
            // This holder exposes its adapter as listener; both branches pass the owning
            // ExpenseAdapter to bindExpense.
            bindExpense(itemViewHolder2.itemBinding, itemViewHolder2.listener, (Expense) visibleExpenses.get(position));
        }
    }

    /**
     * Static and reads only the adapter passed in, so the holder's adapter supplies currencyInfo
     * and amountFormatter.
     */
    private static void bindExpense(ExpenseItemBinding binding, ExpenseAdapter adapter, Expense expense) {
        CurrencyInfo currency = adapter.currencyInfo;
        if (currency != null) {
            // Mutates the expense's own CurrencyInfo, so the adapter-wide format stays on the
            // expense after binding and is used for both the amount and the date below.
            expense.getCurrencyInfo().updateFormatForCurrencyAndDate(currency);
        }
        binding.tvExpenseNo.setText(expense.getExpenseDetail().getNumber());
        binding.tvExpenseAmount.setText(AmountFormatter.format(adapter.amountFormatter, expense.getTotalAmount(), expense.getCurrencyInfo()));
        long date = expense.getExpenseDetail().getDate();
        binding.tvDate.setText(CommonUtils.formatDate(expense.getCurrencyInfo().getDateFormatPattern(), date));
        String vendorName = expense.getVendorName();
        // An empty vendor name shows the unknown-vendor label instead of a blank field.
        binding.tvVendor.setText(vendorName.length() == 0 ? AppUtils.getUnknownVendorLabel() : vendorName);
    }

    public void updateExpenses(@NonNull String filterText, @NonNull List newExpenseList) {
        // Clears both lists before refilling, so no stale or duplicate rows from an earlier call
        // remain.
        allExpenses.clear();
        visibleExpenses.clear();
        allExpenses.addAll(newExpenseList);
        visibleExpenses.addAll(newExpenseList);
        notifyDataSetChanged();
        // Empty filter text restores the full list through resetFilter. Any other text, such as
        // "fuel", goes to a new filter, which Android's Filter runs asynchronously.
        if (filterText.length() == 0) {
            resetFilter();
        } else {
            getFilter().filter(filterText);
        }
    }

    @Override
    public int getItemCount() {
        return visibleExpenses.size();
    }

    @Override
    public int getItemViewType(int vendorPos) {
        if (isSecondView) {
            return HOLDERID_TWO;
        }
        return HOLDERID_ONE;
    }

    public Expense getExpense(int expensePos){
        // Indexes visibleExpenses, so positions refer to the rows currently shown.
        return (Expense) visibleExpenses.get(expensePos);
    }

    public void openExpenseDetail(View itemView, int expensePos) {
        // RecyclerView.NO_POSITION is -1, which a holder reports when it is not bound to a row;
        // returning early avoids get(-1) throwing.
        if (expensePos == RecyclerView.NO_POSITION) {
            return;
        }
        switch (ownerType) {
            case 0: {
                ArchiveExpensesFragment fragment = (ArchiveExpensesFragment) owner;
                // The chosen expense reaches the detail screen only through this field on the
                // owner, not through ActivityStarter.
                fragment.expense = getExpense(expensePos);
                ActivityStarter.start(fragment, ExpenseDetailActivity.class);
                return;
            }
            default: {
                ExpensesActivity activity = (ExpensesActivity) owner;
                activity.selectedExpense = getExpense(expensePos);
                ActivityStarter.start(activity, ExpenseDetailActivity.class);
                return;
            }
        }
    }

    /**
     * Only opens an OptionsDialog that lists actionItems and is titled by the expense number; what
     * each option does is left to the callback built for the owner.
     */
    public void confirmDeleteExpense(View itemView, int expensePos) {
        if (expensePos == RecyclerView.NO_POSITION) {
            return;
        }
        switch (ownerType) {
            case 0: {
                ArchiveExpensesFragment fragment = (ArchiveExpensesFragment) owner;
                fragment.expense = getExpense(expensePos);
                // Reads the expense again through the owner's adapter field, so the same position
                // indexes that adapter's visible list.
                ExpenseAdapter expenseAdapter = fragment.adapter;
                Expense expense = expenseAdapter.getExpense(expensePos);
                new OptionsDialog(fragment.requireContext(), actionItems, expense.getExpenseDetail().getNumber(), new MultiCallback(6, fragment, expense)).show();
                return;
            }
            default: {
                ExpensesActivity activity = (ExpensesActivity) owner;
                activity.selectedExpense = getExpense(expensePos);
                ExpenseAdapter expenseAdapter = activity.expensesAdapter;
                Expense expense = expenseAdapter.getExpense(expensePos);
                // Unlike the fragment branch, this callback also receives the row position.
                new OptionsDialog(activity, actionItems, expense.getExpenseDetail().getNumber(), new PositionedCallback(expensePos, 3, activity, expense)).show();
                return;
            }
        }
    }
}
