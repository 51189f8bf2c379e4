package unnamed;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textview.MaterialTextView;

/**
 * Binding of activity_dashboard, built inline by DashboardActivity. includeToolbar is the wrapped
 * toolbar (TypedDelegate of kind 14). Handlers read some views under a second name: the date-range
 * dropdown as periodView, dateRangeDropdown or dateRangeInput, the currency dropdown as autoComplete; the payments received and
 * the paid invoice counts as totalAmountView and invoiceCountView; the expense total, count and profit as amountText,
 * countText and balanceText. fileNameView, sizeView and progressBar are read by the CSV import
 * callback through CsvImportFragment.binding; the dashboard has no such views and leaves them null.
 */
public class ExpensesBinding {
    public final LinearLayout root;
    public final Object includeToolbar;
    public final MaterialTextView tvAllInvoicesCount;
    public final MaterialTextView tvBalanceDueCount;
    public final MaterialAutoCompleteTextView tvCurrencyCode;
    public final MaterialAutoCompleteTextView tvDashboardDays;
    public final MaterialTextView tvExpenseCount;
    public final MaterialTextView tvOverdueInvoiceCount;
    public final MaterialTextView tvPaidInvoicesCount;
    public final MaterialTextView tvTotalBalanceDue;
    public final MaterialTextView tvTotalClient;
    public final MaterialTextView tvTotalExpense;
    public final MaterialTextView tvTotalItems;
    public final MaterialTextView tvTotalOverdue;
    public final MaterialTextView tvTotalPaid;
    public final MaterialTextView tvTotalProfit;
    public final MaterialTextView tvTotalSales;
    public final MaterialTextView tvTotalUnpaid;
    public final MaterialTextView tvUnpaidInvoiceCount;
    public final MaterialAutoCompleteTextView periodView;
    public final MaterialAutoCompleteTextView dateRangeDropdown;
    public final MaterialAutoCompleteTextView dateRangeInput;
    public final MaterialAutoCompleteTextView autoComplete;
    public final MaterialTextView totalAmountView;
    public final MaterialTextView invoiceCountView;
    public final MaterialTextView amountText;
    public final MaterialTextView countText;
    public final MaterialTextView balanceText;

    public ExpensesBinding(LinearLayout root, Object includeToolbar, MaterialTextView tvAllInvoicesCount, MaterialTextView tvBalanceDueCount, MaterialAutoCompleteTextView tvCurrencyCode, MaterialAutoCompleteTextView tvDashboardDays, MaterialTextView tvExpenseCount, MaterialTextView tvOverdueInvoiceCount, MaterialTextView tvPaidInvoicesCount, MaterialTextView tvTotalBalanceDue, MaterialTextView tvTotalClient, MaterialTextView tvTotalExpense, MaterialTextView tvTotalItems, MaterialTextView tvTotalOverdue, MaterialTextView tvTotalPaid, MaterialTextView tvTotalProfit, MaterialTextView tvTotalSales, MaterialTextView tvTotalUnpaid, MaterialTextView tvUnpaidInvoiceCount) {
        this.root = root;
        this.includeToolbar = includeToolbar;
        this.tvAllInvoicesCount = tvAllInvoicesCount;
        this.tvBalanceDueCount = tvBalanceDueCount;
        this.tvCurrencyCode = tvCurrencyCode;
        this.tvDashboardDays = tvDashboardDays;
        this.tvExpenseCount = tvExpenseCount;
        this.tvOverdueInvoiceCount = tvOverdueInvoiceCount;
        this.tvPaidInvoicesCount = tvPaidInvoicesCount;
        this.tvTotalBalanceDue = tvTotalBalanceDue;
        this.tvTotalClient = tvTotalClient;
        this.tvTotalExpense = tvTotalExpense;
        this.tvTotalItems = tvTotalItems;
        this.tvTotalOverdue = tvTotalOverdue;
        this.tvTotalPaid = tvTotalPaid;
        this.tvTotalProfit = tvTotalProfit;
        this.tvTotalSales = tvTotalSales;
        this.tvTotalUnpaid = tvTotalUnpaid;
        this.tvUnpaidInvoiceCount = tvUnpaidInvoiceCount;
        this.periodView = tvDashboardDays;
        this.dateRangeDropdown = tvDashboardDays;
        this.dateRangeInput = tvDashboardDays;
        this.autoComplete = tvCurrencyCode;
        this.totalAmountView = tvTotalPaid;
        this.invoiceCountView = tvPaidInvoicesCount;
        this.amountText = tvTotalExpense;
        this.countText = tvExpenseCount;
        this.balanceText = tvTotalProfit;
    }

    /** Read by the CSV import callback (CsvImportFragment.binding); null on the dashboard. */
    public TextView fileNameView;
    public TextView sizeView;
    public Object progressBar;

    public LinearLayout getRoot() {
        return root;
    }
}
