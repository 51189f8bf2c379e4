package unnamed;

import com.galvenix.invoiceapp.data.models.businessdata.CurrencyInfo;
import com.galvenix.invoiceapp.invoicemaker.billingapp.R;
import com.galvenix.invoiceapp.ui.dashboard.DashboardActivity;
import com.google.android.material.textview.MaterialTextView;

import java.math.BigDecimal;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Shows one dashboard figure, a DataPair of the amount and the number of invoices it covers, in the
 * dashboard's currency: kind 1 unpaid (the open invoices not overdue), 2 overdue, 3 sales, 4 the
 * balance due (BusinessDataTask: unpaid and overdue, its count a DataPair of the two counts, shown
 * as the client dashboard's is); kind 5 the business's clients and items, a DataPair of two
 * counts. Kind 0 (invoices paid in full) shows
 * nothing of its own: the paid card shows the payments received with the fully paid invoices
 * among its counts (MultiTaskLambda kind 1), which would otherwise be overwritten.
 */
public final class CurrencyInfoCallback implements Function1<Object, Object> {
    public final DashboardActivity activity;
    public final CurrencyInfo currencyInfo;
    public final int kind;

    public CurrencyInfoCallback(DashboardActivity activity, CurrencyInfo currencyInfo, int kind) {
        this.activity = activity;
        this.currencyInfo = currencyInfo;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        DataPair figure = (DataPair) value;
        if (kind == 0) {
            return Unit.INSTANCE;
        }
        ExpensesBinding binding = activity.binding;
        if (binding == null) {
            RuntimeChecks.throwUninitialized("binding");
            throw null;
        }
        if (kind == 5) {
            int clients = ((Number) figure.first).intValue();
            int items = ((Number) figure.second).intValue();
            binding.tvTotalClient.setText(clients + " " + activity.getString(clients == 1 ? R.string.text_client : R.string.text_clients));
            binding.tvTotalItems.setText(items + " " + activity.getString(items == 1 ? R.string.text_item : R.string.text_items));
            return Unit.INSTANCE;
        }
        MaterialTextView amountView;
        MaterialTextView countView;
        switch (kind) {
            case 1:
                amountView = binding.tvTotalUnpaid;
                countView = binding.tvUnpaidInvoiceCount;
                break;
            case 2:
                amountView = binding.tvTotalOverdue;
                countView = binding.tvOverdueInvoiceCount;
                break;
            case 4:
                amountView = binding.tvTotalBalanceDue;
                countView = binding.tvBalanceDueCount;
                break;
            default:
                amountView = binding.tvTotalSales;
                countView = binding.tvAllInvoicesCount;
                break;
        }
        amountView.setText(AmountFormatter.format(activity.getSummaryViewModel(), (BigDecimal) figure.first, currencyInfo));
        if (kind == 4) {
            DataPair counts = (DataPair) figure.second;
            int unpaid = ((Number) counts.first).intValue();
            int overdue = ((Number) counts.second).intValue();
            int total = unpaid + overdue;
            countView.setText(total + " " + activity.getString(total == 1 ? R.string.text_invoice : R.string.text_invoices) + " ("
                    + activity.getString(R.string.text_total_unpaid) + " " + unpaid + ", " + activity.getString(R.string.text_total_overdue) + " " + overdue + ")");
            return Unit.INSTANCE;
        }
        int count = ((Number) figure.second).intValue();
        // The singular is used only for exactly 1: "1 invoice", "0 invoices".
        countView.setText(count + " " + activity.getString(count == 1 ? R.string.text_invoice : R.string.text_invoices));
        return Unit.INSTANCE;
    }
}
